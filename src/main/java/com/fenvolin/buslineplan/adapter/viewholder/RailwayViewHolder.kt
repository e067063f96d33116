/*
 * Binds one railway leg of a transit plan into a list row. The row shows a walk or transfer line
 * first, then the train name, travel time, terminus, boarding and alighting stations, and a label
 * tinted in the line's color. bindData reads the AMap BusStep held in stepInfo.originalData, so
 * that field must be set before binding. preData, the previous step, is used only to word the
 * transfer text.
 */
package com.fenvolin.buslineplan.adapter.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.services.route.BusStep
import com.fenvolin.basemodule.extension.radiusBg
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.adapter.PlanDetailStepListAdapter
import com.fenvolin.buslineplan.model.LinePlanInfo
import com.fenvolin.buslineplan.model.SubwayLine
import com.fenvolin.buslineplan.utils.LinePlanUtil

class RailwayViewHolder(itemView: View) : PlanDetailStepListAdapter.AbstractViewHolder(itemView) {
    var llEntrance: LinearLayout = itemView.findViewById(R.id.ll_entrance)
    var vEntrancePoint: View = itemView.findViewById(R.id.v_entrance_point)
    var tvEntranceName: TextView = itemView.findViewById(R.id.tv_entrance_name)
    var transView: View = itemView.findViewById(R.id.trans_view)
    var tvTo: TextView = itemView.findViewById(R.id.tv_to)
    var tvTransDesc: TextView = transView.findViewById(R.id.tv_trans_desc)
    var vLine: View = itemView.findViewById(R.id.v_line)
    var tvDepname: TextView = itemView.findViewById(R.id.tv_depname)
    var llLineInfo: LinearLayout = itemView.findViewById(R.id.ll_line_info)
    var ivLine: ImageView = itemView.findViewById(R.id.iv_line)
    var tvLineContent: TextView = itemView.findViewById(R.id.tv_line_content)
    var vBottomBg: View = itemView.findViewById(R.id.v_bottom_bg)
    var tvLineEndStop: TextView = itemView.findViewById(R.id.tv_line_end_stop)
    var tvTimeDesc: TextView = itemView.findViewById(R.id.tv_time_desc)
    var tvArrName: TextView = itemView.findViewById(R.id.tv_arrname)
    var ivDep: ImageView = itemView.findViewById(R.id.iv_dep)
    var ivArr: ImageView = itemView.findViewById(R.id.iv_arr)
    override fun bindData(
        stepInfo: LinePlanInfo.LinePlanStepInfo?,
        preData: LinePlanInfo.LinePlanStepInfo?,
        position: Int,
    ) {
        //步行信息
        val item = stepInfo?.walk
        // Only the first step shows the entrance row, and only when it carries a walk. Every later
        // step always shows a transfer text built from this step and the one before it.
        if (stepInfo?.isFirst == true) {
            transView.visibility = if (item != null) View.VISIBLE else View.GONE
            llEntrance.visibility = if (item != null) View.VISIBLE else View.GONE
            //方向介绍
            tvTransDesc.text = LinePlanUtil.getWalkDesc(item)

        } else {
            transView.visibility = View.VISIBLE
            var transDesc = LinePlanUtil.getTransDesc(stepInfo, preData)
            tvTransDesc.text = transDesc
            llEntrance.visibility = View.GONE
        }
        tvEntranceName.text = mDepName
        // Both stepInfo and its originalData must be non-null here, or the double-bang throws a
        // NullPointerException.
        var busStep: BusStep = stepInfo?.originalData!!
        var railway = busStep.railway
        val time: String = railway.time
        ivLine.setImageResource(R.drawable.icon_railway_gray)
        tvTimeDesc.text = LinePlanUtil.getTimeDesc(time)
        var name = railway.name
        // Everything from the first parenthesis onward is cut off, so a name like K12(X-Y) is
        // shown as K12.
        if (name.contains("(")) {
            name = name.substring(0, name.indexOf("("))
        }
        tvLineContent.text = name
        tvLineEndStop.text = LinePlanUtil.getRailwayEndName(railway)
        val departurestop = railway.departurestop
        val arrivalstop = railway.arrivalstop
        tvDepname.text = departurestop?.name ?: ""
        tvArrName.text = arrivalstop?.name ?: ""
        // The line's color string comes from matching the step name. Color.parseColor throws
        // IllegalArgumentException if that string is not in a format such as #RRGGBB.
        val line = SubwayLine.matchSubLine(stepInfo!!.stepName)
        val color = line.color
        tvTo.radiusBg(color, 11)
        // Alpha 25 out of 255 leaves the rounded background only a faint tint of the line color,
        // while the text uses the full color.
        tvTo.background.alpha = 25
        tvTo.setTextColor(Color.parseColor(line.color))
    }
}
