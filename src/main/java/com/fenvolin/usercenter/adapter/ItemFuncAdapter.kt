/*
 * Binds each ConfigBlock to a function-area row, setting its title and loading bannerImageUrl into
 * the icon through Coil's shared image loader for the view's context.
 */
package com.fenvolin.usercenter.adapter

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.usercenter.databinding.ItemFuncAreaBinding

class ItemFuncAdapter(layoutResId: Int) : BaseQuickAdapter<ConfigBlock, BaseDataBindingHolder<ItemFuncAreaBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ItemFuncAreaBinding>, item: ConfigBlock) {
        holder.dataBinding?.tvFunBtn?.text = item.title
        // A null binding or ImageView skips the image. The request is only enqueued here, and Coil
        // sets the image on the target once it loads.
        holder.dataBinding?.ivFunBtn?.let { ivFunBtn ->
            val bannerImageUrl = item.bannerImageUrl
            val loader: ImageLoader = Coil.imageLoader(ivFunBtn.context)
            loader.enqueue(ImageRequest.Builder(ivFunBtn.context).data(bannerImageUrl).target(ivFunBtn).build())
        }
    }
}
