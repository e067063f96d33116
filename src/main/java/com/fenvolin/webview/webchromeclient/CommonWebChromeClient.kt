/*
 * Each WebChromeClient event runs the base handling first, then calls the matching callback method
 * once.
 */
package com.fenvolin.webview.webchromeclient

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.fenvolin.webview.IWebViewCallBack

/**
 * Hands the page's loading progress and title on to the screen's IWebViewCallBack.
 */
class CommonWebChromeClient(private val callBack: IWebViewCallBack) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        callBack.onProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A null title reaches the callback as an empty string, since updateTitle takes a non-null
        // String.
        callBack.updateTitle(title ?: "")
    }
}
