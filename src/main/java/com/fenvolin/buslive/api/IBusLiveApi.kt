/*
 * Declares Retrofit POST endpoints for the bus feature. Each endpoint returns an RxJava Observable
 * that wraps the server reply in ApiResponse. Most calls send a free-form Map as the JSON body, so
 * callers decide which keys each endpoint gets and nothing here checks them. Only
 * favoriteRealTimeData takes a typed request object. The paths have no leading slash, so Retrofit
 * resolves them against the base URL of the client that creates this interface.
 */
package com.fenvolin.buslive.api

import com.fenvolin.basemodule.api.ICommonApi
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.buslive.model.BusLineIdRes
import com.fenvolin.buslive.model.CommonlyAddress
import com.fenvolin.buslive.model.FavoriteLinesRealTimeData
import com.fenvolin.buslive.model.FavoriteLinesRealTimeDataRequest
import com.fenvolin.buslive.model.LineDetailResponse
import com.fenvolin.buslive.model.NearByStation
import com.fenvolin.buslive.model.NewBusRealDataRes
import com.fenvolin.buslive.model.SearchResponse
import com.fenvolin.buslive.model.StationDetail

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stops Kotlin from writing wildcard types such as Map<String, ? extends Object> into the JVM
 * signatures that Retrofit reads at runtime.
 */
@JvmSuppressWildcards
interface IBusLiveApi : ICommonApi {
    /**
     * These are compile-time constants, so they can be interpolated into the annotation paths
     * below; only getFuncArea uses PATH.
     */
    companion object {
        const val PATH = "app/common"
        const val BUS_LIVE_PATH = "app/bus"
    }

    @POST("${PATH}/user/getCommonMsgList")
    fun getFuncArea(@Body params: Map<String, Any>): Observable<ApiResponse<List<ConfigBlock>>>

    @POST("$BUS_LIVE_PATH/new/detailDistanceData")
    fun newDetailDataSync(@Body params: Map<String, Any>): Observable<ApiResponse<NewBusRealDataRes>>

    @POST("$BUS_LIVE_PATH/new/line")
    fun lineDetail(@Body params: Map<String, Any>): Observable<ApiResponse<LineDetailResponse>>


    @POST("$BUS_LIVE_PATH/new/favorites")
    fun favoriteRealTimeData(@Body favoriteLinesRequest: FavoriteLinesRealTimeDataRequest): Observable<ApiResponse<List<FavoriteLinesRealTimeData>>>


    @POST("$BUS_LIVE_PATH/new/station")
    fun stationDetail(@Body params: Map<String, Any>): Observable<ApiResponse<StationDetail>>


    @POST("$BUS_LIVE_PATH/new/nearyBy")
    fun nearbyStation(@Body params: Map<String, Any>): Observable<ApiResponse<List<NearByStation>>>

    @POST("$BUS_LIVE_PATH/oftenUseLocation/list")
    fun commonlyAddressList(@Body params: Map<String, Any>): Observable<ApiResponse<List<CommonlyAddress>>>

    @POST("$BUS_LIVE_PATH/new/exchangeId")
    fun getBusLineId(@Body params: Map<String, Any>): Observable<ApiResponse<BusLineIdRes>>

    @POST("$BUS_LIVE_PATH/new/search")
    fun search(@Body params: Map<String, Any>): Observable<ApiResponse<SearchResponse>>

}
