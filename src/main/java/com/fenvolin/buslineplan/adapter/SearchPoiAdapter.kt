/*
 * Binds POI search results to data-bound rows, each showing the place, a history flag and its
 * formatted straight-line distance from the position last held by LocationManager.
 */
package com.fenvolin.buslineplan.adapter

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.manager.LocationManager
import com.fenvolin.buslineplan.BR
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.databinding.SearchPoiItemBinding
import com.fenvolin.buslineplan.utils.getFormatDistance

class SearchPoiAdapter :
    BaseQuickAdapter<PoiItem, BaseDataBindingHolder<SearchPoiItemBinding>>(R.layout.search_poi_item) {

    private var isHistory = false
    override fun convert(holder: BaseDataBindingHolder<SearchPoiItemBinding>, item: PoiItem) {
        holder.dataBinding?.setVariable(BR.item, item)
        holder.dataBinding?.setVariable(BR.isHistory, isHistory)
        // AMapUtils.calculateLineDistance measures the straight-line distance between the two
        // points, and getFormatDistance then turns it into display text.
        val endPolint = LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)
        val distance =
            AMapUtils.calculateLineDistance(
                LatLng(
                    LocationManager.mLatitude,
                    LocationManager.mLongitude
                ), endPolint
            )
        holder.dataBinding?.setVariable(BR.distance, distance.getFormatDistance())
    }

    fun setList(
        isHistory: Boolean,
        list: Collection<PoiItem>?
    ) {
        // The flag is stored before super.setList so the rows rebuilt by that call bind the new
        // isHistory value; it applies to the whole list.
        this.isHistory = isHistory
        super.setList(list)
    }
}
