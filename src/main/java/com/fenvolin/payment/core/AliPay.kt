/*
 * Singleton IPay for Alipay. doPay runs PayTask.payV2 inside an Observable map on the schedulers
 * from NetworkScheduler.compose(). It then maps the PayResult status to the paySuccess, payCancel
 * or payError callback of PayCallBack, and any error in the chain reports payError. doSign first
 * checks with isAppInstall that some app handles the alipays scheme. If one does, it opens the
 * sign URL in a new task; if not, it shows a toast on the UI thread.
 */
package com.fenvolin.payment.core

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.alipay.sdk.app.PayTask
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.pay.IPay
import com.fenvolin.xixianbus.pay.PayResult

import io.reactivex.rxjava3.core.Observable

import org.json.JSONObject

class AliPay private constructor() : IPay {
    companion object {
        /**
         * Exposes instance to Java as a static field, with getInstance as an accessor.
         */
        @JvmField
        val instance: AliPay = AliPay()

        fun getInstance() = instance
    }

    override fun doPay(params: String?, activity: Activity?, callback: PayCallBack?) {
        // params!! is evaluated on the calling thread before the Observable exists. A null
        // therefore throws at once instead of reaching payError.
        Observable.just(params!!).map {
            val alipay = PayTask(activity)
            // For JSON input, the "tn" field is used as the order string; any other input is
            // passed to payV2 unchanged.
            try {
                //try解析支付宝报文
                val jsonObject = JSONObject(it)
                alipay.payV2(jsonObject.optString("tn"), true)
            } catch (e: Exception) {
                //非json格式交易直接发起
                alipay.payV2(it, true)
            }
        }
            .compose(NetworkScheduler.compose())
            .subscribe({
                // If getResultStatus() returns null, the !! below throws inside onNext. RxJava
                // routes that to the error consumer, which reports payError.
                val payResult = PayResult(it)
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultStatus: CharSequence = payResult.getResultStatus()!!
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    callback?.paySuccess?.invoke()
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 1.该笔订单取消支付或因版本不支持暂不进行原生交易；
                    // 2.该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    callback?.payCancel?.invoke()
                }else if (TextUtils.equals(resultStatus, "8000")) {
                    //支付结果确认中
                    callback?.payError?.invoke()
                }else{
                    // Every status not matched above is reported as a cancel.
                    callback?.payCancel?.invoke()
                }

            }, {
                callback?.payError?.invoke()
            })
    }

    override fun doSign(signParams: String, activity: Activity?) {
        // activity is required here; a null value throws before the install check.
        if (!isAppInstall(activity!!)) {
            activity.runOnUiThread {
                ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
            }
            return
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(signParams))
        // Starts the activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun isAppInstall(context: Activity): Boolean {
        val uri: Uri = Uri.parse("alipays://platformapi/startApp") //跳到支付宝首页
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when nothing on the device handles the alipays URI, so the
        // method then reports false.
        val componentName: ComponentName? = intent.resolveActivity(context.packageManager)
        return componentName != null
    }
}
