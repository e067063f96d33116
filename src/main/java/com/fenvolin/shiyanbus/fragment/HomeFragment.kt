/*
 * Builds the home screen: a banner, a paged grid of function entries, a flipping notice strip, a
 * news list, a preview of up to two messages, and a weather line in a top bar whose background
 * fades in as the page scrolls. initViews sets up views, listeners, adapters and the banner.
 * initData subscribes to the view model's home-config and message LiveData and to the "LOGOUT" bus
 * event. lazyLoad and pull-to-refresh request the home config, and each result is passed through
 * updateUI to one updater per section. The grid's layout manager reports page count and page
 * selection back through the PageListener callbacks, which draw and highlight the dot indicator.
 */
package com.fenvolin.shiyanbus.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.immersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.extension.click
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.utils.DateUtil
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.TimeFormatUtils
import com.fenvolin.basemodule.widget.pagerlayoutmanager.PagerGridLayoutManager
import com.fenvolin.basemodule.widget.pagerlayoutmanager.PagerGridSnapHelper
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.news.adapter.BannerImageAdapter
import com.fenvolin.shiyanbus.R
import com.fenvolin.shiyanbus.adapter.HomeFunsAdapter
import com.fenvolin.shiyanbus.adapter.HomeNewsAdapter
import com.fenvolin.shiyanbus.databinding.FragmentHomeBinding
import com.fenvolin.shiyanbus.databinding.ItemMainPageMessageBinding
import com.fenvolin.shiyanbus.databinding.ItemNoticeBinding
import com.fenvolin.shiyanbus.model.HomeConfigResponse
import com.fenvolin.shiyanbus.model.MainPageMessageInfo
import com.fenvolin.shiyanbus.model.WeatherInfo
import com.fenvolin.shiyanbus.viewmodel.HomeViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils

class HomeFragment : BaseBindingFragment<FragmentHomeBinding, HomeViewModel>(), View.OnClickListener, PagerGridLayoutManager.PageListener {

    /**
     * Index of the selected grid page, kept so initIndicatorPoint highlights the right dot when
     * the dots are rebuilt after a page-count change.
     */
    private var mCurrentIndex = 0
    /**
     * Page count last reported by the grid layout manager; onPageSelect walks this many indicator
     * children, so it must match the dots built in llIndicator.
     */
    private var mFunPageSize = 0

    private var mFunsAdapter: HomeFunsAdapter? = null
    private var mNewsAdapter: HomeNewsAdapter? = null

    /**
     * Banner data read by the banner click listener; updateBanner either clears it or makes it
     * point at the list it passes to setDatas.
     */
    private var mAdInfos: MutableList<ConfigBlock> = arrayListOf()
    private var mSecondAdInfos: MutableList<ConfigBlock> = arrayListOf()
    private var mMarketAdInfos: MutableList<ConfigBlock> = arrayListOf()
    private var mNewsInfos: MutableList<ConfigBlock> = arrayListOf()
    /**
     * Latest vertical scroll offset of the scroll view in pixels, read by setTitleBarAlpha.
     */
    private var mScrollY = 0
    private var isRefresh = true
    private var mPageNum: Int = 1
    private var mPageSize: Int = 10

    /**
     * The status bar is made transparent with light text, and the top bar is padded by the status
     * bar height so its content sits below it.
     */
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        immersionBar {
            transparentStatusBar()
            statusBarDarkFont(false)
        }
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mBinding.frTopBar.setPadding(0, statusBarHeight, 0, 0)
        // View.setOnScrollChangeListener exists only from API 23, so on older devices no listener
        // is installed and the top bar keeps its initial look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                mScrollY = scrollY
                setTitleBarAlpha()
            }
        }
        mBinding.refreshLayout
            .setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(activity))
            .setRefreshFooter(ClassicsFooter(activity))
            .setOnRefreshListener {
                // Pull-to-refresh passes true, so it always re-requests the home config; the
                // observer in initData ends the refresh animation.
                refresh(true)
            }

        // 2 rows x 5 columns, paged horizontally
        val pagerGridLayoutManager = PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL)
        // The fragment receives page count and page selection from the layout manager, which drive
        // the dot indicator.
        pagerGridLayoutManager.setPageListener(this)
        mBinding.rvHomeGridView.layoutManager = pagerGridLayoutManager
        // Flings snap to whole pages of 2 x 5 = 10 entries; for example, 12 entries give two pages
        // of 10 and 2.
        val snapHelper = PagerGridSnapHelper()
        snapHelper.attachToRecyclerView(mBinding.rvHomeGridView)

        mBinding.llNewsTitle.click {
            ARouter.getInstance().build("/app/native/news").navigation()
        }

        mBinding.llMessage.click {
            ARouter.getInstance().build("/app/MessageListActivity").navigation()
        }

        initAdapter()

        initBanner()
    }


    /**
     * Stores the flag and requests the home config only when it is true; the result arrives
     * through homeConfigLiveData.
     */
    private fun refresh(isRefresh: Boolean) {
        this.isRefresh = isRefresh
        if (isRefresh) {
            mViewModel?.getHomeConfig()
        }
    }

    /**
     * Messages are fetched each time the fragment becomes visible, not only the first time, so the
     * preview and unread count are reloaded on every return to this screen.
     */
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        mViewModel?.getPartMessageList()
    }

    /**
     * First load of the home config.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        mViewModel?.getHomeConfig()
    }

    override fun initData() {
        // Each emission ends the refresh animation and hides the loading dialog before rendering,
        // so a null response still stops the spinner; updateUI then passes each null section on to
        // its updater.
        mViewModel?.homeConfigLiveData?.observe(this, Observer {
            mBinding.refreshLayout.finishRefresh()
            dismissLoadingDialog()
            updateUI(it)
        })
        mViewModel?.mMessageLiveData?.observe(this, Observer {
            updateMessageUI(it)
        })

        // On logout the message preview is hidden; it becomes visible again only when
        // updateMessageUI receives non-empty data.
        LiveDataBus.instance.with("LOGOUT", Boolean::class)
            .observe(this, Observer {
                mBinding.llMessage.visibility = View.GONE
            })
    }

    private fun initAdapter() {

        mFunsAdapter = HomeFunsAdapter(R.layout.item_home_fun_area)
        mBinding.rvHomeGridView.adapter = mFunsAdapter

        mNewsAdapter = HomeNewsAdapter(R.layout.item_home_news)
        mBinding.rvNews.adapter = mNewsAdapter

        // Items are cast to ConfigBlock, and SchemeUtils picks the destination page from the
        // block.
        mFunsAdapter!!.setOnItemClickListener { adapter, _, position ->
            val configBlock: ConfigBlock = adapter.getItem(position) as ConfigBlock
            SchemeUtils.startPage(configBlock)
        }
        mNewsAdapter!!.setOnItemClickListener { adapter, view, position ->
            val configBlock: ConfigBlock = adapter.getItem(position) as ConfigBlock
            // A news block with code "2" opens the native detail screen, with the whole block
            // passed as a serializable extra under "news_detail"; any other code goes through
            // SchemeUtils, as the grid does.
            if ("2" == configBlock.code) {
                ARouter.getInstance().build("/uniapp_module/NewsDetailActivity").withSerializable("news_detail", configBlock)
                    .navigation()
            } else {
                SchemeUtils.startPage(configBlock)
            }
        }
    }

    /**
     * The adapter is built on the still-empty mAdInfos; pages loop every 3000 ms, and the
     * indicator is 3dp high, 3dp wide when normal and 10dp wide when selected.
     */
    private fun initBanner() {
        mBinding.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
            .setAdapter(BannerImageAdapter(mAdInfos))
            .setLoopTime(3000)
            .setIndicator(RectangleIndicator(activity))
            .setIndicatorHeight(BannerUtils.dp2px(3f).toInt())
            .setIndicatorWidth(BannerUtils.dp2px(3f).toInt(), BannerUtils.dp2px(10f).toInt())
            .setIndicatorSpace(BannerUtils.dp2px(3f).toInt())
            .setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
            .setIndicatorSelectedColor(resources.getColor(R.color.white))
            .setOnBannerListener { _, position ->
                if (mAdInfos.size > position) {
                    // Reached only when the position is inside mAdInfos, which updateBanner may
                    // have cleared since the banner last drew its pages.
                    val commonAdInfo = mAdInfos[position]
                    SchemeUtils.startPage(commonAdInfo)
                }
            }
    }


    /**
     * The fade threshold is the banner height minus the status bar and the 44dp top bar; for
     * example, 600 - 60 - 132 = 408 px. If that is negative, as with a banner not yet laid out,
     * 150 px is used instead.
     */
    private fun setTitleBarAlpha() {
        val bannerHeight = mBinding.banner.height - statusBarHeight - 44.getPx()
        val height = if (bannerHeight >= 0) bannerHeight else 150
        mBinding.frTopBar.setBackgroundColor(resources.getColor(R.color.theme_light))
        // Once the scroll passes the status bar plus 44dp, the text turns dark gray with a dark
        // status bar font; both of the first two branches do this, and only the topmost band keeps
        // white text.
        when {
            mScrollY > height -> {
                immersionBar {
                    statusBarDarkFont(true)
                }
                mBinding.tvTopTitle.setTextColor(resources.getColor(R.color.text_dark_gray))
                mBinding.tvWether.setTextColor(resources.getColor(R.color.text_dark_gray))
            }
            mScrollY > statusBarHeight + 44.getPx() -> {
                immersionBar {
                    statusBarDarkFont(true)
                }
                mBinding.tvTopTitle.setTextColor(resources.getColor(R.color.text_dark_gray))
                mBinding.tvWether.setTextColor(resources.getColor(R.color.text_dark_gray))
            }
            else -> {
                immersionBar {
                    statusBarDarkFont(false)
                }
                mBinding.tvTopTitle.setTextColor(resources.getColor(R.color.white))
                mBinding.tvWether.setTextColor(resources.getColor(R.color.white))
            }
        }
        // the top bar fades in only while scrolling within the banner
        if (mScrollY <= height) {
            // Alpha rises linearly from 0 at the top to 255 at the threshold; for example, scrollY
            // 204 with height 408 gives 127. mutate() gives this view its own drawable state
            // before the alpha is changed.
            val alpha = (((mScrollY.toFloat()) / height) * 255).toInt()
            mBinding.frTopBar.background.mutate().alpha =
                if (alpha >= 0) alpha else 0
        }
    }


    /**
     * A null response is ignored. Empty data leaves the previous preview and its visibility as
     * they were, but the unread count below is still updated.
     */
    private fun updateMessageUI(messageResponse: MainPageMessageInfo?) {
        if (messageResponse == null) {
            return
        }
        if (!messageResponse.data.isNullOrEmpty()) {
            mBinding.llMessage.visibility = View.VISIBLE
            mBinding.llTwoMessage.removeAllViews()
            // At most two messages are shown, and the container is emptied first so repeated calls
            // do not pile up rows.
            for (info in messageResponse.data!!.take(2)) {
                val messageBinding = ItemMainPageMessageBinding.inflate(layoutInflater)
                messageBinding.tvNoticeContent.text = info.title
                if (!info.createTime.isNullOrBlank()) {
                    // The creation time is parsed with the shared date pattern; a null parse
                    // result falls back to 0L.
                    messageBinding.tvTimeDesc.text = TimeFormatUtils.convertMDHMTimeLag(
                        DateUtil.yyyy_MM_dd_HH_mm_ss.parse(info.createTime)?.time ?: 0L
                    )
                }

                // A source of 1 gets the bus-travel label and icon; any other value, including
                // null, gets the system-notice label.
                if (info.source == 1) {
                    messageBinding.tvNoticeType.text = "公交出行"
                    messageBinding.ivNoticeType.setImageResource(R.drawable.icon_bus_notice)
                } else {
                    messageBinding.tvNoticeType.text = "消息通知"
                    messageBinding.ivNoticeType.setImageResource(R.drawable.icon_system_notice)
                }

                mBinding.llTwoMessage.addView(messageBinding.root)
            }
        }
        // A null or 0 count hides the text and the dot with INVISIBLE, so they keep their space; a
        // count of 3 shows "3条新消息".
        if (messageResponse.unReadCount == null || messageResponse.unReadCount == 0) {
            mBinding.tvUnreadCount.visibility = View.INVISIBLE
            mBinding.ivUnreadPoint.visibility = View.INVISIBLE
        } else {
            mBinding.tvUnreadCount.text = "${messageResponse.unReadCount}条新消息"
            mBinding.tvUnreadCount.visibility = View.VISIBLE
            mBinding.ivUnreadPoint.visibility = View.VISIBLE
        }
    }

    /**
     * Every section updater runs even for a null response, each with a null argument, in the order
     * weather, grid, notice, news, banner.
     */
    private fun updateUI(homeConfigResponse: HomeConfigResponse?) {
        updateWeather(homeConfigResponse?.weather)
        updateButtons(homeConfigResponse?.nineLattices)
        updateNotice(homeConfigResponse?.messageList)
        updateNews(homeConfigResponse?.newsInfoList)
        updateBanner(homeConfigResponse?.bannerList)
    }

    /**
     * For null or empty input the banner is made invisible and the default image is shown, and the
     * method returns before setDatas, so the banner keeps its old pages while mAdInfos is empty.
     * Otherwise mAdInfos becomes the passed list itself.
     */
    private fun updateBanner(commonAdInfos: MutableList<ConfigBlock>?) {
        mAdInfos.clear()
        if (commonAdInfos.isNullOrEmpty()) {
            mBinding.banner.visibility = View.INVISIBLE
            mBinding.ivDefault.visibility = View.VISIBLE
            return
        } else {
            mAdInfos = commonAdInfos
            mBinding.banner.visibility = View.VISIBLE
            mBinding.ivDefault.visibility = View.INVISIBLE
        }
        mBinding.banner.setDatas(mAdInfos)
        val layoutParams = mBinding.banner.layoutParams
        // A single page turns off looping, the indicator and swiping.
        if (mAdInfos.size <= 1) {
            mBinding.banner.isAutoLoop(false)
            mBinding.banner.getIndicator().getIndicatorView().setVisibility(View.GONE)
            mBinding.banner.setUserInputEnabled(false)
        } else {
            mBinding.banner.isAutoLoop(true)
            mBinding.banner.getIndicator().getIndicatorView().setVisibility(View.VISIBLE)
            mBinding.banner.setIndicatorNormalColor(resources.getColor(R.color.layer_light_gray))
            mBinding.banner.setIndicatorSelectedColor(resources.getColor(R.color.white))
            mBinding.banner.setUserInputEnabled(true)
        }
        // The banner spans the screen width at a 375:220 ratio; for example, a width of 1080 px
        // gives a height of 633 px.
        layoutParams.width = resources.displayMetrics.widthPixels
        layoutParams.height = (layoutParams.width * 220f / 375f).toInt()
        mBinding.banner.layoutParams = layoutParams
    }

    /**
     * The grid entries are replaced wholesale with the nine-lattice list.
     */
    private fun updateButtons(nineLattices: List<ConfigBlock>?) {
        mFunsAdapter?.setList(nineLattices)
    }

    /**
     * Old notice views are removed on every call. Each notice becomes one flipper child with its
     * own click handler, shown for 3000 ms with fade animations. Flipping starts only when there
     * is more than one notice.
     */
    private fun updateNotice(messageList: List<ConfigBlock>?) {
        mBinding.vfNotice.removeAllViews()
        if (messageList.isNullOrEmpty()) {
            mBinding.llNotice.visibility = View.GONE
        } else {
            mBinding.llNotice.visibility = View.VISIBLE
            messageList.forEach {
                val viewBinding: ItemNoticeBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_notice, null, false)
                viewBinding.tvNotice.text = it.title
                mBinding.vfNotice.addView(viewBinding.root)

                // The lambda captures it, the ConfigBlock for this row, so each row opens its own
                // target.
                viewBinding.root.setOnClickListener { v -> SchemeUtils.startPage(it) }
            }
            mBinding.vfNotice.flipInterval = 3000
            mBinding.vfNotice.setInAnimation(context, R.anim.view_alpha_in)
            mBinding.vfNotice.setOutAnimation(context, R.anim.view_alpha_out)
            if (messageList.size > 1) {
                mBinding.vfNotice.startFlipping()
            }
        }
    }

    /**
     * An empty list hides the section without clearing the adapter, so the old items stay in it
     * while hidden.
     */
    private fun updateNews(newsInfoList: List<ConfigBlock>?) {
        if (newsInfoList.isNullOrEmpty()) {
            mNewsInfos.clear()

            mBinding.llNewsInfo.visibility = View.GONE
        } else {
            mNewsInfos = newsInfoList as MutableList<ConfigBlock>
            mBinding.llNewsInfo.visibility = View.VISIBLE

            mNewsAdapter?.setList(newsInfoList)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * A null weather leaves the text as it was. ℃ is added only when it is missing: "25" becomes
     * "25℃" and "25℃" stays the same. The output is temperature, a space, then weather; when both
     * are empty the text is "".
     */
    private fun updateWeather(weatherInfo: WeatherInfo?) {
        if (weatherInfo != null) {
            var temperature = ""
            if (!TextUtils.isEmpty(weatherInfo.temperature)) {
                temperature =
                    if (weatherInfo.temperature!!.contains("℃")) weatherInfo.temperature!! else weatherInfo.temperature!! + "℃"
            }
            mBinding.tvWether.text =
                if (TextUtils.isEmpty(temperature) && TextUtils.isEmpty(weatherInfo.weather)) "" else "$temperature ${weatherInfo.weather ?: ""}"
        }
    }

    /**
     * Rebuilds one ImageView per page, each with 2dp side margins. The strip is hidden for zero or
     * one page, and the dot at mCurrentIndex gets the selected drawable.
     */
    private fun initIndicatorPoint(count: Int) {
        if (count <= 1) {
            mBinding.llIndicator.visibility = View.GONE
        } else {
            mBinding.llIndicator.visibility = View.VISIBLE
        }
        mBinding.llIndicator.removeAllViews()
        for (i in 0 until count) {
            val view = ImageView(context)
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(2.getPx(), 0, 2.getPx(), 0)
            view.layoutParams = layoutParams
            mBinding.llIndicator.addView(view)
            if (mCurrentIndex == i) {
                view.setImageResource(R.drawable.common_indicator_selected)
            } else {
                view.setImageResource(R.drawable.common_indicator_normal)
            }
        }
    }

    override fun onPageSizeChanged(pageSize: Int) {
        mFunPageSize = pageSize
        initIndicatorPoint(pageSize)
    }

    /**
     * This loop needs llIndicator to hold at least mFunPageSize children, which initIndicatorPoint
     * builds when onPageSizeChanged runs.
     */
    override fun onPageSelect(pageIndex: Int) {
        mCurrentIndex = pageIndex
        for (i in 0 until mFunPageSize) {
            val imageView: ImageView = mBinding.llIndicator.getChildAt(i) as ImageView
            if (pageIndex == i) {
                imageView.setImageResource(R.drawable.common_indicator_selected)
            } else {
                imageView.setImageResource(R.drawable.common_indicator_normal)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }

    override fun getInitVariableId(): Int {
        return 0
    }
}
