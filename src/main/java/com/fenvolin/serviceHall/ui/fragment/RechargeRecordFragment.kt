/*
 * Shows a paged, pull-to-refresh list of recharge orders and opens a detail screen when a row's
 * button is tapped. refresh() sets mPageNum and asks the view model for that page. The observer
 * reads the page's records from mOrderListResp and appends them to mAuditRecordList before handing
 * the whole list to the adapter. Once a later page comes back with no records, the refresh layout
 * enters its no-more-data state and a footer view is added below the rows. The next non-empty
 * result removes that footer again. Row clicks look up the order in mAuditRecordList by position.
 */
package com.fenvolin.serviceHall.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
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
import com.fenvolin.serviceHall.adapter.RechargeRecordItemAdapter
import com.fenvolin.serviceHall.databinding.FragmentRechargeRecordBinding
import com.fenvolin.serviceHall.model.RechargeOrderInfo
import com.fenvolin.serviceHall.viewmodel.CardRechargeViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

class RechargeRecordFragment : BaseBindingFragment<FragmentRechargeRecordBinding,CardRechargeViewModel>() {
    private var mAdapter: RechargeRecordItemAdapter? = null
    private val mAuditRecordList = mutableListOf<RechargeOrderInfo>()
    private var mPageNum = 1

    override fun getLayoutRes(): Int {
        return R.layout.fragment_recharge_record
    }
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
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
        mViewModel?.mOrderListResp?.observe(this, Observer{
            // Covers both a null response and null or empty records, so any of these takes the
            // else branch.
            if (!it?.records.isNullOrEmpty()) {
                val records = it?.records
                // Appended, so page 2 with five records after page 1 with ten gives fifteen rows.
                records?.let { it1 -> mAuditRecordList.addAll(it1) }
                mAdapter?.setList(mAuditRecordList)

                // Page 1 answers a pull-down refresh; any higher page answers a load-more.
                if (mPageNum == 1) {
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                // Clears any end-of-list footer left by an earlier empty page, for example after
                // refreshing from the no-more-data state.
                mAdapter?.removeAllFooterView()
            } else {
                if (mPageNum==1){
                    // An empty list makes the adapter show the empty view instead of rows.
                    mAdapter?.setList(emptyList())
                    mBinding.refreshLayout.finishRefresh()
                }else{
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    // The footer appears under the loaded rows only when a page after the first
                    // returns nothing.
                    mAdapter?.setFooterView(initFooterView())
                }
            }
        })
    }

    private fun refresh( loadMore: Boolean = false) {
        if (loadMore) {
            mPageNum++
            mViewModel?.rechargeOrderList(mPageNum)
        } else {
            mPageNum = 1
            mAuditRecordList.clear()
            mViewModel?.rechargeOrderList(mPageNum)
        }
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    private fun initAdapter() {
        mAdapter = RechargeRecordItemAdapter(R.layout.item_recharge_record)
        mBinding.rvRechargeRecord.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvRechargeRecord.adapter = mAdapter
        mBinding.rvRechargeRecord.addItemDecoration(SpaceItemDecoration(12.px))
        // Keeps a footer from being shown together with the empty view.
        mAdapter?.footerWithEmptyEnable = false
        mAdapter?.setEmptyView(initEmptyView())
        mAdapter?.addChildClickViewIds(R.id.tv_mutable_btn)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            mAuditRecordList.getOrNull(position)?.let {
                ARouter.getInstance().build("/service_hall/RechargeDetailActivity")
                    .withSerializable("recharge_info",it)
                    .navigation()
            }
        }
    }


    private fun initFooterView(): View {
         // Inflated with a null root, so the layout params declared on the footer's root in XML
         // are not applied.
         return layoutInflater.inflate(R.layout.common_footer_view,null)
    }

    private fun initEmptyView(): View {
        // Bound before being returned so the empty view already shows its icon and texts when the
        // adapter first displays it.
        val binding = DataBindingUtil.inflate<CommonEmptyViewBinding>(
            LayoutInflater.from(requireContext()), R.layout.common_empty_view, null, false
        )
        binding.setVariable(
            BR.emptyModel, EmptyViewInfo(R.drawable.common_icon_empty, "暂无充值记录", "当前暂无任何充值记录")
        )
        return binding.root
    }
}
