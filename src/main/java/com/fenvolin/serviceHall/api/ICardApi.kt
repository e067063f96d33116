/*
 * Retrofit service for the bus-card certification flow: checking qualification, uploading and
 * recognising or confirming an ID image, listing pay channels, creating and repaying certification
 * orders, and listing or reading them. Every call returns an Observable wrapping ApiResponse, so
 * nothing is sent until it is subscribed. Most calls post a map as the body. The image upload goes
 * as a multipart part, and the detail and amount calls carry their key as a query parameter.
 */
package com.fenvolin.serviceHall.api

import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.buscode.model.UserCertInfo
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.serviceHall.model.CardOrder
import com.fenvolin.serviceHall.model.CreateOrderResp
import com.fenvolin.serviceHall.model.OcrInfo
import com.fenvolin.serviceHall.model.PageResultCardOrder
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

@JvmSuppressWildcards
interface ICardApi {
    /**
     * 审核资质
     */
    @POST("ext/qualifiedChecker")
    fun qualifiedChecker(@Body params: Map<String, Any>):Observable<ApiResponse<Boolean>>

    /**
     * OCR证件识别
     */
    @Multipart
    @POST("app/user/uploadAvatar/")
    fun uploadCertImg(@Part file: MultipartBody.Part): Observable<ApiResponse<String>>

    /**
     * OCR证件确认
     */
    @POST("app/user/cert/confirm")
    fun ocrConfirm(@Body params: Map<String, Any>): Observable<ApiResponse<UserCertInfo>>

    /**
     * OCR证件识别
     */
    @POST("cardOrder/ocr")
    fun cardOrderOcr(@Body params: Map<String, Any>): Observable<ApiResponse<OcrInfo>>

    /**
     * 支付通道列表
     */
    @POST("user/pay/channel")
    fun userPayChannelList(@Body params: Map<String, Any>): Observable<ApiResponse<List<UserPayChannelInfo>>>

    /**
     * 创建认证订单
     */
    @POST("cardOrder/createOrder")
    fun createOrder(@Body params: Map<String, Any>): Observable<ApiResponse<CreateOrderResp>>

    /**
     * 认证订单列表
     */
    @POST("cardOrder/list")
    fun cardOrderList(@Body params: Map<String, Any>): Observable<ApiResponse<PageResultCardOrder>>

    /**
     * 认证订单详情
     */
    @POST("cardOrder/detail")
    fun cardOrderDetails(@Query("id")orderId: String, @Body params: Map<String, Any>): Observable<ApiResponse<CardOrder>>

    /**
     * 公交卡认证金额详情
     */
    @GET("cardOrder/amtDetail")
    fun getAmtDetail(@Query("type")orderType: String): Observable<ApiResponse<AmtDetail>>

    /**
     * 认证订单重新支付
     */
    @POST("cardOrder/repay")
    fun cardOrderRepay(@Body parma: Map<String, Any>): Observable<ApiResponse<CreateOrderResp>>

}
