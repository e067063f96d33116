/*
 * Runs the search screen's data work: a keyword search for bus lines and stations, a POI search
 * chained after it, local search history and the user's two common addresses. search() stores its
 * mapped result in mCurrentSearchData, and seachPoi() either searches POIs at once or waits for
 * that result through mSearchDataListner. The POI callback then writes poiList into the same
 * SearchData, filters it by the keyword and posts it to mSearchResultLiveData. History writes run
 * on the io scheduler through the shared addSubscribe, and each save inserts and then trims.
 */
package com.fenvolin.buslive.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.buslive.api.IBusLiveApi
import com.fenvolin.buslive.db.SearchHistoryDatabase
import com.fenvolin.buslive.model.CommonlyAddress
import com.fenvolin.buslive.model.SearchData
import com.fenvolin.buslive.model.SearchHistory
import com.fenvolin.buslive.model.SearchedLine
import com.fenvolin.buslive.model.SearchedStation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

/**
 * 搜索结果页面ModelView
 */
class SearchViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    /**
     * Receives the stored history list, or null when the database read fails.
     */
    var mSearchHistoryLiveData = MutableLiveData<List<SearchHistory>>()
    /**
     * Receives raw line search results and later the keyword-filtered data with POIs; null means
     * the line search failed.
     */
    var mSearchResultLiveData = MutableLiveData<SearchData>()
    /**
     * Holds exactly two slots, padded with null where the user has fewer addresses.
     */
    var mUserAddressLiveData = MutableLiveData<List<CommonlyAddress?>>()

    private val mApi = ApiClient.instance?.createRetrofit(IBusLiveApi::class)!!

    /**
     * search() calls this on success or failure; seachPoi() sets it only when no line result is
     * ready yet.
     */
    private var mSearchDataListner: OnSearchDataListner? = null

    //保存上一次请求结果
    private var mCurrentSearchData: SearchData? = null

    /**
     * Reads the history for the app key off the main thread and publishes it on the main thread so
     * LiveData.value can be set directly.
     */
    fun getSearchHistory() {
        addSubscribe(
            SearchHistoryDatabase.getInstance(mApplication).searchHistoryDao()
                .getSearchHistoryByAppKey("YOUR_APP_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<SearchHistory>>(){
                    override fun onSuccess(t: List<SearchHistory>) {
                        mSearchHistoryLiveData.value = t
                    }

                    override fun onError(e: Throwable) {
                        mSearchHistoryLiveData.value = null
                    }

                })
        )

    }

    /**
     * 站点、线路 搜索
     */
    fun search(keyWord: String) {
        // Cleared before the request so that a seachPoi() call made while this request is in
        // flight sees null and waits for the listener.
        mCurrentSearchData = null
        addSubscribe(
            mApi.search(
                BaseRequestParam.addCommonParamWithMap(
                    mutableMapOf(
                        "keyword" to keyWord
                    )
                )
            )
                .map {
                    // Built inside map, upstream of the observer, so mCurrentSearchData already
                    // holds this object when onNext fires the listener that starts the POI search.
                    SearchData().apply {
                        lineList = it.data?.searchedLineList
                        stationList = it.data?.searchedStationList
                    }.also { searchData ->
                        mCurrentSearchData = searchData
                    }
                }
                .compose(NetworkScheduler.compose())
                .subscribeWith(object : DisposableObserver<SearchData>(){
                    override fun onNext(t: SearchData) {
                        mSearchDataListner?.onSuccess(t)
                        mSearchResultLiveData.value = t
                    }

                    override fun onError(e: Throwable) {
                        // Tells a waiting seachPoi() about the failure; its listener ignores it,
                        // so no POI search starts.
                        mSearchDataListner?.onFailed(e.localizedMessage)
                        mSearchResultLiveData.value = null
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    /**
     * 高德POI搜索
     */
    @Throws(AMapException::class)
    fun seachPoi(keyWord: String) {
        // Queries the AMap POI search restricted to the city 十堰, with no category, and asks for
        // the first page of 20 results.
        var query = PoiSearch.Query(keyWord, "", "十堰")
        query.pageSize = 20
        query.pageNum = 1
        val poiSearch = PoiSearch(BaseApp.appContext, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
                // On a failure code poiList is cleared, but the filtered lines and stations are
                // still published. If mCurrentSearchData is null, filterData returns an empty
                // SearchData.
                if (code == AMapException.CODE_AMAP_SUCCESS) {
                    mCurrentSearchData?.poiList = poiResult?.pois
                } else {
                    mCurrentSearchData?.poiList = null
                }
                filterData(keyWord, mCurrentSearchData)
                mSearchResultLiveData.value = filterData(keyWord, mCurrentSearchData)

            }

            override fun onPoiItemSearched(poiItem: PoiItem?, code: Int) {

            }
        })

        // 先搜索线路站点，结果返回后再搜索poi
        if (mCurrentSearchData != null) {
            poiSearch.searchPOIAsyn()
        } else {
            mSearchDataListner = object : OnSearchDataListner {
                override fun onSuccess(data: SearchData) {
                    poiSearch.searchPOIAsyn()
                }

                override fun onFailed(msg: String) {
                }
            }
        }
    }

    /**
     * 按关键字过滤站点和线路
     */
    private fun filterData(keyWord: String, originalData: SearchData?): SearchData {
        // Keeps only stations and lines whose name or number contains the keyword, ignoring case
        // by uppercasing both sides in the default locale; e.g. keyword "k1" keeps line "K12".
        // Null or empty source lists stay unset, and POIs pass through unfiltered.
        var searchData = SearchData()
        originalData ?: return searchData
        searchData.poiList = originalData.poiList
        val stationList = originalData.stationList
        val lineList = originalData.lineList
        if (!stationList.isNullOrEmpty()) {
            val newStationList = arrayListOf<SearchedStation>()
            stationList.forEach {
                if (it.stationName?.uppercase(Locale.getDefault())!!.contains(keyWord.uppercase(Locale.getDefault()))) {
                    newStationList.add(it)
                }
            }
            searchData.stationList = newStationList
        }
        if (!lineList.isNullOrEmpty()) {
            val newLineList = arrayListOf<SearchedLine>()
            lineList.forEach {
                if (it.lineNum?.uppercase(Locale.getDefault())!!.contains(keyWord.uppercase(Locale.getDefault()))) {
                    newLineList.add(it)
                }
            }
            searchData.lineList = newLineList
        }
        return searchData
    }

    fun getUserAdressList() {
        val single = mApi.commonlyAddressList(BaseRequestParam.addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
        subscribeData(single, this, {
            val list = arrayListOf<CommonlyAddress>()
            // Normalises the server list to two entries. For example, three addresses [a, b, c]
            // become [a, b], a single one becomes [a, null], and null or empty becomes [null,
            // null].
            val realList: MutableList<CommonlyAddress?> = when {
                it.isNullOrEmpty() -> {
                    mutableListOf(null, null)
                }

                it.size >= 2 -> {
                    it.subList(0, 2).toMutableList()
                }

                1 == it.size -> {
                    mutableListOf(it[0], null)
                }

                else -> {
                    mutableListOf(null, null)
                }
            }
            mUserAddressLiveData.value = realList
        })
    }


    fun saveLine(line: SearchedLine) {
        // The type value tells the history kinds apart: the line, station and POI savers each use
        // their own number. lineId must be non-null here.
        var searchHistory = SearchHistory().apply {
            type = 1
            appKey = "YOUR_APP_KEY"
            // The description shows the route as "start - end".
            desc = String.format("%s - %s", line.startStation, line.endStation)
            id = line.lineId!!
            keyWord = line.lineNum
            title = line.lineNum
            searchTime = System.currentTimeMillis()
        }
        saveToDb(searchHistory)
    }

    fun saveStation(searchedStation: SearchedStation) {
        var searchHistory = SearchHistory().apply {
            type = 2
            appKey = "YOUR_APP_KEY"
            desc = ""
            // The numeric station id is stored as text, and the station's coordinates are kept so
            // the entry can be reopened on a map.
            id = searchedStation.stationId.toString()
            keyWord = searchedStation.stationName
            title = searchedStation.stationName
            longitude = searchedStation.longitude
            latitude = searchedStation.latitude
            searchTime = System.currentTimeMillis()
        }
        saveToDb(searchHistory)
    }

    fun savePoiItem(poiItem: PoiItem) {
        val searchHistory = SearchHistory().apply {
            type = 3
            appKey = "YOUR_APP_KEY"
            desc = poiItem.adName
            // A POI has no separate id here, so its title serves as id, keyword and title, with
            // the area name as the description.
            id = poiItem.title
            keyWord = poiItem.title
            title = poiItem.title
            longitude = poiItem.latLonPoint.longitude
            latitude = poiItem.latLonPoint.latitude
            searchTime = System.currentTimeMillis()
        }
        saveToDb(searchHistory)
    }

    /**
     * Stamps the existing entry with the current time and writes it again through saveToDb, so
     * reused entries count as recent.
     */
    fun updateHistory(history: SearchHistory) {
        history.searchTime = System.currentTimeMillis()
        saveToDb(history)
    }

    fun cleanHistory() {
        BaseApp.appContext
        addSubscribe(
            io.reactivex.rxjava3.core.Single.fromCallable {
                SearchHistoryDatabase.getInstance(mApplication)
                    .searchHistoryDao().deleteAllByAppKey("YOUR_APP_KEY")
                true
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
    }

    /**
     * Inserts and then trims in one callable on the io thread, so the trim step runs after the new
     * row is written.
     */
    private fun saveToDb(searchHistory: SearchHistory) {
        addSubscribe(
            io.reactivex.rxjava3.core.Single.fromCallable {
                SearchHistoryDatabase.getInstance(mApplication).searchHistoryDao()
                    .insert(searchHistory)
                SearchHistoryDatabase.getInstance(mApplication).searchHistoryDao()
                    .deleteAboveLimit("YOUR_APP_KEY")
                true
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
    }

}
