package com.fenvolin.shiyanbus.api

import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.model.UniappInfo
import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.shiyanbus.model.HomeConfigResponse
import com.fenvolin.shiyanbus.model.MainPageMessageInfo
import com.fenvolin.shiyanbus.model.MessageItem
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The home tab, the news and message lists, and the mini-program list.
 */
interface IHomeApi {

    @POST("app/home/homeConfigData")
    fun homeConfigData(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<HomeConfigResponse>>

    /**
     * Config blocks by code ("code", "page", "limit"), as the common message list of the other modules.
     */
    @POST("app/common/user/getCommonMsgList")
    fun getMessageList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<List<ConfigBlock>>>

    @POST("app/common/user/getCommonMsgList")
    fun newsList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<List<ConfigBlock>>>

    /**
     * The user's latest messages and the count of unread ones.
     */
    @GET("app/home/getPartMessageList")
    fun getPartMessageList(@Query("accountId") accountId: String): Observable<ApiResponse<MainPageMessageInfo>>

    /**
     * The user's messages of one type (1 or 2).
     */
    @GET("app/home/getAllMessageList")
    fun getAllMessageList(@Query("accountId") accountId: String, @Query("type") type: Int): Observable<ApiResponse<List<MessageItem>>>

    /**
     * Marks one message ("id") read, or every message of the "type" when no id is given.
     */
    @POST("app/home/readMessage")
    fun readMessage(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<Any>>

    /**
     * The mini-programs the app may open, with their latest package.
     */
    @POST("app/home/getCustomConfig")
    fun getCustomConfig(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResponse<List<UniappInfo>>>
}
