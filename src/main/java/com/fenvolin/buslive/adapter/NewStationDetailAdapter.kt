/*
 * Binds one bus line's arrival state at a station into a row. It uses the positive direction when
 * hasPositiveDir is true and the negative one otherwise, then fills in the destination, arrival
 * text, text color and the loading gif from the map that getInternalStationsParams returns. When
 * the info text equals the fixed literal compared below, it is replaced with
 * TimeFormatUtils.checkTimeRange for the current time and that direction's early and last times.
 * The companion keys are also read by NearByStationWithAdAdapter, so both adapters rely on the
 * same map layout.
 */
package com.fenvolin.buslive.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.basemodule.utils.TimeFormatUtils
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.StationLineInfo

class NewStationDetailAdapter(layoutResId: Int) : BaseQuickAdapter<StationLineInfo, BaseViewHolder>(layoutResId) {


    override fun convert(holder: BaseViewHolder, item: StationLineInfo) {
        val tvLineName = holder.getView<TextView>(R.id.tv_line_name)
        val tvArrivalInfo = holder.getView<TextView>(R.id.tv_arrival_info)
        val ivArrivalInfo = holder.getView<ImageView>(R.id.iv_arrival)
        val tvDestination = holder.getView<TextView>(R.id.tv_destination)

        tvLineName.text = item.formatLineName
        item.let{
            if (it.hasPositiveDir()) {
                tvDestination.text = context.getString(R.string.to_station, it.positiveEndStationName)
                // hasPositiveDir being true requires non-null positive stops here, or the !!
                // throws.
                val paramsMap = it.getInternalStationsParams(it.positiveStopsFromCurrentStation!!)
                tvArrivalInfo.text = paramsMap[INTERNAL_STATIONS_INFO]
                // Color.parseColor throws unless the text color entry is a valid color string.
                tvArrivalInfo.setTextColor(Color.parseColor(paramsMap[TEXT_COLOR]))
                // This replaces only the text and keeps the color set just above.
                if (paramsMap[INTERNAL_STATIONS_INFO] == "无数据") {
                    tvArrivalInfo.text = TimeFormatUtils.checkTimeRange(System.currentTimeMillis(), it.positiveEarlyTime, it.positiveLastTime)
                }
                // The value "1" shows the gif; INVISIBLE rather than GONE keeps the row's layout
                // steady.
                if (paramsMap[SHOW_SIGNAL] == "1") {
                    ivArrivalInfo.visibility = View.VISIBLE
                    Glide.with(context).asGif().load(R.drawable.buslive_ic_loading).into(ivArrivalInfo)
                } else {
                    ivArrivalInfo.visibility = View.INVISIBLE
                }
            } else {
                tvDestination.text = context.getString(R.string.to_station, it.negativeEndStationName)
                // The negative branch mirrors the positive one, so its stops must be non-null too.
                val paramsMap = it.getInternalStationsParams(it.negativeStopsFromCurrentStation!!)
                tvArrivalInfo.text = paramsMap[INTERNAL_STATIONS_INFO]
                tvArrivalInfo.setTextColor(Color.parseColor(paramsMap[TEXT_COLOR]))

                if (paramsMap[INTERNAL_STATIONS_INFO] == "无数据") {
                    tvArrivalInfo.text = TimeFormatUtils.checkTimeRange(System.currentTimeMillis(), it.negativeEarlyTime, it.negativeLastTime)
                }
                if (paramsMap[SHOW_SIGNAL] == "1") {
                    ivArrivalInfo.visibility = View.VISIBLE
                    Glide.with(context).asGif().load(R.drawable.buslive_ic_loading).into(ivArrivalInfo)
                } else {
                    ivArrivalInfo.visibility = View.INVISIBLE
                }
            }
        }

    }

    companion object {
        /**
         * Keys into the map returned by getInternalStationsParams, shared with
         * NearByStationWithAdAdapter.
         */
        val INTERNAL_STATIONS_INFO = "internal_stations_info"
        val TEXT_COLOR = "text_color"
        val SHOW_SIGNAL = "show_signal"
    }
}
