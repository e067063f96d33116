/*
 * Shows the stations near the user in a pull-to-refresh list, with an ad inserted as the second
 * row, and a paged strip of shortcut blocks with dot indicators above it. Each refresh asks the
 * view model for stations and shortcut blocks. The lists that come back through
 * resetStationLiveData are kept in mStationInfo, shown in the adapter, and followed by an ad
 * request. mStationInfo and the adapter's list are kept in step: each change to one is followed by
 * a full setList built from the other. mAdInfo records which entry is the ad, so the ad can be
 * removed later or left out of a recheck.
 */
package com.fenvolin.buslive.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.databinding.CommonEmptyViewBinding
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.extension.getWindowWidth
import com.fenvolin.basemodule.extension.px2dp
import com.fenvolin.basemodule.model.BaseMultiItemEntity
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.model.EmptyViewInfo
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.SpaceItemDecoration
import com.fenvolin.basemodule.widget.pagerlayoutmanager.PagerGridLayoutManager
import com.fenvolin.basemodule.widget.pagerlayoutmanager.PagerGridSnapHelper
import com.fenvolin.buslive.BR
import com.fenvolin.buslive.R
import com.fenvolin.buslive.adapter.NearByFuncAdapter
import com.fenvolin.buslive.adapter.NearByStationWithAdAdapter
import com.fenvolin.buslive.databinding.FragmentNearByStationBinding
import com.fenvolin.buslive.model.NearStationData
import com.fenvolin.buslive.model.NearbyStationCollectInfo
import com.fenvolin.buslive.viewmodel.NearByStationViewModel
import com.fenvolin.common.core.LiveDataBus
import com.lanmevik.media.flow.PandaFlowManager
import com.lanmevik.media.listener.PandaFlowListener

/**
 * Is its own click listener for the search bar and its own page listener for the shortcut grid, so
 * the indicator dots follow the grid's paging.
 */
class NearByStationFragment : BaseBindingFragment<FragmentNearByStationBinding, NearByStationViewModel>(),
    View.OnClickListener, PagerGridLayoutManager.PageListener {

    private var mAdapter: NearByStationWithAdAdapter? = null
    /**
     * The stations as currently shown, plus the ad entry at index 1 while an ad is displayed.
     */
    private val mStationInfo = mutableListOf<NearStationData>()
    private var pandaFlowManager: PandaFlowManager? = null
    /**
     * The ad entry that is in mStationInfo, compared by identity; null when no ad is shown.
     */
    private var mAdInfo: NearStationData? = null
    /**
     * The shortcut page that is selected, used to pick the highlighted dot when the dots are
     * rebuilt.
     */
    private var mCurrentIndex: Int = 0
    private var mFunPageSize: Int = 0
    /**
     * The latest vertical scroll offset of the page, read by setTitleBarAlpha.
     */
    private var mScrollY: Int = 0
    private var mFuncAdapter: NearByFuncAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_near_by_station
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mBinding.frTopBar.setPadding(getPx(12), statusBarHeight + getPx(6), getPx(12), getPx(6))
        // The scroll listener needs API 23, so on older devices the top bar never fades in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                mScrollY = scrollY
                setTitleBarAlpha()
            })
        }
        mBinding.llSearch.setOnClickListener(this)
        // Refresh reloads the stations and the shortcut blocks together. lazyLoad starts the first
        // load with autoRefresh, so it also runs through this listener.
        mBinding.refreshLayout.setEnableLoadMore(false).setEnableRefresh(true).setOnRefreshListener {
            mViewModel?.tryFetchNearBy()
            mViewModel?.getFuncArea()
        }
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = NearByStationWithAdAdapter()
        mBinding.rvStations.adapter = mAdapter
        mBinding.rvStations.addItemDecoration(SpaceItemDecoration(getPx(12)))
        mAdapter!!.setEmptyView(initEmptyView())
        initFootView()?.let { mAdapter!!.setFooterView(it) }
        // The footer stays hidden while the empty view is shown.
        mAdapter!!.footerWithEmptyEnable = false
        mAdapter!!.setCollectListener(object : NearByStationWithAdAdapter.OnCollectListener {
            override fun onClick(isSelected: Boolean, info: NearbyStationCollectInfo) {
                // isSelected is the state before the tap, so a selected line is uncollected.
                if (isSelected) {
                    mViewModel?.unCollectLine(info)
                    ToastUtil.showShort("收藏取消")
                } else {
                    mViewModel?.collectLine(info)
                    ToastUtil.showShort("收藏成功")
                }
            }
        })

        mFuncAdapter = NearByFuncAdapter(R.layout.func_list_item)
        mBinding.rvFuncList.adapter = mFuncAdapter
        // One row of five columns, paged sideways; the snap helper below makes each swipe stop on
        // a page.
        val manager = PagerGridLayoutManager(1, 5, PagerGridLayoutManager.HORIZONTAL)
        manager.setPageListener(this)
        mBinding.rvFuncList.layoutManager = manager
        PagerGridSnapHelper().attachToRecyclerView(mBinding.rvFuncList)
        // Items come from nearByFuncLiveData and are opened through their ConfigBlock scheme.
        mFuncAdapter!!.setOnItemClickListener { adapter, _, position ->
            SchemeUtils.startPage(adapter.getItem(position) as ConfigBlock)
        }
    }

    override fun initData() {
        mViewModel?.stationLiveData?.observe(this) {
            // Only this branch stops the refresh spinner here; a non-empty list is sent to
            // checkCollectedLine, and the spinner is stopped in the resetStationLiveData observer.
            if (it.isNullOrEmpty()) {
                mBinding.refreshLayout.finishRefresh()
                mStationInfo.clear()
                mAdapter?.setList(it?.map {
                    BaseMultiItemEntity(1, it)
                })
            } else {
                mViewModel?.checkCollectedLine(it)
            }
        }
        mViewModel?.resetStationLiveData?.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            // Clearing first also drops any old ad entry, so each reset starts with stations only
            // and then requests a new ad.
            mStationInfo.clear()
            mStationInfo.addAll(it)
            mAdapter?.setList(it.map {
                BaseMultiItemEntity(1, it)
            })
            requestFlow(null)
        }
        mViewModel?.nearByFuncLiveData?.observe(this) {
            mFuncAdapter?.setList(it)
        }
        // Another screen changed a collected line, so the saved stations are checked again. A copy
        // without the ad entry is passed: the reset observer clears mStationInfo before adding the
        // stations back.
        LiveDataBus.getInstance().with("UPDATE_COLLECT_LINE", Boolean::class.java).observe(this) {
            mViewModel?.checkCollectedLine(mStationInfo.filter { info -> info !== mAdInfo })
        }
    }

    // Fades the top bar in while scrolling through the status bar + top bar height
    private fun setTitleBarAlpha() {
        // For example, with a criticalOffset of 200 and a scroll of 50, alpha is 50 / 200 × 255 =
        // 63; past 200 the bar keeps its last alpha and only the status bar font turns dark.
        val criticalOffset = statusBarHeight + mBinding.frTopBar.height
        mBinding.frTopBar.setBackgroundColor(resources.getColor(R.color.theme_light))
        if (mScrollY <= criticalOffset) {
            ImmersionBar.with(this).statusBarDarkFont(false).init()
            var alpha = (mScrollY.toFloat() / criticalOffset * 255).toInt()
            if (alpha < 0) {
                alpha = 0
            }
            // mutate() lets the alpha change this view's background alone and not a drawable
            // shared with other views.
            mBinding.frTopBar.background.mutate().alpha = alpha
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
    }

    private fun initEmptyView(): View {
        val emptyView: CommonEmptyViewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_empty_view, null, false)
        emptyView.setVariable(BR.emptyModel, EmptyViewInfo(R.drawable.img_empty_station, "附近站点暂无数据"))
        return emptyView.root
    }

    /**
     * Runs when the fragment first becomes visible, so stations load only then.
     */
    override fun lazyLoad() {
        mBinding.refreshLayout.autoRefresh()
    }

    private fun initFootView(): View? {
        return LayoutInflater.from(requireContext()).inflate(R.layout.common_footer_view, null, false)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ll_search) {
            SearchFragment().show(childFragmentManager, "SearchFragment")
        }
    }

    /**
     * Rebuilds every dot whenever the page count changes; the dot at mCurrentIndex gets the
     * selected image.
     */
    private fun initIndicatorPoint(pageSize: Int) {
        mBinding.llIndicator.removeAllViews()
        for (i in 0 until pageSize) {
            val imageView = ImageView(context)
            val params =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(getPx(2), 0, getPx(2), 0)
            imageView.layoutParams = params
            mBinding.llIndicator.addView(imageView)
            if (mCurrentIndex == i) {
                imageView.setImageResource(R.drawable.common_indicator_selected)
            } else {
                imageView.setImageResource(R.drawable.common_indicator_normal)
            }
        }
    }

    fun requestFlow(view: View?) {
        // The manager is created on the first request and reused for each later reset.
        if (pandaFlowManager == null) {
            pandaFlowManager = PandaFlowManager(requireActivity())
        }
        ("ad width: " + px2dp(this, getWindowWidth(BaseApp.appContext) - getPx(24)).toInt()).d("AAA")
        // The requested width is the window width less getPx(24), converted by px2dp.
        pandaFlowManager?.requestFlowAd(
            requireActivity(),
            "YOUR_FLOW_AD_ID",
            px2dp(this, getWindowWidth(BaseApp.appContext) - getPx(24)).toInt(),
            0,
            object : PandaFlowListener {
                override fun onAdRenderSuccess() {
                }

                override fun onAdExposed() {

                }

                // Inserts the ad as the second item of the station list
                override fun onAdLoaded(view: View) {
                    val adInfo = NearStationData()
                    adInfo.adView = view
                    // With fewer than two stations the ad is dropped and the list is left as it
                    // is.
                    if (mStationInfo.size <= 1) return
                    // The ad entry stays in mStationInfo until the ad is closed or the next reset
                    // replaces the whole list.
                    mAdInfo = adInfo
                    mStationInfo.add(1, adInfo)
                    // For example, stations A, B, C become A, ad, B, C, with item type 2 only at
                    // index 1.
                    mAdapter?.setList(mutableListOf<BaseMultiItemEntity<NearStationData>>().apply {
                        mStationInfo.forEachIndexed { index, item ->
                            if (index == 1) {
                                add(BaseMultiItemEntity(2, item))
                            } else {
                                add(BaseMultiItemEntity(1, item))
                            }
                        }
                    })
                }

                override fun onAdError(s: String) {
                }

                override fun onAdClicked() {

                }

                override fun onAdClose() {
                    // Removes the ad entry that onAdLoaded put in the list, if it is still there.
                    val ad = mAdInfo ?: return
                    mAdInfo = null
                    // Removal goes by identity, so a new list from a reset that no longer holds
                    // this ad is left alone.
                    if (mStationInfo.removeAll { info -> info === ad }) {
                        mAdapter?.setList(mStationInfo.map { BaseMultiItemEntity(1, it) })
                    }
                }

            })
    }

    /**
     * Stops the spinner so a refresh is not left showing when the fragment is hidden.
     */
    override fun onInvisible() {
        super.onInvisible()
        mBinding.refreshLayout.finishRefresh()
    }

    override fun onPageSizeChanged(pageSize: Int) {
        mFunPageSize = pageSize
        initIndicatorPoint(pageSize)
    }

    /**
     * Assumes initIndicatorPoint has already added mFunPageSize ImageView children; each one's
     * image is set again so that only the selected page's dot is highlighted.
     */
    override fun onPageSelect(pageIndex: Int) {
        mCurrentIndex = pageIndex
        (0 until mFunPageSize).forEach {
            (mBinding.llIndicator.getChildAt(it) as ImageView).apply {
                if (pageIndex == it) {
                    this.setImageResource(R.drawable.common_indicator_selected)
                } else {
                    this.setImageResource(R.drawable.common_indicator_normal)
                }
            }
        }
    }
}
