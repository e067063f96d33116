package com.fenvolin.webview

import android.webkit.WebView

/**
 * What a page in BaseWebView reports to its screen, through CommonWebViewClient and CommonWebChromeClient.
 */
interface IWebViewCallBack {
    fun onPageStarted()
    fun onPageFinished(view: WebView?)
    fun onError()
    fun onProgress(progress: Int)
    fun shouldOverrideUrlLoading(url: String?): Boolean
    fun updateTitle(title: String)
}
