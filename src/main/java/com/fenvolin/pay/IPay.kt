/*
 * Contract that each payment channel implements to start a payment or a signing flow.
 */
package com.fenvolin.pay

import android.app.Activity

import com.fenvolin.payment.core.PayCallBack

interface IPay {

    fun doPay(params: String? = null, activity: Activity? = null, callback: PayCallBack? = null)

    fun doSign(signParams: String, activity: Activity? = null)

}
