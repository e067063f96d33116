/*
 * Shows a paged, pull-to-refresh list of annual audit records for one card, and opens a record's
 * detail screen when its button is tapped. The card number arrives through ARouter injection. Each
 * refresh or load-more asks AuditViewModel for page mPageNum, and the mNewOrderListResp observer
 * appends the results to mAuditRecordList and finishes the matching refresh state. The request
 * side and the observer share mPageNum and mAuditRecordList, so the observer reads mPageNum to
 * tell a refresh from a load-more. Because onResume auto-refreshes, the list is rebuilt from page
 * 1 each time the screen comes back to the foreground.
 */
package com.fenvolin.buscode.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.BR
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.CommonEmptyViewBinding
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.model.EmptyViewInfo
import com.fenvolin.basemodule.widget.SpaceItemDecoration
import com.fenvolin.buscode.R
import com.fenvolin.buscode.adapter.AuditRecordItemAdapter
import com.fenvolin.buscode.databinding.ActivityAuditRecordBinding
import com.fenvolin.buscode.model.NewOrderDetail
import com.fenvolin.buscode.viewmodel.AuditViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * 年审记录
 */
class AuditRecordActivity : BaseBindingActivity<ActivityAuditRecordBinding, AuditViewModel>() {

    /**
     * Filled from the "card_no" intent extra by the ARouter inject call in initViews; if the extra
     * is absent it stays null and requests send an empty card number.
     */
    @JvmField
    var mCardNo: String? = null

    private var mAdapter: AuditRecordItemAdapter? = null

    /**
     * Holds the records of every page loaded since the last refresh; the adapter is given this
     * same list, and click positions index into it.
     */
    private val mAuditRecordList = mutableListOf<NewOrderDetail>()

    /**
     * 分页参数
     */
    private var mPageNum: Int = 1

    override fun getLayoutRes(): Int {
        return R.layout.activity_audit_record
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getTitleBarType(): Int {
        return 2
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "年审记录"
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener, which resets to page 1, so returning from the
        // detail screen reloads everything.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Injection has to run before any refresh so that mCardNo is set when the first request
        // goes out.
        ARouter.getInstance().inject(this)
        mBinding.refreshLayout
            .setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(this))
            .setRefreshFooter(ClassicsFooter(this))
            .setOnRefreshListener {
                refresh()
            }.setOnLoadMoreListener {
                refresh(true)
            }
        initAdapter()
    }

    override fun initData() {
        mViewModel?.mNewOrderListResp?.observe(this) {
            val list = it?.records
            // Example: page 1 returns 10 records and load-more page 2 returns 10 more; both are
            // appended, so the adapter shows 20.
            if (list != null && list.isNotEmpty()) {
                mAuditRecordList.addAll(list)
                mAdapter?.setList(mAuditRecordList)
                if (mPageNum == 1) {
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                mAdapter?.removeAllFooterView()
            } else {
                // An empty first page shows the empty view, while an empty later page ends paging
                // and adds the no-more-data footer.
                if (mPageNum == 1) {
                    mAdapter?.setList(emptyList())
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    mAdapter?.setFooterView(initFooterView())
                }
            }
        }
    }

    private fun initAdapter() {
        mAdapter = AuditRecordItemAdapter(R.layout.item_audit_record)
        mBinding.rvRecord.layoutManager = LinearLayoutManager(this)
        mBinding.rvRecord.adapter = mAdapter
        mBinding.rvRecord.addItemDecoration(SpaceItemDecoration(12.getPx()))
        // Keeps the footer hidden while the empty view is shown.
        mAdapter?.footerWithEmptyEnable = false
        mAdapter?.setEmptyView(initEmptyView())
        mAdapter?.addChildClickViewIds(R.id.tv_mutable_btn)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            mAuditRecordList.getOrNull(position)?.let {
                ARouter.getInstance().build("/bus_code/AuditDetailActivity")
                    .withSerializable("order_info", it).navigation()
            }
        }
    }

    private fun refresh(loadMore: Boolean = false) {
        if (loadMore) { //上拉加载
            mPageNum++
            mViewModel?.annualViewOrderList(mPageNum, mCardNo ?: "")
        } else {
            // A refresh resets paging and clears the cached records before it requests page 1
            // again.
            mPageNum = 1
            mAuditRecordList.clear()
            mViewModel?.annualViewOrderList(mPageNum, mCardNo ?: "")
        }
    }

    /**
     * 没有更多数据时的底部View
     */
    private fun initFooterView(): View {
        return layoutInflater.inflate(R.layout.common_footer_view, null)
    }

    /**
     * 空数据时候占位的View
     */
    private fun initEmptyView(): View {
        val binding: CommonEmptyViewBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.common_empty_view,
                null,
                false
            )
        binding.setVariable(
            BR.emptyModel,
            EmptyViewInfo(R.drawable.common_icon_empty, "暂无办理记录", "当前暂无任何办理记录")
        )
        return binding.root
    }

}
