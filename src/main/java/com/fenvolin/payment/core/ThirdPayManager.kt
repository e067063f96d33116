/*
 * Routes payment and signing requests to one of several IPay channel implementations, picked by a
 * channel string, through a single lazily created instance. doPay builds the caller's callbacks,
 * stores them in shared state and forwards the request. weChartCallBack later reports a result
 * against those stored callbacks, so a caller only hears back after doPay has run.
 */
package com.fenvolin.payment.core

import android.app.Activity
import com.fenvolin.pay.IPay

class ThirdPayManager private constructor() {

    companion object {
        private const val CHANNEL_ALIPAY = "1"
        private const val CHANNEL_WECHAT = "2"
        private const val CHANNEL_ABC = "5"
        @JvmStatic
        internal val PAY_SUCCESS = 9000
        @JvmStatic
        internal val PAY_CANCEL = 6001
        @JvmStatic
        internal val PAY_ERROR = 4000
        @JvmField
        val instance: ThirdPayManager = Holder.INSTANCE

        fun getInstance() = instance
    }

    private object Holder {
        val INSTANCE = ThirdPayManager()
    }

    /**
     * Holds only the callbacks of the latest doPay call; each new call replaces them.
     */
    private var mCallBackBuilder: PayCallBack? = null

    private fun getThirdPay(channel: String): IPay {
        // Any channel that does not match, such as "3", falls back to the AliPay instance.
        return when (channel) {
            CHANNEL_ALIPAY -> AliPay.instance
            CHANNEL_WECHAT -> WeChatPay.instance
            CHANNEL_ABC -> ABCPay.instance
            else -> AliPay.instance
        }
    }

    fun doPay(
        channel: String,
        payParams: String,
        activity: Activity? = null,
        block: PayCallBack.() -> Unit
    ) {
        mCallBackBuilder = PayCallBack().apply(block)
        getThirdPay(channel).doPay(payParams, activity, mCallBackBuilder)
    }

    fun doSign(channel: String, payParams: String, activity: Activity? = null) {
        getThirdPay(channel).doSign(payParams, activity)
    }

    /**
     * Results other than the three PayStatus values are ignored, and nothing is invoked if doPay
     * has not run yet.
     */
    internal fun weChartCallBack(result: Int) {
        if (result == PayStatus.PAY_SUCCESS) {
            mCallBackBuilder?.paySuccess?.invoke()
        } else if (result == PayStatus.PAY_ERROR) {
            mCallBackBuilder?.payError?.invoke()
        } else if (result == PayStatus.PAY_CANCEL) {
            mCallBackBuilder?.payCancel?.invoke()
        }
    }
}
