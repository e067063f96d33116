/*
 * Wraps the order and card endpoints of IBusCodeApi for screens that observe the LiveData fields
 * below. Each public method builds a parameter map with BaseRequestParam.addCommonParamWithMap,
 * runs the matching call through NetworkScheduler.compose() and subscribeData with this view model
 * as owner, and writes the outcome into one field. Failures show the returned message as a short
 * toast, and several methods also publish null or false so observers get a value on both paths.
 * Payment calls end in mPaySucLiveData or mABCPayToken, and pay, cancel, detail and card calls
 * show the loading dialog while their request runs.
 */
package com.fenvolin.buscode.viewmodel

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.core.SingleLiveEvent
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.api.IBusCodeApi
import com.fenvolin.buscode.model.ABCPayParamInfo
import com.fenvolin.buscode.model.NewOrderDetail
import com.fenvolin.buscode.model.NewOrderListResp
import com.fenvolin.buscode.model.OrderInfo
import com.fenvolin.buscode.model.OrderListResp
import com.fenvolin.buscode.util.ThirdCodeUtil
import com.fenvolin.buscode.util.UserCardInfo
import com.fenvolin.buscode.util.bizType
import com.fenvolin.payment.core.ThirdPayManager

class AuditViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * The !! throws at construction if ApiClient.getInstance() returns null.
     */
    private var mApi = ApiClient.getInstance()!!.createRetrofit(IBusCodeApi::class)
    var mOrderListResp: MutableLiveData<OrderListResp> = MutableLiveData()
    var mNewOrderListResp: MutableLiveData<NewOrderListResp> = MutableLiveData()
    var mPaySucLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val mABCPayToken: SingleLiveEvent<String> = SingleLiveEvent()
    val mCancelOrderLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Typed as MutableLiveData but backed by a SingleLiveEvent, so observers get the
     * SingleLiveEvent behaviour through the wider type.
     */
    val mOrderInfo: MutableLiveData<OrderInfo> = SingleLiveEvent()
    val mNewOrderInfo: MutableLiveData<NewOrderDetail> = MutableLiveData()
    val mUserCardInfo: MutableLiveData<UserCardInfo> =
        SingleLiveEvent()


    /**
     * Requests a page of 10 orders; cardType is first mapped through bizType(), so only the mapped
     * value is sent. For example, pageNum 2 sends current=2 and size=10.
     */
    fun orderList(pageNum: Int = 1, cardType: String = ThirdCodeUtil.getDefaultCodeType()) {
        val resParam = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                Pair("bizType", bizType(cardType)),
                Pair("current", pageNum),
                Pair("size", 10)
            )
        )
        // On error the list is set to null before the toast, so an observer waiting on this field
        // is always notified.
        subscribeData(mApi.orderList(resParam).compose(NetworkScheduler.compose()), this, {
            mOrderListResp.value = it
        }, { _, msg ->
            mOrderListResp.value = null
            ToastUtil.showShort(msg)
        })
    }

    /**
     * Same paging as orderList, but keyed by cardNo instead of bizType, with results going to
     * mNewOrderListResp.
     */
    fun annualViewOrderList(pageNum: Int = 1, cardNo: String) {
        val resParam = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                Pair("cardNo", cardNo),
                Pair("current", pageNum),
                Pair("size", 10)
            )
        )
        subscribeData(
            mApi.annualViewOrderList(resParam).compose(NetworkScheduler.compose()),
            this,
            {
                mNewOrderListResp.value = it
            },
            { _, msg ->
                mNewOrderListResp.value = null
                ToastUtil.showShort(msg)
            })
    }

    /**
     * A failed lookup sets mNewOrderInfo to null, which observers can use to tell an error from a
     * pending request.
     */
    fun annualViewOrderDetail(orderNo: String, cardNo: String) {
        val resParam = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                Pair("cardNo", cardNo),
                Pair("orderNo", orderNo)
            )
        )
        subscribeData(
            mApi.annualViewOrderDetail(resParam).compose(NetworkScheduler.compose()),
            this,
            {
                mNewOrderInfo.value = it
            },
            { _, msg ->
                mNewOrderInfo.value = null
                ToastUtil.showShort(msg)
            })
    }

    /**
     * Two steps: the server returns the payment parameters for orderNo, and ThirdPayManager.doPay
     * then starts the payment of payType from the given Activity.
     */
    fun orderPay(payType: String, orderNo: String, from: Activity) {
        val resParam = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                Pair("payType", payType),
                Pair("orderNo", orderNo)
            )
        )
        // The dialog opens in doOnSubscribe and closes in doFinally on success or error. A request
        // error only shows a toast and leaves mPaySucLiveData untouched.
        subscribeData(
            mApi.orderPay(resParam).compose(NetworkScheduler.compose())
                .doOnSubscribe {
                    showLoadingDialog()
                }.doFinally {
                    dismissLoadingDialog()
                },
            this,
            {
                // A null response skips doPay, so mPaySucLiveData gets no value in that case.
                it?.let {
                    ThirdPayManager.getInstance().doPay(payType, it, from) {
                        setPaySuccess {
                            mPaySucLiveData.postValue(true)
                        }
                        // Cancel and error both post false, so observers of mPaySucLiveData cannot
                        // tell them apart.
                        setPayCancel {
                            mPaySucLiveData.postValue(false)
                        }

                        setPayError {
                            mPaySucLiveData.postValue(false)
                        }
                    }
                }
            },
            { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    /**
     * Does not start a payment itself; it only extracts a token from the returned paymentURL and
     * publishes it in mABCPayToken for the observer to use.
     */
    fun orderPayByABC(payType: String, orderNo: String) {
        val resParam = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                Pair("payType", payType),
                Pair("orderNo", orderNo)
            )
        )
        subscribeData(
            mApi.orderPayByABC(resParam).compose(NetworkScheduler.compose()),
            this,
            { info: ABCPayParamInfo? ->
                val paymentURL = info?.paymentURL ?: ""
                // the payment token is carried in the TOKEN query parameter of the payment URL
                val uri = Uri.parse(paymentURL)
                // If the URL carries no TOKEN parameter, token is null and null is published.
                val token = uri?.getQueryParameter("TOKEN")
                mABCPayToken.value = token
            },
            { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    /**
     * Success publishes true whatever the response body holds, and an error publishes false before
     * the toast.
     */
    fun orderCancel(payType: String, orderNo: String) {
        val resParam = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                Pair("payType", payType),
                Pair("orderNo", orderNo)
            )
        )
        subscribeData(
            mApi.orderCancel(resParam).compose(NetworkScheduler.compose())
                .doOnSubscribe {
                    showLoadingDialog()
                }.doFinally {
                    dismissLoadingDialog()
                },
            this,
            {
                mCancelOrderLiveData.value = true
            },
            { _, msg ->
                mCancelOrderLiveData.value = false
                ToastUtil.showShort(msg)
            })
    }

    /**
     * A failed lookup publishes null into mOrderInfo, as the list and detail methods do.
     */
    fun orderInfo(orderNo: String, bizType: String) {
        val resParam = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                Pair("orderNo", orderNo),
                Pair("bizType", bizType)
            )
        )
        subscribeData(
            mApi.orderInfo(resParam).compose(NetworkScheduler.compose())
                .doOnSubscribe {
                    showLoadingDialog()
                }.doFinally {
                    dismissLoadingDialog()
                },
            this,
            {
                mOrderInfo.value = it
            },
            { _, msg ->
                mOrderInfo.value = null
                ToastUtil.showShort(msg)
            })
    }

    /**
     * Unlike the other lookups, neither a null body nor an error changes mUserCardInfo. Observers
     * keep the previous value and only the toast signals the failure.
     */
    fun getCardInfo(cardNo: String) {
        val resParam = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                Pair("cardNo", cardNo)
            )
        )
        subscribeData(
            mApi.getCardInfo(resParam).compose(NetworkScheduler.compose())
                .doOnSubscribe {
                    showLoadingDialog()
                }.doFinally {
                    dismissLoadingDialog()
                },
            this,
            {
                it?.let {
                    mUserCardInfo.value = it
                }
            },
            { _, msg ->
                ToastUtil.showShort(msg)
            })
    }
}
