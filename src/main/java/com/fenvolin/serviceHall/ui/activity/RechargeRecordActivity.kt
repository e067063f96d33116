/*
 * Displays the user's recharge orders as a paged list with pull-to-refresh and load-more. Refresh
 * and load-more gestures call refresh, which sets the page number and asks CardRechargeViewModel
 * for that page. The observer on mOrderListResp then appends the records to mAuditRecordList,
 * hands the list to the adapter and ends the matching refresh or load-more animation. mPageNum is
 * state shared by the request side and the observer, which uses it to tell a first page from a
 * later one. Each resume starts a fresh refresh.
 */
package com.fenvolin.serviceHall.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.BR
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.CommonEmptyViewBinding
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.model.EmptyViewInfo
import com.fenvolin.basemodule.widget.SpaceItemDecoration
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.RechargeRecordItemAdapter
import com.fenvolin.serviceHall.databinding.ActivityRechargeRecordBinding
import com.fenvolin.serviceHall.model.RechargeOrderInfo
import com.fenvolin.serviceHall.viewmodel.CardRechargeViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

class RechargeRecordActivity : BaseBindingActivity<ActivityRechargeRecordBinding, CardRechargeViewModel>() {

    private var mAdapter: RechargeRecordItemAdapter? = null

    /**
     * Collects records across pages and is cleared only by a refresh that is not a load-more.
     */
    private var mAuditRecordList: MutableList<RechargeOrderInfo> = ArrayList<RechargeOrderInfo>()

    private var mPageNum = 1

    /**
     * Reloading on every resume keeps the list current whenever the user comes back to this
     * screen.
     */
    override fun onResume() {
        super.onResume()
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.refreshLayout
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setRefreshHeader(MaterialHeader(this))
                .setRefreshFooter(ClassicsFooter(this))
                .setOnRefreshListener { refresh(false) }
                .setOnLoadMoreListener { refresh(true) }
        initAdapter()
    }

    override fun initData() {
        mViewModel?.mOrderListResp?.observe(this, Observer {
            val list = it?.records
            // For example, page 2 with records appends them and ends load-more. Page 3 with none
            // stops load-more and shows the footer. An empty page 1 clears the list so the empty
            // view appears.
            if (!list.isNullOrEmpty()) {
                mAuditRecordList.addAll(list)
                mAdapter?.setList(mAuditRecordList)
                if (mPageNum == 1) {
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                mAdapter?.removeAllFooterView()
            } else {
                if (mPageNum == 1) {
                    mAdapter?.setList(emptyList())
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    mAdapter?.setFooterView(initFooterView())
                }
            }
        })
    }


    /**
     * Load-more raises mPageNum before requesting, so the observer sees a value above 1. A plain
     * refresh resets it to 1 and clears the old records first; otherwise page 1 would be appended
     * on top of them.
     */
    private fun refresh(loadMore: Boolean = false) {
        if (loadMore) {
            mPageNum++
            mViewModel?.rechargeOrderList(mPageNum)
        } else {
            mPageNum = 1
            mAuditRecordList.clear()
            mViewModel?.rechargeOrderList(mPageNum)
        }
    }

    private fun initAdapter() {
        mAdapter = RechargeRecordItemAdapter(R.layout.item_recharge_record)
        mBinding.rvRechargeRecord.layoutManager = LinearLayoutManager(this@RechargeRecordActivity)
        mBinding.rvRechargeRecord.adapter = mAdapter
        mBinding.rvRechargeRecord.addItemDecoration(SpaceItemDecoration(getPx(12)))
        // Keeps the no-more-data footer from showing alongside the empty view.
        mAdapter?.footerWithEmptyEnable = false
        mAdapter?.setEmptyView(initEmptyView())
        mAdapter?.addChildClickViewIds(R.id.tv_mutable_btn)
        // Only the button registered above triggers this, and getOrNull ignores a position that
        // has no matching record.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            mAuditRecordList.getOrNull(position)?.let { orderInfo ->
                ARouter.getInstance().build("/service_hall/RechargeDetailActivity")
                        .withSerializable("recharge_info", orderInfo)
                        .navigation()
            }
        }
    }

    private fun initFooterView(): View {
        return layoutInflater.inflate(R.layout.common_footer_view, null)

    }


    private fun initEmptyView(): View {
        return DataBindingUtil.inflate<CommonEmptyViewBinding>(LayoutInflater.from(this), R.layout.common_empty_view, null, false).apply {
            this.setVariable(BR.emptyModel, EmptyViewInfo(R.drawable.common_icon_empty, "暂无充值记录", "当前暂无任何充值记录"))
        }.root
    }

    override fun getLayoutRes(): Int = R.layout.activity_recharge_record

    override fun getDefaultTitle(): String? = "充值记录"

    override fun getInitVariableId(): Int = 0

    override fun getTitleBarType(): Int = 2

    override fun getTitleBarMode(): Int = 2


}
