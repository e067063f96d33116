/*
 * Registers and opens a card from a card type, a card number and OCR identity data, and publishes
 * the resulting CardInfo in mCardInfoLiveData. The request is one call whose outcome reaches
 * observers only through that LiveData: a CardInfo on success, or null plus a toast on failure.
 */
package com.fenvolin.usercenter.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.serviceHall.model.OcrInfo
import com.fenvolin.usercenter.api.IElectricCardApi
import com.fenvolin.usercenter.model.CardInfo

class ElectricCardViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private var mApi: IElectricCardApi = ApiClient.getInstance()!!.createRetrofit(IElectricCardApi::class)
    /**
     * Null here means the last registration failed, so observers must handle a null value.
     */
    val mCardInfoLiveData = MutableLiveData<CardInfo?>()

    /**
     * The default cardType "5021" is the same value as EMPLOYEE_CARD_TYPE in CardPackViewModel.
     */
    fun registerAndOpenCard(
        cardType: String = "5021",
        cardNo: String, ocrInfo: OcrInfo?
    ) {
        // With a null ocrInfo, all three values are null, but the nested map is still sent under
        // "data".
        val data = mapOf("name" to ocrInfo?.certName, "idNo" to ocrInfo?.certNo, "img" to ocrInfo?.avatar)
        val map1 = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf("cardType" to cardType, "cardNo" to cardNo, "data" to data)
        )
        val observable = mApi.registerAndOpenCard(map1).compose(NetworkScheduler.compose())
        observable.subscribeData(this, {
            mCardInfoLiveData.value = it
        }, { _, msg ->
            mCardInfoLiveData.value = null
            ToastUtil.showShort(msg)
        })
    }

}
