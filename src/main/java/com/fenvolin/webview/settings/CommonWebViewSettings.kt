package com.fenvolin.webview.settings

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The settings every BaseWebView starts with: H5 pages need JavaScript and DOM storage.
 */
class CommonWebViewSettings private constructor() {

    companion object {
        @JvmField
        val INSTANCE = CommonWebViewSettings()
    }

    fun settings(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }
}
