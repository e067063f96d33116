/*
 * Shows the user's card reissue orders as a paged list with pull-to-refresh and load-more. Each
 * time the fragment becomes visible, and on each pull, refresh() resets to page 1 and asks the
 * view model for that page. Load-more asks for the next page. The LiveData observer appends each
 * returned page to mRecordList and stops the matching spinner. Tapping a row's button opens either
 * the order detail screen or the reissue application screen, depending on the order's payment
 * state.
 */
package com.fenvolin.serviceHall.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.BR
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.databinding.CommonEmptyViewBinding
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.model.EmptyViewInfo
import com.fenvolin.basemodule.widget.SpaceItemDecoration
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.CardLostItemAdapter
import com.fenvolin.serviceHall.databinding.FragmentReissueCardOrderBinding
import com.fenvolin.serviceHall.model.CardLost
import com.fenvolin.serviceHall.model.ReissueOrderData
import com.fenvolin.serviceHall.viewmodel.ReissueViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

class ReissueCardOrderFragment : BaseBindingFragment<FragmentReissueCardOrderBinding, ReissueViewModel>() {

    /**
     * Holds every page received since the last reset, in display order. The click handler looks
     * rows up by adapter position, so this list must match what the adapter shows.
     */
    private val mRecordList = mutableListOf<ReissueOrderData>()
    private var mAdapter: CardLostItemAdapter? = null
    /**
     * Starts at 1. It is set before each request, and the observer reads it to tell a first-page
     * response from a load-more response.
     */
    private var mPageNum = 1

    override fun getLayoutRes(): Int {
        return R.layout.fragment_reissue_card_order
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    /**
     * Reloads from page 1 every time the fragment becomes visible, not only the first time.
     */
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        refresh()
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        mBinding.refreshLayout.setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(requireContext()))
            .setRefreshFooter(ClassicsFooter(requireContext()))
            .setOnRefreshListener { refresh() }
            .setOnLoadMoreListener { refresh(true) }
        initAdapter()
    }

    override fun initData() {
        super.initData()
        // Each emission is one page. A non-empty page is appended and stops whichever spinner is
        // running. An empty first page clears the adapter so its empty view shows. An empty later
        // page switches the footer to no-more-data.
        mViewModel?.mReissueOrderListLiveData?.observe(this) {
            if (!it.isNullOrEmpty()) {
                mRecordList.addAll(it)
                mAdapter?.setList(mRecordList)
                if (mPageNum == 1) {
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            } else {
                if (mPageNum == 1) {
                    mAdapter?.setList(emptyList())
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun initAdapter() {
        mAdapter = CardLostItemAdapter(R.layout.item_card_lost)
        mBinding.rvEvents.adapter = mAdapter
        mBinding.rvEvents.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvEvents.addItemDecoration(SpaceItemDecoration(12.px))
        mAdapter?.setEmptyView(initEmptyView())
        mAdapter?.addChildClickViewIds(R.id.tv_mutable_btn)
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_mutable_btn) {
                // mRecordList is emptied while a refresh is in flight, so the row may be gone.
                val record = mRecordList.getOrNull(position) ?: return@setOnItemChildClickListener
                // Elvis binds tighter than <=, so a null surplusPayTime counts as 0. Example:
                // payType null and surplusPayTime 300 resumes the application, while a set payType
                // or a surplusPayTime of null or 0 opens the detail screen.
                if (record.payType != null || record.surplusPayTime ?: 0 <= 0) {
                    ARouter.getInstance().build("/service_hall/ReissueDetailActivity")
                        .withSerializable("reissue_order_info", record)
                        .navigation()
                } else {
                    // Unpaid order still within its pay window: resume the reissue application
                    val card = CardLost()
                    card.cardNo = record.cardNo
                    card.name = record.name
                    card.lostTime = record.createTime
                    card.lastOrderNo = record.id
                    card.cardType = record.cardType
                    ARouter.getInstance().build("/service_hall/ApplyReissueCardActivity")
                        .withSerializable("card_lost_info", card)
                        .navigation()
                }
            }
        }
    }

    /**
     * A plain refresh resets to page 1 and empties the list before requesting, so the observer's
     * append starts clean. Load more advances the page and keeps the rows already loaded.
     */
    private fun refresh(loadMore: Boolean = false) {
        if (loadMore){
            mPageNum += 1
            mViewModel?.reissueOrderList(mPageNum)
        }else{
            mPageNum = 1
            mRecordList.clear()
            mViewModel?.reissueOrderList(mPageNum)
        }
    }

    /**
     * Inflated without a parent and handed to the adapter, which shows it whenever its list is
     * empty.
     */
    private fun initEmptyView(): View {
        val binding = DataBindingUtil.inflate<CommonEmptyViewBinding>(layoutInflater, R.layout.common_empty_view, null, false)
        binding.setVariable(BR.emptyModel, EmptyViewInfo(R.drawable.common_icon_empty, "暂无办理记录", "当前暂无任何办理记录"))
        return binding.root
    }
}
