/*
 * Singleton IPay that hands a payment over to the bank app through BankABCCaller. If that app is
 * not available, it opens a download page and stops. Otherwise it parses params as JSON, takes the
 * TOKEN query parameter from paymentURL, and launches the app with "pay" and the caller activity's
 * class name. doSign does nothing.
 */
package com.fenvolin.payment.core

import android.app.Activity
import android.net.Uri

import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.pay.IPay

import org.json.JSONObject

class ABCPay private constructor(): IPay {
    companion object{
        val instance: ABCPay = ABCPay()
    }
    override fun doPay(params: String?, activity: Activity?, callback: PayCallBack?) {
        if (!BankABCCaller.isBankABCAvaiable(activity)){
            SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
            return
        }
        // A params string that is not JSON makes JSONObject throw a JSONException out to the
        // caller.
        val param = if (params != null) JSONObject(params)else null
        if (param != null){
            val paymentURL = param.optString("paymentURL") ?: ""
            "paymentURL: $paymentURL".d()
            val myUri = Uri.parse(paymentURL)
            val token = myUri?.getQueryParameter("TOKEN")
            "token: $token".d()
            // When activity is null, the top activity is used instead; the !! throws if both are
            // null.
            BankABCCaller.startBankABC(activity ?: BaseApp.getBaseApp()?.getTopActivity(),"com.fenvolin.shiyanbus",(activity ?: BaseApp.getBaseApp()?.getTopActivity())!!.javaClass.canonicalName,"pay",token)
        }
    }

    override fun doSign(signParams: String, activity: Activity?) {}
}
