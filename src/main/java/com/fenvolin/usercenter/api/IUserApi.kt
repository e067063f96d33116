/*
 * Retrofit contract for user account and card endpoints: login and third-party authorization,
 * verification codes, bound third-party accounts, logout and account cancellation, the card list,
 * profile, avatar upload, real-name certification, card change, clerk check and lost-card
 * unbinding. Each call returns a cold RxJava Observable, so the request runs only when subscribed,
 * with the typed result inside ApiResponse. Most calls post a Map body; cardIcOption declares that
 * map nullable, but Retrofit rejects a null @Body value. The two avatar uploads are multipart and
 * leave out a null part, and cardLostUnbind sends id as a query parameter that Retrofit omits when
 * null.
 */
package com.fenvolin.usercenter.api

import com.fenvolin.basemodule.model.CardListItem
import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.basemodule.model.ThirdUserListEntity
import com.fenvolin.basemodule.model.UserInfoNew
import com.fenvolin.basemodule.network.ApiResponse

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Keeps the Map parameters free of Java wildcard types, which Retrofit would reject.
 * queryUserInfo's map takes non-null values, unlike the others.
 */
@JvmSuppressWildcards
interface IUserApi {

    /**
     * 候鸟，纪念，关爱卡开关接口
     */
    @POST("app/card/ic/option")
    fun cardIcOption(@Body param: Map<String, Any>?): Observable<ApiResponse<Any>>

    /**
     * 获取第三方登录签名串
     */
    @POST("channel/user/auth/sign/params")
    fun thirdSignParams(@Body params: Map<String, Any?>): Observable<ApiResponse<String>>

    /**
     * 第三方授权登录
     */
    @POST("channel/user/auth")
    fun thirdAuth(@Body params: Map<String, Any?>): Observable<ApiResponse<LoginInfoNew>>

    /**
     * 用户登录
     */
    @POST("channel/user/login")
    fun userLogin(@Body params: Map<String, Any?>): Observable<ApiResponse<LoginInfoNew>>

    /**
     * 获取手机验证码
     */
    @POST("channel/user/send/code")
    fun verificationCode(@Body params: Map<String, Any?>): Observable<ApiResponse<String>>

    /**
     * 获取绑定的第三方列表
     */
    @POST("app/v2/user/queryBindList")
    fun queryBindList(@Body params: Map<String, Any?>): Observable<ApiResponse<List<ThirdUserListEntity>>>

    /**
     * 解绑第三方
     */
    @POST("app/v2/user/unbindThridUser")
    fun unbindThirdUser(@Body params: Map<String, Any?>): Observable<ApiResponse<Boolean>>

    /**
     * 退出登录
     */
    @POST("app/v2/user/loginOut")
    fun userLogout(@Body params: Map<String, Any?>): Observable<ApiResponse<Boolean>>

    /**
     * 注销账号
     */
    @POST("app/user/cancel")
    fun unregister(@Body params: Map<String, Any?>): Observable<ApiResponse<Boolean>>

    /**
     * 获取用户卡列表
     */
    @POST("app/qrcode/card/list")
    fun getCardList(@Body params: Map<String, Any?>): Observable<ApiResponse<List<CardListItem>>>

    /**
     * 查询人员信息
     */
    @POST("app/user/info")
    fun queryUserInfo(@Body params: Map<String, Any>): Observable<ApiResponse<UserInfoNew>>

    /**
     * 更新头像
     */
    @Multipart
    @POST("app/user/uploadAvatar/")
    fun updateImg(@Part file: MultipartBody.Part?): Observable<ApiResponse<String>>

    /**
     * 修改头像
     */
    @Multipart
    @POST("app/user/uploadAvatar/img")
    fun updateHeadIcon(@Part file: MultipartBody.Part?): Observable<ApiResponse<String>>

    /**
     * 修改用户昵称
     */
    @POST("app/user/edit")
    fun updateUserInfo(@Body params: Map<String, Any?>): Observable<ApiResponse<Any>>

    /**
     * 实名认证
     */
    @POST("app/user/cert")
    fun userCert(@Body params: Map<String, Any?>): Observable<ApiResponse<Any>>

    /**
     * 修改实名认证
     */
    @POST("app/user/edit/cert")
    fun modifyUserCert(@Body params: Map<String, Any?>): Observable<ApiResponse<Any>>

    /**
     * 候鸟卡换卡
     */
    @POST("cardOrder/card/change")
    fun cardChange(@Body params: Map<String, Any?>): Observable<ApiResponse<Boolean>>

    /**
     * 检测是否店员
     */
    @POST("employee/isClerk")
    fun checkClerk(@Body params: Map<String, Any?>): Observable<ApiResponse<Boolean>>

    /**
     * 卡挂失解绑手机号
     */
    @POST("cardLost/unbind")
    fun cardLostUnbind(@Query("id") id: String?): Observable<ApiResponse<Any>>

    companion object {
        const val USER_PATH = "app/common/v2"
    }
}
