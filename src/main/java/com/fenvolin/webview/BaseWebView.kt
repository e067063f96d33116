/*
 * Applies shared settings to every new bridge web view and routes both page and chrome client
 * events to a single callback receiver.
 */
package com.fenvolin.webview

import android.content.Context
import android.util.AttributeSet
import com.fenvolin.webview.settings.CommonWebViewSettings
import com.fenvolin.webview.webchromeclient.CommonWebChromeClient
import com.fenvolin.webview.webviewclient.CommonWebViewClient
import wendu.dsbridge.DWebView

class BaseWebView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null
) : DWebView(context, attrs) {

    init {
        CommonWebViewSettings.INSTANCE.settings(this)
    }

    fun registerWebViewCallBack(webViewCallBack: IWebViewCallBack) {
        // Replaces any clients set earlier, so this call should come last when configuring.
        webViewClient = CommonWebViewClient(webViewCallBack)
        webChromeClient = CommonWebChromeClient(webViewCallBack)
    }
}
