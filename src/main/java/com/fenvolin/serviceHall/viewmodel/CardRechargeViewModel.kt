/*
 * Drives the card recharge screens by calling the recharge endpoints of IServiceApi and publishing
 * each outcome through a LiveData field that the UI observes. Loading the fee list zips two
 * requests into one list of pay channels plus totals. Paying or repaying fetches a pay string,
 * then either pulls a TOKEN from its paymentURL for payType "5" or hands it to ThirdPayManager,
 * whose callbacks post success or failure. Order list, cancel, refund and detail calls write a
 * result, or false or null on failure, and toast the server message.
 */
package com.fenvolin.serviceHall.viewmodel

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.isJsonStr
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.payment.core.ThirdPayManager
import com.fenvolin.serviceHall.api.IServiceApi
import com.fenvolin.serviceHall.model.DiscountInfoNew
import com.fenvolin.serviceHall.model.OrderListResp
import com.fenvolin.serviceHall.model.PayChannelInfo
import com.fenvolin.serviceHall.model.RechargeEventInfo
import com.fenvolin.serviceHall.model.RechargeOrderInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Each public request method is independent and keeps no state between calls; results reach the UI
 * only through the LiveData fields below.
 */
class CardRechargeViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    /**
     * Built once per view model; the !! throws NullPointerException if ApiClient.getInstance()
     * returns null.
     */
    private var mApi: IServiceApi =
        ApiClient.getInstance()!!.createRetrofit(IServiceApi::class)
    var mPayChannelInfo: MutableLiveData<List<PayChannelInfo>> = MutableLiveData()
    /**
     * First is true only on the success callback, so cancel and error both give false; second is
     * the payAmount the server returned.
     */
    var mPaySucLiveData: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()
    /**
     * The token from the paymentURL's TOKEN parameter, paired with payAmount, for the payType "5"
     * flow of rechargePayNew.
     */
    var mABCPayToken: MutableLiveData<Pair<String?, String?>> = MutableLiveData()
    var mRepaySucLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var mABCRepayToken: MutableLiveData<String?> = MutableLiveData()
    /**
     * A null value means the last order-list request failed.
     */
    var mOrderListResp: MutableLiveData<OrderListResp?> = MutableLiveData()
    var mCancelOrderLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var mRefundLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var mRechargeOrderInfo: MutableLiveData<RechargeOrderInfo?> = MutableLiveData()
    val mRechargeEventInfo = MutableLiveData<RechargeEventInfo>()
    /**
     * Set once per successful rechargeFeeList, with the channels and the totals read from the fee
     * response.
     */
    val mPayChannelWithEventInfo = MutableLiveData<Pair<List<PayChannelInfo>, RechargeEventInfo>>()

    fun rechargeFeeList() {
        // Filled in by the zip function and read when the combined result is delivered
        var totalCount = 0
        var leftTotalCount = 0
        var totalAmt = 0
        val observable = Observable.zip(
            mApi.rechargeFeeListNew(BaseRequestParam.addCommonParamWithMap()),
            mApi.userPayChannelList(BaseRequestParam.addCommonParamWithMap()),
            { feeListResp, payChannelResp ->
                val payChannelInfos = mutableListOf<PayChannelInfo>()
                // If either response reports failure, the empty list is still delivered, and the
                // totals remain 0, 0, 0.
                if (feeListResp.success && payChannelResp.success) {
                    val type = object : TypeToken<List<DiscountInfoNew>>() {}.type
                    // The fee data is re-serialized and parsed as an object so it can be indexed
                    // by string keys, both for the totals and per channel by payType; data that is
                    // not a JSON object makes asJsonObject throw inside the zip function.
                    val jso = Gson().toJson(feeListResp.data)
                    val jObj = JsonParser.parseString(jso)?.asJsonObject
                    jObj?.let {
                        // A missing key gives null and falls back to 0, so {"totalCount":3} yields
                        // 3, 0, 0.
                        totalCount = it.get("totalCount")?.asInt ?: 0
                        leftTotalCount = it.get("leftTotalCount")?.asInt ?: 0
                        totalAmt = it.get("totalAmt")?.asInt ?: 0
                    }
                    (payChannelResp.data as MutableList<PayChannelInfo>?)?.forEach {
                        val feeStrConnection = jObj?.get(it.payType)
                        // A channel without a fee array (or with null) keeps a null feeList.
                        val feeListResp1: List<DiscountInfoNew>? =
                            Gson().fromJson(feeStrConnection, type)
                        it.feeList = feeListResp1
                        payChannelInfos += listOf(it)
                    }
                }
                return@zip payChannelInfos
            })

        // doFinally dismisses the dialog after either success or error, so the dialog is never
        // left open.
        observable.compose(NetworkScheduler.compose()).doOnSubscribe {
            showLoadingDialog()
        }.doFinally {
            dismissLoadingDialog()
        }.subscribe({
            // Runs after the zip function has written the three counters, so it sees the parsed
            // totals.
            val rechargeEventInfo = RechargeEventInfo(totalCount, leftTotalCount, totalAmt)
            mPayChannelWithEventInfo.value = Pair(it, rechargeEventInfo)
        }, {
        })
    }


    /**
     * Source is fixed to "1"; amount is passed to the server as given, with no local check.
     */
    fun rechargePayNew(cardNo: String, payType: String, amount: String, from: Activity) {
        val param = mutableMapOf(
            "amount" to amount, "cardNo" to cardNo, "payType" to payType, "source" to "1"
        )
        val observable = mApi.rechargePayNew(BaseRequestParam.addCommonParamWithMap(param))
            .compose(NetworkScheduler.compose())
        observable.subscribeData(this, {
            val payStr = it?.payStr
            val payAmount = it?.payAmount
            // payStr may arrive as a string or as a JSON structure; non-strings are turned into
            // JSON text so both branches below get a string.
            val payChargeStr = if (payStr is String) payStr else GsonUtils.toJson(payStr)
            // A null or empty pay string ends the call without updating any LiveData.
            if (!payChargeStr.isNullOrEmpty()) {
                // The bank app's JSON payload ("5") is read for paymentURL and its TOKEN query
                // parameter. Any other payload is handed to ThirdPayManager for payType.
                if (payChargeStr.isJsonStr() && payType == "5") {
                    //中国农业银行
                    var paymentUrl =
                        JsonParser.parseString(payChargeStr).asJsonObject["paymentURL"]?.asString
                            ?: ""
                    d("paymentURL: $paymentUrl", TAG)
                    // An empty paymentURL parses to a URI with no query, so the token comes out
                    // null and null is still published.
                    val uri: Uri? = Uri.parse(paymentUrl)
                    val token = uri?.getQueryParameter("TOKEN")
                    d("token: $token", TAG)
                    // Set directly, while the ThirdPayManager callbacks use postValue so they can
                    // report from any thread.
                    mABCPayToken.value = Pair<String?, String?>(token, payAmount)
                } else {
                    // The trailing lambda registers the three outcome callbacks before the payment
                    // starts.
                    ThirdPayManager.getInstance().doPay(payType, payChargeStr, from) {
                        setPaySuccess { mPaySucLiveData.postValue(Pair(true, payAmount)) }
                        setPayCancel { mPaySucLiveData.postValue(Pair(false, payAmount)) }
                        setPayError { mPaySucLiveData.postValue(Pair(false, payAmount)) }
                    }
                }
            }
        }, { _, message ->
            ToastUtil.showShort(message)
        })
    }


    /**
     * Same flow as rechargePayNew for an existing orderNo, but outcomes go to the repay LiveData
     * fields and carry no amount.
     */
    fun rechargeRepayNew(cardNo: String, orderNo: String, payType: String, amount: String, from: Activity) {
        val param = mutableMapOf(
            "amount" to amount, "cardNo" to cardNo, "payType" to payType, "orderNo" to orderNo, "source" to "1"
        )
        val observable = mApi.rechargeRepayNew(BaseRequestParam.addCommonParamWithMap(param))
            .compose(NetworkScheduler.compose())
        observable.subscribeData(this, {
            val payStr = it?.payStr
            val payChargeStr = if (payStr is String) payStr else GsonUtils.toJson(payStr)
            if (!payChargeStr.isNullOrEmpty()) {
                if (payChargeStr.isJsonStr() && payType == "5") {
                    //中国农业银行
                    var paymentUrl =
                        JsonParser.parseString(payChargeStr).asJsonObject["paymentURL"]?.asString
                            ?: ""
                    d("paymentURL: $paymentUrl", TAG)
                    val uri: Uri? = Uri.parse(paymentUrl)
                    val token = uri?.getQueryParameter("TOKEN")
                    d("token: $token", TAG)
                    mABCRepayToken.value = token
                } else {
                    ThirdPayManager.getInstance().doPay(payType, payChargeStr, from) {
                        setPaySuccess { mRepaySucLiveData.postValue(true) }
                        setPayCancel { mRepaySucLiveData.postValue(false) }
                        setPayError { mRepaySucLiveData.postValue(false) }
                    }
                }
            }
        }, { _, message ->
            ToastUtil.showShort(message)
        })
    }

    /**
     * Unlike rechargeRepayNew, the response data is used directly as the pay string, with no
     * payType "5" branch and no empty check.
     */
    fun rechargeRepay(cardNo: String, orderNo: String, payType: String, amount: String, from: Activity) {
        val param = mutableMapOf(
            "amount" to amount, "cardNo" to cardNo, "payType" to payType, "orderNo" to orderNo, "source" to "1"
        )
        val observable = mApi.rechargeRepay(BaseRequestParam.addCommonParamWithMap(param))
            .compose(NetworkScheduler.compose())
        observable.subscribeData(this, {
            it?.let {
                // A null response does nothing; any non-null value goes to doPay unchanged.
                ThirdPayManager.getInstance().doPay(payType, it, from) {
                    setPaySuccess { mRepaySucLiveData.postValue(true) }
                    setPayCancel { mRepaySucLiveData.postValue(false) }
                    setPayError { mRepaySucLiveData.postValue(false) }
                }
            }
        }, { _, message ->
            ToastUtil.showShort(message)
        })
    }

    /**
     * The response here is already typed with a paymentURL field, so no JSON parsing is needed
     * before extracting the token.
     */
    fun rechargeRepayByABC(cardNo: String, orderNo: String, payType: String, amount: String, from: Activity) {
        val param = mutableMapOf(
            "amount" to amount, "cardNo" to cardNo, "payType" to payType, "orderNo" to orderNo, "source" to "1"
        )
        val observable = mApi.rechargeRepayByABC(BaseRequestParam.addCommonParamWithMap(param))
            .compose(NetworkScheduler.compose())
        observable.subscribeData(this, { payInfo ->
            var paymentUrl = payInfo?.paymentURL ?: ""
            d("paymentURL: $paymentUrl", TAG)
            val uri: Uri? = Uri.parse(paymentUrl)
            val token = uri?.getQueryParameter("TOKEN")
            d("token: $token", TAG)
            mABCRepayToken.value = token
        }, { _, message ->
            ToastUtil.showShort(message)
        })
    }

    /**
     * Requests page pageNum of bizType "3" orders, ten per page; with the default, page 1.
     */
    fun rechargeOrderList(pageNum: Int = 1) {
        val param = mutableMapOf(
            "bizType" to "3",
            "current" to pageNum.toString(),
            "size" to "10",
        )
        val observable = mApi.rechargeOrderList(BaseRequestParam.addCommonParamWithMap(param))
            .compose(NetworkScheduler.compose())
        observable.subscribeData(this, {
            mOrderListResp.value = it
        }, { _, message ->
            mOrderListResp.value = null
            ToastUtil.showShort(message)
        })
    }

    fun rechargeOrderCancel(payType: String, orderNo: String) {
        val param = mutableMapOf(
            "payType" to payType,
            "orderNo" to orderNo,
            "source" to "1"
        )
        // The loading dialog covers the whole request and is removed on both success and error.
        val observable = mApi.rechargeCancel(BaseRequestParam.addCommonParamWithMap(param))
            .compose(NetworkScheduler.compose()).doOnSubscribe {
                showLoadingDialog()
            }.doFinally {
                dismissLoadingDialog()
            }
        observable.subscribeData(this, {
            // true only when subscribeData reports success; every failure path sets false and
            // shows the message.
            mCancelOrderLiveData.value = true
        }, { _, message ->
            mCancelOrderLiveData.value = false
            ToastUtil.showShort(message)
        })
    }

    fun rechargeOrderRefund(payType: String, orderNo: String) {
        val param = mutableMapOf(
            "payType" to payType,
            "orderNo" to orderNo,
            "source" to "1"
        )
        // Same request shape as cancel, sent to the refund endpoint.
        val observable = mApi.rechargeRefund(BaseRequestParam.addCommonParamWithMap(param))
            .compose(NetworkScheduler.compose()).doOnSubscribe {
                showLoadingDialog()
            }.doFinally {
                dismissLoadingDialog()
            }
        observable.subscribeData(this, {
            // Observers get true on success and false on any failure, with the message toasted.
            mRefundLiveData.value = true
        }, { _, message ->
            mRefundLiveData.value = false
            ToastUtil.showShort(message)
        })
    }

    fun rechargeOrderInfo(orderNo: String) {
        val param = mutableMapOf(
            "orderNo" to orderNo
        )
        // Only orderNo is sent besides the common parameters added by BaseRequestParam.
        val observable = mApi.rechargeOrderInfo(BaseRequestParam.addCommonParamWithMap(param))
            .compose(NetworkScheduler.compose()).doOnSubscribe {
                showLoadingDialog()
            }.doFinally {
                dismissLoadingDialog()
            }
        observable.subscribeData(this, {
            // The order detail as returned, which may itself be null; a failure also sets null and
            // shows a toast.
            mRechargeOrderInfo.value = it
        }, { _, message ->
            mRechargeOrderInfo.value = null
            ToastUtil.showShort(message)
        })
    }
}
