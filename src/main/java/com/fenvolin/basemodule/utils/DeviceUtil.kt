package com.fenvolin.basemodule.utils

import android.content.Context
import android.webkit.WebSettings

/**
 * Device information sent with requests.
 */
object DeviceUtil {
    private var sUserAgent: String? = null

    /**
     * The WebView user agent (read once), or the system http agent when no WebView is available.
     * Characters that OkHttp refuses in a header are dropped.
     */
    fun getUserAgent(context: Context): String {
        sUserAgent?.let { return it }
        val agent = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            System.getProperty("http.agent")
        } ?: ""
        val result = agent.filter { it == '\t' || it in '\u0020'..'\u007e' }
        sUserAgent = result
        return result
    }
}
