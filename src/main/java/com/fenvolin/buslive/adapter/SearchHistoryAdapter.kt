/*
 * Fills one row of the search history list, choosing its icon, title, subtitle and "go here" area
 * from the record's type code: 1 for a line, 2 for a station, 3 for a point of interest. Rows are
 * recycled, so each branch sets every text it uses.
 */
package com.fenvolin.buslive.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.basemodule.manager.LocationManager
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.SearchHistoryItemData
import com.fenvolin.buslive.utils.AMapUtil

class SearchHistoryAdapter(layoutResId: Int) :
    BaseQuickAdapter<SearchHistoryItemData?, BaseViewHolder>(layoutResId, null) {

    /**
     * Works on item.mData. When the item, its data or its type is null, or the type is anything
     * other than 1–3, nothing is set, and the row keeps whatever the recycled view last showed.
     */
    override fun convert(holder: BaseViewHolder, item: SearchHistoryItemData?) {
        val iv_type = holder.getView<ImageView>(R.id.iv_type)
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val tv_sub_title = holder.getView<TextView>(R.id.tv_sub_title)
        val ll_go_here = holder.getView<LinearLayout>(R.id.ll_go_here)
        val tv_go_desc = holder.getView<TextView>(R.id.tv_go_desc)
        val mData = item?.mData
        when (mData?.type) {
            // line
            1 -> {
                iv_type.setImageResource(R.drawable.icon_search_line)
                // Line rows have no "go here" action. tv_go_desc is emptied below so that text
                // from an earlier station or POI row does not carry over.
                ll_go_here.visibility = View.GONE
                tv_title.text = mData.title
                tv_sub_title.text = mData.desc
                tv_go_desc.text = ""
            }
            // station
            2 -> {
                iv_type.setImageResource(R.drawable.icon_search_station)
                ll_go_here.visibility = View.VISIBLE
                tv_title.text = mData.title
                // Station rows use a fixed prompt to view station details instead of a stored
                // description.
                tv_sub_title.text = "点击查看站点详情"
                if (mData.latitude != 0.0 && mData.longitude != 0.0) {
                    val distance = AMapUtil.calculateLineDistance(
                        mData.longitude, mData.latitude, LocationManager.mLongitude,
                        LocationManager.mLatitude
                    )
                    AMapUtil.getFormatDistance(distance)
                }
                tv_go_desc.text = "到这去"
            }
            // poi
            3 -> {
                iv_type.setImageResource(R.drawable.icon_search_poi)
                ll_go_here.visibility = View.VISIBLE
                tv_title.text = mData.title
                tv_sub_title.text = mData.desc
                tv_go_desc.text = "到这去"
            }
        }
    }

}
