/*
 * Loads the saved address list into commonlyAddressList and deletes or pins one address through
 * the bus line API. Each request goes through NetworkScheduler.compose() and subscribeData, and
 * only the success callback writes LiveData. deleteOrSetTopEvent carries the outcome to observers.
 */
package com.fenvolin.buslineplan.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buslineplan.api.IBusLineApi
import com.fenvolin.buslineplan.model.CommonlyAddress
import com.fenvolin.buslineplan.utils.convertToMap

class CommonlyAddressViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private var mApi: IBusLineApi = ApiClient.instance!!.createRetrofit(IBusLineApi::class)
    val commonlyAddressList = MutableLiveData<List<CommonlyAddress>>()
    /**
     * A delete posts null and a pin posts the pinned address, so an observer can tell which action
     * finished.
     */
    val deleteOrSetTopEvent = MutableLiveData<CommonlyAddress?>()
    fun queryCommonlyAddressList(){
        mApi.commonlyAddressList(BaseRequestParam.addCommonParamWithMap()).compose(NetworkScheduler.compose()).subscribeData(this, {
            commonlyAddressList.value = it
        })

    }

    fun deleteAddress(pickAddress: CommonlyAddress?) {
        mApi.commonlyAddressDelete(BaseRequestParam.addCommonParamWithMap(pickAddress?.convertToMap())).compose(NetworkScheduler.compose()).subscribeData(this, {
            ToastUtil.showShort("已删除常用地址")
            deleteOrSetTopEvent.value = null
        })
    }

    fun setAddressTop(pickAddress: CommonlyAddress?) {
        // This is set before convertToMap, so the request carries topStatus "1"; the caller's
        // object also keeps the change.
        pickAddress?.topStatus = "1"
        mApi.commonlyAddressTop(BaseRequestParam.addCommonParamWithMap(pickAddress?.convertToMap())).compose(NetworkScheduler.compose()).subscribeData(this, {
            ToastUtil.showShort("已置顶常用地址")
            deleteOrSetTopEvent.value = pickAddress
        })

    }
}
