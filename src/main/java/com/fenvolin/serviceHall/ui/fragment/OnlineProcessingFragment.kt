/*
 * Shows a paged, pull-to-refresh list of card orders fetched through the view model and opens a
 * detail screen when a row's button is tapped. refresh() resets or advances mPageNum and asks the
 * view model for that page. The observer in initData appends each delivered page to mRecordList,
 * pushes the whole list to the adapter and stops the matching refresh or load-more indicator. Both
 * sides share mPageNum and mRecordList, so every result is read against whichever page was last
 * requested. A null or empty result on page 1 shows the empty view; on a later page it marks the
 * end of the data.
 */
package com.fenvolin.serviceHall.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.BR
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.databinding.CommonEmptyViewBinding
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.model.EmptyViewInfo
import com.fenvolin.basemodule.widget.SpaceItemDecoration
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.CardOrderItemAdapter
import com.fenvolin.serviceHall.databinding.FragmentOnlineProcessingBinding
import com.fenvolin.serviceHall.model.CardOrder
import com.fenvolin.serviceHall.viewmodel.FormalitiesViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

class OnlineProcessingFragment : BaseBindingFragment<FragmentOnlineProcessingBinding,FormalitiesViewModel>() {
    private var mAdapter: CardOrderItemAdapter? = null
    /**
     * Holds every page loaded since the last reset and is cleared only by a refresh that is not a
     * load-more.
     */
    private val mRecordList = mutableListOf<CardOrder>()
    /**
     * Number of the page last requested; 1 means the next result replaces the list rather than
     * extending it.
     */
    private var mPageNum = 1

    override fun getLayoutRes(): Int {
        return R.layout.fragment_online_processing
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // Each time this runs the list reloads from page 1, dropping pages loaded before.
        refresh()
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        mBinding.refreshLayout
            .setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(requireContext()))
            .setRefreshFooter(ClassicsFooter(requireContext()))
            .setOnRefreshListener {
                refresh()
            }.setOnLoadMoreListener {
                refresh(true)
            }
        initAdapter()
    }

    override fun initData() {
        super.initData()
        mViewModel?.mCardOrderListLiveData?.observe(this, Observer{
            if (!it.isNullOrEmpty()) {
                // Pages are appended, so after two pages of ten rows each the adapter holds twenty
                // rows.
                mRecordList.addAll(it)
                mAdapter?.setList(mRecordList)

                val refreshLayout = mBinding.refreshLayout
                // The page number tells whether this result answers a pull-down refresh or a
                // load-more, so the indicator that is running gets stopped.
                if (mPageNum == 1) {
                    refreshLayout.finishRefresh()
                } else {
                    refreshLayout.finishLoadMore()
                }
            } else {
                if (mPageNum==1){
                    // An empty list lets the adapter show the empty view set in initAdapter.
                    mAdapter?.setList(emptyList())
                    mBinding.refreshLayout.finishRefresh()
                }else{
                    // mPageNum stays at the page that came back empty; only a refresh resets it.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }


    private fun initAdapter() {
        mAdapter = CardOrderItemAdapter(R.layout.item_online_processing_event)
        mBinding.rvEvents.adapter = mAdapter
        mBinding.rvEvents.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvEvents.addItemDecoration(SpaceItemDecoration(12.px))
        mAdapter?.setEmptyView(initEmptyView())
        // Only taps on this child id reach the listener below.
        mAdapter?.addChildClickViewIds(R.id.tv_mutable_btn)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id==R.id.tv_mutable_btn){
                // Reads the adapter's own list, which matches the rows shown even while a refresh
                // has cleared mRecordList.
                val order = adapter.data[position] as CardOrder
                ARouter.getInstance().build("/service_hall/FormalitiesDetailsActivity")
                    .withSerializable("card_order_info", order)
                    .navigation()
            }
        }


    }

    private fun refresh( loadMore: Boolean = false) {
        if (loadMore) {
            mPageNum++
            mViewModel?.cardOrderList(mPageNum)
        } else {
            mPageNum = 1
            // Clearing before the request makes the observer's addAll start from an empty list.
            mRecordList.clear()
            mViewModel?.cardOrderList(mPageNum)
        }
    }

    private fun initEmptyView(): View {
        // Inflated with no parent so the adapter can attach it as its empty view.
        val binding = DataBindingUtil.inflate<CommonEmptyViewBinding>(
            layoutInflater, R.layout.common_empty_view, null, false
        )
        binding.setVariable(
            BR.emptyModel, EmptyViewInfo(R.drawable.common_icon_empty, "暂无办理记录", "当前暂无任何办理记录")
        )
        return binding.root
    }


    override fun getInitVariableId(): Int {
        return 0
    }


}
