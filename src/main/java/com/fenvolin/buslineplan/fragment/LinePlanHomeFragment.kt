/*
 * Shows the bus line planning home screen: a list of past travel history plus shortcuts to home,
 * company and commonly used addresses. Data flows from LinePlanHomeViewModel's travelHistoryList
 * into PlanHistoryAdapter. Taps flow outward in one of three ways: a TravelHistory posted on the
 * LiveDataBus "HISTORY_PLAN" channel, an ARouter navigation, or a commonlyAddressClick call on the
 * view model. Each time the fragment becomes visible, history and home/company addresses are
 * requested again.
 */
package com.fenvolin.buslineplan.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.extension.click
import com.fenvolin.basemodule.extension.clickWithTrigger
import com.fenvolin.buslineplan.BR
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.adapter.PlanHistoryAdapter
import com.fenvolin.buslineplan.databinding.FragmentLinePlanHomeBinding
import com.fenvolin.buslineplan.model.TravelHistory
import com.fenvolin.buslineplan.viewmodel.LinePlanHomeViewModel
import com.fenvolin.common.core.LiveDataBus

class LinePlanHomeFragment : BaseBindingFragment<FragmentLinePlanHomeBinding, LinePlanHomeViewModel>() {

    private lateinit var mAdapter: PlanHistoryAdapter

    companion object {
        const val TAG = "LinePlanHomeFragment"
    }

    override fun getInitVariableId() = BR.vm

    override fun getLayoutRes() = R.layout.fragment_line_plan_home

    /**
     * mAdapter is lateinit and is assigned here before initListener runs, because the listeners
     * and the observer in initData read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        mAdapter = PlanHistoryAdapter()
        mBinding.linePlanRecyclerView.adapter = mAdapter
        initListener()
    }

    private fun initListener() {
        // The tapped row is set as the current value of the "HISTORY_PLAN" channel, so observers
        // of that channel receive the chosen TravelHistory.
        mAdapter.setItemClickListener { view, position ->
            val data = mAdapter.getItem(position)
            LiveDataBus.instance.with("HISTORY_PLAN", TravelHistory::class.java).value = data
        }
        mBinding.moreAddress.clickWithTrigger {
            ARouter.getInstance().build("/bus_line_plan/CommonlyAddressActivity").navigation()
        }
        // The home row passes 0 and the company row passes 1 to commonlyAddressClick.
        mBinding.clHomeCommonAddress.click {
            mViewModel?.commonlyAddressClick(0)
        }
        mBinding.clCompanyCommonAddress.click {
            mViewModel?.commonlyAddressClick(1)
        }
    }

    override fun initData() {
        // A null list is passed on as null; otherwise the adapter gets a new mutable copy.
        mViewModel?.travelHistoryList?.observe(this) { datas ->
            mAdapter.setData(datas?.toMutableList())
        }
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // This runs on every visibility change, not only the first, so coming back to this screen
        // reloads both history and addresses.
        mViewModel?.getSearchHistory()
        mViewModel?.getHomeAndCompanyAddressList()
    }


}
