/*
 * Declares the Retrofit endpoints of the bus code module. Every call is a POST whose body is a
 * string-keyed map, except the one multipart upload. Each call returns an RxJava Observable that
 * wraps the server's ApiResponse envelope around a typed payload. Paths have no leading slash, so
 * Retrofit resolves them against the configured base URL. Some paths are declared more than once
 * with different payload types, so the caller must pick the method whose result type matches the
 * reply it expects for that request.
 */
package com.fenvolin.buscode.api

import com.fenvolin.basemodule.api.ICommonApi
import com.fenvolin.basemodule.model.CardListItem
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.buscode.model.ABCPayParamInfo
import com.fenvolin.buscode.model.CardInfo
import com.fenvolin.buscode.model.ChannelInfoBody
import com.fenvolin.buscode.model.DepositInfo
import com.fenvolin.buscode.model.FeeInfoItem
import com.fenvolin.buscode.model.KeyInfo
import com.fenvolin.buscode.model.NewOrderDetail
import com.fenvolin.buscode.model.NewOrderListResp
import com.fenvolin.buscode.model.OfflineCodeInfo
import com.fenvolin.buscode.model.OrderInfo
import com.fenvolin.buscode.model.OrderListResp
import com.fenvolin.buscode.model.SelfOpenCardResponse
import com.fenvolin.buscode.model.UserCertInfo
import com.fenvolin.buscode.util.UserCardInfo

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Kotlin would otherwise expose Map<String, Any> to Java as Map<String, ? extends Object>;
 * suppressing wildcards gives Retrofit the exact parameter and return types when it picks
 * converters.
 */
@JvmSuppressWildcards
interface IBusCodeApi : ICommonApi {

    companion object {
        /**
         * Only the selfAuth and selfOpenCard routes use this prefix; for example, selfCodeAuth
         * posts to app/v2/qrcode/user/selfAuth.
         */
        const val PATH = "app/v2"
    }

    @POST("code/genSM2Key")
    fun genSM2Key(@Body params: Map<String, Any>): Observable<ApiResponse<KeyInfo>>

    @POST("code/qrcode/online")
    fun generateOnlineQrcode(@Body params: Map<String, Any>): Observable<ApiResponse<String>>

    @POST("code/qrcode/offline")
    fun generateOfflineQrcode(@Body params: Map<String, Any>): Observable<ApiResponse<OfflineCodeInfo>>

    @POST("pay/channel/list")
    fun payChannelList(@Body params: Map<String, Any>): Observable<ApiResponse<MutableList<ChannelInfoBody>>>

    @POST("pay/channel/def")
    fun payChannelSet(@Body params: Map<String, Any>): Observable<ApiResponse<Boolean>>

    @POST("pay/channel/unSign")
    fun payChannelUnSign(@Body params: Map<String, Any>): Observable<ApiResponse<Boolean>>


    /**
     * Routes that start with app/ here are written out in full, unlike the two that build on PATH.
     */
    @POST("app/card/fee/list")
    fun getFeeList(@Body params: Map<String, Any>): Observable<ApiResponse<MutableList<FeeInfoItem>>>

    @POST("app/card/info")
    fun getCardInfo(@Body params: Map<String, Any>): Observable<ApiResponse<UserCardInfo>>

    @POST("app/qrcode/card/list")
    fun getCardList(@Body params: Map<String, Any>): Observable<ApiResponse<MutableList<CardListItem>>>

    @POST("app/user/deposit")
    fun getDepositInfo(@Body params: Map<String, Any>): Observable<ApiResponse<DepositInfo>>

    @POST("app/card/bind")
    fun cardBind(@Body params: Map<String, Any>): Observable<ApiResponse<Any>>

    @POST("$PATH/qrcode/user/selfAuth")
    fun selfCodeAuth(@Body params: Map<String, Any>): Observable<ApiResponse<MutableMap<String, String>>>

    @POST("$PATH/qrcode/user/selfOpenCard")
    fun activeSelfCard(@Body params: Map<String, Any>): Observable<ApiResponse<SelfOpenCardResponse>>


    @POST("pay/channel/sign")
    fun payChannelSign(@Body params: Map<String, Any>): Observable<ApiResponse<String>>

    @POST("user/pay/channel")
    fun userPayChannelList(@Body params: Map<String, Any>): Observable<ApiResponse<MutableList<UserPayChannelInfo>>>

    @POST("user/order/info")
    fun orderInfo(@Body params: Map<String, Any>): Observable<ApiResponse<OrderInfo>>

    @POST("user/order/list")
    fun orderList(@Body params: Map<String, Any>): Observable<ApiResponse<OrderListResp>>

    /**
     * orderPay and orderPayByABC hit the same route; the first reads the payload as a plain
     * string, and the second parses it into ABCPayParamInfo with paymentURL and orderNo.
     */
    @POST("user/order/pay")
    fun orderPay(@Body params: Map<String, Any>): Observable<ApiResponse<String>>

    @POST("user/order/pay")
    fun orderPayByABC(@Body params: Map<String, Any>): Observable<ApiResponse<ABCPayParamInfo>>


    @POST("app/user/cert/confirm")
    fun ocrConfirm(@Body params: Map<String, Any>): Observable<ApiResponse<UserCertInfo>>

    @POST("app/user/cert/img/ocr")
    fun imgOcr(@Body params: Map<String, Any>): Observable<ApiResponse<UserCertInfo>>

    @POST("app/card/registerAndOpenCard")
    fun registerAndOpenCard(@Body params: Map<String, Any>): Observable<ApiResponse<CardInfo>>

    @POST("user/refund/deposit")
    fun refundDeposit(@Body params: Map<String, Any>): Observable<ApiResponse<Any>>

    /**
     * This is the same route as payDepositByABC below; only the decoded payload type differs.
     */
    @POST("user/pay/deposit")
    fun payDeposit(@Body params: Map<String, Any>): Observable<ApiResponse<String>>

    @POST("user/pay/deposit")
    fun payDepositByABC(@Body params: Map<String, Any>): Observable<ApiResponse<ABCPayParamInfo>>

    @POST("user/order/cancel")
    fun orderCancel(@Body params: Map<String, Any>): Observable<ApiResponse<Any>>

    @POST("user/pay/card/rePay")
    fun rePay(@Body params: Map<String, Any>): Observable<ApiResponse<Any>>

    /**
     * This route is declared four times: here as a string, then as ABCPayParamInfo, and twice as
     * Boolean in cardExamineResultBoolean and employeeCardExamine, which share one signature.
     */
    @POST("user/pay/card/examine")
    fun cardExamine(@Body params: Map<String, Any>): Observable<ApiResponse<String>>

    @POST("user/revoke/apply")
    fun revokeApply(@Body params: Map<String, Any>): Observable<ApiResponse<Any>>

    @POST("user/pay/card/examine")
    fun cardExamineByABC(@Body params: Map<String, Any>): Observable<ApiResponse<ABCPayParamInfo>>

    @POST("user/pay/card/examine")
    fun cardExamineResultBoolean(@Body params: Map<String, Any>): Observable<ApiResponse<Boolean>>

    @POST("user/pay/card/examine")
    fun employeeCardExamine(@Body params: Map<String, Any>): Observable<ApiResponse<Boolean>>

    /**
     * Sends one multipart file part with no map body, and the reply is read as a string.
     */
    @Multipart
    @POST("app/user/uploadAvatar/")
    fun uploadCertImg(
        @Part file: MultipartBody.Part
    ): Observable<ApiResponse<String>>

    /**
     * The annual view order routes decode into their own list and detail types, NewOrderListResp
     * and NewOrderDetail, separate from orderList and orderInfo.
     */
    @POST("annualview/annualvieworder/list")
    fun annualViewOrderList(@Body params: Map<String, Any>): Observable<ApiResponse<NewOrderListResp>>

    @POST("annualview/annualvieworder/info")
    fun annualViewOrderDetail(@Body params: Map<String, Any>): Observable<ApiResponse<NewOrderDetail>>


}
