/*
 * Loads a bus line's stops and live buses, picks a current stop, and manages collecting, reminders
 * and viewing history for that line on the device. lineDetail fetches the line and chooses the
 * current stop. The choice comes from a user selection, a requested stop id or the stop nearest
 * the device. It tags each stop with the buses counted by parseBusInfo, then publishes
 * lineDetailLiveData. Database writes run on a single-thread executor, and each write is followed
 * by a read that refreshes mCollectedLiveData or mRemindedLiveData. Several methods read
 * mStationListLiveData at mCurrentStationIndex, so lineDetail must have delivered stations before
 * they are called.
 */
package com.fenvolin.buslive.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.fenvolin.basemodule.api.ICommonApi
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
import com.fenvolin.buslive.db.HistoryLineDatabase
import com.fenvolin.buslive.model.BusLine
import com.fenvolin.buslive.model.BusLive
import com.fenvolin.buslive.model.BusStop
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.model.HistoryLine
import com.fenvolin.buslive.model.LineDetailResponse
import com.fenvolin.buslineplan.utils.EncodeUtil
import com.fenvolin.buslive.utils.RemindManager
import io.reactivex.rxjava3.core.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.asFlow

class LineDetailViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private val mCommonApi: ICommonApi = ApiClient.getInstance()!![ICommonApi::class]
    private val mApi: IBusLiveApi = ApiClient.getInstance()!![IBusLiveApi::class]
    /**
     * One thread runs every database write, so inserts, deletes and the reads queued after them
     * run in submission order.
     */
    private val mDbExecutor = Executors.newSingleThreadExecutor()
    /**
     * Set from each lineDetail response; handleRemind, checkRemindState and collectLine index it
     * with mCurrentStationIndex and fail with a null assertion if no response has arrived yet.
     */
    private val mStationListLiveData = MutableLiveData<List<BusStop>>()
    var mTarget: String? = null
    var mLineId: String? = null
    /**
     * Set by lineDetail to the chosen stop; collect and remind actions work on this stop.
     */
    var mCurrentStationIndex = 0
    var mCurrentStationId: String? = null

    /**
     * Keyed by a stop's order: the number of buses reported as arrived at that stop, filled by
     * parseBusInfo and cleared before each parse.
     */
    private val mMapArrivedCount: MutableMap<Int, Int> = HashMap()//arrived count
    /**
     * Keyed by the bus order minus one, so a bus that has left stop 3 is counted under key 2.
     */
    private val mMapLeavedCount: MutableMap<Int, Int> = HashMap()//leaved count
    /**
     * Holds only the type of the last bus parsed for each order, because each bus overwrites the
     * entry.
     */
    private val mMapArrivedType: MutableMap<Int, String> = HashMap()//arrived type
    private val mMapLeavedType: MutableMap<Int, String> = HashMap()//leaved type
    private val mMapArrivedBusLiveList: MutableMap<Int, MutableList<BusLive>> = HashMap()//arrived Buslist
    private val mMapLeavedBusLiveList: MutableMap<Int, MutableList<BusLive>> = HashMap()//leaved Buslist
    /**
     * -1 means no stop has been picked by hand; any other value overrides both the requested stop
     * id and the nearest stop in lineDetail.
     */
    var mSelectStationIndex = -1
    val lineDetailLiveData = MutableLiveData<LineDetailResponse>()
    val mCollectedLiveData = MutableLiveData<Boolean>()
    val mRemindedLiveData = MutableLiveData<Boolean>()
    val mBannerLiveData = MutableLiveData<List<ConfigBlock>>()
    val lineNotice = MutableLiveData<ConfigBlock>()

    private var busLine: BusLine? = null
    /**
     * The line id is encoded with the public key before it is sent. Errors are dropped, so on
     * failure none of the LiveData change.
     */
    fun lineDetail(lineId: String, stopId: String? = null, refresh: Boolean = false) {
        mLineId = lineId
        val map: MutableMap<String, Any> = mutableMapOf("lineCode" to EncodeUtil.encode(lineId, LINE_CODE_PUBLIC_KEY))
        val lineDetail = mApi.lineDetail(map)
            .compose(NetworkScheduler.compose())
        lineDetail.subscribeData(this, { response ->
            if (response == null) return@subscribeData
            val stationList: List<BusStop> = response.stations!!
            busLine = response.line
            mStationListLiveData.value = stationList
            // With no stations nothing further runs, so the current stop and the bus counts keep
            // their old values.
            if (stationList.isNotEmpty()) {
                var target = stationList[0]
                var minS = Float.MAX_VALUE
                var equealIdStationIndex = -1
                // Each stop is checked against the remind rows for this line and gets isRemind.
                // Its straight-line distance from the device location is measured as the stops are
                // walked.
                launch {
                    stationList.asFlow().collect {
                        val remindLineList = CollectedLineDatabase.getInstance(mApplication).collectedLineDao().getRemindLineList(
                                lineId, it.stopId, APP_KEY
                            )
                        it.isRemind = remindLineList.isNotEmpty()
                        val distance = AMapUtils.calculateLineDistance(
                            LatLng(LocationManager.mLatitude, LocationManager.mLongitude),
                            LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                        )

                        // Using <= lets a later stop win a tie: distances 500, 120, 120 pick the
                        // third stop.
                        if (distance <= minS) {
                            minS = distance
                            target = it
                        }

                        if (TextUtils.equals(stopId, it.stopId)) {
                            equealIdStationIndex = stationList.indexOf(it)
                        }
                    }
                    target!!.isRealyNearest = true

                    // Priority is a hand-picked index, then the stop whose id equals stopId, then
                    // the nearest stop; a -1 result falls back to the first stop.
                    val index = when {
                        mSelectStationIndex != -1 -> mSelectStationIndex
                        equealIdStationIndex != -1 -> equealIdStationIndex
                        else -> stationList.indexOf(target)
                    }.let {
                        if (it == -1) {
                            0
                        } else {
                            it
                        }
                    }
                    Log.i("jscc", "目标经纬度001-精度：${Gson().toJson(stationList[index])} ")
                    mTarget = stationList[index].stopName
                    mCurrentStationIndex = index
                    mCurrentStationId = stationList[index].stopId

                    // All six maps are cleared so counts from the previous refresh do not add onto
                    // this one.
                    mMapArrivedCount.clear()
                    mMapArrivedType.clear()
                    mMapLeavedCount.clear()
                    mMapLeavedType.clear()
                    mMapArrivedBusLiveList.clear()
                    mMapLeavedBusLiveList.clear()

                    parseBusInfo(response.busInfo)
                    val size = stationList.size
                    // A stop takes bus data only for orders with a count above zero. Example: a
                    // bus arrived at order 4 gives the stop with order 4 an arrivedBusNum of 1 and
                    // that bus in its list.
                    for (i in 0 until size) {
                        val busStop = stationList[i]
                        val arrivedCount = if (mMapArrivedCount[busStop.order] == null) 0 else mMapArrivedCount[busStop.order]!!
                        val leavedCount = if (mMapLeavedCount[busStop.order] == null) 0 else mMapLeavedCount[busStop.order]!!
                        if (arrivedCount > 0) {
                            busStop.arrivedBusNum = arrivedCount
                            busStop.busTypeArrived = mMapArrivedType[busStop.order]
                            busStop.arrivedBusList = mMapArrivedBusLiveList[busStop.order]
                        }
                        if (leavedCount > 0) {
                            busStop.leavedBusNum = leavedCount
                            busStop.busTypeLeaved = mMapLeavedType[busStop.order]
                            busStop.leavedBusList = mMapLeavedBusLiveList[busStop.order]
                        }
                        // The chosen stop is marked nearest; stops after it get isPassed true and
                        // stops before it get false.
                        if (i == index) {
                            busStop.isNearest = true
                        } else {
                            busStop.isPassed = i >= index
                        }
                    }
                    val busStop = response.stations!![index]
                    map["stopNo"] = busStop.order.toString()
                    map["lineId"] = map["lineCode"].toString()
                    // Posted last, after every stop has been tagged, so observers see a fully
                    // annotated response.
                    lineDetailLiveData.value = response
                }
            }
        }) {
            _, _ ->
            //错误不做提示
        }
    }


    /**
     * 按站序统计到站、离站的车辆
     */
    private fun parseBusInfo(lineBusInfos: List<BusLive>?) {
        // Null or empty input leaves the maps empty, so every stop shows no buses.
        if (!lineBusInfos.isNullOrEmpty()) {
            for (busInfo in lineBusInfos) {
                // Arrived buses are filed under their own order; busType must be non-null or the
                // assertion throws.
                if (busInfo.arrived == 1) {//arrived
                    mMapArrivedCount[busInfo.busOrder] = if (mMapArrivedCount[busInfo.busOrder] == null) 1 else mMapArrivedCount[busInfo.busOrder]!! + 1
                    mMapArrivedType[busInfo.busOrder] = busInfo.busType!!
                    if (mMapArrivedBusLiveList[busInfo.busOrder] == null) {
                        mMapArrivedBusLiveList[busInfo.busOrder] = mutableListOf(busInfo)
                    } else {
                        mMapArrivedBusLiveList[busInfo.busOrder]!!.add(busInfo)
                    }
                } else {//leave
                    // A leaving bus at order 0 is ignored. At order 1 it goes into the list under
                    // key 0 but gets no count, so lineDetail never attaches it. From order 2 up it
                    // is both counted and listed under order minus one.
                    if (busInfo.busOrder != 0) {
                        val i = busInfo.busOrder - 1
                        if (i > 0) {
                            mMapLeavedCount[i] = if (mMapLeavedCount[i] == null) 1 else mMapLeavedCount[i]!! + 1
                            mMapLeavedType[i] = busInfo.busType!!
                        }
                        if (mMapLeavedBusLiveList[i] == null) {
                            mMapLeavedBusLiveList[i] = mutableListOf(busInfo)
                        } else {
                            mMapLeavedBusLiveList[i]!!.add(busInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when a response is loaded with a non-null line and at least one station.
     */
    private fun isLineDetailValid(): Boolean =
            lineDetailLiveData.value != null &&
                    lineDetailLiveData.value!!.line != null &&
                    lineDetailLiveData.value!!.stations != null &&
                    lineDetailLiveData.value!!.stations!!.isNotEmpty()

    /**
     * A stop that still has a reminder is not uncollected; the user is told to switch the reminder
     * off first. Without a reminder, the row is deleted only while the line detail is valid.
     */
    fun checkRemind(lineId: String) {
        val single = CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
                .getRemindLine(lineId, mCurrentStationId.toString(), APP_KEY)
                .compose(NetworkScheduler.composeSingle())
        single.subscribeData(this, onSuccess = { t ->
            if (t != null && t.size > 0) {
                ToastUtil.showShort("请先关闭提醒，再取消收藏")
            } else {
                if (isLineDetailValid()) {
                    unCollect(lineId, mCurrentStationId!!)
                }
            }
        }, onError = { it.d() })
    }

    /**
     * The zip combines the remind count and the collected lines into one code: 1 already
     * collected, 2 too many collected lines, 3 collect now with a reminder, 4 reminder limit
     * reached.
     */
    fun handleRemind() {
        val dao = CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
        val station = mStationListLiveData.value!![mCurrentStationIndex]

        val single = Single.zip(
                dao.getRemindCount(APP_KEY),
                dao.getCollectedLines(APP_KEY),
        ) { remindCount, collectedLineList ->
            val isCollected = dao.getCollectedLineList(
                    mLineId,
                    station.stopId,
                    APP_KEY
            ).isNotEmpty()
            // Fewer than three reminders allow a new one; three or more always yield code 4,
            // whatever the collect state.
            if (remindCount < 3) {
                if (isCollected) {
                    //已收藏
                    "1"
                } else {
                    // More than nine means ten or more collected lines: with 2 reminders, the stop
                    // not collected and 10 lines, the code is 2.
                    if (collectedLineList.size > 9) {
                        "2"
                    } else {
                        //去收藏并设置提醒
                        "3"
                    }
                }
            } else {
                "4"
            }
        }.compose(NetworkScheduler.composeSingle())
        // The success callback is named: a trailing lambda would be the error callback.
        single.subscribeData(this, onSuccess = {
            when (it) {
                "1" -> {
                    //开启提醒
                    if (!isLineDetailValid()) {
                        return@subscribeData
                    }
                    // Code 1 only switches the reminder on for the already collected stop; code 3
                    // instead inserts a new collected row with remind set to 1.
                    remind(lineDetailLiveData.value?.line?.lineId!!, station.stopId!!)
                    ToastUtil.showShort("已开启提醒")
                }

                "2" -> {
                    ToastUtil.showShort("收藏线路超过10个，无法设置提醒")
                }

                "3" -> {
                    collectLine(lineDetailLiveData.value, true)
                }

                "4" -> {
                    ToastUtil.showShort("最多设置三条线路的提醒")
                }
            }
        })
    }

    private fun remind(lineId: String, stationId: String) {
        // updateRemind takes 1 for on and 2 for off, the same values collectLine writes to
        // isRemind. The DAO write runs on the view model's single-thread executor, off the caller's thread.
        mDbExecutor.execute {
            CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
                    .updateRemind(lineId, stationId, 1, APP_KEY)
            // The remind state is re-read after the update, and the remind task is restarted so it
            // sees the new row.
            checkRemindState()
            RemindManager.getInstance()?.startRemindTask()
            if (!isLineDetailValid()) {
                return@execute
            }
            // The matching stop object inside the published response is changed in place; no new
            // value is posted to lineDetailLiveData.
            for (stop in lineDetailLiveData.value?.stations!!) {
                if (TextUtils.equals(stationId, stop.stopId)) {
                    stop.isRemind = true
                    break
                }
            }
        }
    }

    /**
     * Mirrors remind with the value 2 and clears isRemind on the matching stop, again without
     * reposting the response.
     */
    fun unRemind(lineId: String, stationId: String) {
        mDbExecutor.execute {
            CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
                    .updateRemind(lineId, stationId, 2, APP_KEY)
            checkRemindState()
            RemindManager.getInstance()?.startRemindTask()
            if (!isLineDetailValid()) {
                return@execute
            }
            for (stop in lineDetailLiveData.value?.stations!!) {
                if (TextUtils.equals(stationId, stop.stopId)) {
                    stop.isRemind = false
                    break
                }
            }
        }
    }

    /**
     * Reads the reminder rows for the current stop of the loaded list and publishes whether any
     * exist.
     */
    fun checkRemindState() {
        val single = CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
                .getRemindLine(mLineId, mStationListLiveData.value!![mCurrentStationIndex].stopId, APP_KEY)
                .compose(NetworkScheduler.composeSingle())
        single.subscribeData(this, onSuccess = { t ->
            mRemindedLiveData.value = t?.isNotEmpty() == true
        })
    }

    /**
     * Builds one row for the current stop from the line in lineDetail, whose line must be
     * non-null. remind is 1 when needRemind is true and 2 otherwise. Creation and update times use
     * the same formatted time.
     */
    fun collectLine(lineDetail: LineDetailResponse?, needRemind: Boolean = false) {
        val collectedLine = CollectedLine()
        val line = lineDetail?.line!!
        val station = mStationListLiveData.value!![mCurrentStationIndex]
        collectedLine.appKey = APP_KEY
        collectedLine.collectionStationId = station.stopId!!
        collectedLine.collectionStation = station.stopName
        collectedLine.createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis()))
        collectedLine.updateTime = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis())))
        collectedLine.endBusStation = line.endStop
        collectedLine.latitudeInfo = station.latitude.toString()
        collectedLine.lineId = line.lineId!!
        collectedLine.lineName = line.lineName
        collectedLine.loginAccountId = ""
        collectedLine.longitudeInfo = station.longitude.toString()
        collectedLine.price = line.price
        collectedLine.remind = if (needRemind) 1 else 2
        val collectLines = ArrayList<CollectedLine>()
        collectLines.add(collectedLine)
        // The insert runs before the collected state, and with needRemind the reminder state, are
        // re-read. The remind task starts only after the row exists.
        mDbExecutor.execute {
            CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
                    .insert(collectLines)
            checkAsCollected(collectedLine.lineId, collectedLine.collectionStationId)
            if (needRemind) {
                checkAsReminded(collectedLine.lineId, collectedLine.collectionStationId)
                RemindManager.getInstance()?.startRemindTask()
            }
        }
    }

    /**
     * Deletes the row for this line, stop and app key, then re-reads the collected state, which
     * then reports false.
     */
    private fun unCollect(lineId: String, stationId: String) {
        mDbExecutor.execute {
            CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
                    .deleteLine(lineId, stationId, APP_KEY)
            checkAsCollected(lineId, stationId)
        }
    }

    fun checkAsCollected(lineId: String?, stationId: String?) {
        Log.d(TAG, "checkAsCollected begin")
        val single = CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
                .getCollectedLine(lineId, stationId, APP_KEY)
                .compose(NetworkScheduler.composeSingle())
        // postValue lets this run from the database executor as well as the main thread.
        single.subscribeData(this, { t -> mCollectedLiveData.postValue(t?.isNotEmpty() == true) }, onError = {
            it.d()
        })
    }

    private fun checkAsReminded(lineId: String?, stationId: String?) {
        Log.d(TAG, "checkAsReminded begin")
        val single = CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
                .getRemindLine(lineId, stationId, APP_KEY)
                .compose(NetworkScheduler.composeSingle())
        single.subscribeData(this, onSuccess = { t ->
            mRemindedLiveData.postValue(t?.isNotEmpty() == true)
        })
    }

    /**
     * Records the line with the current time as its view time. The trim with deleteAboveLimit runs
     * after the insert in the same executor task.
     */
    fun saveHistoryLine(busLine: BusLine) {
        val historyLine = HistoryLine()
        historyLine.appKey = APP_KEY
        historyLine.startStation = busLine.startStop
        historyLine.endStation = busLine.endStop
        historyLine.lineId = busLine.lineId!!
        historyLine.lineName = busLine.lineName
        historyLine.price = busLine.price
        historyLine.startTime = busLine.earlyHour
        historyLine.endTime = busLine.lastHour
        historyLine.viewTime = System.currentTimeMillis()
        mDbExecutor.execute {
            HistoryLineDatabase.getInstance(mApplication)!!.historyLineDao().insert(historyLine)
            HistoryLineDatabase.getInstance(mApplication)!!.historyLineDao().deleteAboveLimit(APP_KEY)
        }
    }

    /**
     * Requests the MODE50 block list for this line and publishes only its first entry; an empty or
     * null result leaves lineNotice unchanged.
     */
    fun getLineNotice(lineId: String) {
        val param = mapOf(
            "code" to "MODE50",
            "lineId" to lineId
        )
        val single = mApi.getListByModel(param).compose(NetworkScheduler.compose())
        single.subscribeData(this) {
            if (it.isNullOrEmpty()) {
                return@subscribeData
            }
             lineNotice.value = it?.get(0)
        }
    }

    /**
     * shutdown still runs tasks already queued, but any execute call after this throws
     * RejectedExecutionException.
     */
    override fun onCleared() {
        mDbExecutor.shutdown()
        super.onCleared()
    }

    /**
     * Requests the MODE54 block list through the common API and publishes it as received.
     */
    fun queryBanner() {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["code"] = "MODE54"
        val history = mCommonApi.getListByModel(map)
                .compose(NetworkScheduler.compose())
        history.subscribeData(this) { t -> mBannerLiveData.value = t }
    }

    companion object {
        /**
         * All DAO queries and all saved collected and history rows in this view model are scoped
         * by this key.
         */
        private const val APP_KEY = "D930A3261EE5D5AE"

        //线路编号加密用的公钥
        private const val LINE_CODE_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCf77gxrzwhypUvjQKsndXk3fck1NAAkF7yNMG+l4pFphNq/59+xe5N8BAfKQjQFISaykMrxbbHkNbK6uxTi8BJbXZJz6KMXcW+/Xyij7no3C9beVZzsYHBtKRcGulnFttzpJ7lspmaC8PS6HKjTpm7zwQ+Ruam+Z1prYiRAXAFaQIDAQAB"
    }

}
