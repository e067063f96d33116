/*
 * Retrofit endpoints for shared app calls, each returning an RxJava Observable. Most post a
 * free-form map body and wrap their results in ApiResponse.
 */
package com.fenvolin.basemodule.api

import com.fenvolin.basemodule.model.CheckVersionResponse
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.model.LoginInfo
import com.fenvolin.basemodule.network.ApiResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ICommonApi {

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>

    /**
     * Sends one multipart part, and the String result comes back inside ApiResponse.
     */
    @Multipart
    @POST("app/v2/common/img/upload")
    fun uploadImage(@Part file: MultipartBody.Part): Observable<ApiResponse<String>>

    @POST("app/common/user/updateVersion")
    fun checkUpdateVersion(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<CheckVersionResponse>>

    /**
     * 根据视图类型获取视图列表
     *
     */
    @POST("app/common/user/getCommonMsgList")
    fun getListByModel(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<List<ConfigBlock>>>

    //绑定推送CID
    @POST("app/v2/push/bindUserToken")
    fun bindUserToken(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<Boolean>>

    //注销CID
    @POST("app/v2/push/unbindUserToken")
    fun unbindUserToken(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<Boolean>>

    @POST("app/common/v2/ext/oneClick/login")
    fun yjyzLogin(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<LoginInfo>>

}
