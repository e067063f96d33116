/*
 * Shows the bus lines that serve one station, split into two tabs: up-direction vehicles and
 * down-direction vehicles. initViews reads the station id from the intent, asks the view model for
 * that station's details, and builds two RecyclerViews with their adapters inside a ViewPager. It
 * also links a MagicIndicator tab bar to the pager. initData observes the view model's live data
 * and splits each emitted list between the two adapters, which are lateinit and so must already
 * exist when the first emission arrives. The refresh button re-requests the same station, and
 * tapping any row routes to the line detail screen.
 */
package com.fenvolin.buslive.activity

import android.content.Context
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.adapter.BaseQuickBindingAdapter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.clickWithTrigger
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.widget.MagicIndicatorPagerTitleView
import com.fenvolin.buslive.BR
import com.fenvolin.buslive.R
import com.fenvolin.buslive.adapter.StationDetailPagerAdapter
import com.fenvolin.buslive.databinding.ActivityStationDetailBinding
import com.fenvolin.buslive.databinding.ItemStationDetailDownBinding
import com.fenvolin.buslive.databinding.ItemStationDetailUpBinding
import com.fenvolin.buslive.model.StationLineInfo
import com.fenvolin.buslive.viewmodel.StationDetailViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Deprecated("other_version")
class StationDetailActivity() : BaseBindingActivity<ActivityStationDetailBinding, StationDetailViewModel>() {
    /**
     * Tab labels, where index 0 is the up list and index 1 is the down list; the pager adapter
     * receives its pages in this same order.
     */
    private val mTitles = arrayOf(
        "上行车辆",
        "下行车辆"
    )

    override fun getLayoutRes(): Int {
        return R.layout.activity_station_detail
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    /**
     * Stays null when the intent carries no "station_id" extra; in that case no request is ever
     * made and both lists stay empty.
     */
    private var mStationId: String? = null
    private lateinit var mPositiveList: RecyclerView
    private lateinit var mNegativeList: RecyclerView
    private lateinit var mPagerAdapter: StationDetailPagerAdapter
    /**
     * Both adapters bind each StationLineInfo to their item layout through the BR.line variable,
     * differing only in layout and binding type.
     */
    private lateinit var mPositiveAdapter: BaseQuickBindingAdapter<StationLineInfo, ItemStationDetailUpBinding>
    private lateinit var mNegativeAdapter: BaseQuickBindingAdapter<StationLineInfo, ItemStationDetailDownBinding>

    override fun initViews(savedInstanceState: Bundle?) {
        mStationId = intent.getStringExtra("station_id")
        // First load; the result arrives later through the observer registered in initData.
        mStationId?.let { mViewModel?.getStationDetail(it) }
        mPositiveList = initRecyclerView()
        mNegativeList = initRecyclerView()
        // Page order here must match mTitles so that tab 0 shows the up list.
        mPagerAdapter = StationDetailPagerAdapter(arrayListOf(mPositiveList, mNegativeList))
        mBinding.viewpager.adapter = mPagerAdapter
        mPositiveAdapter = BaseQuickBindingAdapter(R.layout.item_station_detail_up, BR.line)
        mNegativeAdapter = BaseQuickBindingAdapter(R.layout.item_station_detail_down, BR.line)
        // The cast relies on the adapter holding only StationLineInfo items, which its type
        // parameter guarantees.
        mPositiveAdapter.setOnItemClickListener { adapter, view, position ->
            navToLineDetail(adapter.getItem(position) as StationLineInfo)
        }
        mPositiveList.adapter = mPositiveAdapter
        mNegativeAdapter.setOnItemClickListener { adapter, view, position ->
            navToLineDetail(adapter.getItem(position) as StationLineInfo)
        }
        mNegativeList.adapter = mNegativeAdapter
        // Replays the initial request for the same station id, so each completed request replaces
        // both lists in full.
        mBinding.refresh.clickWithTrigger {
            rotateRefresh()
            mStationId?.let { mViewModel?.getStationDetail(it) }
        }
        initMagicIndicator()
    }

    override fun initData() {
        mViewModel?.stationDetailLiveData?.observe(this, {
            val positiveDatas = arrayListOf<StationLineInfo>()
            val negativeDatas = arrayListOf<StationLineInfo>()
            // A line with both directions goes into both lists, and a line with neither goes into
            // none, so the two tab counts need not add up to the input size.
            it.forEach { lineInfo ->
                if (lineInfo.hasPositiveDir()) {
                    positiveDatas.add(lineInfo)
                }
                if (lineInfo.hasNegativeDir()) {
                    negativeDatas.add(lineInfo)
                }
            }
            // setList replaces the old contents, so an empty emission clears both tabs.
            mPositiveAdapter.setList(positiveDatas)
            mNegativeAdapter.setList(negativeDatas)
        })
    }

    /**
     * Builds a page in code rather than from a layout, because the pager adapter takes ready-made
     * views.
     */
    private fun initRecyclerView(): RecyclerView {
        return RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@StationDetailActivity)
            setBackgroundResource(R.color.white)
            // Together with the 12px-scaled padding, this lets items scroll under the padding area
            // instead of being clipped at the inset.
            clipToPadding = false
            setPadding(12.getPx(), 12.getPx(), 12.getPx(), 12.getPx())
        }
    }

    private fun initMagicIndicator() {
        mBinding.mgIndicator.let { it ->
            val navigator = CommonNavigator(this)
            // Adjust mode spreads the tabs across the full width; with getTitleWeight returning 1
            // for both, each tab gets half.
            navigator.isAdjustMode = true
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mTitles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val commonPagerTitleView = MagicIndicatorPagerTitleView(context)
                    commonPagerTitleView.setNormalBoldStyle(false)
                    commonPagerTitleView.setSelectedBoldStyle(true)
                    commonPagerTitleView.normalTextSize = 16f
                    commonPagerTitleView.selectedTextSize = 16f
                    commonPagerTitleView.text = mTitles[index]
                    commonPagerTitleView.normalColor =
                        commonPagerTitleView.resources.getColor(R.color.bus_live_indicator_normal)
                    commonPagerTitleView.selectedColor =
                        commonPagerTitleView.resources.getColor(R.color.theme)
                    commonPagerTitleView.setOnClickListener {
                        // Clicking a tab only moves the pager; the indicator follows through the
                        // ViewPagerHelper binding below.
                        mBinding.viewpager.currentItem = index
                    }
                    return commonPagerTitleView
                }

                override fun getTitleWeight(context: Context, index: Int): Float {
                    return 1f
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context)
                    linePagerIndicator.startInterpolator = AccelerateInterpolator()
                    linePagerIndicator.endInterpolator = DecelerateInterpolator(1.6f)
                    // MODE_EXACTLY draws the underline at the fixed lineWidth of 18 scaled units,
                    // whatever the title width.
                    linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                    linePagerIndicator.lineHeight = 2.getPx().toFloat()
                    linePagerIndicator.lineWidth = 18.getPx().toFloat()
                    linePagerIndicator.roundRadius = 1.getPx().toFloat()
                    linePagerIndicator.setColors(resources.getColor(R.color.theme))
                    return linePagerIndicator
                }
            }
            it.navigator = navigator
            // Forwards the pager's scroll and selection events to the indicator so it animates
            // while swiping.
            ViewPagerHelper.bind(it, mBinding.viewpager)
        }
    }

    /**
     * Passes the positive-direction line id when present and otherwise the negative one, so for a
     * line with both directions the up id is always chosen, even from the down tab.
     */
    private fun navToLineDetail(item: StationLineInfo) {
        ARouter.getInstance().build("/bus_live/LineDetailActivity")
            .withString("station_id", mStationId).withString(
                "line_name", item.lineName
            ).withString(
                "line_id",
                item.positiveLineId ?: item.negativeLineId
            )
            .navigation()
    }

    /**
     * Plays the spin animation once per click with a linear interpolator for constant speed; it
     * runs on its own and is not tied to when the request finishes.
     */
    private fun rotateRefresh() {
        AnimationUtils.loadAnimation(this, R.anim.image_rotate).apply {
            interpolator = LinearInterpolator()
            mBinding.refresh.startAnimation(this)
        }
    }

    override fun getTitleBarType(): Int {
        return 0
    }

}
