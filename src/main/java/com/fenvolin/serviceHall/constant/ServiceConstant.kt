/*
 * Holds shared string codes for the payment channels and for recharge payment success or failure.
 */
package com.fenvolin.serviceHall.constant

object ServiceConstant {

    const val PAY_CHANEL_ALIPAY = "1" //支付宝
    const val PAY_CHANNEL_WECHAT = "2" //微信
    const val PAY_CHANNEL_ABC = "5" //农行

    const val RECHARGE_PAY_SUCCESS = "1000"
    const val RECHARGE_PAY_FAILED = "1001"
}
