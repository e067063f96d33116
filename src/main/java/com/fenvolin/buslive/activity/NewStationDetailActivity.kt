/*
 * Shows the lines that pass through one station, with the station name and id taken from the
 * launching intent. initViews injects those fields before using them for the title and for the
 * station-detail request. The observer keeps a copy of each result for the click handler, which
 * opens the line-detail route.
 */
package com.fenvolin.buslive.activity

import android.os.Bundle

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.buslive.R
import com.fenvolin.buslive.adapter.NewStationDetailAdapter
import com.fenvolin.buslive.databinding.ActivityStationDetailNewBinding
import com.fenvolin.buslive.model.StationLineInfo
import com.fenvolin.buslive.viewmodel.StationDetailViewModel

class NewStationDetailActivity : BaseBindingActivity<ActivityStationDetailNewBinding, StationDetailViewModel>() {

    /**
     * A plain field without a getter, so the ARouter injector can assign it directly.
     */
    @JvmField
    var mStationName: String? = null

    @JvmField
    var mStationId: String? = null

    private val mStationLineList: MutableList<StationLineInfo> = mutableListOf()
    private var mAdapter: NewStationDetailAdapter? = null

    override fun getLayoutRes() = R.layout.activity_station_detail_new

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This must run first, because the title and the request below read the injected fields.
        ARouter.getInstance().inject(this)
        titleBar!!.setTitle(mStationName ?: "")
        initAdapter()
        // With no station id, no request is made and the list stays empty.
        mStationId?.let { mViewModel?.getStationDetail(it) }
    }

    override fun initData() {
        mViewModel?.stationDetailLiveData?.observe(this, Observer {
            mStationLineList.clear()
            mStationLineList.addAll(it)
            mAdapter?.setList(it)
        })
    }

    override fun getTitleBarType(): Int {
        return 2
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    private fun initAdapter() {
        mAdapter = NewStationDetailAdapter(R.layout.item_station_info)
        mBinding.rvStations.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            var stationLineInfo = mStationLineList[position]
            // The positive line id is sent, or the negative one when it is null.
            ARouter.getInstance().build("/bus_live/LineDetailActivity").withString("station_id", mStationId)
                    .withString("line_name", stationLineInfo.lineName)
                    .withString("line_id", stationLineInfo.positiveLineId?:stationLineInfo.negativeLineId)
                    .navigation()
        }
    }
}
