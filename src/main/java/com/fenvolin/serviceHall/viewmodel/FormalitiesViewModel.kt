/*
 * Sends card-order requests through a Retrofit API and publishes each response on a LiveData field
 * for observers, showing the error message as a toast when a request fails. The list, detail,
 * amount and pay-channel calls are independent fetches that each overwrite their own field.
 * cardOrderRepay asks the server for payment parameters and then either publishes a token on
 * mABCToken or starts a third-party payment. Whether that payment succeeds, is cancelled or fails,
 * it re-runs cardOrderDetails, so mCardOrderDetailsLiveData shows the order's state after the
 * attempt.
 */
package com.fenvolin.serviceHall.viewmodel

import android.app.Activity
import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonParser
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.isJsonStr
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.payment.core.ThirdPayManager
import com.fenvolin.serviceHall.api.ICardApi
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.serviceHall.model.CardOrder

class FormalitiesViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    /**
     * Built once per view model and shared by every request; the !! throws a NullPointerException
     * if ApiClient.getInstance() returns null.
     */
    private var mApi: ICardApi =
        ApiClient.getInstance()!!.createRetrofit(ICardApi::class.java)
    /**
     * Holds only the records of the most recently fetched page; each call replaces the list rather
     * than appending to it.
     */
    var mCardOrderListLiveData = MutableLiveData<List<CardOrder>>()
    var mCardOrderDetailsLiveData = MutableLiveData<CardOrder>()
    val mAmtDetail: MutableLiveData<AmtDetail> = MutableLiveData()
    val mABCToken = MutableLiveData<String>()
    val mChannelLiveData = MutableLiveData<List<UserPayChannelInfo>>()


    /**
     * Page size is fixed at 20, so cardOrderList(3) requests "current" 3 with "size" 20.
     */
    fun cardOrderList(pageNum: Int = 1) {
        val map = mutableMapOf<String, Any?>(
            "current" to pageNum,
            "size" to 20
        )
        mApi.cardOrderList(BaseRequestParam.addCommonParamWithMap(map))
            .compose(NetworkScheduler.compose()).subscribeData(this, {
                mCardOrderListLiveData.value = it?.records
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    fun cardOrderDetails(id: String) {
        // The id is passed both as its own argument and inside the common parameter map.
        mApi.cardOrderDetails(
            id,
            BaseRequestParam.addCommonParamWithMap(mutableMapOf("id" to id))
        ).compose(NetworkScheduler.compose()).subscribeData(this, {
            mCardOrderDetailsLiveData.value = it
        }, { _, msg ->
            ToastUtil.showShort(msg)
        })
    }

    fun getAmtDetail(type: String) {
        // Unlike the other requests, this sends only the type, without the common parameters.
        mApi.getAmtDetail(type).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                mAmtDetail.value = it
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    fun getUserPayChannel() {
        mApi.userPayChannelList(BaseRequestParam.addCommonParamWithMap())
            .compose(NetworkScheduler.compose()).subscribeData(this,
                onNext = {
                    it?.let { mChannelLiveData.value = it }
                }, onError = { _, msg ->
                    ToastUtil.showShort(msg)
                }
            )
    }

    fun cardOrderRepay(
        id: String,
        payType: String = "",
        from: Activity
    ) {
        // With the default empty payType the "5" branch can never be taken.
        val map = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                "id" to id,
                "payType" to payType
            )
        )
        // The loading dialog opens on subscription and closes in doFinally, which runs after
        // success, error or disposal.
        mApi.cardOrderRepay(map)
            .compose(NetworkScheduler.compose())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribeData(this, {
                val params = it?.params
                val amt = it?.payAmt
                // A String params is used as is and any other object is serialised to JSON text
                // with Gson, so both shapes reach the checks below as a String.
                val result: String? = if (params is String) params else params?.let { GsonUtils.toJson(it) }
                // The bank app's JSON result ("5") carries a payment URL whose TOKEN query value is
                // published on mABCToken; any other non-empty result is handed to ThirdPayManager;
                // a null or empty result does nothing.
                if (!result.isNullOrEmpty() && result.isJsonStr() && payType == "5") {
                    val paymentUrl =
                        JsonParser.parseString(result).asJsonObject.get("paymentURL")?.asString ?: ""
                    val token = Uri.parse(paymentUrl)?.getQueryParameter("TOKEN")
                    mABCToken.value = token
                } else if (!result.isNullOrEmpty()) {
                    // All three outcomes run the same refresh, so observers of the detail LiveData
                    // see the order's updated state.
                    ThirdPayManager.getInstance().doPay(payType, result, from) {
                        //支付成功
                        setPaySuccess { cardOrderDetails(id) }
                        //支付取消
                        setPayCancel { cardOrderDetails(id) }
                        //支付失败
                        setPayError { cardOrderDetails(id) }
                    }
                }
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }
}
