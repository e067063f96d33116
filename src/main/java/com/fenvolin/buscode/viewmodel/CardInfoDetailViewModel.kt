/*
 * Loads a bus card's details, the fee and pay-channel lists, and runs card-examination requests,
 * publishing each result through LiveData for the UI to observe. Every request adds the common
 * parameters from BaseRequestParam, runs through NetworkScheduler.compose(), and is bound to this
 * ViewModel via subscribeData or addSubscribe. The two payment methods differ: cardExamine hands
 * the server's result to ThirdPayManager and reports the outcome in mPaySucLiveData, while
 * cardExamineByABC only extracts a TOKEN from a returned URL and publishes it.
 */
package com.fenvolin.buscode.viewmodel

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.api.IBusCodeApi
import com.fenvolin.buscode.model.ABCPayParamInfo
import com.fenvolin.buscode.model.FeeAndChannelInfo
import com.fenvolin.buscode.model.FeeInfoItem
import com.fenvolin.buscode.util.bizType
import com.fenvolin.buscode.util.UserCardInfo
import com.fenvolin.payment.core.ThirdPayManager
import io.reactivex.rxjava3.core.Observable

class CardInfoDetailViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    val mFeeInfoList = MutableLiveData<List<FeeInfoItem>>()
    val mUserCardInfo = MutableLiveData<UserCardInfo>()

    val mFeeAndChannelInfo = MutableLiveData<FeeAndChannelInfo>()

    /**
     * Set to true when a cardExamine payment succeeds, and to false on either cancel or error, so
     * observers cannot tell those two apart.
     */
    var mPaySucLiveData = MutableLiveData<Boolean>()
    private var mApi: IBusCodeApi

    /**
     * Receives the TOKEN query parameter from cardExamineByABC, and can be set to null when none
     * is found.
     */
    val mABCPayToekn = MutableLiveData<String>()

    /**
     * True after employeeCardExamine succeeds, false after it fails.
     */
    val mEmployeeCardExamineStatus = MutableLiveData<Boolean>()
    fun getCardInfo(cardNo: String) {
        val map = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                "cardNo" to cardNo
            )
        )
        // A null result leaves mUserCardInfo unchanged, and an error message is only shown as a
        // toast.
        subscribeData(mApi.getCardInfo(map).compose(
            NetworkScheduler.compose()
        ),
            this,
            { t: UserCardInfo? -> t?.let { mUserCardInfo.value = it } }
        ) { _: String, msg: String -> ToastUtil.showShort(msg) }
    }

    fun getFeeList() {
        // zip waits for both requests and emits one combined FeeAndChannelInfo. The loading dialog
        // is dismissed in doFinally, so it closes on both success and error.
        val disposable = Observable.zip(
            mApi.getFeeList(BaseRequestParam.addCommonParamWithMap()),
            mApi.userPayChannelList(BaseRequestParam.addCommonParamWithMap())
        ) { feeListResponse, payChannelResponse ->
            val info = FeeAndChannelInfo()
            // A failed response only leaves its field at the FeeAndChannelInfo default, so the
            // other list is still delivered. An error from either request is shown by
            // NetworkScheduler, and mFeeAndChannelInfo is not updated.
            if (feeListResponse.success) info.feeList = feeListResponse.data
            if (payChannelResponse.success) info.channelInfo =
                payChannelResponse.data
            return@zip info
        }.compose(NetworkScheduler.compose()).doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribe({ info -> mFeeAndChannelInfo.value = info })
            { }
        addSubscribe(disposable)
    }

    fun cardExamine(payType: String, code: String, from: Activity) {
        val request = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                "payType" to payType,
                "proCode" to code
            )
        )
        subscribeData(
            mApi.cardExamine(request)
                .compose(NetworkScheduler.compose())
                .doOnSubscribe { showLoadingDialog() }
                .doFinally { dismissLoadingDialog() }, this,
            { result: String? ->
                if (result != null) {
                    // The examination result string is passed to doPay together with payType, and
                    // a null result starts no payment.
                    ThirdPayManager.getInstance().doPay(
                        payType, result, from
                    ) {
                        // postValue is used because it may be called from any thread, whichever
                        // thread the pay callbacks arrive on.
                        setPaySuccess { mPaySucLiveData.postValue(true) }
                        setPayCancel { mPaySucLiveData.postValue(false) }
                        setPayError { mPaySucLiveData.postValue(false) }
                    }
                }
            }
        ) { _: String, message: String -> ToastUtil.showShort(message) }
    }

    fun cardExamineByABC(payType: String, code: String, from: Activity) {
        val request = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                "payType" to payType,
                "proCode" to code
            )
        )
        subscribeData(
            mApi.cardExamineByABC(request)
                .compose(NetworkScheduler.compose())
                .doOnSubscribe { showLoadingDialog() }
                .doFinally { dismissLoadingDialog() }, this,
            { result: ABCPayParamInfo? ->
                val paymentURL = result?.paymentURL ?: ""
                // Only log whether values arrived; the URL and token are payment credentials.
                d("paymentURL received: ${paymentURL.isNotEmpty()}", TAG)
                // An absent paymentURL becomes an empty string, which parses to a Uri with no
                // query, so token is null and null is published.
                val uri = Uri.parse(paymentURL)
                val token = uri?.getQueryParameter("TOKEN")
                d("token received: ${token != null}", TAG)
                mABCPayToekn.value = token
            }
        ) { _: String, message: String -> ToastUtil.showShort(message) }
    }

    /**
     * bizType is derived from cardType, while proCode is always "F4" here.
     */
    fun employeeCardExamine(cardType: String = "5021") {
        val request = BaseRequestParam.addCommonParamWithMap(
            mapOf(
                "cardType" to cardType,
                "bizType" to bizType(cardType),
                "proCode" to "F4"
            )
        )
        subscribeData(mApi.employeeCardExamine(request)
            .compose(NetworkScheduler.compose()),
            this,
            { _: Boolean? -> mEmployeeCardExamineStatus.value = true },
            { _: String, msg: String ->
                mEmployeeCardExamineStatus.value = false
                ToastUtil.showShort(msg)
            }
        )
    }

    init {
        // init runs at construction, so mApi is set before any request method can use it. The !!
        // throws if ApiClient.getInstance() returns null.
        mApi = ApiClient.getInstance()!!.createRetrofit(
            IBusCodeApi::class
        )
    }
}
