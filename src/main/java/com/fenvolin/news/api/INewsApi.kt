/*
 * Retrofit endpoints for the news feature, each returning an RxJava Observable of ApiResponse. The
 * two JSON endpoints take a free-form map as the request body. The image upload sends one
 * multipart file part.
 */
package com.fenvolin.news.api

import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.network.ApiResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface INewsApi{

    companion object {
        const val NEWS_PATH = "app/common/v2"
    }

    /**
     * The leading slash makes Retrofit resolve these paths from the host root, ignoring any path
     * in the base URL.
     */
    @POST("/$NEWS_PATH/user/getCommonMsgList")
    fun getNewsList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<MutableList<ConfigBlock>>>

    @POST("/$NEWS_PATH/user/releaseProgram")
    fun submitNews(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<Boolean>>

    @Multipart
    @POST("/app/v2/common/img/upload")
    fun uploadImg(@Part file: MultipartBody.Part): Observable<ApiResponse<String>>
}
