/*
 * Loads the lines serving one station for the station detail screen. The station id is encoded
 * with EncodeUtil and a fixed key, then sent as destinationId. The returned lines go to
 * stationDetailLiveData, and on error the LiveData is set to null and the server message is shown
 * as a toast.
 */
package com.fenvolin.buslive.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buslive.api.IBusLiveApi
import com.fenvolin.buslive.model.StationBaseInfo
import com.fenvolin.buslive.model.StationLineInfo
import com.fenvolin.buslineplan.utils.EncodeUtil

class StationDetailViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private var mApi = ApiClient.instance!!.get(IBusLiveApi::class)
    private var mStationId: String? = null

    var stationInfoLiveData = MutableLiveData<StationBaseInfo>()

    var stationDetailLiveData = MutableLiveData<List<StationLineInfo>>()

    /**
     * 请求站点详细信息 ：lines
     */
    fun getStationDetail(stationId: String) {
        // The raw station id is never sent; only the output of EncodeUtil.encode with this
        // embedded key goes into the request map.
        val params = mutableMapOf(
            "destinationId" to EncodeUtil.encode(
                stationId,
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCf77gxrzwhypUvjQKsndXk3fck1NAAkF7yNMG+l4pFphNq/59+xe5N8BAfKQjQFISaykMrxbbHkNbK6uxTi8BJbXZJz6KMXcW+/Xyij7no3C9beVZzsYHBtKRcGulnFttzpJ7lspmaC8PS6HKjTpm7zwQ+Ruam+Z1prYiRAXAFaQIDAQAB"
            )
        )
        val single = mApi.stationDetail(params)
            .compose(NetworkScheduler.compose())
        subscribeData(single, this, {
            // A response without a body posts null, the same as the error path.
            stationDetailLiveData.value = it?.lines
        }, { _, msg ->
            stationDetailLiveData.value = null
            ToastUtil.showShort(msg)
        })
    }

}
