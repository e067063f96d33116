/*
 * Sends WeChat payment and contract-signing requests through one shared IWXAPI client, which is
 * created and registered the first time the singleton is accessed. doPay turns a JSON string into
 * a PayReq and sends it. doSign first checks that WeChat is installed, then sends a business
 * webview request.
 */
package com.fenvolin.payment.core

import android.app.Activity
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.pay.IPay
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

class WeChatPay private constructor() : IPay {

    companion object {
        @JvmField
        val instance: WeChatPay = Holder.INSTANCE

        fun getInstance() = instance
    }

    private object Holder {
        val INSTANCE = WeChatPay()
    }

    /**
     * Built from BaseApp.appContext on the first access to instance, so that context must already
     * be available by then.
     */
    val wxapi: IWXAPI =
        WXAPIFactory.createWXAPI(BaseApp.appContext, "YOUR_WECHAT_APP_ID", false)

    init {
        wxapi.registerApp("YOUR_WECHAT_APP_ID")
    }

    // Also read as getWxapi(); its JVM name differs from the property's getter.
    @JvmName("wxapiOf")
    fun getWxapi() = wxapi

    override fun doPay(params: String?, activity: Activity?, callback: PayCallBack?) {
        // Malformed JSON throws here, while missing keys become empty strings through optString.
        val jsonObject = JSONObject(params)
        PayReq().apply {
            appId = "YOUR_WECHAT_APP_ID"
            partnerId = jsonObject.optString("partnerid")
            prepayId = jsonObject.optString("prepayid")
            nonceStr = jsonObject.optString("noncestr")
            timeStamp = jsonObject.optString("timestamp")
            packageValue = jsonObject.optString("packageValue")
            sign = jsonObject.optString("sign")
            // Sent inside apply, so every field above is set before the request goes out.
            wxapi.sendReq(this)
        }
    }

    override fun doSign(signParams: String, activity: Activity?) {
        if (!wxapi.isWXAppInstalled) {
            // With a null activity no toast appears, and the method still returns without sending
            // anything.
            activity?.runOnUiThread { ToastUtil.showShort("未安装微信App，请先安装微信App") }
            return
        }
        val req: WXOpenBusinessWebview.Req = WXOpenBusinessWebview.Req()
        req.businessType = 12
        val queryInfo: HashMap<String, String> = HashMap()
        queryInfo["pre_entrustweb_id"] = signParams
        req.queryInfo = queryInfo
        wxapi.sendReq(req)
    }
}
