/*
 * Application class for this module, inheriting all behavior from BaseApp.
 */
package com.fenvolin.webview

import com.fenvolin.basemodule.base.BaseApp

class WebViewApp : BaseApp() {


}
