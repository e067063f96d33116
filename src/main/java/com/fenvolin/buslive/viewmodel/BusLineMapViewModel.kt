/*
 * Finds the map geometry for the current bus line through the AMap bus-line search and publishes
 * the best match, and can switch to the opposite direction. searchLine builds one BusLineSearch on
 * its first call, from busLine's name and a fixed city, with search type BY_LINE_NAME and
 * extensions "all". Its listener keeps the results whose originating station matches the wanted
 * start stop, falls back to matching the terminal station, and posts the first match to
 * busLineItem. reverseLine sets isSwitch so the next callback matches the opposite direction.
 * busLine must be set before the first searchLine call, because that query is reused for every
 * later search.
 */
package com.fenvolin.buslive.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buslive.api.IBusLiveApi
import com.fenvolin.buslive.model.BusLine
import com.fenvolin.buslive.model.BusLive

class BusLineMapViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    var busLine: BusLine? = null
    val busLineItem = MutableLiveData<BusLineItem>()
    val reverseBusInfo = MutableLiveData<ArrayList<BusLive>>()
    val isLinePositive = MutableLiveData(true)
    private val mApi = ApiClient.getInstance()!!.createRetrofit(IBusLiveApi::class)
    private var busLineSearch: BusLineSearch? = null
    /**
     * True while a direction reversal is pending; it is cleared only after a matching line has
     * been published.
     */
    private var isSwitch = false

    fun getRunTimeText(): String {
        return "运行时间 ${busLine?.earlyHour}~${busLine?.lastHour}"
    }

    fun searchLine() {
        if (busLineSearch == null) {
            val query = BusLineQuery(
                busLine?.lineName,
                BusLineQuery.SearchType.BY_LINE_NAME,
                "十堰"
            )
            query.extensions = "all"
            busLineSearch = busLineSearch ?: BusLineSearch(BaseApp.getBaseApp()?.topActivity, query)
            Log.i("jscc", "CityCode:十堰")
            busLineSearch?.setOnBusLineSearchListener { it, rCode ->
                // Match by originating station first, then fall back to the terminal station
                val startStop = if ((isLinePositive.value == true) != isSwitch) {
                    busLine?.startStop
                } else {
                    busLine?.endStop
                }
                // Stations compare with "·" removed, and either string may contain the other, so
                // an abbreviated stop name still matches a longer station name.
                val busLineItems = it?.busLines.orEmpty().filter { line ->
                    line.originatingStation.replace("·", "")
                        .contains(startStop.toString()) || startStop?.contains(line.originatingStation.replace("·", "")) == true
                }

                // The terminal-station filter runs only when no originating station matched.
                val busLines = busLineItems.ifEmpty {
                    val endStop = if ((isLinePositive.value == true) != isSwitch) {
                        busLine?.endStop
                    } else {
                        busLine?.startStop
                    }
                    it?.busLines.orEmpty().filter { line ->
                        line.terminalStation.replace("·", "")
                            .contains(endStop.toString()) || endStop?.contains(line.terminalStation.replace("·", "")) == true
                    }
                }

                if (busLines.isEmpty()) {
                    ToastUtil.showShort("未查找到匹配的地图线路")
                    return@setOnBusLineSearchListener
                }
                // The direction flips before the matching line is published, so the observer
                // reads the new direction; matching already used the requested one.
                if (isSwitch) {
                    isLinePositive.value = isLinePositive.value!!.not()
                    isSwitch = false
                }
                // When several lines match, the first one in the search result order is used.
                busLineItem.value = busLines[0]
            }
        }
        // Each call reruns the same query, and the listener reads isSwitch and isLinePositive only
        // when the result arrives.
        busLineSearch?.searchBusLineAsyn()
    }

    fun reverseLine() {
        isSwitch = true
        searchLine()
    }
}
