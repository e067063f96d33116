/*
 * Serves a nearby-bus-stations screen: it obtains the device location, queries stations near it,
 * converts the response into display models sorted by distance, and publishes them through
 * stationLiveData. checkCollectedLine marks each station's lines as collected by looking them up
 * in the local Room database, then republishes the list through resetStationLiveData. collectLine
 * and unCollectLine write to that same database on its executor and then post an
 * UPDATE_COLLECT_LINE bus event. getFuncArea separately loads configuration blocks into
 * nearByFuncLiveData.
 */
package com.fenvolin.buslive.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.manager.LocationManager
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buslive.api.IBusLiveApi
import com.fenvolin.buslive.db.CollectedLineDatabase
import com.fenvolin.buslive.model.BusTime
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.model.NearByStation
import com.fenvolin.buslive.model.NearStationData
import com.fenvolin.buslive.model.NearbyStationCollectInfo
import com.fenvolin.buslive.model.StationLineInfo
import com.fenvolin.buslive.utils.BusUtil
import com.fenvolin.common.core.LiveDataBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.asFlow

class NearByStationViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    /**
     * Null means no usable result: location failure, an empty response and a request error all
     * post null here, so observers cannot tell these cases apart.
     */
    var stationLiveData = MutableLiveData<List<NearStationData>>()

    /**
     * 重置收藏状态
     */
    var resetStationLiveData = MutableLiveData<List<NearStationData>>()

    /**
     * Resolved once at construction; the !! throws if ApiClient has no instance at that point.
     */
    private var mApi: IBusLiveApi = ApiClient.instance!!.get(IBusLiveApi::class)

    /**
     * Location arrives asynchronously; the station query starts only from the success callback,
     * and only when that callback's location object is non-null.
     */
    fun tryFetchNearBy() {
        LocationManager.instance?.startLocation {
            it.locationSuccess {
                ("latitude: ${LocationManager.mLatitude}" + ", longitude: ${LocationManager.mLongitude}").d("AAAA")
                it?.let { info ->
                    queryNearbyStations(info.latitude, info.longitude)
                }
            }
            it.locationError { errCode, errInfo ->
                ToastUtil.showShort("未获取到您的位置，请检查是否开启定位权限哦")
                // Posts null so the screen leaves its loading state even though no request was
                // made.
                stationLiveData.value = null
            }
        }
    }

    fun queryNearbyStations(latitude: Double, longitude: Double) {
        val params = mutableMapOf<String, Any>().apply {
            this["latitude"] = latitude
            this["longitude"] = longitude
        }
        // The common parameters are merged into the latitude/longitude map, and NetworkScheduler
        // decides the threads, so the success and error lambdas can assign .value directly.
        val observable = mApi.nearbyStation(BaseRequestParam.addCommonParamWithMap(params)).compose(NetworkScheduler.compose())

         observable.subscribeData(this, {
            if (it.isNullOrEmpty()) {
                stationLiveData.value = null
            } else {
                val list = transData(it)
                stationLiveData.value = list
            }
        }, onError =  { _, _ ->
            stationLiveData.value = null
        })
    }

    /**
     * Builds a fresh NearStationData for each station rather than reusing the response objects;
     * stations whose stationLines is null or empty are dropped entirely.
     */
    private fun transData(nearStation: List<NearByStation>): ArrayList<NearStationData> {
        val l = ArrayList<NearStationData>()
        nearStation.forEach { st ->
            if (st.stationLines.isNullOrEmpty()) {
                return@forEach
            }
            val stationLineInfos = st.stationLines!!
            val lineNames: String = if (stationLineInfos.isNotEmpty()) {
                BusUtil.getBusLineNames(stationLineInfos)
            } else {
                "点击查看线路信息"
            }
            // Each line is copied field by field into a new StationLineInfo, so later changes such
            // as isCollected do not touch the response models.
            val lineList = ArrayList<StationLineInfo>().apply {
                stationLineInfos.forEach {
                    add(StationLineInfo().apply {
                        this.earlyHour = it.earlyHour
                        this.lastHour = it.lastHour
                        this.lineName = it.lineName
                        this.negativeEndStationName = it.negativeEndStationName
                        this.negativeLineId = it.negativeLineId
                        this.negativeNextStationName = it.negativeNextStationName
                        this.negativeStopsFromCurrentStation =
                            it.negativeStopsFromCurrentStation
                        this.positiveEndStationName = it.positiveEndStationName
                        this.positiveLineId = it.positiveLineId
                        this.positiveNextStationName = it.positiveNextStationName
                        this.positiveStopsFromCurrentStation =
                            it.positiveStopsFromCurrentStation
                        this.positiveEarlyTime = it.positiveEarlyTime
                        this.positiveLastTime = it.positiveLastTime
                        this.negativeEarlyTime = it.negativeEarlyTime
                        this.negativeLastTime = it.negativeLastTime

                        // Bus lists are copied only when non-empty; otherwise the copy keeps
                        // whatever default StationLineInfo gives positiveBusList.
                        if (!it.positiveBusList.isNullOrEmpty()) {
                            val tmpL = ArrayList<BusTime>()
                            it.positiveBusList!!.forEach { bus ->
                                tmpL.add(BusTime().apply {
                                    this.arrived = bus.arrived
                                    this.busId = bus.busId
                                    this.busOrder = bus.busOrder
                                    this.busType = bus.busType
                                    this.latitude = bus.latitude
                                    this.longitude = bus.longitude
                                    this.preTime = bus.preTime
                                    this.rate = bus.rate
                                })
                            }
                            this.positiveBusList = tmpL
                        }
                        if (!it.negativeBusList.isNullOrEmpty()) {
                            val tmpL = ArrayList<BusTime>()
                            it.negativeBusList!!.forEach { bus ->
                                tmpL.add(BusTime().apply {
                                    this.arrived = bus.arrived
                                    this.busId = bus.busId
                                    this.busOrder = bus.busOrder
                                    this.busType = bus.busType
                                    this.latitude = bus.latitude
                                    this.longitude = bus.longitude
                                    this.preTime = bus.preTime
                                    this.rate = bus.rate
                                })
                            }
                            this.negativeBusList = tmpL
                        }

                    })
                }
            }

            // Distance is measured from LocationManager's stored coordinates, not from the
            // latitude/longitude passed to queryNearbyStations, so it is only as current as the
            // last stored fix.
            val dis = AMapUtils.calculateLineDistance(
                LatLng(
                    LocationManager.mLatitude,
                    LocationManager.mLongitude
                ), LatLng(st.latitude, st.longitude)
            )
            l.add(NearStationData().apply {
                this.stationLineInfoDataList = lineList
                this.lines = lineNames
                // AMap returns metres as a Float and toInt truncates it, for example 123.9 becomes
                // 123.
                this.distance = dis.toInt()
                this.stationName = st.stationName
                this.stationId = st.stationId
                this.latitude = st.latitude
                this.longitude = st.longitude
            })
        }

        //排序，近到远
        l.sortWith(Comparator { n1, n2 -> n1.distance - n2.distance })
        // The comparator subtracts distances, so stations at 300 and 120 come out in the order
        // 120, 300.
        return l
    }

    /**
     * Mutates the passed station objects in place and then posts the same list, so any holder of
     * that list sees the new isCollected flags and line order.
     */
    fun checkCollectedLine(nearStationList: List<NearStationData>) {
        launch {
            nearStationList.forEach { station ->
                if (station.stationLineInfoDataList.isNullOrEmpty()) return@forEach
                val lineInfos = station.stationLineInfoDataList!!
                // The lines are collected one at a time in the coroutine, so each database lookup
                // finishes before the next line is checked.
                lineInfos.asFlow().collect {
                    // A line is keyed by its positive-direction id when present, otherwise by the
                    // negative one; collectLine and unCollectLine must store and delete under the
                    // same id for the flag to match.
                    val lineId = it.positiveLineId?: it.negativeLineId
                    val collectDao = CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
                    // The same fixed appKey string is written by collectLine and used by
                    // unCollectLine, so all three queries refer to the same rows.
                    val flag = collectDao.getCollectedInfoList(lineId,station.stationId,"D930A3261EE5D5AE").isNotEmpty()
                    it.isCollected = flag
                }
                // True sorts before false, so collected lines move to the top. sortedByDescending
                // is stable, so lines within each group keep their server order.
                station.stationLineInfoDataList = lineInfos.sortedByDescending{ it.isCollected}

            }
            // postValue is used because the coroutine body may not run on the main thread.
            resetStationLiveData.postValue(nearStationList)

        }
    }

    /**
     * Every !! on info is evaluated on the calling thread before any database work, so a missing
     * field throws there and nothing is inserted.
     */
    fun collectLine(info: NearbyStationCollectInfo, needRemind: Boolean = false) {
        val collectedLine = CollectedLine()
       collectedLine.appKey = ("D930A3261EE5D5AE")
        collectedLine.collectionStationId = (info.stationId!!)
        collectedLine.collectionStation = (info.stationName!!)
        // Both timestamps use the pattern yyyy-MM-dd HH:mm:ss with the CHINA locale; they are
        // formatted separately, so they can differ if a second boundary passes between the two
        // calls.
        val currentTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA).format(Date(System.currentTimeMillis()))
        collectedLine.createTime = (currentTime)
        val currentTime2: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA).format(Date(System.currentTimeMillis()))
        collectedLine.updateTime = (currentTime2)
        collectedLine.endBusStation = (info.endStation!!)
        collectedLine.latitudeInfo = (info.latitude!!)
        collectedLine.lineId = (info.lineId!!)
        collectedLine.lineName = (info.lineName!!)
        collectedLine.loginAccountId = ("")
        collectedLine.longitudeInfo = (info.longitude!!)
        collectedLine.price = ("")
        // Stores 1 when a reminder is requested and 2 otherwise.
        collectedLine.remind = if (needRemind) 1 else 2

        val collectList = ArrayList<CollectedLine>()
        collectList.add(collectedLine)
        // The Room write runs on a shared single-thread executor, keeping it off the caller's
        // thread. The bus event is posted only after the insert returns.
        CollectedLineDatabase.dbExecutor.execute {
            CollectedLineDatabase.getInstance(mApplication).collectedLineDao().insert(collectList)
            LiveDataBus.getInstance().with("UPDATE_COLLECT_LINE", Boolean::class.java)
                .postValue(true)
        }
    }

    /**
     * Deletes by lineId, stationId and the fixed appKey, so only that line at that station is
     * removed, and the same bus event tells listeners to reload.
     */
    fun unCollectLine(info: NearbyStationCollectInfo) {
        CollectedLineDatabase.dbExecutor.execute {
            CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
                .deleteLine(info.lineId, info.stationId, "D930A3261EE5D5AE")
            LiveDataBus.getInstance().with("UPDATE_COLLECT_LINE", Boolean::class.java)
                .postValue(true)
        }
    }

    /**
     * 获取运营配置
     */
    var nearByFuncLiveData = MutableLiveData<List<ConfigBlock>?>()
    /**
     * Requests the configuration for code MODE2 only.
     */
    fun getFuncArea() {
        val hashMap: MutableMap<String, Any?> = HashMap()
        hashMap["code"] = "MODE2"
        val params: Map<String, Any> =
            BaseRequestParam.addCommonParamWithMap(hashMap)


         mApi.getFuncArea(params).compose(
                NetworkScheduler.compose()
            ).subscribeData(this, { el ->
                nearByFuncLiveData.value = el
            },  { code, msg ->
                nearByFuncLiveData.value = null
                // On failure the value is cleared before the server message is shown, so observers
                // never keep stale blocks.
                ToastUtil.showShort(msg)
            })
    }
}
