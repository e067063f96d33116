/*
 * Shows one walking step of a bus route plan in the step list. The entrance row with the departure
 * name appears only on the first step, and the exit row with the arrival name only on the last.
 * The middle text gives the walk distance and time, taken from the map SDK's walk item on the
 * step. Both names come from the inherited mDepName and mArrName rather than from the step itself.
 */
package com.fenvolin.buslineplan.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.services.route.RouteBusWalkItem
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.adapter.PlanDetailStepListAdapter
import com.fenvolin.buslineplan.model.LinePlanInfo
import com.fenvolin.buslineplan.utils.UIUtil

class WalkViewHolder(itemView: View) : PlanDetailStepListAdapter.AbstractViewHolder(itemView) {

    var llEntrance: LinearLayout = itemView.findViewById(R.id.ll_entrance)
    var vEntrancePoint: View = itemView.findViewById(R.id.v_entrance_point)
    var tvEntranceName: TextView = itemView.findViewById(R.id.tv_entrance_name)
    var transView: View = itemView.findViewById(R.id.trans_view)
    var tvTransDesc: TextView = itemView.findViewById(R.id.tv_trans_desc)
    var llExit: LinearLayout = itemView.findViewById(R.id.ll_exit)
    var vExitPoint: View = itemView.findViewById(R.id.v_exit_point)
    var tvExitName: TextView = itemView.findViewById(R.id.tv_exit_name)

    /**
     * A null step hides both end rows and leaves the description untouched.
     */
    override fun bindData(data: LinePlanInfo.LinePlanStepInfo?, preData: LinePlanInfo.LinePlanStepInfo?, position: Int) {
        val item: RouteBusWalkItem? = data?.walk
        llEntrance.visibility = if (data?.isFirst == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvEntranceName.text = mDepName
        tvExitName.text = mArrName
        llExit.visibility = if (data?.isLast == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        item?.apply {
            // The distance is truncated, not rounded, so 350.7 shows as 步行350米. The duration is
            // formatted by UIUtil.getFriendlyTime.
            val desc = String.format("步行%d米", distance.toInt()) + "(" + UIUtil.getFriendlyTime(duration) + ")"
            tvTransDesc.text = desc
        }
    }
}
