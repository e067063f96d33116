/*
 * Loads the favorite lines stored locally under a fixed key, publishes them, and then requests
 * real-time data for them from the bus API. The chain runs from the DAO query, through flatMap,
 * which turns each saved line into a FavoriteLine and sends one request, then
 * NetworkScheduler.compose, then subscribeData, which fills mRealTimeLiveData. unCollectLine
 * deletes a row on the database executor and then reruns the whole load, so both LiveData refresh.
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
import com.fenvolin.buslive.db.CollectedLineDatabase
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.model.FavoriteLine
import com.fenvolin.buslive.model.FavoriteLinesRealTimeData
import com.fenvolin.buslive.model.FavoriteLinesRealTimeDataRequest

class LineCollectionViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private val mApi = ApiClient.getInstance()!!.get(IBusLiveApi::class)
    val mRealTimeLiveData = MutableLiveData<List<FavoriteLinesRealTimeData>>()
    val mCollectedLines = MutableLiveData<List<CollectedLine>>()

    fun getCollectedLineRealTimeData() {
        //已收藏的线路
        CollectedLineDatabase.getInstance(mApplication).collectedLineDao().getCollectedLineList("D95E84561C89C6BA")
            .flatMap {
                // postValue can be called from any thread, unlike the value setter used in the
                // callbacks below.
                mCollectedLines.postValue(it)
                val favoriteLines = ArrayList<FavoriteLine>()
                // One request entry is built per collected line, in list order; an empty list
                // still produces a request with no entries.
                it.forEach {
                    favoriteLines.add(FavoriteLine().apply {
                        lineId = it.lineId
                        stationId = it.collectionStationId
                    })
                }
                val favoriteLinesRealTimeDataRequest = FavoriteLinesRealTimeDataRequest(favoriteLines)
                return@flatMap mApi.favoriteRealTimeData(favoriteLinesRealTimeDataRequest)
            }.compose(NetworkScheduler.compose())
            .subscribeData(this, {
                mRealTimeLiveData.value = it
            }, { code, msg ->
                mRealTimeLiveData.value = null
                ToastUtil.showShort(msg)
            })
    }

    fun unCollectLine(info: CollectedLine) {
        CollectedLineDatabase.dbExecutor.execute {
            val collectedLineDao = CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
            // The row is matched by line, station and the same fixed key used in the query above.
            collectedLineDao.deleteLine(info.lineId, info.collectionStationId, "D95E84561C89C6BA")
            getCollectedLineRealTimeData()
        }
    }
}
