/*
 * Holds a login response with identity fields, a token and nested user info, and is read and
 * written as JSON through the generated LoginInfoNewJsonAdapter.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginInfoNew(
    //渠道userId
    var channelUserId: String?,
    //手机号
    var mobile: String?,
    //用户名称
    var nickName: String?,
    //令牌
    var token: String?,
    //userId
    var userId: String?,
    //性别
    var gender: String?,
    //头像 nullable
    var avatar: String?,
    var custId: String? = null,
    var userInfo: UserInfoNew?,
    var jdyUsername: String? = null
)
