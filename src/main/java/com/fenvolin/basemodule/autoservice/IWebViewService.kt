/*
 * Declares web view entry points: launch an activity for a URL, build a fragment for one, or open
 * a test page.
 */
package com.fenvolin.basemodule.autoservice

import android.content.Context
import androidx.fragment.app.Fragment

interface IWebViewService {
    fun startWebViewActivity(context: Context?, title: String, url: String, showTitleBar: Boolean)
    fun getWebViewFragment(url: String, canNativeRefresh: Boolean): Fragment
    fun startTestHtml(context: Context)
}
