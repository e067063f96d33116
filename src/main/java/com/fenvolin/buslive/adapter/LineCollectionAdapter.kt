/*
 * Shows the collected bus lines as a list, each row pairing one line with real-time arrival data
 * for its collected stop and the stop after it. The real-time list is supplied separately through
 * setRealTimeData and picked by row position during convert. convert then calls handleRealTimeData
 * twice, first for the current stop with its arrival icon and then for the next stop without one.
 * That call turns each stop count into a text, a colour and a visibility.
 */
package com.fenvolin.buslive.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.BusTime
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.model.FavoriteLinesRealTimeData

class LineCollectionAdapter(layoutResId: Int) :
    BaseQuickAdapter<CollectedLine, BaseViewHolder>(layoutResId) {

    /**
     * Matched to the collected lines by index, in the same order. A line with no entry yet (the
     * list is refreshed after the lines) shows no real-time data.
     */
    private var mRealTimeData: List<FavoriteLinesRealTimeData>? = null
    override fun convert(holder: BaseViewHolder, item: CollectedLine) {
        val ivCollect = holder.getView<ImageView>(R.id.iv_collect)
        val tvLineName = holder.getView<TextView>(R.id.tv_line_name)
        val tvCurrentStop = holder.getView<TextView>(R.id.tv_current_stop)
        val tvDirection = holder.getView<TextView>(R.id.tv_destination)
        val tvArrivalInfo = holder.getView<TextView>(R.id.tv_arrival_info)
        val ivArrivalState = holder.getView<ImageView>(R.id.iv_arrival)
        val nextArrivalInfo = holder.getView<TextView>(R.id.tv_next_arrival_info)
        val ivRemind = holder.getView<ImageView>(R.id.iv_remind)

        // The row's index is found from the item itself, and the same index selects its real-time
        // entry.
        val position = getItemPosition(item)
        tvLineName.text = item.lineName
        tvDirection.text = context.getString(R.string.to_station, item.endBusStation)
        // Only a remind value of 1 selects the reminder icon; any other value leaves it
        // unselected.
        ivRemind.isSelected = item.remind == 1
        ivCollect.isSelected = true

        tvCurrentStop.text = context.getString(R.string.current_station, item.collectionStation)
        // Both buses come from the end of busList: the last entry for the current stop, the one
        // before it for the next stop; a missing one is null.
        val data = mRealTimeData?.getOrNull(position)
        val realTimeData = data?.busList?.reversed()?.getOrNull(0)
        val nextRealTimeData = data?.busList?.reversed()?.getOrNull(1)

        //实时数据和当前站点相关
        handleRealTimeData(
            ivArrivalState,
            tvArrivalInfo,
            data?.stopsFromCurrentStation,
            realTimeData
        )

        //实时数据和下一站相关
        handleRealTimeData(null, nextArrivalInfo, data?.stopsFromNextStation, nextRealTimeData)
    }

    /**
     * Only stores the list; rows show it the next time they are bound, so the adapter must be
     * refreshed after this call.
     */
    fun setRealTimeData(mData: List<FavoriteLinesRealTimeData>?) {
        mRealTimeData = mData
    }

    /**
     * For the next-stop call imageView is null, so every icon change is skipped there.
     */
    private fun handleRealTimeData(
        imageView: ImageView?,
        textView: TextView,
        stopsFromStation: Int?,
        realTimeData: BusTime?
    ) {
        // Made visible first because a recycled row may still be hidden from an earlier bind.
        textView.visibility = View.VISIBLE
        // -3 shows "no data" and -2 shows waiting for the first departure, both in translucent
        // grey; -1 (arriving soon) and 0 (arrived) show orange text; none of these four cases
        // shows the icon.
        when (stopsFromStation) {
            -3 -> {
                textView.text = "无数据"
                textView.setTextColor(Color.parseColor("#73000000"))
                imageView?.visibility = View.INVISIBLE
            }
            -2 -> {
                textView.text = "等待首站发车"
                textView.setTextColor(Color.parseColor("#73000000"))
                imageView?.visibility = View.INVISIBLE
            }
            -1 -> {
                textView.text = "即将到站"
                textView.setTextColor(Color.parseColor("#FE6800"))
                imageView?.visibility = View.INVISIBLE
            }
            0 -> {
                textView.text = "已到站"
                textView.setTextColor(Color.parseColor("#FE6800"))
                imageView?.visibility = View.INVISIBLE
            }
            else -> {
                // Example: a count of 3 with preTime 5 shows "5分钟·3站", and a count of 3 with no
                // bus entry shows "3站". A null count or a value below -3 hides both views.
                if (stopsFromStation != null && stopsFromStation in 1..Int.MAX_VALUE) {
                    imageView?.visibility = View.VISIBLE
                    if (imageView != null) {
                        Glide.with(context).asGif().load(R.drawable.buslive_ic_loading)
                            .into(imageView)
                    }
                    textView.setTextColor(Color.parseColor("#00B076"))
                    realTimeData?.run {
                        textView.text = "${this.preTime}分钟·${stopsFromStation}站"
                    } ?: run {
                        textView.text = "${stopsFromStation}站"
                    }
                } else {
                    imageView?.visibility = View.INVISIBLE
                    textView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
