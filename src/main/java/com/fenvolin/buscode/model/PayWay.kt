/*
 * Five payment ways the code can name, as fixed enum constants.
 */
package com.fenvolin.buscode.model

/**
 * 支付方式
 */
enum class PayWay {
    ALiPay, WXPay, UPPay, CMBPay, CCBPay
}
