/*
 * Binds one bus or subway step of a route plan into a list row. The row shows a walk or transfer
 * header, the departure and arrival names, line colour and icon, stop count and service hours,
 * optional live bus arrival text, and a collapsible list of passed stops. Expanded state is stored
 * per adapter position in mStopListState, so it survives rebinding. Stop row views are shared
 * through mStopViewPool: getStopView takes them out and onViewRecycled puts them back. Live data
 * comes from mBusLiveData, keyed by bus line id, where each entry is a map read by key such as
 * "stopNo" or "busLiveData".
 */
package com.fenvolin.buslineplan.adapter.viewholder

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.extension.radiusBg
import com.fenvolin.basemodule.extension.ringBg
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.adapter.PlanDetailStepListAdapter
import com.fenvolin.buslineplan.model.ForecastBusInfo
import com.fenvolin.buslineplan.model.LinePlanInfo
import com.fenvolin.buslineplan.model.SubwayLine
import com.fenvolin.buslineplan.utils.LinePlanUtil
import com.fenvolin.buslineplan.utils.UIUtil

class BusOrSubwayViewHolder(itemView: View) : PlanDetailStepListAdapter.AbstractViewHolder(itemView) {
    /**
     * View references are assigned once in init and reused on every bind of this holder.
     */
    var llEntrance: LinearLayout
    var vEntrancePoint: View
    var tvEntranceName: TextView
    var vLine: View
    var tvTo: TextView
    var tvDepname: TextView
    var llLineInfo: LinearLayout
    var ivLine: ImageView
    var tvLineContent: TextView
    var vBottomBg: View
    var tvLineEndStop: TextView
    var llBusLive: LinearLayout
    var ivBusLive: ImageView
    var tvBusLive: TextView
    var tvTotalStopDesc: TextView
    var tvLineTimeInfo: TextView
    var llStopContainer: LinearLayout
    var tvArrName: TextView
    var ivDep: ImageView
    var ivArr: ImageView
    var transView: View
    var tvTransDesc: TextView

    init {
        llEntrance = itemView.findViewById(R.id.ll_entrance)
        vEntrancePoint = itemView.findViewById(R.id.v_entrance_point)
        tvEntranceName = itemView.findViewById(R.id.tv_entrance_name)
        vLine = itemView.findViewById(R.id.v_line)
        tvTo = itemView.findViewById(R.id.tv_to)
        tvDepname = itemView.findViewById(R.id.tv_depname)
        llLineInfo = itemView.findViewById(R.id.ll_line_info)
        ivLine = itemView.findViewById(R.id.iv_line)
        tvLineContent = itemView.findViewById(R.id.tv_line_content)
        vBottomBg = itemView.findViewById(R.id.v_bottom_bg)
        tvLineEndStop = itemView.findViewById(R.id.tv_line_end_stop)
        llBusLive = itemView.findViewById(R.id.ll_bus_live)
        ivBusLive = itemView.findViewById(R.id.iv_bus_live)
        tvBusLive = itemView.findViewById(R.id.tv_bus_live)
        tvTotalStopDesc = itemView.findViewById(R.id.tv_total_stop_desc)
        tvLineTimeInfo = itemView.findViewById(R.id.tv_line_time_info)
        llStopContainer = itemView.findViewById(R.id.ll_stop_container)
        tvArrName = itemView.findViewById(R.id.tv_arrname)
        ivDep = itemView.findViewById(R.id.iv_dep)
        ivArr = itemView.findViewById(R.id.iv_arr)
        transView = itemView.findViewById(R.id.trans_view)
        // Looked up inside transView rather than itemView, so the id only needs to be unique
        // within the transfer header layout.
        tvTransDesc = transView.findViewById(R.id.tv_trans_desc)
    }

    /**
     * preData is the previous step and feeds the transfer text. stepInfo may be typed nullable,
     * but the !! further down throws for null, so callers must pass a step.
     */
    override fun bindData(stepInfo: LinePlanInfo.LinePlanStepInfo?, preData: LinePlanInfo.LinePlanStepInfo?, position: Int) {
        val walk = stepInfo?.walk

        // The first step shows the walk header and entrance only when there is a walk leg. Every
        // later step always shows a transfer description built from itself and the previous step,
        // and hides the entrance.
        if (stepInfo?.isFirst == true) {
            transView.visibility = if (walk!=null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            llEntrance.visibility = if (walk != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val walkDesc = LinePlanUtil.getWalkDesc(walk)
            tvTransDesc.text = walkDesc
        } else {
            transView.visibility = View.VISIBLE
            val transDesc = LinePlanUtil.getTransDesc(stepInfo,preData)
            tvTransDesc.text = transDesc
            llEntrance.visibility = View.GONE
        }

        tvEntranceName.text = mDepName
        // A missing map or a position with no stored value counts as collapsed.
        val showStop = mStopListState?.get(position)?:false
        val drawable = if (showStop) mContext.getDrawable(R.drawable.icon_arrow_fold) else mContext.getDrawable(R.drawable.icon_arrow_expand)
        // setCompoundDrawables uses the drawable's bounds as given, so the bounds must be set to
        // the intrinsic size or the icon draws with empty bounds.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        tvTotalStopDesc.setCompoundDrawables(null, null, drawable, null)
        llStopContainer.visibility = if (showStop) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Adds one child per passed station without clearing the container first; onViewRecycled
        // is what empties it.
        handleStopView(llStopContainer, stepInfo!!)
        // Only the first bus line of the step is read, and originalData must be non-null or this
        // throws.
        val busLines = stepInfo.originalData!!.busLines
        if (busLines != null && busLines.isNotEmpty()) {
            val line = busLines[0]
            val passStationNum = line.passStationNum
            val friendlyTime = UIUtil.getFriendlyTime(line.duration.toInt())
            val firstBusTime = line.firstBusTime
            val lastBusTime = line.lastBusTime

            // The shown count is passStationNum + 1; for example, 5 passed stations display as 6
            // stops.
            tvTotalStopDesc.text = String.format("乘坐%d站(%s)", passStationNum + 1, friendlyTime)

            // This subway-colour tint on tvTo survives only for non-bus steps, because
            // setLineInfo, called afterwards, recolours tvTo with the theme colour when stepType
            // is 1.
            val subwayLine = SubwayLine.matchSubLine(stepInfo.stepName)
            tvTo.radiusBg(subwayLine.color, 11)
            // 0.1f * 255 = 25.5, truncated to alpha 25, so the background is a faint tint while
            // the text keeps the full colour.
            tvTo.background.alpha = (0.1f * 255).toInt()
            tvTo.setTextColor(Color.parseColor(subwayLine.color))

            // The text is always set, but the row is hidden unless both first and last times are
            // present.
            tvLineTimeInfo.text = String.format("首%s 末%s", UIUtil.getTime(firstBusTime), UIUtil.getTime(lastBusTime))
            tvLineTimeInfo.visibility = if (firstBusTime != null && lastBusTime != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            tvLineEndStop.text = LinePlanUtil.getBusOrSubwayEndName(line)

            val busLiveInfo = getBusLiveData(line.busLineId)
            setLiveDataInfo(busLiveInfo, tvBusLive, getBusStopOrder(line.busLineId))
            // live info is only shown for bus steps (step type 1)
            val showLiveRunInfo = stepInfo.stepType == 1 && busLiveInfo != null
            llBusLive.visibility = if (showLiveRunInfo) View.VISIBLE else View.GONE

            // The line id is kept in the tags so the click listeners can read it from the clicked
            // view.
            llLineInfo.tag = line.busLineId
            llBusLive.tag = line.busLineId
        } else {
            llBusLive.visibility = View.GONE
        }

        setLineInfo(stepInfo)


        // Reads the stored state at click time and writes back its negation, so repeated clicks
        // alternate between showing and hiding the stops and the arrow icon.
        tvTotalStopDesc.setOnClickListener {
            val showStopChild = mStopListState?.get(position)?:false
            mStopListState?.put(position, !showStopChild)
            llStopContainer.visibility = if (!showStopChild) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val drawableTop = if (!showStopChild) mContext.getDrawable(R.drawable.icon_arrow_fold) else mContext.getDrawable(R.drawable.icon_arrow_expand)
            drawableTop?.setBounds(0, 0, drawableTop.intrinsicWidth, drawableTop.intrinsicHeight)
            tvTotalStopDesc.setCompoundDrawables(null, null, drawableTop, null)
        }

        llLineInfo.setOnClickListener {
            it.tag?.let {
            }

        }

        llBusLive.setOnClickListener {
            it.tag?.let {
            }
        }

        (ivBusLive.drawable as AnimationDrawable).start()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // The type check lets recycling tolerate a drawable that is not animated.
        val drawable = ivBusLive.drawable
        if (drawable is AnimationDrawable) {
            drawable.stop()
        }
        val childCount = llStopContainer.childCount
        if (childCount == 0) {
            return
        }
        // Children go to the pool before removeAllViews detaches them. A view still attached to a
        // parent cannot be added to another one, so the detach is needed before getStopView hands
        // them out again.
        for (i in 0 until childCount) {
            mStopViewPool?.offer(llStopContainer.getChildAt(i))
        }
        llStopContainer.removeAllViews()
    }


    /**
     * Shows how far the live bus is from the boarding stop as stopNo − busOrder. For stopNo "8"
     * and busOrder "5" that gives 3, shown as the count followed by the status; 0 or less shows
     * the status alone. arrived equal to "1" selects the arrived wording, anything else the
     * arriving-soon wording. A non-numeric or empty number, including the "" returned by
     * getBusStopOrder, throws NumberFormatException, which is caught and leaves the text
     * unchanged.
     */
    private fun setLiveDataInfo(detail: ForecastBusInfo?, textView: TextView, stopNo: String) {
        if (detail == null) {
            return
        }
        try {
            val busNum = Integer.valueOf(detail.busOrder)
            val stopNum = Integer.valueOf(stopNo)
            val sub = stopNum - busNum
            val arrivedStr = if (TextUtils.equals(detail.arrived, "1")) "已到站" else "即将到站"
            if (sub < 1) {
                textView.text = arrivedStr
            } else {
                textView.text = String.format(String.format("%d站后·%s", sub, arrivedStr))
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

    }

    /**
     * Returns "" when there is no live data, the id is empty, or the entry lacks "stopNo"; a
     * present value is cast to String.
     */
    private fun getBusStopOrder(lineId: String): String {
        if (mBusLiveData == null || TextUtils.isEmpty(lineId)) {
            return ""
        }
        val result = mBusLiveData!![lineId]
        return if (result == null || result["stopNo"] == null) "" else result["stopNo"] as String
    }

    /**
     * Same lookup as getBusStopOrder, but returns null on any miss and casts the "busLiveData"
     * value to ForecastBusInfo.
     */
    private fun getBusLiveData(lineId: String): ForecastBusInfo? {
        if (mBusLiveData == null || TextUtils.isEmpty(lineId)) {
            return null
        }
        val result = mBusLiveData!![lineId]
        return if (result == null || result["busLiveData"] == null) null else result["busLiveData"] as ForecastBusInfo
    }

    /**
     * Same lookup pattern, returning the "realLineId" value or "" on any miss.
     */
    private fun getBusRealLineId(lineId: String): String {
        if (mBusLiveData == null || TextUtils.isEmpty(lineId)) {
            return ""
        }
        val result = mBusLiveData!![lineId]
        return if (result == null || result["realLineId"] == null) "" else result["realLineId"] as String
    }

    /**
     * Same lookup pattern, returning the "lineName" value or "".
     */
    private fun getBusLineName(lineId: String): String {
        if (mBusLiveData == null || TextUtils.isEmpty(lineId)) {
            return ""
        }
        val result = mBusLiveData!![lineId]
        return if (result == null || result["lineName"] == null) "" else result["lineName"] as String
    }

    /**
     * Same lookup pattern, returning the "stopId" value or "".
     */
    private fun getBusStopId(lineId: String): String {
        if (mBusLiveData == null || TextUtils.isEmpty(lineId)) {
            return ""
        }
        val result = mBusLiveData!![lineId]
        return if (result == null || result["stopId"] == null) "" else result["stopId"] as String
    }

    /**
     * Styles the timeline by step type. Type 1 uses the theme colour and bus stop labels. Type 2
     * uses the matched subway line's colour and icons, and appends entrance and exit names to the
     * station labels. Any other type leaves those views as previously bound and only resets the
     * bottom background and the line icon.
     */
    private fun setLineInfo(stepInfo: LinePlanInfo.LinePlanStepInfo) {
        var stepType = stepInfo.stepType
        var showBottomImage = false
        // Defaults to the theme colour, so only subway steps change the bottom background colour.
        var lineColor = mContext.resources.getColor(R.color.theme)
        when (stepType) {
            // bus step
            1 -> {
                vLine.setBackgroundColor(mContext.resources.getColor(R.color.theme))
                ivDep.setImageResource(R.drawable.icon_bus_dep)
                ivArr.ringBg(Color.WHITE, mContext.resources.getColor(R.color.theme), 16.px, 2.px)
                tvTo.radiusBg(mContext.resources.getColor(R.color.theme), 11)
                tvTo.background.alpha = (0.1f * 255).toInt()
                tvTo.setTextColor(mContext.resources.getColor(R.color.theme))
                tvDepname.text = String.format("%s 公交站", stepInfo.depName)
                tvArrName.text = String.format("%s 公交站", stepInfo.arrName)
            }
            // subway step
            2 -> {
                val subwayLine = SubwayLine.matchSubLine(stepInfo.stepName)
                ivLine.setImageResource(subwayLine.imgRes)
                lineColor = Color.parseColor(subwayLine.color)
                vBottomBg.setBackgroundColor(lineColor)
                vLine.radiusBg(subwayLine.color, 10.px)
                ivDep.setImageResource(subwayLine.roundImgRes)
                ivArr.ringBg("#FFFFFF", subwayLine.color, 16.px, 2.px)
                val entrance = stepInfo.entrance
                val exit = stepInfo.exit

                val depSb = StringBuilder()
                val arrSb = StringBuilder()
                depSb.append(stepInfo.depName).append(" 地铁站")
                arrSb.append(stepInfo.arrName).append(" 地铁站")

                // The entrance and exit names are added in parentheses only when present.
                if (entrance != null) {
                    depSb.append("(").append(entrance.name).append(")")
                }
                if (exit != null) {
                    arrSb.append("(").append(exit.name).append(")")
                }

                tvDepname.text = depSb.toString()
                tvArrName.text = arrSb.toString()
                showBottomImage = true
            }
        }
        vBottomBg.setBackgroundColor(lineColor)
        // The line icon is shown only for subway steps, since showBottomImage is set only in
        // branch 2.
        ivLine.visibility = if (showBottomImage) View.VISIBLE else View.GONE
        val busLines = stepInfo.originalData?.busLines
        var busLineName = ""
        if (busLines != null && busLines.isNotEmpty()) {
            busLineName = busLines[0].busLineName
            if (busLineName.contains("(")) {
                busLineName = busLineName.substring(0, busLineName.indexOf("("))
            }
        }
        tvLineContent.text = busLineName
    }

    /**
     * Fills parent with one row per passed station of the first bus line. It returns without
     * adding anything when either list is null or empty.
     */
    private fun handleStopView(parent: LinearLayout, stepInfo: LinePlanInfo.LinePlanStepInfo) {
        val busLines = stepInfo.originalData?.busLines
        if (busLines == null || busLines.isEmpty()) {
            return
        }
        val line = busLines[0]
        val passStations = line.passStations
        if (passStations == null || passStations.isEmpty()) {
            return
        }
        LinePlanUtil.isSubway(line)
        for (i in 0 until passStations.size) {
            val station = passStations[i]
            val stopView = getStopView(parent)
            val point: View = stopView.findViewById(R.id.v_point)
            val stopName: TextView = stopView.findViewById(R.id.tv_stop_name)
            stopName.text = station.busStationName
            // Every stop row gets the grey point, including pooled views that may have held
            // another background.
            point.setBackgroundResource(R.drawable.point_gray)
            parent.addView(stopView)
        }
    }

    /**
     * Reuses a pooled view when one is available and otherwise inflates a new one. attachToRoot is
     * false so the caller's addView does the attaching. A reused view keeps its old text until the
     * caller overwrites it.
     */
    private fun getStopView(parent: ViewGroup): View {
        var stopView = mStopViewPool?.poll()
        if (stopView == null) {
            stopView = LayoutInflater.from(mContext).inflate(R.layout.line_plan_detail_stop_view, parent, false)
        }
        return stopView
    }
}
