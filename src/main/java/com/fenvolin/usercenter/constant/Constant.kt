/*
 * Fixed channel ids and method names for two external login channels, kept as compile-time
 * constants.
 */
package com.fenvolin.usercenter.constant

object Constant {
    const val WECHAT_CHANNEL_ID = "2023040914381001"
    const val WECHAT_OAUTH_METHOD = "WECHAT"
    const val ALIPAY_CHANNEL_ID = "2023040914381002"
    const val ALIPAY_OAUTH_METHOD = "ALIPAY"
}
