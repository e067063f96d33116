/*
 * Retrofit interface for the bus planning backend. It declares POST calls to fetch line detail, to
 * list, save, update, delete and pin commonly used addresses, and to exchange an id for a bus line
 * id. Each call sends its map as the request body and returns an RxJava Observable of ApiResponse.
 */
package com.fenvolin.buslineplan.api

import com.fenvolin.basemodule.api.ICommonApi
import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.buslineplan.model.BusLineIdRes
import com.fenvolin.buslineplan.model.CommonlyAddress
import com.fenvolin.buslineplan.model.LineDetailResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Map<String, Any?> free of Java wildcards, which Retrofit rejects in parameter types.
 */
@JvmSuppressWildcards
interface IBusLineApi : ICommonApi {
    @POST("app/bus/new/line")
    fun lineDetail(@Body params: Map<String, Any?>): Observable<ApiResponse<LineDetailResponse?>>

    @POST("app/bus/oftenUseLocation/list")
    fun commonlyAddressList(@Body params: Map<String, Any?>): Observable<ApiResponse<List<CommonlyAddress>?>>

    @POST("app/bus/oftenUseLocation/save")
    fun commonlyAddressSave(@Body params: Map<String, Any?>): Observable<ApiResponse<Any?>>

    @POST("app/bus/oftenUseLocation/update")
    fun commonlyAddressUpdate(@Body params: Map<String, Any?>): Observable<ApiResponse<Any?>>

    @POST("app/bus/oftenUseLocation/delete")
    fun commonlyAddressDelete(@Body params: Map<String, Any?>): Observable<ApiResponse<Any?>>

    @POST("app/bus/oftenUseLocation/setTop")
    fun commonlyAddressTop(@Body params: Map<String, Any?>): Observable<ApiResponse<Any?>>

    @POST("app/bus/new/exchangeId")
    fun getBusLineId(@Body params: Map<String, Any?>): Observable<ApiResponse<BusLineIdRes?>>

    companion object {
        // The annotations repeat this prefix literally, so changing PATH does not move the
        // endpoints.
        const val PATH = "app/bus"
    }
}
