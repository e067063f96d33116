/*
 * Shows a news screen with an image banner and a pull-to-refresh news list, plus a photo button
 * that opens a submission screen for logged-in users or starts login otherwise. A refresh resets
 * paging to page one and asks the view model for a config holding both banners and the first news
 * page. A load-more asks only for the next news page. The two LiveData observers in initData apply
 * those results: the config replaces the banner and the list, while each later page is appended to
 * mNewInfos. Clicks on list items and banners route through ARouter to a native detail screen or a
 * web view.
 */
package com.fenvolin.news.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ktx.statusBarHeight
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.utils.LoginHelper
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.news.BR
import com.fenvolin.news.R
import com.fenvolin.news.adapter.BannerImageAdapter
import com.fenvolin.news.adapter.NewsAdapter
import com.fenvolin.news.databinding.FragmentNewsBinding
import com.fenvolin.news.viewmodel.NewsViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils

class NewsFragment : BaseBindingFragment<FragmentNewsBinding, NewsViewModel>(),
    View.OnClickListener {

    override fun getInitVariableId(): Int = BR.vm

    override fun getLayoutRes(): Int = R.layout.fragment_news

    /**
     * Assigned in initViews, which must run before the observers in initData call setList on it.
     */
    private lateinit var mNewsAdapter: NewsAdapter

    /**
     * Banner data. updateBanner swaps in the latest config's banner list, and the banner click
     * handler reads from it by position.
     */
    private var mCommonAdInfos: MutableList<ConfigBlock> = mutableListOf<ConfigBlock>()
    /**
     * Every news item shown so far. A refresh replaces it, each load-more page is appended to it,
     * and the whole list is handed to the adapter again.
     */
    private var mNewInfos: MutableList<ConfigBlock> = mutableListOf<ConfigBlock>()

    private var isRefresh = true
    /**
     * Equals 1 after a refresh, then 2, 3 and so on, one step for each load-more.
     */
    private var mPageNum = 1
    private var mPageSize = 20

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The placeholder view takes the status bar's height so the content below it is not
        // covered.
        val lp = mBinding.vStatusBarPalcehoder.layoutParams
        lp.height = statusBarHeight
        mBinding.vStatusBarPalcehoder.layoutParams = lp


        // Pull-down calls refresh(true) and pull-up calls refresh(false). The matching
        // finishRefresh and finishLoadMore calls are made in the observers in initData.
        mBinding.srRefresh
            .setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(activity))
            .setRefreshFooter(ClassicsFooter(activity))
            .setOnRefreshListener { refresh(true) }
            .setOnLoadMoreListener { refresh(false) }
        mNewsAdapter = NewsAdapter(R.layout.item_news)
        mBinding.rvNews.setLayoutManager(LinearLayoutManager(activity))
        mBinding.rvNews.setAdapter(mNewsAdapter)
        mNewsAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as ConfigBlock
                // An item whose code is "2" opens the native detail screen with the whole item.
                // Any other item opens a web view only when detailUrl is non-empty, and otherwise
                // the click does nothing.
                if ("2" == item.code) {
                    ARouter.getInstance()
                        .build("/uniapp_module/NewsDetailActivity")
                        .withSerializable("news_detail", item).navigation()
                } else {

                    if (!TextUtils.isEmpty(item.detailUrl)) {
                        ARouter.getInstance()
                            .build("/webview/WebViewActivity")
                            .withString("web_view_url", item.detailUrl)
                            .navigation()
                    }
                }
            }

        })
        mBinding.ivPhoto.setOnClickListener(this)
        initBanner()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_photo -> {
                if (UserInfoManager.isLogin()) {
                    ARouter.getInstance().build("/uniapp_module/NewsSubmitActivity").navigation()
                } else {
                    LoginHelper.startLogin()
                }
            }
        }
    }


    override fun initData() {
        mViewModel?.let {
            it.mNewsConfigLiveData?.observe(this) {
                mBinding.srRefresh.finishRefresh()
                // The empty view shows only when the config is null or both lists are null or
                // empty. For example, no banners but three news items still shows the scroll view.
                if(it != null && ((!it.newBanners.isNullOrEmpty()) || (!it.newsList.isNullOrEmpty()))){
                    mBinding.clEmpty.isVisible = false
                    mBinding.scrollView.isVisible = true
                    // Either list may be null here; a null list is replaced by an empty mutable
                    // list.
                    val commonAdLists = (it.newBanners as MutableList<ConfigBlock>?) ?: mutableListOf()
                    updateBanner(commonAdLists)
                    val newsList = (it.newsList as MutableList<ConfigBlock>?) ?: mutableListOf()
                    // Replacing the accumulated list here means later load-more pages are appended
                    // to this first page.
                    mNewInfos = newsList
                    mNewsAdapter.setList(mNewInfos)
                }else{
                    mBinding.clEmpty.isVisible = true
                    mBinding.scrollView.isVisible = false
                }
            }
        }
        mViewModel?.let {
            it.mNewsListLiveData?.observe(this) {
                mBinding.srRefresh.finishLoadMore()
                // A null or empty page is taken as the end of the data, and the toast says there
                // is no more data.
                if (it.isNullOrEmpty()) {
                    ToastUtil.showShort("没有更多数据了")
                } else {
                    mNewInfos.addAll(it)
                    mNewsAdapter.setList(mNewInfos)
                }
            }
        }
    }

    private fun initBanner() {
        mBinding.banner.addBannerLifecycleObserver(this)
        // The adapter is given the list object that mCommonAdInfos holds at this moment.
        mBinding.banner.setAdapter(BannerImageAdapter(mCommonAdInfos))
        // 3000 ms between automatic slides.
        mBinding.banner.setLoopTime(3000)
        //设置圆角
        mBinding.banner.setBannerRound2(BannerUtils.dp2px(12F).toFloat())
        mBinding.banner.setIndicator(RectangleIndicator(activity))
        mBinding.banner.setIndicatorHeight(BannerUtils.dp2px(3F).toInt())
        //设置指示器长宽
        mBinding.banner.setIndicatorWidth(
            BannerUtils.dp2px(3F).toInt(),
            BannerUtils.dp2px(10F).toInt()
        )
        mBinding.banner.setIndicatorSpace(BannerUtils.dp2px(3F).toInt())
        mBinding.banner.setIndicatorNormalColor(resources.getColor(R.color.app_disable_2))
        mBinding.banner.setIndicatorSelectedColor(resources.getColor(R.color.positive_btn_normal))
        mBinding.banner.setOnBannerListener(object : OnBannerListener<ConfigBlock> {
            override fun OnBannerClick(data: ConfigBlock?, position: Int) {

                // The handler indexes mCommonAdInfos by position and ignores the data argument.
                // The size check skips any position past the end of the list.
                if (mCommonAdInfos.size > position) {
                    val configBlock = mCommonAdInfos[position]
                    val detailUrl = configBlock.detailUrl
                    if (!TextUtils.isEmpty(detailUrl)) {
                        ARouter.getInstance()
                            .build("/webview/WebViewActivity")
                            .withString("web_view_url", detailUrl)
                            .navigation()
                    }
                }

            }

        })
    }


    /**
     * With a null argument, the container visibility stays as it was, and the banner gets the list
     * that has just been cleared.
     */
    private fun updateBanner(commonAdInfos: MutableList<ConfigBlock>?) {
        mCommonAdInfos.clear()

        if (commonAdInfos != null) {
            mCommonAdInfos = commonAdInfos
            mBinding.llBanner.isVisible = !commonAdInfos.isNullOrEmpty()
        }

        mBinding.banner.setDatas(mCommonAdInfos)
        val layoutParams = mBinding.banner.layoutParams
        // With zero or one banner, looping, the indicator and swiping are all turned off. With two
        // or more they are turned on, and the indicator colors are set again.
        if (mCommonAdInfos.size <= 1) {
            mBinding.banner.isAutoLoop(false)
            mBinding.banner.indicator.indicatorView.isVisible = false
            mBinding.banner.setUserInputEnabled(false)
        } else {
            mBinding.banner.isAutoLoop(true)
            mBinding.banner.indicator.indicatorView.isVisible = true
            mBinding.banner.setIndicatorNormalColor(resources.getColor(R.color.app_disable_2))
            mBinding.banner.setIndicatorSelectedColor(resources.getColor(R.color.positive_btn_normal))
            mBinding.banner.setUserInputEnabled(true)
        }
        // The width is the screen width minus 24.getPx(), and the height keeps a 351:110 ratio.
        // For example, a 1080 px screen with 24.getPx() equal to 72 gives width 1008 and height
        // 1008*110/351 = 315.9, truncated to 315.
        layoutParams.width = resources.displayMetrics.widthPixels - 24.getPx()
        layoutParams.height = (layoutParams.width * 110f / 351f).toInt()
        mBinding.banner.layoutParams = layoutParams
    }

    /**
     * Loads the first page through the same path as a pull-down.
     */
    override fun lazyLoad() {
        refresh(true)
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // The banner scrolls only while the fragment is visible. onInvisible stops it.
        mBinding.banner.start()
    }

    override fun onInvisible() {
        super.onInvisible()
        mBinding.banner.stop()
    }

    /**
     * The flag is also stored in the isRefresh field. A refresh resets to page 1 and fetches the
     * full config. A load-more increments the page before the request, so the first load-more asks
     * for page 2 of mPageSize (20) items.
     */
    private fun refresh(isRefresh: Boolean) {
        this.isRefresh = isRefresh
        if (isRefresh) {
            mPageNum = 1
            mViewModel?.getNewConfig(mPageNum, mPageSize)
        } else {
            mPageNum++
            mViewModel?.getNewsList(mPageNum, mPageSize)
        }
    }
}
