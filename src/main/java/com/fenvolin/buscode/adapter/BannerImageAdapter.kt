/*
 * Feeds banner entries to the banner widget. Each page is a full-size, centre-cropped ImageView
 * that Glide fills from the entry's bannerImageUrl, and updateData replaces the whole list in
 * place.
 */
package com.fenvolin.buscode.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenvolin.basemodule.model.ConfigBlock
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(mDatas: List<ConfigBlock>?) :
    BannerAdapter<ConfigBlock, BannerImageAdapter.ImageHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }


    override fun onBindView(holder: ImageHolder?, commonAdInfo: ConfigBlock?, position: Int, size: Int) {
        // A null entry, or one without a URL, loads nothing.
        if (!TextUtils.isEmpty(commonAdInfo?.bannerImageUrl)) {
            holder?.imageView?.context?.let {
                Glide.with(it).load(commonAdInfo?.bannerImageUrl).into(holder.imageView)
            }
        }
    }

    /**
     * Clears and refills the adapter's own list, then redraws every page; data must be non-null
     * because of the assertion.
     */
    fun updateData(data: List<ConfigBlock>?){
        mDatas.clear()
        mDatas.addAll(data!!)
        notifyDataSetChanged()

    }


    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always passes an ImageView.
         */
        var imageView: ImageView = view as ImageView
    }

}
