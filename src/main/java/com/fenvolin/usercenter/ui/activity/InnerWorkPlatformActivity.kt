/*
 * Shows an office platform screen as a scrolling four-column grid of function entries, fetched
 * again on every resume. Tapping an entry hands it to SchemeUtils to open.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.adapter.ItemFuncAdapter
import com.fenvolin.usercenter.databinding.ActivityInnerWorkPlatformBinding
import com.fenvolin.usercenter.viewmodel.InnerWorkPlatformViewModel

class InnerWorkPlatformActivity : BaseBindingActivity<ActivityInnerWorkPlatformBinding, InnerWorkPlatformViewModel>() {

    private var mAdapter: ItemFuncAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_inner_work_platform
    }

    override fun getTitleBarMode(): Int = 2

    override fun getDefaultTitle(): String {
        return "内部办公平台"
    }

    override fun getInitVariableId(): Int = 0

    override fun onResume() {
        super.onResume()
        // Fetching on each resume refreshes the list whenever the user returns to this screen.
        mViewModel?.getMessageList()
    }

    override fun initViews(savedInstanceState: Bundle?) {

        initAdapter()

    }

    override fun initData() {
        super.initData()

        mViewModel?.mMessageList?.observe(this) {
            // The observer replaces the whole adapter list with each emission.
            mAdapter?.setList(it)
        }

    }

    private fun initAdapter() {
        mAdapter = ItemFuncAdapter(R.layout.item_func_area)
        mBinding.rvList.adapter = mAdapter

        // Uses a plain scrolling grid with no paging or indicator dots.
        mBinding.rvList.layoutManager = GridLayoutManager(this, 4)

        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ConfigBlock
            // Entries are never handled locally here; each one goes straight to SchemeUtils.
            SchemeUtils.startPage(item)
        }
    }
}
