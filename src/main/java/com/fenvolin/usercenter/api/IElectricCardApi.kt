/*
 * Retrofit endpoint that posts a map body to register and open an electronic card, with the card
 * info wrapped in ApiResponse inside an RxJava Observable.
 */
package com.fenvolin.usercenter.api

import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.usercenter.model.CardInfo

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface IElectricCardApi {


    /**
     * 注册且开电子卡
     */

    @POST("app/card/registerAndOpenCard")
    fun registerAndOpenCard(@Body params: Map<String, Any?>): Observable<ApiResponse<CardInfo>>

}
