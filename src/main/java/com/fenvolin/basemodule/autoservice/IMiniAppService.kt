/*
 * Declares a service extending IBridgeEvent with setup, an upload from a URL with an optional
 * callback, and openUniMP by app id.
 */
package com.fenvolin.basemodule.autoservice

import com.fenvolin.basemodule.bridge.IBridgeEvent
import com.fenvolin.basemodule.core.OnUploadActionCallback
import org.json.JSONObject

interface IMiniAppService : IBridgeEvent {
    fun init()
    fun uploadMiniApp(url: String, onUploadActionCallback: OnUploadActionCallback?)
    fun openUniMP(appId: String, page: String? = null, arguments: JSONObject? = null)
}
