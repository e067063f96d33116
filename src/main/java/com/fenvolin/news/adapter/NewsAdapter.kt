/*
 * Binds a news list row from a ConfigBlock: the title, the update time and a thumbnail taken from
 * the first entry of the comma-separated bannerImageUrl. It falls back to a default drawable when
 * there is no usable URL or when loading fails.
 */
package com.fenvolin.news.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.news.R
import com.fenvolin.news.databinding.ItemNewsBinding

class NewsAdapter(layoutResId: Int) :
    BaseQuickAdapter<ConfigBlock, BaseDataBindingHolder<ItemNewsBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ItemNewsBinding>, item: ConfigBlock) {
        if (!TextUtils.isEmpty(item.bannerImageUrl)) {
            // Only the first URL is shown. Example: "a.jpg,b.jpg" yields [a.jpg, b.jpg] and loads
            // a.jpg, while ",b.jpg" yields an empty first entry and takes the default-image
            // branch.
            val bannerImgUrl = transformImgStringToList(item.bannerImageUrl!!)
            if (bannerImgUrl?.isNotEmpty() == true && !TextUtils.isEmpty(bannerImgUrl[0])) {
                Glide.with(context).load(bannerImgUrl[0]).placeholder(R.drawable.icon_news_img_def)
                    .error(R.drawable.icon_news_img_def)
                    .into(holder.dataBinding?.ivImg as ImageView)
            } else {
                holder.dataBinding?.ivImg?.setImageResource(R.drawable.icon_news_img_def)
            }
        } else {
            holder.dataBinding?.ivImg?.setImageResource(R.drawable.icon_news_img_def)
        }
        holder.dataBinding?.tvTitle?.text = item.title
        holder.dataBinding?.tvTime?.text = item.updateTime
    }

    /**
     * Splits the comma-separated image string into a list.
     */
    private fun transformImgStringToList(bannerImgUrl: String): List<String>? {
        var list: List<String>? = mutableListOf()
        if (!TextUtils.isEmpty(bannerImgUrl)) {
            list = bannerImgUrl.split(",").toTypedArray().toList()
        }
        return list
    }
}
