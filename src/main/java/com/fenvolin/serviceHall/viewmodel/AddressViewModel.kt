/*
 * Manages the user's stored addresses and finds points of interest near the device. Saving,
 * listing, deleting and toggling the default address go through a Retrofit API. The nearby search
 * uses the device's current location and the AMap POI search. Each network call merges its
 * parameters into the common request parameters, applies the NetworkScheduler transformer and
 * subscribes with this view model as owner. Results reach observers through the three LiveData
 * fields. Deleting an address or toggling the default reloads the list afterward, so
 * mAddressListLiveData always comes from a fresh server response.
 */
package com.fenvolin.serviceHall.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.manager.LocationManager
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.serviceHall.api.IAddressApi
import com.fenvolin.serviceHall.model.AddressData

class AddressViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    val mApi: IAddressApi = ApiClient.getInstance()!!.createRetrofit(
        IAddressApi::class.java
    )

    var mAddressListLiveData: MutableLiveData<List<AddressData>> = MutableLiveData<List<AddressData>>()

    var mPoiItemListLiveData: MutableLiveData<List<PoiItemV2>> = MutableLiveData<List<PoiItemV2>>()

    var mSaveOrUpdateStatusLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Locating is asynchronous. A fix with null info or a failed fix leaves mPoiItemListLiveData
     * unchanged, and a failure only logs its error text when there is one.
     */
    fun getNearbyPoiList() {
        var locationManager = LocationManager.getInstance()
        locationManager?.startLocation {
            locationSuccess { info ->
                if (info != null) {
                    nearbyPoiSearch(info.latitude, info.longitude)
                }
            }
            locationError { _, errorInfo ->
                if (errorInfo != null) {
                    d(errorInfo)
                }
            }
        }
    }

    // Searches POIs of the listed type codes within 1000 m of the point, nearest first
    private fun nearbyPoiSearch(latitude: Double, longitude: Double) {
        val query = PoiSearchV2.Query(
            "",
            "120100|120200|120201|120202|120203|120300|120301|120302|120303|120304|120000",
            ""
        )
        // Only the first page of up to 20 results is requested, so any matches beyond the
        // twentieth nearest are not returned.
        query.pageSize = 20
        query.pageNum = 1
        query.isDistanceSort = true
        query.showFields = PoiSearchV2.ShowFields(-0x1)
        val v = PoiSearchV2(mApplication, query)
        // The radius is in meters, centered on the located point.
        v.setBound(PoiSearchV2.SearchBound(LatLonPoint(latitude, longitude), 1000))
        v.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
            // postValue hands the result to the main thread whatever thread this callback runs on.
            // A non-success code posts an empty list so observers can clear their view. A success
            // with a null result posts null.
            override fun onPoiSearched(poiResult: PoiResultV2?, code: Int) {
                if (code == AMapException.CODE_AMAP_SUCCESS) {
                    mPoiItemListLiveData.postValue(poiResult?.pois)
                } else {
                    mPoiItemListLiveData.postValue(emptyList())
                }
            }

            override fun onPoiItemSearched(poiItem: PoiItemV2?, rcode: Int) {}
        })
        v.searchPOIAsyn()
    }

    /**
     * A null id is sent as an empty string. When hasDef is omitted, false is sent. Both outcomes
     * set mSaveOrUpdateStatusLiveData, true on success and false on failure, and a failure also
     * shows the server's message.
     */
    fun saveOrUpdate(id: String?, name: String, phone: String, address: String, addressDetail: String,hasDef: Boolean=false) {
      var paramsMap= mutableMapOf("id" to (id?:""),
          "name" to name,
          "mobile" to phone,
          "address" to address,
          "addressDetail" to addressDetail,
          "hasDef" to hasDef)
        val observable = mApi.saveOrUpdate(BaseRequestParam.addCommonParamWithMap(paramsMap)).compose(
            NetworkScheduler.compose()
        )
        observable.subscribeData(this,
            {
                mSaveOrUpdateStatusLiveData.value = true
            }, { _, message: String ->
                mSaveOrUpdateStatusLiveData.value = false
                ToastUtil.showShort(message)
            })
    }

    fun addressList() {
        val observable = mApi.addressList(BaseRequestParam.addCommonParamWithMap()).compose(
            NetworkScheduler.compose()
        )
        observable.subscribeData(this,
            {
                // The response replaces the whole list; nothing is merged with the previous value.
                mAddressListLiveData.value = it
            }, { _, message: String ->
                ToastUtil.showShort(message)
            })
    }

    fun addressDel(id: String){
        val paramsMap= mutableMapOf("id" to id)
        val  observable=mApi.addressDel(BaseRequestParam.addCommonParamWithMap(paramsMap)).compose(
            NetworkScheduler.compose()
        )
        observable.subscribeData(this,
            {
                // The list is reloaded instead of dropping the entry locally, so the screen
                // matches the server after the delete.
                addressList()
            }, { _, message: String ->
                ToastUtil.showShort(message)
            })
    }

    /**
     * Reuses the saveOrUpdate endpoint, copying every field from item with hasDef inverted.
     * Calling this on the default address clears its flag, and calling it on any other address
     * sets it. Null fields are sent as empty strings.
     */
    fun updateDefaultState(item: AddressData) {
        var paramsMap= mutableMapOf("id" to (item.id?:""),
            "address" to (item.address?:""),
            "addressDetail" to (item.addressDetail?:""),
            "name" to (item.name?:""),
            "mobile" to (item.mobile?:""),
            "hasDef" to !item.hasDef)
        val observable = mApi.saveOrUpdate(BaseRequestParam.addCommonParamWithMap(paramsMap)).compose(
            NetworkScheduler.compose()
        )
        observable.subscribeData(this,
            {
                // item still holds the old flag at this point. A true hasDef therefore means the
                // default was just cleared, and that choice selects which message is shown.
                ToastUtil.showShort(if(item.hasDef) "已取消默认地址设置" else "已设置默认地址")
                addressList()
            }, { _, message: String ->
                ToastUtil.showShort(message)
            })
    }
}
