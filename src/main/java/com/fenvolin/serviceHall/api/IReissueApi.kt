/*
 * Retrofit service for the lost-card and reissue flow: binding a card, listing bound cards,
 * reporting one lost, fetching the reissue fee, submitting the reissue with payment, and listing
 * and reading reissue orders, plus image upload and pay channels. Each call returns an Observable
 * of ApiResponse and sends its input as a map body, a multipart part or query parameters.
 */
package com.fenvolin.serviceHall.api

import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.serviceHall.model.CreateOrderResp
import com.fenvolin.serviceHall.model.PageResultCardLost
import com.fenvolin.serviceHall.model.PageResultReissueCardOrder
import com.fenvolin.serviceHall.model.ReissueOrderData
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

@JvmSuppressWildcards
interface IReissueApi {
    /**
     * OCR证件识别
     */
    @Multipart
    @POST("app/user/uploadAvatar/")
    fun uploadCertImg(@Part file: MultipartBody.Part): Observable<ApiResponse<String>>

    /**
     * 支付通道列表
     */
    @POST("user/pay/channel")
    fun userPayChannelList(@Body params: Map<String, Any>): Observable<ApiResponse<List<UserPayChannelInfo>>>

    /**
     * 卡绑定
     */
    @POST("cardLost/bind")
    fun cardBind(@Body param: Map<String, Any>): Observable<ApiResponse<Any>>

    /**
     * 获取绑定卡列表
     */
    @POST("cardLost/list")
    fun cardLostList(@Body params: Map<String, Any>): Observable<ApiResponse<PageResultCardLost>>

    /**
     * 设置卡挂失
     */
    @POST("cardLost/lost")
    fun cardLost(@Query("id")id: String): Observable<ApiResponse<Any>>

    /**
     * 获取补卡金额
     */
    @POST("cardLost/reissueAmtDetail")
    fun getReissueAmtDetail(@Query("type")customType: String): Observable<ApiResponse<AmtDetail>>

    /**
     * 提交补卡申请
     */
    @POST("cardLost/reissue")
    fun reissuePay(@Body param: Map<String, Any>): Observable<ApiResponse<CreateOrderResp>>

    /**
     * 补卡订单列表
     */
    @POST("cardLost/reissueOrderList")
    fun reissueOrderList(@Body param: Map<String, Any>): Observable<ApiResponse<PageResultReissueCardOrder>>

    /**
     * 补卡订单详情
     */
    @POST("cardLost/reissueOrderDetail")
    fun reissueOrderDetail(@Query("id")id: String, @Body param: Map<String, Any>):Observable<ApiResponse<ReissueOrderData>>

}
