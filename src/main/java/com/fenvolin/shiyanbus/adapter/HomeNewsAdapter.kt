/*
 * Binds news ConfigBlock rows with a rounded image, the title, and an "author · date" line, and
 * takes on BaseQuickAdapter's load-more support through LoadMoreModule.
 */
package com.fenvolin.shiyanbus.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.utils.TimeFormatUtils
import com.fenvolin.shiyanbus.databinding.ItemHomeNewsBinding

class HomeNewsAdapter(layoutResId: Int) : BaseQuickAdapter<ConfigBlock, BaseDataBindingHolder<ItemHomeNewsBinding>>(layoutResId),LoadMoreModule {


    override fun convert(holder: BaseDataBindingHolder<ItemHomeNewsBinding>, item: ConfigBlock) {
        // Glide is called only when the block has a URL, with a 12 px corner radius.
        item.bannerImageUrl?.let { Glide.with(context).load(it).transform(RoundedCorners(12)).into(holder.dataBinding?.ivNewsPic!!) }

        holder.dataBinding?.tvNewsContent?.text = item.title

        // Keeps the date and drops the clock time from the stored timestamp.
        val updateTime =
            TimeFormatUtils.transferFormat(item.updateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        // A null or empty author falls back to a fixed default author name.
        val authorName = if (item.articleAuthor.isNullOrEmpty()) "十堰公交"else item.articleAuthor

        holder.dataBinding?.tvPublish?.text = "$authorName · $updateTime"

    }
}
