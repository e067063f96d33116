package com.fenvolin.usercenter.model

import com.fenvolin.basemodule.model.LoginInfoNew

/**
 * A third-party sign-in's answer: the login (its token is empty while no phone is bound to the
 * third-party account) and the sign-in method it came through (Constant.WECHAT_OAUTH_METHOD or
 * Constant.ALIPAY_OAUTH_METHOD).
 */
data class ThirdAuthInfo(val loginInfo: LoginInfoNew?, val channelType: String?)
