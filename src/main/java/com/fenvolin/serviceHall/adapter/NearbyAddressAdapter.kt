/*
 * Binds one FormatAddressPoiItem to a list row by putting its name and its detail text into two
 * TextViews, with no other logic or state.
 */
package com.fenvolin.serviceHall.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.model.FormatAddressPoiItem

class NearbyAddressAdapter(layoutResId: Int) :
    BaseQuickAdapter<FormatAddressPoiItem, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: FormatAddressPoiItem) {
        val tvPoiName = holder.getView<TextView>(R.id.tv_poi_name)
        val tvPoiDetail = holder.getView<TextView>(R.id.tv_poi_detail)
        tvPoiName.text = item.name
        tvPoiDetail.text = item.detail
    }
}
