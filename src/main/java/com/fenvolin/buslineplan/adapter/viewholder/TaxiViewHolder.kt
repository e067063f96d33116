/*
 * Binds one taxi leg of a transit plan into a list row. The row shows a walk or transfer line
 * first, then the pickup name, ride time and drop-off name. Data comes from the AMap BusStep in
 * stepInfo.originalData, whose taxi part fills the stop and time views. The holder's mDepName and
 * mArrName supply the entrance label and the final destination.
 */
package com.fenvolin.buslineplan.adapter.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.services.route.BusStep
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.adapter.PlanDetailStepListAdapter
import com.fenvolin.buslineplan.model.LinePlanInfo
import com.fenvolin.buslineplan.utils.LinePlanUtil
import com.fenvolin.buslineplan.utils.UIUtil

class TaxiViewHolder(itemView: View) : PlanDetailStepListAdapter.AbstractViewHolder(itemView) {
    var llEntrance: LinearLayout = itemView.findViewById(R.id.ll_entrance)
    var vEntrancePoint: View = itemView.findViewById(R.id.v_entrance_point)
    var tvEntranceName: TextView = itemView.findViewById(R.id.tv_entrance_name)
    var transView: View = itemView.findViewById(R.id.trans_view)
    var tvTransDesc: TextView = transView.findViewById(R.id.tv_trans_desc)
    var vLine: View = itemView.findViewById(R.id.v_line)
    var tvDepname: TextView = itemView.findViewById(R.id.tv_depname)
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
        // The first step shows the entrance row and walk text only if it has a walk. Any other
        // step always shows the transfer text between preData and this step.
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
        // Throws a NullPointerException if stepInfo or its originalData is null.
        var busStep: BusStep = stepInfo?.originalData!!
        var taxi = busStep.taxi
        if (taxi != null) {
            // Falls back to the fixed boarding label when the taxi gives no start name.
            tvDepname.text = if (TextUtils.isEmpty(taxi.getmSname())) "上车" else taxi.getmSname()
            tvTimeDesc.text = UIUtil.getFriendlyTime(taxi.duration.toLong())
            // An empty end name becomes the plan's arrival name on the last step, and a fixed
            // alighting label on any other step.
            tvArrName.text =
                if (TextUtils.isEmpty(taxi.getmTname())) (if (stepInfo.isLast) mArrName else "下车") else taxi.getmTname()
        }
    }
}
