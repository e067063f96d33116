/*
 * Opens screens through ARouter from either a URI or a route path with a parameter map, and
 * attaches the parameters as one HashMap under route_params_map.
 */
package com.fenvolin.basemodule.route

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import java.util.HashMap

object RouteNav {
    private const val PATH_HTTP = "http"
    private const val PATH_HTTPS = "https"
    private const val PATH_NATIVE = "native"
    private const val ROUTE_PARAMS = "route_params_map"

    @JvmStatic
    fun navigation(uri: Uri) {
        val host = uri.host
        // Host is checked before scheme, so a URI of any scheme with host native is routed by its
        // path. A URI that is neither native nor http or https opens nothing.
        if (PATH_NATIVE == host) {
            val map = HashMap<String, String?>()
            for (key in uri.queryParameterNames) {
                map[key] = uri.getQueryParameter(key)
            }
            ARouter.getInstance().build(uri.path).withSerializable(ROUTE_PARAMS, map).navigation()
        } else if (PATH_HTTP == uri.scheme || PATH_HTTPS == uri.scheme) {
            ARouter.getInstance().build(RouteConfig.WebViewActivity)
                .withString(RouteConfig.Params.EXTRA_WEB_VIEW_URL, uri.toString()).navigation();
        }

    }

    @JvmStatic
    fun navigation(url: String, params: HashMap<String, Any>) {
        val postcard = ARouter.getInstance().build(url)
        for ((key, value) in params) {
            // Each value is also put in as its toString() form, so the target can read single
            // strings or the whole map.
            postcard.withString(key, value.toString())
        }
        postcard.withSerializable(ROUTE_PARAMS, params).navigation()
    }
}
