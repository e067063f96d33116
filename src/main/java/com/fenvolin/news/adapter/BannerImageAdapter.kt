/*
 * Feeds a banner one full-size, centre-cropped image page per ConfigBlock, loading each block's
 * bannerImageUrl with Glide. updateData swaps the whole list in place and redraws every page.
 */
package com.fenvolin.news.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenvolin.basemodule.model.ConfigBlock
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(mDatas: MutableList<ConfigBlock>?) :
    BannerAdapter<ConfigBlock, BannerImageAdapter.ImageHolder>(mDatas) {

    inner class ImageHolder
        (view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            imageView = view as ImageView
        }
    }

    /**
     * Clears and refills the list the base adapter holds rather than replacing it; a null argument
     * throws at the !!.
     */
    fun updateData(data: List<ConfigBlock>?){
        mDatas.clear()
        mDatas.addAll(data!!)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder?, data: ConfigBlock?, position: Int, size: Int) {
        // Blocks with an empty or missing URL, and calls with a null holder, load nothing.
        if (!TextUtils.isEmpty(data?.bannerImageUrl) && holder != null)
            holder.imageView?.context?.let {
                Glide.with(it)
                    .load(data?.bannerImageUrl)
                    .into(holder.imageView)
            }
    }
}
