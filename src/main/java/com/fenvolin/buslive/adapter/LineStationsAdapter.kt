/*
 * Renders a bus line's stops as RecyclerView rows. Each row shows the stop name, a line segment on
 * each side, a stop icon, and icons with counts for buses near the stop. onBindViewHolder works
 * out the whole look of a row from the BusStop flags and the row's position in the list. It sends
 * taps on the row or on either bus icon to the OnItemClickListener given to
 * setOnItemClickListener. updateStations refills the constructor's list in place and then redraws
 * every row, and inflation and colour lookups read the Activity held weakly in mActivity.
 */
package com.fenvolin.buslive.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.BusStop
import java.lang.ref.WeakReference

class LineStationsAdapter : RecyclerView.Adapter<LineStationsAdapter.StationViewHolder> {
    /**
     * These bus states are passed as the type to onBusIconClick. A tap on the arrive icon reports
     * STATE_ARRIVED and a tap on the leave icon reports STATE_LEAVED.
     */
    companion object {
        const val STATE_ARRIVING = 1
        const val STATE_ARRIVED = 2
        const val STATE_LEAVED = 3
    }

    /**
     * This is the caller's list itself, not a copy, so when updateStations clears and refills it
     * the caller sees those changes too.
     */
    private val mData: MutableList<BusStop>
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Held weakly so the adapter does not keep the Activity alive, and set only by the second
     * constructor.
     */
    private var mActivity: WeakReference<Activity>? = null

    constructor(data: MutableList<BusStop>) {
        mData = data
    }

    constructor(data: MutableList<BusStop>, activity: Activity) : this(data) {
        mActivity = WeakReference(activity)
    }


    /**
     * Inflates through the Activity in mActivity, so the adapter must be built with the
     * two-argument constructor and the Activity must still be reachable.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        return StationViewHolder(
            LayoutInflater.from(
                mActivity!!.get()
            ).inflate(R.layout.station_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: StationViewHolder, position: Int) {
        val item = mData[position]
        // first and last control the line ends, the start and end icons, and whether the leave
        // icon is hidden. A list with one stop sets both to true.
        val first = position == 0
        val last = position == itemCount - 1

        // Set on every bind so that a recycled row reports the position it was last bound to.
        viewHolder.llStation.setOnClickListener {
            mOnItemClickListener?.onItemClick(it, position)
        }

        //半角和全角括号统一转换成竖排括号
        var stationName = item.stopName
        if (null != stationName && stationName.contains("(")) {
            stationName = stationName.replace("(", "\ufe35")
        }
        if (null != stationName && stationName.contains("（")) {
            stationName = stationName.replace("（", "\ufe35")
        }
        if (null != stationName && stationName.contains(")")) {
            stationName = stationName.replace(")", "\ufe36")
        }
        if (null != stationName && stationName.contains("）")) {
            stationName = stationName.replace("）", "\ufe36")
        }
        // A name that ends in a left bracket loses that bracket, so "Main St(" is first converted
        // above and then becomes "Main St".
        if (null != stationName && stationName.endsWith("\ufe35")) {
            stationName = stationName.substring(0, stationName.length - 1)
        }

        viewHolder.tvStationName.text = stationName
        // The leave-bus icon is driven by leavedBusNum and the arrive-bus icon by arrivedBusNum,
        // whatever the local variable names suggest.
        val arrivedBusNum = item.leavedBusNum
        val toArriveBusNum = item.arrivedBusNum
        val passed = item.isPassed
        val currentChoosed = item.isNearest
        val hasReminder = item.isRemind


        // One bus shows the icon alone, and from two up the count appears beside it, so 3 shows
        // the icon and "3". INVISIBLE rather than GONE keeps the row layout the same size.
        if (arrivedBusNum > 0) {
            //离站车辆数
            viewHolder.ivLeaveBus.visibility = View.VISIBLE
            viewHolder.tvLeaveBusCount.text = arrivedBusNum.toString()
            //大于一辆才显示
            viewHolder.tvLeaveBusCount.visibility =
                if (arrivedBusNum > 1) View.VISIBLE else View.INVISIBLE

        } else {
            viewHolder.ivLeaveBus.visibility = View.INVISIBLE
            viewHolder.tvLeaveBusCount.visibility = View.INVISIBLE
        }

        if (toArriveBusNum > 0) {
            viewHolder.ivArrveBus.visibility = View.VISIBLE
            viewHolder.tvArrveBusCount.text = toArriveBusNum.toString()
            viewHolder.tvArrveBusCount.visibility =
                if (toArriveBusNum > 1) View.VISIBLE else View.INVISIBLE
        } else {
            viewHolder.ivArrveBus.visibility = View.INVISIBLE
            viewHolder.tvArrveBusCount.visibility = View.INVISIBLE
        }

        val stationColor: Int
        val leftLine: Int
        val rightLine: Int
        val stationIcon: Int
        val toArriveBusState: Int
        val arrivedBusState: Int
        //线上线下颜色
        if (currentChoosed) {
            val resources = mActivity?.get()!!.resources
            leftLine = resources.getColor(R.color.theme)
            rightLine = resources.getColor(R.color.app_disable)
            stationColor =
                if (hasReminder) Color.parseColor("#FE6D12") else Color.parseColor("#2D3D52")
            toArriveBusState = STATE_ARRIVED
            arrivedBusState = STATE_LEAVED
        } else if (passed) {
            val resources = mActivity?.get()!!.resources
            leftLine = resources.getColor(R.color.app_disable)
            rightLine = resources.getColor(R.color.app_disable)
            stationColor = resources.getColor(R.color.text_normal_gray)
            arrivedBusState = STATE_LEAVED
            toArriveBusState = STATE_LEAVED
        } else {
            val resources = mActivity?.get()!!.resources
            leftLine = resources.getColor(R.color.theme)
            rightLine = resources.getColor(R.color.theme)
            stationColor = Color.parseColor("#495776")
            toArriveBusState = STATE_ARRIVED
            arrivedBusState = STATE_ARRIVED
        }
        viewHolder.tvStationName.setTextColor(stationColor)
        // Set on every bind, including to false, so a recycled row does not keep bold text from an
        // earlier nearest stop.
        viewHolder.tvStationName.paint.isFakeBoldText = currentChoosed

        viewHolder.ivArrveBus.setImageResource(
            getBusRes(toArriveBusState)
        )

        viewHolder.ivLeaveBus.setImageResource(getBusRes(arrivedBusState))

        viewHolder.vLeftLine.setBackgroundColor(leftLine)
        viewHolder.vRightLine.setBackgroundColor(rightLine)

        // The first row hides its left segment but keeps its space, while the last row removes its
        // right segment entirely.
        viewHolder.vLeftLine.visibility = if (first) View.INVISIBLE else View.VISIBLE
        viewHolder.vRightLine.visibility = if (last) View.GONE else View.VISIBLE

        // This overrides the visibility chosen above, so the last stop never shows a leave icon or
        // count, even when leavedBusNum is positive.
        if (last) {
            viewHolder.ivLeaveBus.visibility = View.GONE
            viewHolder.tvLeaveBusCount.visibility = View.GONE
        }

        // First and last are checked before the nearest flag, so a nearest stop at either end gets
        // the start or end icon. The reminder only changes the icon for middle stops.
        stationIcon = when {
            first -> {
                R.drawable.icon_start_station
            }
            last -> {
                R.drawable.icon_end_station
            }
            currentChoosed -> {
                if (hasReminder) {
                    R.drawable.icon_current_station_remind
                } else {
                    R.drawable.icon_current_station_normal
                }
            }
            else -> {
                R.drawable.icon_station_arrow
            }
        }
        viewHolder.ivTagNearest.visibility = if (item.isRealyNearest) View.VISIBLE else View.GONE
        viewHolder.ivStation.setImageResource(stationIcon)

        viewHolder.ivArrveBus.setOnClickListener {
            mOnItemClickListener?.onBusIconClick(
                it, position,
                STATE_ARRIVED
            )
        }
        viewHolder.ivLeaveBus.setOnClickListener {
            mOnItemClickListener?.onBusIconClick(
                it, position,
                STATE_LEAVED
            )
        }
    }

    private fun getBusRes(type: Int): Int {
        return R.drawable.bus_live_icon_bus
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Looks up each child view once when the row is inflated, so binding only has to set their
     * state.
     */
    class StationViewHolder : RecyclerView.ViewHolder {
        var ivArrveBus: ImageView
        var tvArrveBusCount: TextView

        var ivLeaveBus: ImageView
        var tvLeaveBusCount: TextView

        var vLeftLine: View
        var vRightLine: View

        var llStation: LinearLayout
        var ivStation: ImageView
        var tvStationName: TextView
        var ivTagColleted: ImageView
        var ivTagNearest: ImageView

        constructor(view: View) : super(view) {
            ivArrveBus = itemView.findViewById(R.id.iv_arrive_bus)
            tvArrveBusCount = itemView.findViewById(R.id.tv_arrive_bus_count)

            ivLeaveBus = itemView.findViewById(R.id.iv_leave_bus)
            tvLeaveBusCount = itemView.findViewById(R.id.tv_leave_bus_count)

            vLeftLine = itemView.findViewById(R.id.v_left_line)
            vRightLine = itemView.findViewById(R.id.v_right_line)

            llStation = itemView.findViewById(R.id.ll_station)
            ivStation = itemView.findViewById(R.id.iv_station)
            tvStationName = itemView.findViewById(R.id.tv_station_name)
            ivTagColleted = itemView.findViewById(R.id.iv_tag_collected)
            ivTagNearest = itemView.findViewById(R.id.iv_tag_nearest)
        }
    }

    /**
     * Replaces the contents of the shared list in place and then redraws every row. The argument
     * must not be null.
     */
    fun updateStations(lineDetailStations: List<BusStop>?) {
        mData.clear()
        mData.addAll(lineDetailStations!!)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * onItemClick fires for taps on the stop area, and onBusIconClick fires for taps on either bus
     * icon, with one of the STATE_ constants as type.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onBusIconClick(view: View?, position: Int, type: Int)
    }
}
