/*
 * Each overridden WebViewClient event runs the base handling first and then calls one
 * IWebViewCallBack method. Link handling is the exception: the callback alone decides it.
 */
package com.fenvolin.webview.webviewclient

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenvolin.webview.IWebViewCallBack

/**
 * Hands the page's start, end, errors and links on to the screen's IWebViewCallBack.
 */
class CommonWebViewClient(private val callBack: IWebViewCallBack) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callBack.onPageStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        callBack.onPageFinished(view)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only failures of the main document reach onError, so a failing image or script inside
        // the page is ignored. A null request also counts as not main-frame.
        if (request?.isForMainFrame == true) {
            callBack.onError()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true stops the WebView from loading the link itself; a null request passes a
        // null url.
        return callBack.shouldOverrideUrlLoading(request?.url?.toString())
    }
}
