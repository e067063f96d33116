/*
 * Backs a bus route detail screen: it turns the route result held in LinePlanUtil.mCurrentData
 * into plan rows, fetches live bus positions for each bus step, and draws one path on an AMap.
 * transToLineInfoList fills mBusRouteResult and mBusPath, which setMap later reads. initAMap must
 * run before setMap because mAMap is lateinit. Its listener calls onMapLoaded, which calls setMap,
 * and the !! there throws if no route result was loaded by then. queryLiveData fills
 * mBusLineResult one line at a time, as each two-step request chain finishes.
 */
package com.fenvolin.buslineplan.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.AMap
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusRouteResult
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buslineplan.api.IBusLineApi
import com.fenvolin.buslineplan.map.BusRouteOverlay
import com.fenvolin.buslineplan.model.ForecastBusInfo
import com.fenvolin.buslineplan.model.LinePlanInfo
import com.fenvolin.buslineplan.utils.EncodeUtil
import com.fenvolin.buslineplan.utils.LinePlanUtil

import io.reactivex.rxjava3.core.Observable

class LinePlanDetailViewModel(mApplication: Application) : BaseViewModel(mApplication), AMap.OnMapLoadedListener {
    private var mApi: IBusLineApi = ApiClient.instance!!.createRetrofit(IBusLineApi::class)

    lateinit var mAMap: AMap

    /**
     * Index of the chosen plan in the converted list; set it before calling transToLineInfoList so
     * both the path and the map match.
     */
    var mCurrentPlanIndex = 0
    var mBusRouteResult:BusRouteResult? = null
    private var mBusPath:BusPath? = null
    val mPlanInfoData = MutableLiveData<ArrayList<LinePlanInfo>>()
    lateinit var mBusrouteOverlay:BusRouteOverlay
    val mBusLineResult = MutableLiveData<Map<String, Map<String, Any>>>()
    val addToMap = MutableLiveData<Boolean>()

    /**
     * strategy is passed straight to LinePlanUtil.transToLineInfoList. If the index is out of
     * range, mBusPath keeps its earlier value. For example, index 2 with two paths skips the first
     * assignment, and getOrNull(2) then returns null. A null route result shows a toast and posts
     * null instead of a list.
     */
    fun transToLineInfoList(strategy: Int = 0) {
        mBusRouteResult = LinePlanUtil.mCurrentData
        if (mBusRouteResult?.paths != null && mBusRouteResult!!.paths.size > mCurrentPlanIndex) {
            mBusPath = mBusRouteResult!!.paths[mCurrentPlanIndex]
        }
        if (mBusRouteResult == null) {
            ToastUtil.showShort("数据错误")
            mPlanInfoData.value = null
            return
        }
        // The index points into the converted (possibly sorted) list, so the map draws that list's path.
        LinePlanUtil.transToLineInfoList(mBusRouteResult!!.paths, { mBusPath = it?.getOrNull(mCurrentPlanIndex)?.originalData ?: mBusPath; mPlanInfoData.value = it }, { }, strategy)
    }

    fun queryLiveData(linePlanInfo: LinePlanInfo) {
        if (linePlanInfo.steps == null || linePlanInfo.steps!!.isEmpty()) {
            return
        }
        val steps = linePlanInfo.steps!!
        val map = HashMap<String,Map<String, Any>>()
        // Every bus step gets its own stepInfo, added to map under busLineId before its requests
        // finish. Two steps with the same busLineId share one key, so the later step wins. Each
        // finished line posts the whole map again, so observers can see entries that are still
        // empty.
        steps.forEach { item ->
            val stepType = item.stepType
            val line = item.originalData
            val lines = line?.busLines
            val stepInfo = HashMap<String, Any>()
            // Only steps of type 1 that have bus lines query live data, and only the first bus
            // line of the step is used.
            if (stepType == 1 && lines != null && lines.isNotEmpty()) {
                val originalBusLineItem = lines[0]
                val busLineId = originalBusLineItem.busLineId
                map[busLineId] = stepInfo
                addSubscribe(Observable.just(busLineId).flatMap {
                    mApi.getBusLineId(mapOf(Pair("amapId", it)))
                }.flatMap {
                    // realLineId is stored before the detail request, so stepInfo keeps it even if
                    // that request fails; errors are only logged through d().
                    val realLineId = it.data!!.realLineId!!
                    stepInfo["realLineId"] = realLineId
                    mApi.lineDetail(
                        mapOf(
                            Pair(
                                "lineCode",
                                EncodeUtil.encode(realLineId, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCf77gxrzwhypUvjQKsndXk3fck1NAAkF7yNMG+l4pFphNq/59+xe5N8BAfKQjQFISaykMrxbbHkNbK6uxTi8BJbXZJz6KMXcW+/Xyij7no3C9beVZzsYHBtKRcGulnFttzpJ7lspmaC8PS6HKjTpm7zwQ+Ruam+Z1prYiRAXAFaQIDAQAB")
                            )
                        )
                    )
                }.compose(NetworkScheduler.compose()).subscribeData({
                    if (it != null && it.stations != null && it.stations!!.isNotEmpty()) {
                        stepInfo["lineName"] = it.line?.lineName!!
                        val lineStations = it.stations!!
                        val originalBusStationItemName =
                            originalBusLineItem.departureBusStation.busStationName
                        // falls back to the first stop when no name matches
                        val stopNo = lineStations.indexOfFirst { stop ->
                            originalBusStationItemName.contains(stop.stopName!!) || stop.stopName!!.contains(
                                originalBusStationItemName
                            )
                        }.coerceAtLeast(0)
                        val boardingStop = lineStations[stopNo]

                        // This stores the station's order value, not its index in the list, as the
                        // text the step view reads.
                        stepInfo["stopNo"] = boardingStop.order.toString()
                        stepInfo["stopId"] = boardingStop.stopId!!
                        // The step view reads the nearest bus at or before the boarding stop.
                        val busLineLiveDataItem = it.busInfo?.filter { bus -> bus.busOrder <= boardingStop.order }
                            ?.maxWithOrNull(compareBy({ bus -> bus.busOrder }, { bus -> bus.arrived }))
                        if (busLineLiveDataItem != null) stepInfo["busLiveData"] = ForecastBusInfo(busLineLiveDataItem.busOrder.toString(), busLineLiveDataItem.arrived.toString())
                        // Posts only when the detail has stations, so a line with no stations
                        // never posts by itself.
                        mBusLineResult.value = map
                    }
                }, { _, msgInfo -> msgInfo.d() }))
            }
        }

    }

    /**
     * Registers this class as the load listener, so setMap runs once the map is ready.
     */
    fun initAMap(aMap:AMap) {
        mAMap = aMap
        aMap.setOnMapLoadedListener(this)
        aMap.clear()
    }


    /**
     * The argument overrides the stored mBusPath. clear() removes earlier drawings before a new
     * overlay replaces mBusrouteOverlay. The start and target points come from mBusRouteResult,
     * and addToMap posts true after drawing.
     */
    fun setMap(busPath: BusPath? = null) {
        val pathToDraw = busPath ?: mBusPath
        mAMap.uiSettings.isZoomControlsEnabled = false
        mAMap.clear();
        mBusrouteOverlay = BusRouteOverlay(
            mApplication, mAMap, pathToDraw!!,
            mBusRouteResult!!.startPos,
            mBusRouteResult!!.targetPos
        )
        mBusrouteOverlay.addToMap()
        addToMap.value = true
    }

    /**
     * 方法必须重写
     */
    override fun onMapLoaded() {
        // Draws the stored mBusPath with no argument.
        setMap()
    }
}
