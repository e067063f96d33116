/*
 * Shows the details of transit plans: a map at the top and a draggable bottom sheet holding a
 * pager of plan summaries above a step list for the selected plan. initViews copies the Intent
 * fields, passes the plan index to the view model and sets up the map and sheet. initData asks the
 * view model to build the plans for the chosen strategy, then reacts to three streams: the plan
 * list, live bus data and map-overlay events. The shared state is the view model's
 * mCurrentPlanIndex, which decides the highlighted dot, the steps, the drawn path and the cached
 * page height. Each sheet state sets mSheetHeight, which moveMap uses as the camera's bottom
 * padding.
 */
package com.fenvolin.buslineplan.activity

import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.google.android.flexbox.FlexboxLayout
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.getWindowHeight
import com.fenvolin.basemodule.extension.px
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.adapter.BottomSheetBehavior
import com.fenvolin.buslineplan.adapter.MyPagerAdapter
import com.fenvolin.buslineplan.adapter.PlanDetailStepListAdapter
import com.fenvolin.buslineplan.databinding.ActivityLinePlanDetailBinding
import com.fenvolin.buslineplan.model.LinePlanInfo
import com.fenvolin.buslineplan.viewmodel.LinePlanDetailViewModel

class LinePlanDetailActivity :
    BaseBindingActivity<ActivityLinePlanDetailBinding, LinePlanDetailViewModel>() {

    /**
     * Filled from the Intent by ARouter injection and copied into the view model once. After that,
     * the view model's index is the one the code uses.
     */
    @JvmField
    var mCurrentPlanIndex: Int = 0

    private var mRvPlanStepList: RecyclerView? = null
    /**
     * Height in pixels that the camera keeps clear at the bottom for the sheet. It is half the
     * window when the sheet is half expanded, and the cached pager height when it is collapsed.
     */
    private var mSheetHeight: Float = 0.toFloat()
    private lateinit var mAdapter: PlanDetailStepListAdapter
    private lateinit var mVpPlanList: ViewPager
    private var mMapView: MapView? = null
    private var ivBack: ImageView? = null
    private var pagerAdapter: MyPagerAdapter? = null
    private var indicatorView: LinearLayout? = null
    private var planStepListView: RecyclerView? = null
    private var bottomSheet: View? = null
    private var behavior: BottomSheetBehavior<*>? = null
    /**
     * Slide offset from the last onSlide, kept so the next call can tell the drag direction.
     */
    private var lastOffset: Float = 0.toFloat()
    /**
     * True if the last slide moved the sheet up. A top-bar tap from half-expanded uses it to pick
     * expanded or collapsed.
     */
    private var isUpward: Boolean = true
    private var topBar: ImageView? = null

    @JvmField
    var mDepartName: String? = null

    @JvmField
    var mArriveName: String? = null

    @JvmField
    var mCurrentStrategy: Int = 0
    /**
     * Pager height measured for each page index, so a page is measured only once.
     */
    private var viewsHeight: ArrayMap<Int, Int>? = null
    /**
     * The first non-zero heights measured for the travel-info and travel-time rows are reused for
     * every later page.
     */
    private var travelInfoViewHeight: Int = 0
    private var travelTimeViewHeight: Int = 0

    override fun beforeSetContentView(savedInstanceState: Bundle?) {}

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_line_plan_detail
    }

    override fun getTitleBarType(): Int {
        return 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run before the fields below are read; otherwise they keep their defaults of 0 and
        // null.
        ARouter.getInstance().inject(this)
        mViewModel?.mCurrentPlanIndex = mCurrentPlanIndex
        ivBack = findViewById(R.id.iv_back)
        mVpPlanList = findViewById(R.id.vp_plan_list)
        mRvPlanStepList = findViewById(R.id.rv_plan_step_list)
        indicatorView = findViewById(R.id.ll_indicator)
        topBar = findViewById(R.id.top_bar)
        mAdapter = PlanDetailStepListAdapter(this)
        mAdapter.setDepName(mDepartName)
        mAdapter.setArrName(mArriveName)

        mRvPlanStepList!!.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        mRvPlanStepList!!.adapter = mAdapter
        mVpPlanList.offscreenPageLimit = 5
        mMapView = findViewById<MapView>(R.id.mapView)
        // The MapView needs onCreate with the saved state before its map is handed to the view
        // model.
        mMapView!!.onCreate(savedInstanceState)
        mViewModel?.initAMap(mMapView!!.map)
        initBottomSheet()

    }


    override fun initData() {
        mViewModel?.transToLineInfoList(mCurrentStrategy)
        mViewModel?.mPlanInfoData?.observe(this, Observer {
            // With no plans there is nothing to show, so the screen closes.
            if (it.isNullOrEmpty()) {
                finish()
                return@Observer
            }
            // Clamps a stale index. For example, index 4 with 3 plans falls back to 0.
            val index = if (mViewModel!!.mCurrentPlanIndex < it.size) {
                mViewModel!!.mCurrentPlanIndex
            } else 0
            mViewModel!!.mCurrentPlanIndex = index
            mAdapter.setData(it[index].steps?.toMutableList())
            mAdapter.notifyDataSetChanged()
            mViewModel?.queryLiveData(it[index])
            mViewModel?.setMap(it[index].originalData)
            initViewPager(it)
        })
        mViewModel?.mBusLineResult?.observe(this, Observer {
            mAdapter.setBusLiveData(it)
            mAdapter.notifyDataSetChanged()
        })
        // Once the route overlay is on the map, the camera is fitted to it above the sheet.
        mViewModel?.addToMap?.observe(this, Observer {
            moveMap()
        })


    }

    // Fits the pager to the page's content and uses that height as the sheet's peek height
    private fun initViewPagerHeight(currentIndex: Int) {
        if (viewsHeight == null) {
            viewsHeight = ArrayMap()
        }
        if (viewsHeight!![currentIndex] == null) {
            // The page view must already exist and be laid out, or its heights read 0. The call at
            // the end of initViewPager is posted so that the pager is laid out first.
            val currentView = pagerAdapter!!.getCurrentView(currentIndex)!!
            val flStep = currentView.findViewById<FlexboxLayout>(R.id.fl_step)
            val line = currentView.findViewById<View>(R.id.line)
            val travelTime = currentView.findViewById<View>(R.id.travel_time)
            val llTravelInfo = currentView.findViewById<View>(R.id.ll_travel_info)

            var rootHeight = 0
            rootHeight += line.layoutParams.run {
                (this as LinearLayout.LayoutParams).topMargin + this.bottomMargin
            }
            rootHeight += travelTime.layoutParams.run {
                (this as LinearLayout.LayoutParams).topMargin + this.bottomMargin
            }
            rootHeight += llTravelInfo.layoutParams.run {
                (this as LinearLayout.LayoutParams).topMargin + this.bottomMargin
            }
            rootHeight += (currentView.paddingBottom + currentView.paddingTop)
            travelInfoViewHeight =
                if (travelInfoViewHeight == 0) llTravelInfo.height else travelInfoViewHeight
            travelTimeViewHeight =
                if (travelTimeViewHeight == 0) travelTime.height else travelTimeViewHeight
            val viewHeight =
                flStep.height + line.height + travelInfoViewHeight + travelTimeViewHeight
            mVpPlanList.layoutParams.apply {
                height = viewHeight + rootHeight
                mVpPlanList.layoutParams = this
            }
            if (viewsHeight!![currentIndex] == null) {
                viewsHeight!![currentIndex] = viewHeight + rootHeight
            }
            viewsHeight!![currentIndex] = viewHeight + rootHeight
        } else {
            mVpPlanList.layoutParams.apply {
                height = viewsHeight!![currentIndex]!!
                mVpPlanList.layoutParams = this
            }
        }

        // The collapsed sheet peeks exactly the summary page, hiding the step list below it.
        behavior!!.peekHeight = viewsHeight!![currentIndex]!!

    }

    private fun initViewPager(arrayList: List<LinePlanInfo>) {
        // Adds one dot per plan.
        initIndicatorPoint(arrayList.size)
        pagerAdapter = MyPagerAdapter(this, arrayList)
        mVpPlanList.offscreenPageLimit = 5
        mVpPlanList.adapter = pagerAdapter
        // Opens on the clamped index chosen in initData.
        mVpPlanList.currentItem = mViewModel!!.mCurrentPlanIndex
        mVpPlanList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // When scrolling settles, fetches live bus data for the selected plan and draws
                // its path, so a fling across several pages triggers only one query.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mViewModel?.queryLiveData(arrayList[mViewModel!!.mCurrentPlanIndex])
                    mViewModel!!.apply {

                        // The pages follow arrayList, which may be sorted, so its path is drawn.
                        val busPath = arrayList[mViewModel!!.mCurrentPlanIndex].originalData
                        mViewModel?.setMap(busPath)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val oldIndex =
                    indicatorView!!.getChildAt(mViewModel!!.mCurrentPlanIndex) as ImageView
                val currentIndex = indicatorView!!.getChildAt(position) as ImageView
                currentIndex.setImageResource(R.drawable.bg_indicator_theme)
                oldIndex.setImageResource(R.drawable.bg_indicator_gray)
                // Resizes the pager to the new page and updates the peek height.
                initViewPagerHeight(position)
                mAdapter.setData(
                    arrayList[position].steps
                )
                mAdapter.notifyDataSetChanged()
                mViewModel!!.mCurrentPlanIndex = position


            }


        })
        // Posted so that the first measurement happens after layout, when the page's heights are
        // known.
        mVpPlanList.post {
            initViewPagerHeight(mViewModel!!.mCurrentPlanIndex)
        }
    }

    private fun initIndicatorPoint(size: Int) {
        for (i in 0 until size) {
            ImageView(this).apply {
                // The selected plan's dot uses the theme drawable and the rest use gray.
                setImageResource(if (i == mViewModel!!.mCurrentPlanIndex) R.drawable.bg_indicator_theme else R.drawable.bg_indicator_gray)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.setMargins(3.px, 0, 3.px, 0)
                }
                indicatorView!!.addView(this)
            }
        }

    }

    private fun initBottomSheet() {
        // The sheet starts half expanded, so the camera initially leaves the lower half of the
        // window clear.
        mSheetHeight = 1f * getWindowHeight(this@LinePlanDetailActivity) / 2
        planStepListView = findViewById(R.id.rv_plan_step_list)
        planStepListView!!.layoutManager = LinearLayoutManager(this)
        bottomSheet = findViewById(R.id.bottom_sheet)
        // The sheet is as tall as the window, so expanding it can cover the whole map.
        bottomSheet!!.layoutParams.height = getWindowHeight(this@LinePlanDetailActivity)
        behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        // lastStatus is set by hand to match the starting state, because viewClick decides the
        // next state from it.
        behavior!!.lastStatus = BottomSheetBehavior.STATE_HALF_EXPANDED
        behavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float, value: Float) {
                isUpward = slideOffset > lastOffset
                lastOffset = slideOffset
            }

            override fun onStateChanged(view: View, status: Int) {
                when (status) {
                    BottomSheetBehavior.STATE_HIDDEN -> {

                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        topBar!!.setImageResource(R.drawable.icon_top_bar_top)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        (topBar!!.setImageResource(R.drawable.icon_top_bar_bottom))
                        // Depends on initViewPagerHeight having cached the current page. The map
                        // is then refitted to the smaller sheet.
                        mSheetHeight = viewsHeight!![mViewModel!!.mCurrentPlanIndex]!!.toFloat()
                        moveMap()
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {

                    }
                    BottomSheetBehavior.STATE_SETTLING -> {

                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        (topBar!!.setImageResource(R.drawable.icon_top_bar_middle))
                        // Restores the half-window clearance and refits the map.
                        mSheetHeight = 1f * getWindowHeight(this@LinePlanDetailActivity) / 2
                        moveMap()
                    }
                    else -> {

                    }
                }
            }

        })

    }


    private fun moveMap() {
        mMapView!!.map.apply {
            try {
                // Adds 50 px to the clearance. For example, a 2000 px window half expanded gives
                // 1000 + 50 = 1050.
                val sheetHeight = (mSheetHeight + 50).toInt()
                // Fits the route bounds with 50 px on the left and right, 50.px at the top and the
                // sheet clearance at the bottom.
                animateCamera(
                    CameraUpdateFactory.newLatLngBoundsRect(
                        mViewModel!!.mBusrouteOverlay.bounds,
                        50,
                        50,
                        50.px,
                        sheetHeight
                    )

                )
            } catch (exception: Throwable) {
                // Any failure, such as an overlay that is not ready yet, is only logged, and the
                // camera stays where it was.
                exception.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Detaches the step adapter and destroys the MapView before the base class tears down.
        mRvPlanStepList!!.adapter = null
        mMapView?.onDestroy()
        super.onDestroy()
    }

    /**
     * Handles taps on the back button and the sheet's top bar, dispatching on the view's id.
     */
    fun viewClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.top_bar -> {
                // A tap from half-expanded follows the last drag direction: after a downward slide
                // it collapses, otherwise it expands. A tap from expanded or collapsed returns the
                // sheet to half-expanded.
                when (behavior?.lastStatus) {
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        behavior!!.state =
                            if (!isUpward) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        behavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        behavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                    }
                    BottomSheetBehavior.STATE_SETTLING -> {
                    }
                }

            }
        }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}
}
