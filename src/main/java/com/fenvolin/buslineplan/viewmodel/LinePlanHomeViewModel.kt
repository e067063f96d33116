/*
 * Backs a trip-planning home screen with three observable states: travel history read from a local
 * database, an expand flag, and a two-slot home/company address list fetched from the network. The
 * history methods run their database calls inside launch and publish the results to
 * travelHistoryList. commonlyAddressClick reads the slots that getHomeAndCompanyAddressList fills,
 * where index 0 is home and 1 is company.
 */
package com.fenvolin.buslineplan.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.buslineplan.api.IBusLineApi
import com.fenvolin.buslineplan.db.PlanHistoryDatabase
import com.fenvolin.buslineplan.model.CommonlyAddress
import com.fenvolin.buslineplan.model.TravelHistory
import com.fenvolin.common.core.LiveDataBus

class LinePlanHomeViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    private var mApi: IBusLineApi = ApiClient.instance!!.createRetrofit(IBusLineApi::class)

    /**
     * Starts as false so that toggleExpand can unwrap the current value with !!.
     */
    var isExpanded = MutableLiveData<Boolean>(false)

    var travelHistoryList: MutableLiveData<List<TravelHistory>>? = MutableLiveData<List<TravelHistory>>()

    val showAddress = MutableLiveData<List<CommonlyAddress?>>()

    fun getSearchHistory() {
        launch {
            // postValue can be called from any thread, so publishing the result does not depend on
            // which thread launch runs the block on.
            travelHistoryList?.postValue(
                PlanHistoryDatabase.getInstance(mApplication).travelHistoryDao()
                    .getAllTravelHistory()
            )
        }
    }

    fun clearHistory() {
        launch {
            PlanHistoryDatabase.getInstance(mApplication).travelHistoryDao()
                .deleteAllTravelHistory()
            travelHistoryList?.value = null
        }
    }

    fun getHomeAndCompanyAddressList() {
        // A null or empty response leaves showAddress unchanged. Otherwise the first type-1 entry
        // goes in slot 0 and the first type-2 entry in slot 1, so types [2, 1, 1] give [second
        // entry, first entry].
        mApi.commonlyAddressList(BaseRequestParam.addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData(this, onNext = {
                if (it.isNullOrEmpty()) return@subscribeData
                // A missing home or company entry stays null instead of throwing.
                val home = it.firstOrNull { address -> address?.locationType == 1 }
                val company = it.firstOrNull { address -> address?.locationType == 2 }
                showAddress.value = mutableListOf(home, company)
            })
    }

    fun toggleExpand() {
        isExpanded.value = !isExpanded.value!!
    }

    fun commonlyAddressClick(index: Int) {
        // No address at this position yet: open the commonly used address page
        if (showAddress.value?.get(index) == null) {
            ARouter.getInstance().build("/bus_line_plan/CommonlyAddressActivity")
                .navigation()
        } else {
            val address = showAddress.value?.get(index)
            LiveDataBus.instance.with("PICK_LOCATION", PoiItem::class.java).value = (
                    PoiItem(
                        null,
                        LatLonPoint(address!!.latitudeInfo!!.toDouble(), address.longitudeInfo!!.toDouble()),
                        address.locationName,
                        address.locationDetail
                    )
                    )
        }
    }

}
