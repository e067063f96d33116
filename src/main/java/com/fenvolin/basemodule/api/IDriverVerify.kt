/*
 * Retrofit endpoint that posts a parameter map for verification and returns an Int wrapped in
 * ApiResult.
 */
package com.fenvolin.basemodule.api

import com.fenvolin.basemodule.network.ApiResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface IDriverVerify {
    /**
     * 二维码认证服务
     */
    @POST("driverVerification/verify")
    fun verifyQrcode(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResult<Int>>
}
