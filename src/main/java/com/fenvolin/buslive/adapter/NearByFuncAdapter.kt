/*
 * Binds ConfigBlock items to BaseQuickAdapter rows: each row's data binding gets the block's title
 * as text and its bannerImageUrl loaded into the picture view.
 */
package com.fenvolin.buslive.adapter

import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.buslive.databinding.FuncListItemBinding

class NearByFuncAdapter : BaseQuickAdapter<ConfigBlock, BaseDataBindingHolder<FuncListItemBinding>> {
    /**
     * layoutResId is the row layout that the base adapter inflates for every item.
     */
    constructor(layoutResId: Int) : super(layoutResId)

    override fun convert(
        holder: BaseDataBindingHolder<FuncListItemBinding>,
        item: ConfigBlock
    ) {
        // If the holder has no data binding, convert sets nothing on that row.
        holder.dataBinding?.tvFuncName?.text = item.title

        holder.dataBinding?.ivFuncPic?.apply {
            // A null bannerImageUrl loads no image. Coil loads the image asynchronously into this
            // view.
            val url = item.bannerImageUrl
            Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(this).build())
        }
    }
}
