/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. For a show-message
 * request, onReq opens the "/app/native/tab" route and, once it arrives, passes the message's
 * extra string to SchemeUtils. For an auth response, onResp sends the code and error code as a
 * local broadcast under "WX_AUTH_ACTION". Both handlers end by finishing the activity, and api
 * must be created in onCreate before onNewIntent dereferences it.
 */
package com.fenvolin.shiyanbus.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.utils.SchemeUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    var api: IWXAPI? = null

    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        d("微信回调onCreate")
        bundle = intent.extras
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true)
        api?.registerApp("WX_APP_ID_PLACEHOLDER")
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        d("onNewIntent")
        // Replacing the stored intent keeps getIntent() in step with the intent being handled.
        setIntent(intent)
        bundle = intent.extras
        // The !! relies on onCreate having already created api for this instance.
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        d("onReq")
        when (req.type) {
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                if (req is ShowMessageFromWX.Req) {
                    val messageExt = req.message.messageExt
                    // messageExt is captured before navigating, and the scheme jump runs only in
                    // onArrival; found, lost and interrupted outcomes do nothing.
                    ARouter.getInstance().build("/app/native/tab").navigation(this,object : NavigationCallback {
                        override fun onFound(postcard: Postcard?) {

                        }

                        override fun onLost(postcard: Postcard?) {

                        }

                        override fun onArrival(postcard: Postcard?) {
                            SchemeUtils.startCommonJump(messageExt)
                        }

                        override fun onInterrupt(postcard: Postcard?) {

                        }
                    })
                }
            }
        }
        // Reached for every request type, including ones this method does not handle.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        d("onResp")
        // Other response types skip the broadcast and only close the activity.
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH && resp is SendAuth.Resp) {//微信登录
            val authCode = resp.code//用于获取access_token
            val errCode = resp.errCode
            if (errCode == -2) {
                finish()
            }
            sendAuthResult(authCode, errCode)
        }
        finish()
    }

    private fun sendAuthResult(authCode: String, errCode: Int) {
        // LocalBroadcastManager delivers only inside this app's process, so a receiver must be
        // registered locally for "WX_AUTH_ACTION" to get the code and error code.
        val instance = LocalBroadcastManager.getInstance(applicationContext)
        val intent = Intent()
        intent.action = "WX_AUTH_ACTION"
        intent.putExtra("WX_AUTH_CODE", authCode)
        intent.putExtra("WX_AUTH_ERROR_CODE", errCode)
        instance.sendBroadcast(intent)
    }

    companion object {
        const val INTENT_EXTRA_STATUS = "WXEntryActivity.INTENT_EXTRA_STATUS"
    }
}
