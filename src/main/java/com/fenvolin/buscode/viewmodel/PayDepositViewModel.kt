/*
 * Runs a deposit flow for the bus-code screen: it loads deposit info and pay channels, pays the
 * deposit through a third-party payment SDK or through a token taken from an ABC payment URL, and
 * refunds or revokes an application. Every request adds the common parameters, applies
 * NetworkScheduler.compose() and subscribes with this ViewModel. Results reach the UI only through
 * the MutableLiveData fields. The paying, revoking and refunding calls show a loading dialog when
 * subscribed and dismiss it in doFinally, so it closes on success and on error alike. A successful
 * revoke reloads the deposit info.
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
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.api.IBusCodeApi
import com.fenvolin.buscode.model.DepositInfo
import com.fenvolin.payment.core.ThirdPayManager

class PayDepositViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    /**
     * The !! throws at construction if ApiClient has no instance yet.
     */
    private var mApi: IBusCodeApi = ApiClient.instance!!.createRetrofit(IBusCodeApi::class)
    var mDepositInfoLiveData = MutableLiveData<DepositInfo>()


    var mChannelLiveData = MutableLiveData<List<UserPayChannelInfo>>()
    var mPaySucLiveData = MutableLiveData<Boolean>()
    var mRefundSucLiveData = MutableLiveData<Boolean>()
    fun getUserPayChannel() {
        mApi.userPayChannelList(BaseRequestParam.addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // A null channel list leaves mChannelLiveData unchanged, so observers keep the
                // previous list.
                if (it != null) {
                    mChannelLiveData.value = it
                }
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    /**
     * Unlike the other calls, a failure here shows no toast and leaves mDepositInfoLiveData
     * unchanged.
     */
    fun getDepositInfo() {
        mApi.getDepositInfo(BaseRequestParam.addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                if (it != null) {
                    mDepositInfoLiveData.value = it
                }
            }, { _, _ ->
            })
    }


    fun payDeposit(payType: String, from: Activity) {
        mApi.payDeposit(
            BaseRequestParam.addCommonParamWithMap(
                mutableMapOf(
                    "payType" to payType
                )
            )
        )
            .compose(NetworkScheduler.compose())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribeData(this, {
                // If the server returns no order data, doPay is never called and mPaySucLiveData
                // receives nothing.
                if (it != null) {


                    ThirdPayManager.getInstance().doPay(payType, it, from
                    ) {
                        setPaySuccess { mPaySucLiveData.postValue(true) }
                        // Cancel and error both post false, so observers cannot tell them apart.
                        setPayCancel { mPaySucLiveData.postValue(false) }
                        setPayError { mPaySucLiveData.postValue(false) }
                    }
                }

            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }


    fun revokeApply() {
        mApi.revokeApply(BaseRequestParam.addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribeData(this, {
                // This refetches the deposit info instead of editing it locally, so the UI shows
                // the server's state after the revoke.
                getDepositInfo()
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    val mABCPayToekn = MutableLiveData<String>()
    fun payDepositByABC(payType: String, from: Activity) {
        mApi.payDepositByABC(
            BaseRequestParam.addCommonParamWithMap(
                mutableMapOf(
                    "payType" to payType
                )
            )
        )
            .compose(NetworkScheduler.compose())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribeData(this, {
                // A null response or a missing paymentURL becomes an empty string rather than
                // throwing.
                val url = it?.paymentURL ?: ""
                // The query string carries the payment token, so it is kept out of the log
                d("paymentURL: ${url.substringBefore('?')}", TAG)
                val uri = Uri.parse(url)
                // For a URL such as "pay?TOKEN=t1&x=2" this yields "t1".
                var token = uri?.getQueryParameter("TOKEN")
                d("token received: ${token != null}", TAG)
                // A missing TOKEN parameter is published as null, which observers must handle.
                mABCPayToekn.value = token
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    fun refundDeposit() {
        mApi.refundDeposit(BaseRequestParam.addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribeData(this, {
                // Success sets true and failure sets false, so an observer always gets a result
                // for the refund.
                mRefundSucLiveData.value = true
            }, { _, msg ->
                mRefundSucLiveData.value = false
                ToastUtil.showShort(msg)
            })

    }


}
