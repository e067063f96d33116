/*
 * Turns each LinePlanInfo into a list row: a one-line summary of time, walk distance, stops, cost
 * and boarding station, then a wrapping strip of step views. Step views are pooled in
 * mStepViewCache, so they survive across bindings. Binding a row first moves any views left in its
 * FlexboxLayout into the cache and then refills it. onViewRecycled also returns a row's views to
 * the cache. Because a pooled view keeps whatever state its last binding gave it, handleStepView
 * sets arrow visibility, icon visibility and bottom colour again for every step it adds.
 */
package com.fenvolin.buslineplan.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.flexbox.FlexboxLayout
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.widget.roundcorner.RCRelativeLayout
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.databinding.LinePlanResultListItemBinding
import com.fenvolin.buslineplan.model.LinePlanInfo
import com.fenvolin.buslineplan.model.SubwayLine
import com.fenvolin.buslineplan.utils.UIUtil
import java.util.LinkedList
import java.util.Queue

/**
 * One item layout per plan, bound through data binding; the adapter's data list is the source for
 * convert.
 */
class LinePlanResultListAdapter : BaseQuickAdapter<LinePlanInfo, BaseDataBindingHolder<LinePlanResultListItemBinding>>(R.layout.line_plan_result_list_item) {

    // Step views taken off recycled items, reused when binding new ones
    private val mStepViewCache: Queue<View> = LinkedList()

    /**
     * Fills the three text fields, then rebuilds the step strip, reusing the holder's own old step
     * views before inflating new ones.
     */
    override fun convert(holder: BaseDataBindingHolder<LinePlanResultListItemBinding>, item: LinePlanInfo) {

        holder.dataBinding!!.tvCostTime.text = UIUtil.getFriendlyTime(item.duration)

        holder.dataBinding!!.tvWalkDistance.text = item.walkDistance.toString() + "米"

        val builder = StringBuilder()
        // A zero stop count drops the stop part, so count 3, cost 2, first departure A gives "3站 •
        // 2元 • A上车", while count 0 gives "2元 • A上车".
        if (item.totalBusStopCount != 0) {
            builder.append(item.totalBusStopCount).append("站").append(" • ")
        }
        builder.append(item.cost).append("元")

        val steps = item.steps
        // The boarding station comes only from the first step's depName; with no steps the text
        // ends at the cost.
        if (!steps.isNullOrEmpty()) {
            val firstStep = steps[0]
            val startStation = firstStep?.depName

            builder.append(" • ").append(startStation).append("上车")
        }

        holder.dataBinding!!.tvDesc.text = builder.toString()

        val flStep = holder.dataBinding!!.flStep
        // Children are cached before removeAllViews so getStepView can hand the same views back
        // during this bind instead of inflating.
        for (i in 0 until flStep.childCount) {
            mStepViewCache.offer(flStep.getChildAt(i))
        }
        flStep.removeAllViews()
        handleStepView(flStep, steps)
    }

    /**
     * Adds one pooled or newly inflated view per step, in list order, skipping type 5, and styles
     * it by stepType; a null or empty list leaves the container empty.
     */
    private fun handleStepView(container: FlexboxLayout, steps: List<LinePlanInfo.LinePlanStepInfo?>?) {
        if (steps.isNullOrEmpty()) {
            return
        }
        for (i in steps.indices) {
            val step = steps[i]
            val stepType = step?.stepType

            // steps of type 5 are not shown in the list
            if (stepType != null && stepType == 5) {
                continue
            }

            // The view may come from any earlier row, so every property used below is reassigned
            // rather than assumed.
            val stepView = getStepView(container)
            val tvContent = stepView.findViewById<TextView>(R.id.tv_content)
            val ivArrow = stepView.findViewById<ImageView>(R.id.iv_arrow)
            val ivIcon = stepView.findViewById<ImageView>(R.id.iv_icon)
            val vBottomBg = stepView.findViewById<View>(R.id.v_bottom_bg)
            val rcContainer: RCRelativeLayout = stepView.findViewById(R.id.rc_container)
            rcContainer.setRadius(4.px)

            rcContainer.setClipBackground(true)
            // i is the index within steps, not among shown views, so a skipped type-5 step still
            // counts toward it.
            ivArrow.visibility = if (i != 0) View.VISIBLE else View.GONE
            tvContent.text = step?.stepName

            // Null, 1 and unknown types hide the icon, so a stale image from a reused view is
            // never seen; types 2 to 4 show one.
            when {
                stepType == null -> {
                    ivIcon.visibility = View.GONE
                    vBottomBg.setBackgroundColor(Color.parseColor("#15AFF7"))
                }
                stepType == 1 -> {
                    ivIcon.visibility = View.GONE
                    vBottomBg.setBackgroundColor(context.resources.getColor(R.color.theme))
                }
                // subway
                stepType == 2 -> {
                    ivIcon.visibility = View.VISIBLE
                    val stepName = step?.stepName
                    if (stepName != null) {
                        // Icon and colour both come from the SubwayLine entry matched on the step
                        // name.
                        showSubwayImage(stepName, ivIcon, vBottomBg)
                    } else {
                        ivIcon.visibility = View.GONE
                        vBottomBg.setBackgroundColor(Color.parseColor("#15AFF7"))
                    }
                }
                // railway
                stepType == 3 -> {
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.setImageResource(R.drawable.icon_railway_gray)
                    vBottomBg.setBackgroundColor(Color.parseColor("#4F679C"))
                }
                // taxi
                stepType == 4 -> {
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.setImageResource(R.drawable.icon_taxi_dep)
                    // For taxi steps with taxi data, the label shows the taxi duration instead of
                    // the step name.
                    val taxi = step?.originalData?.taxi
                    if(taxi!=null){
                        tvContent.text = UIUtil.getFriendlyTime(taxi.duration.toLong())
                    }

                    vBottomBg.setBackgroundColor(Color.parseColor("#F67E32"))
                }
                else -> {
                    ivIcon.visibility = View.GONE
                    vBottomBg.setBackgroundColor(Color.parseColor("#15AFF7"))
                }
            }

            container.addView(stepView)

        }

    }



    /**
     * Color.parseColor throws on a string it cannot parse, so the matched line's color must be a
     * valid colour string.
     */
    private fun showSubwayImage(stationName: String, imageView: ImageView, bottomView: View) {

        val matchSubLine = SubwayLine.matchSubLine(stationName)
        imageView.setImageResource(matchSubLine.imgRes)
        val color = matchSubLine.color
        bottomView.setBackgroundColor(Color.parseColor(color))

    }

    /**
     * Takes the oldest cached view first (FIFO) and inflates only when the cache is empty;
     * inflating with the parent but attach false gives FlexboxLayout params without adding the
     * view.
     */
    private fun getStepView(parent: ViewGroup): View {
        var stepView: View? = mStepViewCache.poll()
        if (stepView == null) {
            stepView = LayoutInflater.from(context).inflate(R.layout.line_plan_item_step_view, parent, false)
        }
        return stepView
    }

    /**
     * Dropping the cache and the data list when the RecyclerView goes away means none of the
     * pooled views outlive that list.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mStepViewCache.clear()
        data.clear()
    }

    /**
     * Moves the recycled row's step views into the shared cache so other rows can reuse them.
     */
    override fun onViewRecycled(holder: BaseDataBindingHolder<LinePlanResultListItemBinding>) {
        super.onViewRecycled(holder)

        val childCount = holder.dataBinding!!.flStep.childCount

        // Rows with no step views have nothing to hand back.
        if (childCount == 0) {
            return
        }

        for (i in 0 until childCount) {
            val childAt = holder.dataBinding!!.flStep.getChildAt(i)

            mStepViewCache.offer(childAt)
        }

        holder.dataBinding!!.flStep.removeAllViews()
    }
}
