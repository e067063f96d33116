/*
 * Shows a paged, pull-to-refresh list of ConfigBlock items loaded through NewsListViewModel, using
 * a type code and title read from the launching Intent. The refresh layout's listeners set the
 * page counter and then request that page. The observer in initData reads the same counter to
 * decide whether to replace or append the shared list before passing it to the adapter. Because
 * onResume calls autoRefresh, the list reloads from page 1 each time the screen returns to the
 * foreground.
 */
package com.fenvolin.shiyanbus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.fenvolin.basemodule.BR
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.CommonEmptyViewBinding
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.model.EmptyViewInfo
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.shiyanbus.adapter.NewsListAdapter
import com.fenvolin.shiyanbus.databinding.ActivityNewsListBinding
import com.fenvolin.shiyanbus.viewmodel.NewsListViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

class NewsListActivity : BaseBindingActivity<ActivityNewsListBinding, NewsListViewModel>() {

    /**
     * Backing list that is handed to the adapter by setList and also used to resolve clicked
     * positions; it is cleared and refilled for page 1 and appended to for later pages.
     */
    private var mNewsList: MutableList<ConfigBlock> = mutableListOf()
    private var mAdapter: NewsListAdapter? = null
    /**
     * Read by the observer to pick the replace or append branch, so it must still hold the
     * requested page when the response arrives.
     */
    private var mPageNum = 1

    override fun onResume() {
        super.onResume()
        this.mBinding.refreshLayout.autoRefresh()
    }

    /**
     * 页面标题
     */
    var title = "公交资讯"

    /**
     * 资讯类型
     */
    var mode = "MODE43"

    /**
     * Reads the extras "title" and "code", falling back to the same defaults as the fields. mode
     * goes into every newsList request, and title feeds the title bar and the empty-view text.
     */
    override fun getDataFromIntent(intent: Intent?) {
        super.getDataFromIntent(intent)

        title = getStringExtra("title", "公交资讯")
        mode = getStringExtra("code", "MODE43")
    }

    override fun initViews(savedInstanceState: Bundle?) {

        initAdapter()
        titleBar?.setTitle(title)

        mBinding.refreshLayout.setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(this))
            .setRefreshFooter(ClassicsFooter(this))
            .setOnRefreshListener {

                //下拉刷新
                mPageNum = 1
                // Resetting the counter before the request makes the observer treat the response
                // as a full replacement.
                mViewModel?.newsList(mPageNum, mode)
            }
            .setOnLoadMoreListener {

                //上拉加载
                mPageNum++
                mViewModel?.newsList(mPageNum, mode)
            }

    }

    override fun initData() {

        //获取新闻列表
        mViewModel?.newsListLiveData?.observe(this, Observer {

            // For example, page 1 clears and refills the list and ends the header animation, while
            // page 3 appends to it and ends the footer animation.
            if (mPageNum == 1) {
                //刷新
                mNewsList.clear()
                mNewsList.addAll(it!!)
                mBinding.refreshLayout.finishRefresh()
            } else {
                //加载
                mNewsList.addAll(it!!)
                mBinding.refreshLayout.finishLoadMore()
            }
            // The same list instance is passed on every update, whether it was replaced or
            // appended.
            mAdapter?.setList(mNewsList)

        })

    }

    /**
     * 初始化Adapter，设置空布局界面
     */
    private fun initAdapter() {

        mAdapter = NewsListAdapter(R.layout.item_news)
        mBinding.rvList.adapter = mAdapter
        mAdapter?.setEmptyView(initEmptyView())
        initFootView()?.let { mAdapter?.setFooterView(it) }
        // Keeps the footer hidden while the empty view is showing.
        mAdapter?.footerWithEmptyEnable = false
        // getOrNull means a position outside the list passes null to startPage instead of
        // throwing.
        mAdapter?.setOnItemClickListener { _, _, position ->
            SchemeUtils.startPage(mNewsList.getOrNull(position))
        }

    }

    /**
     * 初始化空布局
     */
    private fun initEmptyView(): View {
        val binding: CommonEmptyViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.common_empty_view,
            null,
            false
        )

        // With the default title these read "暂无公交资讯" and "当前暂无任何公交资讯内容".
        val mTitle = "暂无$title"
        val message = "当前暂无任何${title}内容"
        binding.setVariable(
            BR.emptyModel, EmptyViewInfo(
                R.drawable.common_icon_empty, mTitle, message
            )
        )

        return binding.root
    }

    /**
     * 初始化FootView
     */
    private fun initFootView(): View? {
        return LayoutInflater.from(this).inflate(R.layout.common_footer_view, null, false)
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "公交资讯"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_news_list
    }

    override fun getInitVariableId(): Int {
        return 0
    }
}
