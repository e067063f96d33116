/*
 * Retrofit contract for employee-card and related card endpoints. Each method returns an RxJava
 * Observable whose ApiResponse wraps the typed result. Most calls POST a Map as the request body,
 * while getAmtDetail is a GET that carries type as a query parameter. registerAndOpenCard repeats
 * the path and signature declared in IElectricCardApi, so either interface can issue that request.
 */
package com.fenvolin.usercenter.api

import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.usercenter.model.CardInfo
import com.fenvolin.usercenter.model.EmployeeCardDetail
import com.fenvolin.usercenter.model.EmployeeCardSummary

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Stops Kotlin from writing wildcard generics such as Map<String, ? extends Object> into the Java
 * signatures, because Retrofit refuses parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface IEmployeeApi {

    /**
     * 获取员工卡信息
     */
    @POST("employee/card/summary")
    fun employeeCardSummary(@Body params: Map<String, Any?>): Observable<ApiResponse<EmployeeCardSummary>>

    /**
     * 申领员工卡
     */
    @POST("employee/card/apply")
    fun employeeCardApply(@Body params: Map<String, Any?>): Observable<ApiResponse<Boolean>>

    /**
     * 注册且开电子卡
     */

    @POST("app/card/registerAndOpenCard")
    fun registerAndOpenCard(@Body params: Map<String, Any?>): Observable<ApiResponse<CardInfo>>


    /**
     * 获取配置走马灯
     */
    @POST("app/common/user/getCommonMsgList")
    fun getMessageList(@Body params: Map<String, Any?>): Observable<ApiResponse<List<ConfigBlock>>>

    

    /**
     * 获取查看明细
     */
    @GET("cardOrder/amtDetail")
    fun getAmtDetail(@Query("type") type: String): Observable<ApiResponse<AmtDetail>>
    /**
     * 命脉员工卡详情
     */

    @POST("employee/card/detail")
    fun employeeCardDetail(@Body params: Map<String, Any?>): Observable<ApiResponse<EmployeeCardDetail>>

    /**
     * The result is typed as Any, so callers get no typed payload out of ApiResponse.
     */
    @POST("cardLost/bind")
    fun cardBind(@Body param: Map<String, Any?>): Observable<ApiResponse<Any>>
}
