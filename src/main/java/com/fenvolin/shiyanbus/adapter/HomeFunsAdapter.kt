package com.fenvolin.shiyanbus.adapter

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.shiyanbus.databinding.ItemHomeFunAreaBinding

class HomeFunsAdapter(layoutResId: Int) :
    BaseQuickAdapter<ConfigBlock, BaseDataBindingHolder<ItemHomeFunAreaBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeFunAreaBinding>, item: ConfigBlock) {
        holder.dataBinding?.tvFunBtn?.text = item.title
        // A block without bannerImageUrl shows no icon. The title text appears immediately, and
        // the icon appears when the asynchronous load completes.
        holder.dataBinding?.ivFunBtn?.let { ivFunBtn ->
            val bannerImageUrl = item.bannerImageUrl
            // Load the banner image into the button icon through the shared Coil loader
            val loader: ImageLoader = Coil.imageLoader(ivFunBtn.context)
            loader.enqueue(
                ImageRequest.Builder(ivFunBtn.context).data(bannerImageUrl).target(ivFunBtn).build()
            )
        }

    }
}
