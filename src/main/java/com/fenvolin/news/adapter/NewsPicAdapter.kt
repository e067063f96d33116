/*
 * Shows up to four picture tiles from PicInfo items. An item of type "2" shows the add tile in
 * place of the picture, and any other type shows the picture loaded from its url with Glide.
 */
package com.fenvolin.news.adapter

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.news.databinding.ItemNewsPicBinding
import com.fenvolin.news.model.PicInfo

class NewsPicAdapter(layoutResId: Int) :
    BaseQuickAdapter<PicInfo, BaseDataBindingHolder<ItemNewsPicBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ItemNewsPicBinding>, item: PicInfo) {
        if ("2" == item.type) {
            holder.dataBinding?.rlPic?.visibility = View.GONE
            holder.dataBinding?.rlPicAdd?.visibility = View.VISIBLE
        } else {
            holder.dataBinding?.rlPic?.visibility = View.VISIBLE
            holder.dataBinding?.rlPicAdd?.visibility = View.GONE
            if (!TextUtils.isEmpty(item.url)) {
                holder.dataBinding?.ivPic?.let {
                    Glide.with(context).load(item.url).into(it)
                }
            }
        }
    }

    /**
     * Caps the reported data-item count at four: six items give 4 and three give 3, so items past
     * the fourth are never bound.
     */
    override fun getDefItemCount(): Int {
        val count: Int = super.getDefItemCount()
        return if (count < 4) count else 4
    }
}
