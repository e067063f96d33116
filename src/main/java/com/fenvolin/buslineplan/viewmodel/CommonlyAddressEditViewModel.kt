/*
 * Backs a screen that adds or edits a saved address: the user picks a place from an AMap keyword
 * POI search, from past picks kept in a local database, or from the device's current location.
 * Keyword search and history both publish into searchPoiResult, with a flag telling the view which
 * source filled the list. The chosen PoiItem is kept in pickedLocation, and an optional remark is
 * kept in remark. pickedLocation must be set, by pickLocation, getCurrentLocation or its setter,
 * before addOrEditCommonlyAddress creates a new address.
 */
package com.fenvolin.buslineplan.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.manager.LocationManager
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buslineplan.api.IBusLineApi
import com.fenvolin.buslineplan.db.PlanHistoryDatabase
import com.fenvolin.buslineplan.model.CommonlyAddress
import com.fenvolin.buslineplan.model.PoiListModel
import com.fenvolin.buslineplan.model.SearchPoiHistory
import com.fenvolin.buslineplan.utils.convertToMap

class CommonlyAddressEditViewModel(mApplication: Application) : BaseViewModel(mApplication),
    PoiSearch.OnPoiSearchListener {

    private val mApi = ApiClient.instance!!.createRetrofit(IBusLineApi::class)
    val addressName = MutableLiveData<String>()
    /**
     * The flag is true when the list comes from history, and false for search results or after
     * clearing.
     */
    var searchPoiResult = MutableLiveData<PoiListModel>()//是否历史记录、结果
    val selectMyLocation = MutableLiveData<PoiItem>()
    /**
     * Null until a place is chosen; creating an address force-unwraps it, so a null here makes
     * that call fail.
     */
    private var pickedLocation: PoiItem? = null

    private var remark: String? = null

    fun getRemark(): String? = remark

    fun setRemark(remark: String?) {
        this.remark = remark
    }

    fun getPickedLocation(): PoiItem? {
        return pickedLocation
    }

    fun setPickedLocation(pickedLocation: PoiItem?) {
        this.pickedLocation = pickedLocation
    }

    /**
     * An empty keyword shows history instead of searching. Otherwise page 1 of up to 20 POIs in
     * the given city is requested asynchronously, and the result reaches onPoiSearched because
     * this object registers itself as the listener.
     */
    fun poiSearch(keyWord: String) {
        if (keyWord.isEmpty()) {
            getPoiHistory()
            return
        }
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一，选用POI搜索类型时建议填写类型代码
        //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        val query = PoiSearch.Query(keyWord, "", "十堰")
        query.pageSize = 20 // 设置每页最多返回多少条poiItem
        query.pageNum = 1//设置查询页码
        val poiSearch = PoiSearch(getMApplication(), query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    /**
     * On a failure code only a toast is shown, so the previously published list stays visible.
     */
    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            val items = poiResult!!.pois
            searchPoiResult.value = PoiListModel(false, items)
        } else {
            ToastUtil.showShort("Poi搜索失败")
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {
    }

    /**
     * Stores the choice and also writes it to history, so it shows up the next time the keyword is
     * empty.
     */
    fun pickLocation(item: PoiItem) {
        pickedLocation = item
        addPoiHistory(item)
    }

    /**
     * The POI title goes into address and the snippet into addressName; getPoiHistory reverses
     * this mapping. The insert runs inside the coroutine started by launch.
     */
    private fun addPoiHistory(item: PoiItem) {
        val searchPoiHistory = SearchPoiHistory()
        searchPoiHistory.address = item.title
        searchPoiHistory.addressName = item.snippet
        searchPoiHistory.lat = item.latLonPoint.latitude
        searchPoiHistory.lng = item.latLonPoint.longitude
        searchPoiHistory.lastQueryTimes = System.currentTimeMillis()
        launch {
            PlanHistoryDatabase.getInstance(getMApplication()).searchPoiHistoryDao()
                .insert(searchPoiHistory)
        }
    }

    fun getPoiHistory() {
        launch {
            val list =
                PlanHistoryDatabase.getInstance(getMApplication()).searchPoiHistoryDao()
                    .getAllSearchPoiHistory()
            // Each record is rebuilt as a PoiItem with an empty id, and the stored lat/lng become
            // a LatLonPoint. A null list from the database gives a model with null items.
            searchPoiResult.value = PoiListModel(true, list?.map {
                PoiItem("", LatLonPoint(it.lat, it.lng), it.address, it.addressName)
            })
        }
    }

    fun clearPoiHistory() {
        launch {
            PlanHistoryDatabase.getInstance(getMApplication()).searchPoiHistoryDao()
                .deleteAllSearchPoiHistory()
            // Publishing a null list with the flag false lets the view show an empty, non-history
            // state.
            searchPoiResult.value = PoiListModel(false, null)
        }
    }

    /**
     * On success the AOI name serves as both title and snippet. The result becomes pickedLocation
     * and is pushed to addressName and selectMyLocation. Errors are only logged.
     */
    fun getCurrentLocation() {
        LocationManager.instance?.startLocation {
            locationSuccess { info ->
                val currentLocation =
                    PoiItem(
                        null,
                        LatLonPoint(
                            info!!.latitude, info.longitude
                        ),
                        info.aoiName, info.aoiName
                    )
                this@CommonlyAddressEditViewModel.pickedLocation = currentLocation
                addressName.value = info.aoiName
                selectMyLocation.value = currentLocation

            }
            locationError { code, errorInfo ->
                if (errorInfo != null) {
                    d(errorInfo)
                }
            }
        }
    }

    /**
     * A null commonlyAddress means a new address is built from pickedLocation, remark and type.
     * Otherwise the given object is sent unchanged to the update call, and type, remark and
     * pickedLocation are ignored. In both branches block runs after the toast, inside the callback
     * passed to subscribeData.
     */
    fun addOrEditCommonlyAddress(
        commonlyAddress: CommonlyAddress?,
        type: Int,
        block: () -> Unit
    ) {
        if (commonlyAddress == null) {
            val address = CommonlyAddress().apply {
                locationName = pickedLocation!!.title
                locationDetail = pickedLocation!!.snippet
                latitudeInfo = pickedLocation!!.latLonPoint.latitude.toString()
                longitudeInfo = pickedLocation!!.latLonPoint.longitude.toString()
                cityName = pickedLocation!!.cityName
                cityCode = pickedLocation!!.cityCode
                labelText = remark
                locationType = type
            }

            val observable =
                mApi.commonlyAddressSave(BaseRequestParam.addCommonParamWithMap(convertToMap(address)))
                    .compose(NetworkScheduler.compose())
            observable.subscribeData(this, {
                ToastUtil.showShort("已添加常用地址")
                block()
            })
        } else {
            val observable =
                mApi.commonlyAddressUpdate(
                    BaseRequestParam.addCommonParamWithMap(
                        convertToMap(
                            commonlyAddress
                        )
                    )
                )
                    .compose(NetworkScheduler.compose())
            observable.subscribeData(this, {
                ToastUtil.showShort("已修改常用地址")
                block()
            })
        }

    }
}
