/*
 * Forwards mini-app calls and bridge events to an IMiniAppService. The service is loaded through
 * CommonServiceLoader once, when this object is first initialized. If loading yields null, every
 * method here does nothing and reports no error.
 */
package com.fenvolin.basemodule.core

import com.fenvolin.basemodule.autoservice.CommonServiceLoader
import com.fenvolin.basemodule.autoservice.IMiniAppService
import com.fenvolin.basemodule.bridge.IBridgeEvent
import org.json.JSONObject

object UniApp : IBridgeEvent {
    private var appEngine: IMiniAppService? = CommonServiceLoader.load(IMiniAppService::class) as IMiniAppService?

    fun init() {
        appEngine?.init()
    }

    fun openUniMP(appId: String, page: String? = null, arguments: JSONObject? = null) {
        appEngine?.openUniMP(appId, page, arguments)
    }

    fun uploadApp(detail: String, onUploadActionCallback: OnUploadActionCallback? = null) {
        appEngine?.uploadMiniApp(detail, onUploadActionCallback)
    }

    override fun sendEvent(event: String, data: String) {
        appEngine?.sendEvent(event, data)
    }
}
