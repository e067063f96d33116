/*
 * Builds one ViewPager page per LinePlanInfo, each holding a summary of travel time, stops, cost
 * and boarding station, plus a strip of detailed step views. Pages are inflated when the pager
 * asks for them and kept in viewList by position until destroyItem removes them. getCurrentView
 * therefore returns a page only between those two calls. Unlike the list adapter, nothing is
 * pooled: each step view is inflated fresh for every page.
 */
package com.fenvolin.buslineplan.adapter

import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.flexbox.FlexboxLayout
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.widget.roundcorner.RCRelativeLayout
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.model.LinePlanInfo
import com.fenvolin.buslineplan.model.SubwayLine
import com.fenvolin.buslineplan.utils.UIUtil

/**
 * data is read on every call and is not copied; getCount follows its size.
 */
class MyPagerAdapter(private val context: Context, private val data: List<LinePlanInfo>) : PagerAdapter() {

    private val mInflater: LayoutInflater
    /**
     * Holds the page built for each position, kept in step with instantiateItem and destroyItem.
     */
    private val viewList: SparseArray<ViewGroup> = SparseArray()
    private var currentView: View? = null

    init {
        mInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Builds the page, fills its summary and steps, attaches it to the pager and records it under
     * its position; the returned view is also the key that isViewFromObject compares.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = data[position]
        val layout = mInflater.inflate(R.layout.layout_plan_selected, null, false) as ViewGroup

        val travelTime = layout.findViewById<TextView>(R.id.travel_time)
        val travelInfo = layout.findViewById<TextView>(R.id.travel_info)
        val flStep = layout.findViewById<FlexboxLayout>(R.id.fl_step)
        travelTime.text=String.format("全程约%s", UIUtil.getFriendlyTime(item.duration))

        val builder = StringBuilder()
        if (item.totalBusStopCount != 0) {
            builder.append(item.totalBusStopCount).append("站").append(" • ")
        }
        builder.append(item.cost).append("元")

        val steps = item.steps
        if (!steps.isNullOrEmpty()) {
            val firstStep = steps[0]
            val startStation = firstStep?.depName

            builder.append(" • ").append(startStation).append("上车")
        }
        // The StringBuilder is set directly as the CharSequence text, formatted as in the list
        // row, e.g. "3站 • 2元 • A上车".
        travelInfo.text = builder

        handleStepView(flStep, steps)
        container.addView(layout)
        viewList.put(position, layout)
        return layout
    }

    /**
     * Every step gets a view, type 5 included; any null entry in steps fails at the !! below.
     */
    private fun handleStepView(container: FlexboxLayout, steps: List<LinePlanInfo.LinePlanStepInfo?>?) {

        if (steps.isNullOrEmpty()) {
            return
        }
        for (i in steps.indices) {
            val step = steps[i]
            val stepType = step!!.stepType
            // A fresh view per step, inflated against the container only for layout params, then
            // added after styling.
            val stepView = LayoutInflater.from(context).inflate(R.layout.line_plan_item_step_detail_view, container, false)
            val tvContent = stepView.findViewById<TextView>(R.id.tv_content)
            val ivArrow = stepView.findViewById<ImageView>(R.id.iv_arrow)
            val ivIcon = stepView.findViewById<ImageView>(R.id.iv_icon)
            val vBottomBg = stepView.findViewById<View>(R.id.v_bottom_bg)
            var llWalk = stepView.findViewById<View>(R.id.ll_walk)
            val ivWalkArrow = stepView.findViewById<View>(R.id.iv_walk_arrow)

            val rcContainer: RCRelativeLayout = stepView.findViewById(R.id.rc_container)
            rcContainer.setRadius(4.px)

            rcContainer.setClipBackground(true)
            ivArrow.visibility = if (i != 0) View.VISIBLE else View.GONE
            tvContent.text = step.stepName
            val walk = step.originalData?.walk

            // Types 1 to 4 show the rounded block; type 5 hides the block and the walk arrow and
            // leaves the walk row to the check after this when.
            when (stepType) {
                1 -> {
                    llWalk.visibility=View.GONE
                    rcContainer.visibility=View.VISIBLE
                    ivIcon.visibility = View.GONE
                    vBottomBg.setBackgroundColor(context.resources.getColor(R.color.theme))
                }
                // subway
                2 -> {

                    llWalk.visibility=View.GONE
                    rcContainer.visibility=View.VISIBLE
                    ivIcon.visibility = View.VISIBLE
                    val matchSubLine = SubwayLine.matchSubLine(step.stepName)
                    ivIcon.setImageResource(matchSubLine.imgRes)
                    val color = matchSubLine.color
                    vBottomBg.setBackgroundColor(Color.parseColor(color))
                }
                // railway
                3 -> {

                    llWalk.visibility=View.GONE
                    rcContainer.visibility=View.VISIBLE
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.setImageResource(R.drawable.icon_railway_gray)
                    vBottomBg.setBackgroundColor(Color.parseColor("#4F679C"))
                }
                // taxi
                4 -> {
                    llWalk.visibility=View.GONE
                    rcContainer.visibility=View.VISIBLE
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.setImageResource(R.drawable.icon_taxi_new)
                    val taxi = step.originalData?.taxi
                    if(taxi!=null){
                        tvContent.text = UIUtil.getFriendlyTime(taxi.duration.toLong())
                    }
                    vBottomBg.setBackgroundColor(Color.parseColor("#F67E32"))
                }
                // For a type-5 step with no walk data, the block is gone and the walk row is
                // hidden below, so the view shows only the leading arrow (when i is not 0).
                5 -> {
                    rcContainer.visibility=View.GONE
                    ivWalkArrow.visibility=View.GONE
                }
                else -> {
                    ivIcon.visibility = View.GONE
                    vBottomBg.setBackgroundColor(Color.parseColor("#15AFF7"))
                }
            }

            // This overrides the llWalk visibility set by each branch above: any step, whatever
            // its type, shows the walk row exactly when its originalData has walk data.
            llWalk.visibility = if (walk != null) View.VISIBLE else View.GONE
            container.addView(stepView)

        }
    }

    /**
     * Valid only for positions currently held in viewList, i.e. instantiated and not yet
     * destroyed.
     */
    fun getCurrentView(position: Int): View {
        return viewList.get(position)
    }

    /**
     * Removes the page from the pager and forgets its position, so getCurrentView no longer finds
     * it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        viewList.remove(position)
    }

    /**
     * Pages are their own keys, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }


}
