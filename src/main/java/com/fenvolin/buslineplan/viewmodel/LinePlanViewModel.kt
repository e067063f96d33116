/*
 * Runs a bus route planning screen. It holds the start and end points as LiveData and fills them
 * from the device location, POI search, saved search history or a stored trip. It then starts an
 * asynchronous AMap bus route search. Results come back through this object's listener callbacks.
 * Bus paths go through LinePlanUtil into linePlanInfos, and POI searches and history fill
 * searchPoiResult. Chosen POIs and searched trips are written to the plan history database inside
 * launch blocks. currentEditTarget decides which endpoint a chosen POI replaces, and
 * toLinePlanDetail only works after a bus search has returned paths.
 */
package com.fenvolin.buslineplan.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.manager.LocationManager
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buslineplan.db.PlanHistoryDatabase
import com.fenvolin.buslineplan.model.LinePlanInfo
import com.fenvolin.buslineplan.model.LinePlanStrategy
import com.fenvolin.buslineplan.model.PoiListModel
import com.fenvolin.buslineplan.model.SearchPoiHistory
import com.fenvolin.buslineplan.model.TravelHistory
import com.fenvolin.buslineplan.utils.LinePlanUtil

/**
 * The class is its own POI and route search listener, so the search calls it starts report back
 * into this instance.
 */
class LinePlanViewModel @Throws(AMapException::class) constructor(mApplication: Application) :
    BaseViewModel(mApplication),
    PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener {

    /**
     * Created once in init with this as listener, so every bus search ends in onBusRouteSearched.
     */
    private var mRouteSearch: RouteSearch
    /**
     * The latest bus search result, kept so that toLinePlanDetail can hand it to the detail
     * screen; it is null until a search returns.
     */
    private var mBusRouteResult: BusRouteResult? = null

    /**
     * Set only when a located position is used as the start point.
     */
    var currentLocation: PoiItem? = null
    var searchPoiResult: MutableLiveData<PoiListModel> = MutableLiveData()
    var startLocation: MutableLiveData<PoiItem> = MutableLiveData()
    var endLocation: MutableLiveData<PoiItem> = MutableLiveData()
    /**
     * Stored by reverseLine; nothing else in this class reads it.
     */
    var isPositive: Boolean = true
    /**
     * The JvmName renames keep the generated accessors from clashing with the explicit
     * getCurrentEditTarget and setCurrentEditTarget functions below, which have the same JVM
     * signatures.
     */
    @get:JvmName("currentEditTargetValue") @set:JvmName("currentEditTargetValue")
    var currentEditTarget: Int = -1
    // The same target read and set through functions, as the fragments call them.
    fun getCurrentEditTarget() = currentEditTarget
    fun setCurrentEditTarget(target: Int) { currentEditTarget = target }
    /**
     * The mode of the last requested search, -1 until the first one; it is passed to LinePlanUtil
     * and to the detail screen.
     */
    private var mSearchMode = -1
    lateinit var strategyList: List<LinePlanStrategy>
        private set
    /**
     * Index into strategyList; any index past the end falls back to BUS_DEFAULT through
     * currentStrategy.
     */
    var mCurrentStrategyIndex: Int = 0

    /**
     * For example, index 2 gives BUS_LEASE_WALK, and index 5 or more gives BUS_DEFAULT.
     */
    private val currentStrategy: Int
        get() = if (mCurrentStrategyIndex >= strategyList.size) {
            RouteSearch.BUS_DEFAULT
        } else {
            strategyList[mCurrentStrategyIndex].strategyValue
        }
    /**
     * Null means the search found no path or the conversion of paths failed.
     */
    val linePlanInfos = MutableLiveData<ArrayList<LinePlanInfo>?>()

    init {
        // Must run before anything reads currentStrategy, because strategyList is lateinit.
        generateSearchModes()
        mRouteSearch = RouteSearch(mApplication)
        mRouteSearch.setRouteSearchListener(this)
    }

    /**
     * With defaultStart true the fix becomes both currentLocation and the start point; with false
     * it becomes the end point. Either way a default-mode search follows, and the loading dialog
     * is closed on success and on error.
     */
    fun getCurrentLocation(defaultStart: Boolean = true) {
        showLoadingDialog("定位中...")
        LocationManager.getInstance()?.startLocation {
            locationSuccess { aMapLocation ->
                dismissLoadingDialog()
                if (defaultStart) {
                    currentLocation = PoiItem(
                        null, LatLonPoint(aMapLocation!!.latitude, aMapLocation.longitude),
                        aMapLocation.aoiName, aMapLocation.address
                    )

                    startLocation.value = PoiItem(
                        null, LatLonPoint(aMapLocation.latitude, aMapLocation.longitude),
                        aMapLocation.aoiName, aMapLocation.address
                    )
                } else {
                    endLocation.value = PoiItem(
                        null, LatLonPoint(aMapLocation!!.latitude, aMapLocation.longitude),
                        aMapLocation.aoiName, aMapLocation.address
                    )
                }
                // Called without a mode, so mSearchMode is reset to BUS_DEFAULT.
                startPlanInternal()
            }
            locationError { errorCode, errorInfo ->
                dismissLoadingDialog()
                ToastUtil.showShort("定位失败")
                errorInfo?.d()
            }
        }
    }

    /**
     * Swaps the endpoints, so start A and end B become start B and end A. It then searches with
     * the selected strategy rather than the default mode.
     */
    fun reverseLine(isPositive: Boolean) {
        this.isPositive = isPositive
        val temp = startLocation.value
        startLocation.value = endLocation.value
        endLocation.value = temp
        startPlanInternal(currentStrategy)
    }

    /**
     * A target other than 1 or 2 leaves both points unchanged, but the item is still saved to
     * history and a search still runs.
     */
    fun startPlan(item: PoiItem) {
        // 1: editing the start point, 2: editing the end point
        if (currentEditTarget == 1) {
            startLocation.value = item
        } else if (currentEditTarget == 2) {
            endLocation.value = item
        }
        addPoiHistory(item)
        startPlanInternal()
    }

    fun startPlan(item: TravelHistory) {
        // A stored trip keeps only one name per point, so that name fills both the title and the
        // snippet.
        startLocation.value = PoiItem(
            null, LatLonPoint(item.startLat, item.startLng),
            item.startPosition, item.startPosition
        )
        endLocation.value = PoiItem(
            null, LatLonPoint(item.endLat, item.endLng),
            item.endPosition, item.endPosition
        )
        // Stores the trip again before the search; onBusRouteSearched stores it once more if paths
        // are found.
        saveQueryData()
        startPlanInternal()
    }

    fun startPlan(searchMode: Int) {
        mSearchMode = searchMode
        startPlanInternal(searchMode)
    }

    /**
     * mSearchMode is updated before the endpoint check, so a call that returns early still changes
     * the mode later searches and the detail screen use.
     */
    private fun startPlanInternal(searchMode: Int = RouteSearch.BUS_DEFAULT, showLoading: Boolean = true) {
        if (searchMode != mSearchMode) {
            mSearchMode = searchMode
        }
        if (startLocation.value == null || endLocation.value == null) {
            return
        }
        val mCurrentSelectStartLat = startLocation.value!!.latLonPoint.latitude
        val mCurrentSelectStartLng = startLocation.value!!.latLonPoint.longitude
        val fromPos = LatLonPoint(mCurrentSelectStartLat, mCurrentSelectStartLng)
        val mCurrentSelectEndLat = endLocation.value!!.latLonPoint.latitude
        val mCurrentSelectEndLng = endLocation.value!!.latLonPoint.longitude
        val toPos = LatLonPoint(mCurrentSelectEndLat, mCurrentSelectEndLng)
        val fromAndTo = RouteSearch.FromAndTo(fromPos, toPos)
        val query = RouteSearch.BusRouteQuery(fromAndTo, searchMode, "420300", 1)// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
        if (showLoading) {
            showLoadingDialog()
        }
        // The result arrives in onBusRouteSearched, which closes the loading dialog whether or not
        // one was shown.
        mRouteSearch.calculateBusRouteAsyn(query)
    }

    /**
     * A null item means the device location is used as the end point.
     */
    fun quickStartPlan(poiItem: PoiItem?) {
        if (poiItem == null) {
            getCurrentLocation(false)
        } else {
            endLocation.value = poiItem
            startPlanInternal()
        }
    }

    /**
     * With no item, the device location fills the start when the target is 1 and the end
     * otherwise. A given item likewise goes to the start only when the target is 1, and any other
     * target value replaces the end.
     */
    fun tryStartPlan(poiItem: PoiItem? = null, enableLoading: Boolean = true) {
        if (poiItem == null) {
            if (currentEditTarget == 1) {
                getCurrentLocation()
            } else {
                getCurrentLocation(false)
            }
        } else {
            if (currentEditTarget == 1) {
                startLocation.value = poiItem
            } else {
                endLocation.value = poiItem
            }
            startPlanInternal(showLoading = enableLoading)
        }
    }

    /**
     * The history row is built on the calling thread; only the database insert runs inside launch.
     */
    private fun addPoiHistory(item: PoiItem) {
        val searchPoiHistory = SearchPoiHistory()
        searchPoiHistory.address = item.title
        searchPoiHistory.addressName = item.snippet
        searchPoiHistory.lat = item.latLonPoint.latitude
        searchPoiHistory.lng = item.latLonPoint.longitude
        searchPoiHistory.lastQueryTimes = System.currentTimeMillis()

        launch (
            {
                val database = PlanHistoryDatabase.getInstance(mApplication)
                val searchPoiHistoryDao = database.searchPoiHistoryDao()
                searchPoiHistoryDao.insert(searchPoiHistory)
            }
        )
    }

    /**
     * An empty keyword shows the stored history instead of searching. A search asks for the first
     * page of 20 results in the given city, and the result comes back in onPoiSearched.
     */
    fun poiSearch(keyWord: String) {
        if (keyWord.isEmpty()) {
            getPoiHistory()
            return
        }
        val query = PoiSearch.Query(keyWord, "", "十堰")
        query.pageSize = 20
        query.pageNum = 1
        val poiSearch = PoiSearch(mApplication, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    /**
     * Maps stored rows back to PoiItems. The true flag marks the list as history, and a null
     * result from the DAO gives a null list.
     */
    fun getPoiHistory() {
        launch (
            {
                val database = PlanHistoryDatabase.getInstance(mApplication)
                val searchPoiHistoryDao = database.searchPoiHistoryDao()
                val poiItemList = searchPoiHistoryDao.getAllSearchPoiHistory().run {
                    this?.map { PoiItem("", LatLonPoint(it.lat, it.lng), it.address, it.addressName) }
                }
                searchPoiResult.value = PoiListModel(true, poiItemList)
            }
        )
    }

    /**
     * After deleting, it publishes an empty model with the history flag off so that observers
     * clear their list.
     */
    fun clearPoiHistory() {
        launch({
            val database = PlanHistoryDatabase.getInstance(mApplication)
            val searchPoiHistoryDao = database.searchPoiHistoryDao()
            searchPoiHistoryDao.deleteAllSearchPoiHistory()
            searchPoiResult.value = PoiListModel(false, null)
        }
        )
    }

    /**
     * The list order defines what mCurrentStrategyIndex selects, and the first two entries both
     * map to BUS_DEFAULT.
     */
    private fun generateSearchModes() {
        // 1.推荐
        val mode1 = LinePlanStrategy(
            "推荐", RouteSearch.BUS_DEFAULT
        )
        // 2.时间短
        val mode2 = LinePlanStrategy(
            "时间短", RouteSearch.BUS_DEFAULT
        )
        // 3.步行少
        val mode3 = LinePlanStrategy(
            "步行少", RouteSearch.BUS_LEASE_WALK
        )
        // 4.换乘少
        val mode4 = LinePlanStrategy(
            "换乘少", RouteSearch.BUS_LEASE_CHANGE
        )
        // 5.不坐地铁
        val mode5 = LinePlanStrategy(
            "不坐地铁", RouteSearch.BUS_NO_SUBWAY
        )
        val modes: MutableList<LinePlanStrategy> = ArrayList()
        modes.add(mode1)
        modes.add(mode2)
        modes.add(mode3)
        modes.add(mode4)
        modes.add(mode5)
        strategyList = modes
    }

    /**
     * Does nothing unless both endpoints are set. The title and coordinates of each point are
     * copied before launch, so later endpoint changes do not affect this record.
     */
    private fun saveQueryData() {
        if (startLocation.value == null || endLocation.value == null) {
            return
        }
        val travelHistory = TravelHistory()
        travelHistory.startPosition = startLocation.value!!.title
        travelHistory.startLat = startLocation.value!!.latLonPoint.latitude
        travelHistory.startLng = startLocation.value!!.latLonPoint.longitude
        travelHistory.endPosition = endLocation.value!!.title
        travelHistory.endLat = endLocation.value!!.latLonPoint.latitude
        travelHistory.endLng = endLocation.value!!.latLonPoint.longitude
        travelHistory.lastQueryTimes = System.currentTimeMillis()
        launch(
            {
                val database = PlanHistoryDatabase.getInstance(mApplication)
                val travelHistoryDao = database.travelHistoryDao()
                // Trims old trips before the new row is inserted.
                travelHistoryDao.deleteAboveLimit()
                travelHistoryDao.insert(travelHistory)
            }
        )
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    }

    /**
     * On success the false flag marks the list as live search results rather than history.
     */
    override fun onPoiSearched(result: PoiResult?, errorCode: Int) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            val pois = result!!.pois
            searchPoiResult.value = PoiListModel(false, pois)
        } else {
            ToastUtil.showShort("Poi搜索失败")
        }
    }

    /**
     * The result is stored even when it is null or has no paths. rCode is not checked; only a
     * non-empty paths list counts as success, and only then is the trip saved.
     */
    override fun onBusRouteSearched(result: BusRouteResult?, rCode: Int) {
        mBusRouteResult = result
        dismissLoadingDialog()
        if (result?.paths != null && result.paths.size > 0) {
            saveQueryData()
            LinePlanUtil.transToLineInfoList(result.paths, {
                linePlanInfos.value = it
            }, {
                linePlanInfos.value = null
            }, mSearchMode)
        } else {
            linePlanInfos.value = null
        }
    }

    override fun onDriveRouteSearched(result: DriveRouteResult?, rCode: Int) {
    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, rCode: Int) {
    }

    override fun onRideRouteSearched(result: RideRouteResult?, rCode: Int) {
    }

    /**
     * Does nothing unless the last bus search returned paths. The result goes to
     * LinePlanUtil.mCurrentData for the detail screen to read. The position, the mode and both
     * point titles are passed to it, and both endpoints must be non-null here.
     */
    fun toLinePlanDetail(position: Int) {
        if (mBusRouteResult == null || mBusRouteResult!!.paths == null || mBusRouteResult!!.paths.isEmpty()) {
            return
        }
        LinePlanUtil.mCurrentData = mBusRouteResult
        ARouter.getInstance().build("/bus_line_plan/LinePlanDetailActivity")
            .withInt("current_plan_index", position).withInt("current_plan_strategy", mSearchMode).withString("depart_name", startLocation.value!!.title).withString("arrive_name", endLocation.value!!.title)
            .navigation()
    }

}
