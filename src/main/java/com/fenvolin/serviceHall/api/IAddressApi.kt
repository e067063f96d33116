/*
 * Retrofit declarations for listing, creating or updating, and deleting user addresses. Each call
 * posts a map as the request body and returns an RxJava Observable of ApiResponse.
 * @JvmSuppressWildcards keeps the Map<String, Any> parameter types free of wildcards for Retrofit.
 */
package com.fenvolin.serviceHall.api

import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.serviceHall.model.AddressData
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface IAddressApi {
    /**
     * 地址列表
     */
    @POST("user/address/list")
    fun addressList(@Body params: Map<String, Any>): Observable<ApiResponse<List<AddressData>>>

    /**
     * 新建/修改地址
     */
    @POST("user/address/saveOrUpdate")
    fun saveOrUpdate(@Body params: Map<String, Any>): Observable<ApiResponse<Any>>

    /**
     * 删除地址
     */
    @POST("user/address/del")
    fun addressDel(@Body params: Map<String, Any>): Observable<ApiResponse<Any>>
}
