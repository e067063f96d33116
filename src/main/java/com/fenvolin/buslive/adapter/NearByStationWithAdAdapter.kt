/*
 * Binds a RecyclerView list of nearby stations mixed with ad rows, picking a layout by item type.
 * Station rows bind the station, tag only the first row as nearest, and rebuild the line views
 * inside llLines on every bind. The first three positions get up to two detailed line rows plus a
 * label row for the rest, while later positions get labels only. Taps navigate through ARouter,
 * and collect taps go to the listener from setCollectListener. Ad rows move the item's prepared ad
 * view into the row's container.
 */
package com.fenvolin.buslive.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.extension.click
import com.fenvolin.basemodule.model.BaseMultiItemEntity
import com.fenvolin.basemodule.widget.roundcorner.RCRelativeLayout
import com.fenvolin.buslive.BR
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.ItemNearbyStationBinding
import com.fenvolin.buslive.databinding.ItemNearbyStationLineBinding
import com.fenvolin.buslive.databinding.LayoutItemAdBinding
import com.fenvolin.buslive.model.NearStationData
import com.fenvolin.buslive.model.NearbyStationCollectInfo

class NearByStationWithAdAdapter : BaseMultiItemQuickAdapter<BaseMultiItemEntity<NearStationData>, BaseDataBindingHolder<ViewDataBinding>>() {

    /**
     * Set by setCollectListener; while it is null, the safe call drops collect taps.
     */
    private var mListener: OnCollectListener? = null

    /**
     * Only TYPE_NORMAL and TYPE_AD get a layout, so items must carry one of these two itemType
     * values.
     */
    init {
        addItemType(TYPE_NORMAL, R.layout.item_nearby_station)
        addItemType(TYPE_AD, R.layout.layout_item_ad)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: BaseMultiItemEntity<NearStationData>) {
        // The item's index in the data, used by bindNormalView; for example, index 0 gets the
        // nearest tag and indexes 0 to 2 get detailed lines.
        val position = getItemPosition(item)
        // An itemType matching neither branch binds nothing.
        when (item.itemType) {
            TYPE_NORMAL -> {
                val nearStation = item.item
                val binding = holder.dataBinding as ItemNearbyStationBinding
                // Wraps the root in a holder typed for the station binding so bindNormalView can
                // reach its views through dataBinding.
                bindNormalView(BaseDataBindingHolder(binding.root), nearStation, position)
            }
            TYPE_AD -> {
                val nearStation = item.item
                bindAdView(holder.dataBinding as LayoutItemAdBinding, nearStation, position)
            }
        }
    }

    private fun bindAdView(holder: LayoutItemAdBinding, item: NearStationData, position: Int) {
        val root = holder.root as RCRelativeLayout
        // Clears the ad a recycled row held before; an item whose adView is null leaves the row
        // empty.
        root.removeAllViews()
        item.adView?.let {
            // The ad view may still sit in another row that showed it before.
            (it.parent as? ViewGroup)?.removeView(it)
            root.addView(it)
        }
    }

    private fun bindNormalView(holder: BaseDataBindingHolder<ItemNearbyStationBinding>, item: NearStationData, position: Int) {
        // executePendingBindings at the end applies this variable at once, so the row shows this
        // station before it is drawn.
        holder.dataBinding?.setVariable(BR.item, item)
        holder.dataBinding?.llStation?.setOnClickListener {
            ARouter.getInstance().build("/bus_live/NewStationDetailActivity").withString("station_id", item.stationId).withString("station_name", item.stationName).navigation()
        }
        // The else branch matters for recycled rows, because a row that was once first would
        // otherwise keep the tag.
        if (position == 0) {
            holder.dataBinding?.tagNearest?.visibility = View.VISIBLE
        } else {
            holder.dataBinding?.tagNearest?.visibility = View.GONE
        }
        // Drops the line rows left over from the station this row showed before; without this,
        // createLinesView would append after them.
        if (holder.dataBinding?.llLines != null) {
            if (holder.dataBinding?.llLines!!.childCount != 0) {
                holder.dataBinding?.llLines!!.removeAllViews()
            }
        }
        createLinesView(holder.dataBinding?.llLines, item, position)
        holder.dataBinding?.executePendingBindings()
    }


    /**
     * Inflates with attachToParent true, so each inflate adds a child to parent directly. Example:
     * a station with 5 lines at position 1 gets two detailed rows and one label row holding three
     * names, while at position 3 it gets a single label row with all five.
     */
    private fun createLinesView(parent: LinearLayout?, item: NearStationData, position: Int) {

        // The first three stations show the first two lines in detail and the rest as labels
        if (position <= 2) {
            // With only one line, top2Lines holds one entry and moreLines is empty, so no label
            // row follows.
            val top2Lines = item.stationLineInfoDataList?.take(2)
            val moreLines = item.stationLineInfoDataList?.drop(2)

            top2Lines?.forEach { stationLineInfo ->
                val inflate = DataBindingUtil.inflate<ItemNearbyStationLineBinding>(LayoutInflater.from(parent?.context), R.layout.item_nearby_station_line, parent, true)
                inflate.ivCollect.isSelected = stationLineInfo.isCollected
                inflate.arrivalStatus.setTextColor(stationLineInfo.busStatus)
                inflate.moreLineInfo.visibility = View.GONE
                inflate.currentLineInfo.visibility = View.VISIBLE
                inflate.setVariable(BR.line, stationLineInfo)
                // Uses the positive direction when there is one, else the negative; the chosen
                // direction's stops must be non-null or the !! throws. The map keys come from
                // NewStationDetailAdapter.
                val paramsMap = if (stationLineInfo.hasPositiveDir()) stationLineInfo.getInternalStationsParams(stationLineInfo.positiveStopsFromCurrentStation!!) else stationLineInfo.getInternalStationsParams(stationLineInfo.negativeStopsFromCurrentStation!!)
                inflate.arrivalStatus.text = paramsMap[NewStationDetailAdapter.INTERNAL_STATIONS_INFO]
                // The text color entry must be a string Color.parseColor accepts, otherwise it
                // throws.
                inflate.arrivalStatus.setTextColor(Color.parseColor(paramsMap[NewStationDetailAdapter.TEXT_COLOR]))
                // The value "1" shows the loading gif; INVISIBLE keeps the icon's space so the
                // text does not shift.
                if (paramsMap[NewStationDetailAdapter.SHOW_SIGNAL] == "1") {
                    inflate.ivArrivalStatus.visibility = View.VISIBLE
                    Glide.with(context).asGif().load(R.drawable.buslive_ic_loading).into(inflate.ivArrivalStatus)
                } else {
                    inflate.ivArrivalStatus.visibility = View.INVISIBLE
                }
                // The line id prefers the positive direction and falls back to the negative one.
                inflate.root.setOnClickListener { v: View? ->
                    ARouter.getInstance().build("/bus_live/LineDetailActivity").withString("station_id", item.stationId).withString("line_name", stationLineInfo.lineName).withString("line_id", stationLineInfo.positiveLineId
                            ?: stationLineInfo.negativeLineId).navigation()
                }
                inflate.ivCollect.setOnClickListener {
                    val s = NearbyStationCollectInfo()
                    s.lineId = stationLineInfo.positiveLineId ?: stationLineInfo.negativeLineId
                    s.lineName = stationLineInfo.lineName
                    s.stationId = item.stationId
                    s.stationName = item.stationName
                    s.latitude = item.latitude.toString()
                    s.longitude = item.longitude.toString()
                    s.endStation = stationLineInfo.positiveEndStationName ?: stationLineInfo.negativeEndStationName
                    // Sends the icon's state from before the tap; the adapter never toggles it, so
                    // the listener must handle any change.
                    val selected = inflate.ivCollect.isSelected
                    mListener?.onClick(selected, s)
                }
            }
            val moreLinesInfo = moreLines?.map { data -> data.formatLineName }
            // A null or empty line list adds no label row.
            moreLinesInfo?.takeIf { it.isNotEmpty() }?.let {
                val binding = DataBindingUtil.inflate<ItemNearbyStationLineBinding>(LayoutInflater.from(parent?.context), R.layout.item_nearby_station_line, parent, true)
                binding.moreLineInfo.visibility = View.VISIBLE
                binding.currentLineInfo.visibility = View.GONE
                binding.labelsView.setLabels(it)
                binding.moreLineInfo.click {
                    ARouter.getInstance().build("/bus_live/NewStationDetailActivity").withString("station_id", item.stationId).withString("station_name", item.stationName).navigation()
                }
            }
        } else {
            // Stations after the third list all lines as labels; only a null list skips the row,
            // and an empty list still adds an empty label row.
            val moreLinesInfo = item.stationLineInfoDataList?.map { data -> data.formatLineName }
            moreLinesInfo?.let {
                val binding = DataBindingUtil.inflate<ItemNearbyStationLineBinding>(LayoutInflater.from(parent?.context), R.layout.item_nearby_station_line, parent, true)
                binding.moreLineInfo.visibility = View.VISIBLE
                binding.currentLineInfo.visibility = View.GONE
                binding.labelsView.setLabels(it)
                binding.moreLineInfo.click {
                    ARouter.getInstance().build("/bus_live/NewStationDetailActivity").withString("station_id", item.stationId).withString("station_name", item.stationName).navigation()
                }
            }
        }

    }

    /**
     * Replaces any listener set before.
     */
    fun setCollectListener(listener: OnCollectListener) {
        mListener = listener
    }

    companion object {
        /**
         * These codes must equal the itemType values of the entities passed to the adapter.
         */
        const val TYPE_NORMAL = 1
        const val TYPE_AD = 2
    }

    /**
     * Gets the pre-tap selected state and the collect info built from the station and its line.
     */
    interface OnCollectListener {
        fun onClick(isSelected: Boolean, info: NearbyStationCollectInfo)
    }

}
