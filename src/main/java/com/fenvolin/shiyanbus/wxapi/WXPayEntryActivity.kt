/*
 * Receives WeChat payment results: the SDK's handleIntent calls onResp, which converts the
 * response error code into a PayStatus and passes it to ThirdPayManager.weChartCallBack before
 * closing the activity.
 */
package com.fenvolin.shiyanbus.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fenvolin.payment.core.PayStatus
import com.fenvolin.payment.core.ThirdPayManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        api?.handleIntent(intent, this)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Assumes onCreate already created api.
        api!!.handleIntent(intent, this)
    }


    override fun onResp(resp: BaseResp) {

        // Only OK, user-cancel and common-error codes produce a callback; any other code reports
        // nothing but still finishes.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> ThirdPayManager.getInstance().weChartCallBack(PayStatus.getPAY_SUCCESS())

            BaseResp.ErrCode.ERR_USER_CANCEL -> ThirdPayManager.getInstance().weChartCallBack(PayStatus.getPAY_CANCEL())

            BaseResp.ErrCode.ERR_COMM -> ThirdPayManager.getInstance().weChartCallBack(PayStatus.getPAY_ERROR())
        }
        finish()
    }

    /**
     * Incoming requests are ignored; only responses are handled.
     */
    override fun onReq(req: BaseReq) {

    }
}
