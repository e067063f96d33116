/*
 * Binds each nearby-station row and sends taps to station or line detail screens through ARouter.
 * Collect-icon taps go out to a registered listener. convert sets the row's data variable and
 * shows the nearest tag only on the first row. It then empties the lines container and rebuilds it
 * with createLinesView before running pending bindings. Line rows are inflated straight into that
 * recycled container, so emptying it first keeps reused holders from piling up old rows.
 */
package com.fenvolin.buslive.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.extension.click
import com.fenvolin.buslive.BR
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.ItemNearbyStationBinding
import com.fenvolin.buslive.databinding.ItemNearbyStationLineBinding
import com.fenvolin.buslive.model.NearStationData
import com.fenvolin.buslive.model.NearbyStationCollectInfo

/**
 * layoutResId goes to the base adapter as the row layout, and its binding must be
 * ItemNearbyStationBinding because every holder is typed on it.
 */
class NearByStationAdapter(layoutResId: Int) :
    BaseQuickAdapter<NearStationData, BaseDataBindingHolder<ItemNearbyStationBinding>>(layoutResId) {


    override fun convert(
        holder: BaseDataBindingHolder<ItemNearbyStationBinding>,
        item: NearStationData
    ) {

        holder.dataBinding?.setVariable(
            BR.item, item

        )
        // Tapping the station block opens the station detail screen keyed by the station's id and
        // name.
        holder.dataBinding?.llStation?.setOnClickListener {
            ARouter.getInstance().build("/bus_live/NewStationDetailActivity")
                .withString("station_id", item.stationId)
                .withString("station_name", item.stationName).navigation()
        }
        // The tag depends on the item's index in the adapter data, and the else branch hides it
        // again when a recycled holder that once showed row 0 is reused.
        if (getItemPosition(item) == 0) {
            holder.dataBinding?.tagNearest?.visibility = View.VISIBLE
        } else
            holder.dataBinding?.tagNearest?.visibility = View.GONE

        // The container is emptied only when it exists and still holds rows from an earlier bind.
        if (holder.dataBinding?.llLines!=null&&holder.dataBinding?.llLines?.childCount!! > 0) {
            holder.dataBinding?.llLines?.removeAllViews()
        }

        createLinesView(holder.dataBinding?.llLines, item)
        holder.dataBinding?.executePendingBindings()
    }

    // The first three stations show their first two lines in detail and the rest as labels;
    // other stations show all lines as labels.
    private fun createLinesView(parent: LinearLayout?, item: NearStationData) {
        val data = item.stationLineInfoDataList

        // Positions 0, 1 and 2 take this branch, so a station at position 1 with five lines gets
        // two detail rows and one label row of three names.
        if (getItemPosition(item) <= 2) {
            data?.apply {
                val forwardData = data?.take(2)
                val backData = data?.drop(2)
                forwardData?.forEach { line ->
                    val binding = DataBindingUtil.inflate<ItemNearbyStationLineBinding>(
                        LayoutInflater.from(parent?.context), R.layout.item_nearby_station_line,
                        parent, true
                    )
                    // The icon's selected state comes from the line's collected flag and is later
                    // read back when the icon is tapped.
                    binding.ivCollect.isSelected = line.isCollected
                    binding.arrivalStatus.setTextColor(line.busStatus)
                    binding.moreLineInfo.visibility = View.GONE
                    binding.currentLineInfo.visibility = View.VISIBLE
                    binding.setVariable(BR.line, line)
                    val params: Map<String, String>
                    // The direction with positive stops is preferred, and the chosen stop list
                    // must be non-null or the !! throws.
                    if (line.hasPositiveDir()) {
                        params = line.getInternalStationsParams(line.positiveStopsFromCurrentStation!!)
                    } else{
                        params = line.getInternalStationsParams(line.negativeStopsFromCurrentStation!!)
                    }
                    // The params map, keyed by constants from NewStationDetailAdapter, supplies
                    // the arrival text, a color string and a signal flag, and the color must be a
                    // string Color.parseColor accepts or the call throws.
                    binding.arrivalStatus.text =
                        params[NewStationDetailAdapter.INTERNAL_STATIONS_INFO]
                    binding.arrivalStatus.setTextColor(Color.parseColor(params[NewStationDetailAdapter.TEXT_COLOR]))
                    // Only the value "1" shows the animated loading image, and INVISIBLE keeps the
                    // image's space so the row layout stays steady.
                    if (params[NewStationDetailAdapter.SHOW_SIGNAL] == "1") {
                        binding.ivArrivalStatus.visibility = View.VISIBLE
                        Glide.with(context).asGif().load(
                            R.drawable.buslive_ic_loading
                        )
                            .into(binding.ivArrivalStatus)
                    } else binding.ivArrivalStatus.visibility = View.INVISIBLE
                    // Tapping the row opens line detail, using the positive line id and falling
                    // back to the negative one.
                    binding.root.setOnClickListener {
                        ARouter.getInstance().build("/bus_live/LineDetailActivity")
                            .withString("station_id", item.stationId)
                            .withString("line_name", line.lineName).withString("line_id",line.positiveLineId ?:line.negativeLineId).navigation()
                    }
                    binding.ivCollect.setOnClickListener {

                        // The collect record mixes line fields, preferring the positive
                        // direction's id and end station, with the station's id, name and
                        // coordinates, the last two stored as strings.
                        val nearbyStationCollectInfo = NearbyStationCollectInfo()
                        nearbyStationCollectInfo.lineId = (line.positiveLineId?:line.negativeLineId)
                        nearbyStationCollectInfo.lineName=line.lineName
                        nearbyStationCollectInfo.stationId=item.stationId
                        nearbyStationCollectInfo.stationName=item.stationName
                        nearbyStationCollectInfo.latitude=item.latitude.toString()
                        nearbyStationCollectInfo.longitude=item.longitude.toString()
                        nearbyStationCollectInfo.endStation=line.positiveEndStationName?:line.negativeEndStationName
                        // The icon's state at the moment of the tap is passed as is, and the
                        // adapter never changes it here.
                        val setSelect = binding.ivCollect.isSelected
                        mListener?.onClick(setSelect, nearbyStationCollectInfo)
                    }
                }
                val backlabels = backData?.map {
                    it.formatLineName
                }
                // A label row is added only when the station has more than two lines.
                backlabels?.takeIf { it.isNotEmpty() }?.apply {
                    val binding = DataBindingUtil.inflate<ItemNearbyStationLineBinding>(
                        LayoutInflater.from(parent?.context), R.layout.item_nearby_station_line,
                        parent, true
                    )
                    binding.moreLineInfo.visibility = View.VISIBLE
                    binding.currentLineInfo.visibility = View.GONE
                    binding.labelsView.setLabels(backlabels)
                    binding.moreLineInfo.click {
                        ARouter.getInstance().build("/bus_live/NewStationDetailActivity")
                            .withString("station_id", item.stationId)
                            .withString("station_name", item.stationName).navigation()
                    }
                }

            }

        } else {
            // The label row is inflated whenever the line list is non-null, even when it is empty.
            data?.let {
                val labels = it.map {
                    it.formatLineName
                }
                labels.apply {
                    val binding = DataBindingUtil.inflate<ItemNearbyStationLineBinding>(
                        LayoutInflater.from(parent?.context), R.layout.item_nearby_station_line,
                        parent, true
                    )
                    binding.moreLineInfo.visibility = View.VISIBLE
                    binding.currentLineInfo.visibility = View.GONE
                    binding.labelsView.setLabels(labels)
                    binding.moreLineInfo.click {
                        ARouter.getInstance().build("/bus_live/NewStationDetailActivity")
                            .withString("station_id", item.stationId)
                            .withString("station_name", item.stationName).navigation()
                    }
                }


            }
        }

    }

    /**
     * Until setCollectListener is called this stays null, and collect taps reach no one.
     */
    private var mListener: OnCollectListener? = null
    fun setCollectListener(listener: OnCollectListener) {
        mListener = listener
    }

    interface OnCollectListener {
        fun onClick(isSelected: Boolean, info: NearbyStationCollectInfo)
    }
}
