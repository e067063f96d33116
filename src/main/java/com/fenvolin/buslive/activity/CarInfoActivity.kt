/*
 * Lists the buses of one line relative to a chosen stop. The route extras arrive as JSON strings
 * plus a BusLine and a stop index. initViews decodes them with Gson and fills the header.
 * transferBusList then turns the bus lists under map keys 2 and 3 into BusInfoItem rows with an
 * arrival label and a distance. The rows are sorted by that distance and handed to BusInfoAdapter,
 * so the adapter must exist before the list is built.
 */
package com.fenvolin.buslive.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.widget.SpaceItemDecoration
import com.fenvolin.buslive.R
import com.fenvolin.buslive.adapter.BusInfoAdapter
import com.fenvolin.buslive.databinding.ActivityCarInfoBinding
import com.fenvolin.buslive.model.BusInfoItem
import com.fenvolin.buslive.model.BusLine
import com.fenvolin.buslive.model.BusLive
import com.fenvolin.buslive.model.BusStop

class CarInfoActivity : BaseBindingActivity<ActivityCarInfoBinding, BaseViewModel>() {
    /**
     * A JSON object whose integer keys map to lists of buses; only keys 2 and 3 are read.
     */
    @JvmField
    @Autowired(name = "bus_list")
    var mBusLiveListStr: String? = null

    @JvmField
    @Autowired(name = "line_info")
    var mLineInfo: BusLine? = null

    @JvmField
    @Autowired(name = "station_info")
    var mStationInfoStr: String? = null

    /**
     * The zero-based index of the selected stop in the decoded station list.
     */
    @JvmField
    @Autowired(name = "current_info")
    var mCurrentIndex: Int = -1

    private var mBusLiveList: Map<Int, List<BusLive>>? = null
    private var mStationInfo: List<BusStop>? = null

    private var mAdapter: BusInfoAdapter? = null



    /**
     * Rebuilt from scratch on each transferBusList call.
     */
    private val mBusList = mutableListOf<BusInfoItem>()

    override fun getTitleBarMode() = 2
    override fun getLayoutRes(): Int {
        return R.layout.activity_car_info
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        initAdapter()
        // The TypeToken keeps the generic element types, so Gson yields BusStop objects and Int
        // map keys rather than raw maps and strings.
        mStationInfo = GsonUtils.fromJson(mStationInfoStr, object : TypeToken<List<BusStop>>() {}.type)
        mBusLiveList = GsonUtils.fromJson(mBusLiveListStr, object : TypeToken<Map<Int, List<BusLive>>>() {}.type)
        // current_info must be a valid index into the station list, or this lookup throws.
        val stationInfo = mStationInfo!![mCurrentIndex]
        mBinding.tvLineName.text = mLineInfo?.lineName
        mBinding.tvLineDirection.text = mLineInfo?.endStop
        mBinding.tvStationName.text = stationInfo.stopName
        transferBusList()
    }

    private fun initAdapter() {
        mAdapter = BusInfoAdapter(R.layout.item_bus_info)
        mBinding.rvBusList.adapter = mAdapter
        mBinding.rvBusList.layoutManager = LinearLayoutManager(this)
        mBinding.rvBusList.addItemDecoration(SpaceItemDecoration(12.px))
    }

    private fun transferBusList() {
        mBusList.clear()
        val busList2 = mBusLiveList?.get(2)
        if (!busList2.isNullOrEmpty()) {
            busList2.forEach {
                val item = BusInfoItem()
                item.busNo = it.busId
                item.vehicleNo = it.busNo
                // busOrder counts from 1, so the chosen stop is index + 1. For example, index 4
                // gives 5. A bus at order 3 reads "2站" with distance 2, and one at order 7 reads
                // "已过站2站" with distance 2. A bus at order 5 reads "已到站" if arrived is 1, else
                // "即将到站".
                val indexToStationNeedTo = mCurrentIndex + 1
                val indexToStationNow = it.busOrder
                if (indexToStationNeedTo == indexToStationNow) {
                    if (it.arrived==1) {
                        item.arrivalInfo = "已到站"
                    }else{
                        item.arrivalInfo = "即将到站"
                    }
                    item.distanceOrder = 0
                } else if (indexToStationNeedTo > indexToStationNow) {
                    val value = indexToStationNeedTo - indexToStationNow
                    item.arrivalInfo = "${value}站"
                    item.distanceOrder = value
                } else {
                    val value = indexToStationNow - indexToStationNeedTo
                    item.arrivalInfo = "已过站${value}站"
                    item.distanceOrder = value
                }
                // busOrder counts stops from 1, so the stop it has arrived at is index busOrder - 1.
                item.arrivalStation = mStationInfo!![indexToStationNow - 1].stopName
                mBusList.add(item)
            }
        }

        // Buses under key 3 go through the same conversion as those under key 2.
        val busList3 = mBusLiveList?.get(3)
        if (!busList3.isNullOrEmpty()) {
            busList3.forEach {
                val item = BusInfoItem()
                item.busNo = it.busId
                item.vehicleNo = it.busNo
                val indexToStationNeedTo = mCurrentIndex + 1
                val indexToStationNow = it.busOrder
                if (indexToStationNeedTo == indexToStationNow) {
                    if (it.arrived==1) {
                        item.arrivalInfo = "已到站"
                    }else{
                        item.arrivalInfo = "即将到站"
                    }
                    item.distanceOrder = 0
                } else if (indexToStationNeedTo > indexToStationNow) {
                    val value = indexToStationNeedTo - indexToStationNow
                    item.arrivalInfo = "${value}站"
                    item.distanceOrder = value
                } else {
                    val value = indexToStationNow - indexToStationNeedTo
                    item.arrivalInfo = "已过站${value}站"
                    item.distanceOrder = value
                }
                item.arrivalStation = mStationInfo!![indexToStationNow - 1].stopName
                mBusList.add(item)
            }
        }

        // Approaching and passed buses both carry a positive distance, so they interleave by how
        // many stops away they are. sortedBy is stable, so on ties the key-2 rows stay ahead of
        // the key-3 rows.
        mAdapter?.setList(mBusList.sortedBy { temp -> temp.distanceOrder })
    }

    override fun getDefaultTitle(): String {
        return "选中车辆"
    }
    override fun getInitVariableId()= 0
}
