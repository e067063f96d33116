/*
 * Retrofit service for card recharge: pay channels, fee lists, paying and repaying, order detail,
 * cancel, refund and the order list. Several endpoints are declared more than once with different
 * result types. card/recharge/pay and card/recharge/repay each back one method typed to
 * ABCPayParamInfo and one typed to String, so the caller must pick the method matching the
 * response it expects.
 */
package com.fenvolin.serviceHall.api

import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.serviceHall.model.ABCPayParamInfo
import com.fenvolin.serviceHall.model.OrderListResp
import com.fenvolin.serviceHall.model.PayChannelInfo
import com.fenvolin.serviceHall.model.PayInfoResp
import com.fenvolin.serviceHall.model.RechargeOrderInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface IServiceApi {
    /**
     * 支付通道列表
     */
    @POST("user/pay/channel")
    fun userPayChannelList(@Body params: Map<String, Any>): Observable<ApiResponse<List<PayChannelInfo>>>

    /**
     * 卡充值手续费列表
     */
    @POST("card/recharge/fee")
    fun rechargeFeeList(@Body params: Map<String, Any>): Observable<ApiResponse<Any>>

    /**
     * 卡充值支付
     */
    @POST("card/recharge/payExt")
    fun rechargePayNew(@Body params: Map<String, Any>): Observable<ApiResponse<PayInfoResp>>

    /**
     * 卡充值基础金额接口
     */
    @POST("card/recharge/feeList")
    fun rechargeFeeListNew(@Body params: Map<String, Any>): Observable<ApiResponse<Any>>

    /**
     * 卡充值支付 农行
     */
    @POST("card/recharge/pay")
    fun rechargePayByABC(@Body params: Map<String, Any>): Observable<ApiResponse<ABCPayParamInfo>>

    /**
     * 卡充值支付
     */
    @POST("card/recharge/pay")
    fun rechargePay(@Body params: Map<String, Any>): Observable<ApiResponse<String>>

    /**
     * 卡充值订单详情
     */
    @POST("card/recharge/order/info")
    fun rechargeOrderInfo(@Body params: Map<String, Any>): Observable<ApiResponse<RechargeOrderInfo>>

    /**
     * 卡充值重新支付
     */
    @POST("card/recharge/repayEx")
    fun rechargeRepayNew(@Body params: Map<String, Any>): Observable<ApiResponse<PayInfoResp>>

    /**
     * 卡充值重新支付 农行
     */
    @POST("card/recharge/repay")
    fun rechargeRepayByABC(@Body params: Map<String, Any>): Observable<ApiResponse<ABCPayParamInfo>>

    /**
     * 卡充值重新支付
     */
    @POST("card/recharge/repay")
    fun rechargeRepay(@Body params: Map<String, Any>): Observable<ApiResponse<String>>

    /**
     * 卡充值撤销订单
     */
    @POST("card/recharge/cancel")
    fun rechargeCancel(@Body params: Map<String, Any>): Observable<ApiResponse<Any>>

    /**
     * 卡充值退款
     */
    @POST("card/recharge/refund")
    fun rechargeRefund(@Body params: Map<String, Any>): Observable<ApiResponse<Any>>

    /**
     * 卡充值订单列表
     */
    @POST("card/recharge/order/list")
    fun rechargeOrderList(@Body params: Map<String, Any>): Observable<ApiResponse<OrderListResp>>
}
