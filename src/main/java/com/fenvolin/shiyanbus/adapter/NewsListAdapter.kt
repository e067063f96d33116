/*
 * Binds each ConfigBlock row through its data-binding holder and returns early when the holder has
 * no binding. A missing or empty picture shows the default news icon directly. Otherwise Glide
 * loads the URL and shows the same icon while loading and on error.
 */
package com.fenvolin.shiyanbus.adapter

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.shiyanbus.R
import com.fenvolin.shiyanbus.databinding.ItemNewsBinding

/**
 * News rows: the first of the comma-separated pictures, the title and the time.
 */
class NewsListAdapter(layoutResId: Int) :
    BaseQuickAdapter<ConfigBlock, BaseDataBindingHolder<ItemNewsBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ItemNewsBinding>, item: ConfigBlock) {
        val binding = holder.dataBinding ?: return
        // "a.jpg,b.jpg" gives "a.jpg", and a null URL gives null. Both "" and ",b.jpg" give "",
        // which the isEmpty check below sends to the default icon.
        val picture = item.bannerImageUrl?.split(",")?.firstOrNull()
        if (TextUtils.isEmpty(picture)) {
            binding.ivImg.setImageResource(R.drawable.icon_news_img_def)
        } else {
            Glide.with(context).load(picture).placeholder(R.drawable.icon_news_img_def)
                .error(R.drawable.icon_news_img_def).into(binding.ivImg)
        }
        binding.tvTitle.text = item.title
        binding.tvTime.text = item.updateTime
    }
}
