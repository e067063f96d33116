/*
 * Shows a BaseWebView whose URL and title arrive as ARouter-injected extras, and keeps the title
 * bar in step with the page. initViews injects the fields, loads the URL and then registers this
 * activity as the callback receiver. Later callbacks choose a title of at most 12 characters, hand
 * custom schemes to other handlers, and let back presses walk the web history first.
 */
package com.fenvolin.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseActivity
import com.fenvolin.basemodule.utils.SchemeUtils

class WebViewActivity : BaseActivity(), IWebViewCallBack {


    @Autowired(name = "web_view_url")
    @JvmField
    var url: String? = null

    @Autowired(name = "web_view_title")
    @JvmField
    var title: String = ""

    lateinit var mWebView: BaseWebView

    override fun getLayoutRes(): Int {
        return R.layout.activity_webview
    }

    override fun getTitleBarType(): Int {
        return 2
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return title
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        mWebView = findViewById(R.id.webView)
        // Titles over 12 characters are blanked; for example, a 15-character title shows an empty
        // bar.
        title = if (title.isEmpty() || title.length > 12) "" else title
        getTitleBar()?.setTitle(title)
        // Throws if no web_view_url extra was injected.
        mWebView.loadUrl(url!!)
        mWebView.webViewClient = WebViewClient()
        mWebView.registerWebViewCallBack(this)
    }

    override fun onPageStarted() {

    }

    override fun onPageFinished(view: WebView?) {
        val t: String? = view?.title
        // The page's own title wins only when it is non-empty, does not start with http and has at
        // most 12 characters; otherwise the injected title is used, under the same length rule.
        if (!t.isNullOrEmpty() && !t.startsWith("http") && t.length <= 12) {
            getTitleBar()?.setTitle(t)
        } else if (title.isEmpty() || title.length > 12) {
            getTitleBar()?.setTitle("")
        } else {
            getTitleBar()?.setTitle(title)
        }

    }

    override fun onError() {

    }

    override fun onProgress(progress: Int) {

    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        // Scheme links go to the in-app router and close this screen.
        if (url?.startsWith("shiyan://") == true) {
            SchemeUtils.startCommonJump(url)
            finish()
            return true
        } else if (url?.contains("abchina") == true || url?.startsWith("alipay") == true || url?.startsWith("alipays") == true) {
            val uri = Uri.parse(url)
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
            }
            return true
        }
        return false
    }

    override fun updateTitle(title: String) {
        // Only the first non-empty title sticks, and setting it also makes the title bar visible.
        if (this.title.isEmpty()) {
            this.title = if (title.isEmpty() || title.length > 12) "" else title
            getTitleBar()?.visibility = View.VISIBLE
            getTitleBar()?.setTitle(this.title)
        }
    }

    override fun onInterceptBackPressed(): Boolean {
        return if (mWebView.canGoBack()) {
            mWebView.goBack()
            true
        } else {
            super.onInterceptBackPressed()
        }
    }
}
