package com.fenvolin.payment.core

/**
 * The results that ThirdPayManager.weChartCallBack tells apart, the same codes as its PAY_SUCCESS, PAY_CANCEL and
 * PAY_ERROR; the WeChat pay entry reads them through the getters.
 */
object PayStatus {
    const val PAY_SUCCESS = 9000
    const val PAY_CANCEL = 6001
    const val PAY_ERROR = 4000

    fun getPAY_SUCCESS() = PAY_SUCCESS
    fun getPAY_CANCEL() = PAY_CANCEL
    fun getPAY_ERROR() = PAY_ERROR
}
