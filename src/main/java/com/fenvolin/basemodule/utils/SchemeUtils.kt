/*
 * Turns a configured link string into a navigation action. startPage and startCommonJump are the
 * entry points: they check login first, then pick a handler by URL prefix. The handlers are an
 * in-app web view, an embedded uni-app mini program, a WeChat mini program, an Alipay intent, or
 * an ARouter route. Uni-app and WeChat links carry appId and page in their query, and splitForMap
 * appends the remaining query pairs and the caller's params to that page. Native links are matched
 * against the String constants declared in RouteConfig. The login gates call startCommonJump again
 * from LoginHelper callbacks, so every check runs a second time after login.
 */
package com.fenvolin.basemodule.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.core.UniApp
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.basemodule.route.RouteConfig
import com.fenvolin.basemodule.utils.permission.Consumer
import com.fenvolin.basemodule.utils.permission.privacy.PermissionStrategy
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.UnsupportedEncodingException

/**
 * Holds no state of its own; login state is read from UserInfoManager each time a check runs.
 */
object SchemeUtils {

    private const val JUMP_HTTP = "http://"
    private const val JUMP_HTTPS = "https://"
    /**
     * Links with this prefix are matched by their last path segment in transferNativeUrl, not by
     * the whole string.
     */
    private const val JUMP_NATIVE = "shiyan://start"
    private const val JUMP_UNIAPP = "shiyan://uniapp"
    private const val JUMP_ALIPAY = "alipays://platformapi/startapp"
    private const val JUMP_WXMINIAPP = "shiyan://wxminiapp"
    /**
     * These query keys are taken out of uni-app and WeChat links; all other keys are forwarded to
     * the page.
     */
    private const val APP_ID = "appId"
    private const val AUTH = "auth"
    private const val PAGE = "page"
    private const val LINE_IND = "lineInd"
    private const val ACTION = "action"
    private const val IND = "ind"
    private const val STATION_ID = "stopId"

    fun startPage(block: ConfigBlock?) {
        // A null block is ignored silently.
        block ?: return
        when {
            // With no callback passed, the link is not opened from here after login completes.
            block.isNeedLogin == 1 && !UserInfoManager.isLogin() -> LoginHelper.startLogin()
            else -> startCommonJump((block.detailUrl ?: "").trim())
        }
    }

    /**
     * 通过url判断跳转
     * @param detailUrl 跳转链接
     */
    fun startCommonJump(detailUrl: String?, isNeedLogin: Boolean = false, params: Map<String, Any?>? = null) {
        // Caller-requested login is checked before the URL is even validated, so an empty URL
        // still prompts login first.
        if (isNeedLogin && !UserInfoManager.isLogin()) {
            LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
                override fun onCancel() {
                }

                // Runs whether or not login succeeded and passes the URL and params, so isNeedLogin
                // falls back to its default on the retry.
                override fun onFinish(isSuccess: Boolean, data: LoginInfoNew?) {
                    startCommonJump(detailUrl, params = params)
                }
            })
            return
        }
        // Null or empty links show a "coming soon" toast instead of navigating.
        if (detailUrl.isNullOrEmpty()) {
            ToastUtil.showShort("功能建设中，敬请期待")
            return
        }
        val urlTemp = detailUrl.trim()
        // Uri.getQueryParameter throws on opaque URIs such as "mailto:x", so they are dropped
        // before the auth lookup.
        val uri = Uri.parse(urlTemp) ?: return
        if (uri.isOpaque) {
            return
        }
        val auth = uri.getQueryParameter(AUTH)
        // A link can demand login itself with auth=1 in its query, independent of the isNeedLogin
        // argument.
        if ("1" == auth && !UserInfoManager.isLogin()) {
            LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
                override fun onCancel() {
                }

                // Retries only after a successful login, carrying the first call's params.
                override fun onFinish(isSuccess: Boolean, data: LoginInfoNew?) {
                    if (isSuccess) {
                        startCommonJump(detailUrl, isNeedLogin, params)
                    }
                }
            })
            return
        }
        when {
            urlTemp.startsWith(JUMP_HTTP) || urlTemp.startsWith(JUMP_HTTPS) -> {
                //H5页面的跳转
                startH5Url(urlTemp)
            }
            urlTemp.startsWith(JUMP_UNIAPP) -> {
                // Params are appended to the whole link before parsing, so startUniApp later sees
                // them as ordinary query pairs and forwards them to the page.
                startUniAppUrl(splitForMap(urlTemp, params))
            }
            urlTemp.startsWith(JUMP_WXMINIAPP) -> {
                startWxMiniApp(urlTemp, params)
            }
            urlTemp.startsWith(JUMP_ALIPAY) -> {
                jumpAlipays(urlTemp)
            }
            else -> {
                //App内页面的跳转
                startNativeUrl(urlTemp, params)
            }
        }
    }

    private fun startUniAppUrl(detailUrl: String) {
        // splitForMap returns "" for an empty input, which ends here.
        if (detailUrl.isEmpty()) return
        when {
            // These two pages first ask for camera and storage permission; the uni-app opens only
            // if everything is granted.
            detailUrl.contains("pages/suggestion/suggestionSubmit") || detailUrl.contains("pages/index/index") -> {
                requestPermissionCameraAndStorage(detailUrl)
            }
            detailUrl.contains("pages/lineList/lineList") -> {
                // line list pages are not opened from here
            }
            else -> {
                startUniApp(detailUrl)
            }
        }
    }

    private fun startUniApp(detailUrl: String, params: Map<String, Any?>? = null) {
        val uri = Uri.parse(detailUrl)
        val map = hashMapOf<String, Any>()
        val queryParameterNames = uri.queryParameterNames
        var appId: String? = ""
        var page: String? = ""
        if (queryParameterNames?.isEmpty() == false) {
            for (queryParameterName in queryParameterNames) {
                when (queryParameterName) {
                    APP_ID -> {
                        appId = uri.getQueryParameter(queryParameterName) ?: ""
                    }
                    PAGE -> {
                        page = uri.getQueryParameter(queryParameterName) ?: ""
                    }
                    else -> {
                        map[queryParameterName] = uri.getQueryParameter(queryParameterName) ?: ""
                    }
                }
            }
        }
        // Nothing opens unless both appId and page are non-empty.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(page)) {
            // Leftover link query pairs are appended first, then the caller params, so "pages/x"
            // becomes "pages/x?k=v&p=1".
            val splitForMap = splitForMap(splitForMap(page ?: "", map), params)
            UniApp.openUniMP(appId!!, splitForMap)
        }
    }

    private fun startWxMiniApp(detailUrl: String, params: Map<String, Any?>? = null) {
        val uri = Uri.parse(detailUrl)
        val map = hashMapOf<String, Any>()
        val queryParameterNames = uri.queryParameterNames
        var appId: String? = ""
        var page: String? = ""
        if (queryParameterNames?.isEmpty() == false) {
            for (queryParameterName in queryParameterNames) {
                when (queryParameterName) {
                    APP_ID -> {
                        appId = uri.getQueryParameter(queryParameterName) ?: ""
                    }
                    PAGE -> {
                        page = uri.getQueryParameter(queryParameterName) ?: ""
                    }
                    else -> {
                        map[queryParameterName] = uri.getQueryParameter(queryParameterName) ?: ""
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(page)) {
            val url = splitForMap(splitForMap(page ?: "", map), params)
            // Without WeChat installed, the user sees a failure toast and no request is sent.
            val api = WXAPIFactory.createWXAPI(BaseApp.appContext, "WX_APP_ID_PLACEHOLDER")
            if (!api.isWXAppInstalled) {
                ToastUtil.showShort("打开微信小程序失败")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = appId
            req.path = url
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
            api.sendReq(req)
        }
    }

    /**
     * Appends each params entry with a non-empty key as key=value. The first separator is "?"
     * unless the URL already has one, in which case it is "&". Example: ("pages/a?x=1", {b=2})
     * gives "pages/a?x=1&b=2". Values go through StringBuffer.append, so a null value becomes the
     * text null. A null or empty params map returns the URL unchanged.
     */
    @JvmStatic
    fun splitForMap(url: String, params: Map<String, Any?>? = null): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        var urlTmp = url
        if (params != null && params.isNotEmpty()) {
            var stringBuffer: StringBuffer? = null
            for ((key, value) in params) {
                if (!TextUtils.isEmpty(key)) {
                    if (stringBuffer == null) {
                        stringBuffer = StringBuffer()
                        if (!url.contains("?")) {
                            stringBuffer.append("?")
                        } else {
                            stringBuffer.append("&")
                        }
                    } else {
                        stringBuffer.append("&")
                    }
                    stringBuffer.append(key)
                    stringBuffer.append("=")
                    stringBuffer.append(value)
                }
            }
            urlTmp = "$url${stringBuffer}"
        }
        return urlTmp
    }

    private fun startH5Url(url: String, title: String = "") {
        var urlTemp = url
        // Links to this host are wrapped in the SSO endpoint with the login name, and the original
        // URL is percent-encoded as redirect_url.
        if (urlTemp.contains("www.jiandaoyun.com")) {
            //建道云跳转处理
            urlTemp = "https://app.transit.example/bff-service/sso?usercode=${UserInfoManager.loginName}&req=jdyreq&jdy_sso_url=https://www.jiandaoyun.com/sso/custom/JDY_SSO_ID_PLACEHOLDER/iss/&redirect_url=${Uri.encode(url)}"
        }
        // SSO links under this path get the login name added, using "&" or "?" depending on
        // whether a query already exists.
        if (urlTemp.startsWith("https://app.transit.example/bff-service/sso/fr")) {
            urlTemp += (if (urlTemp.contains("?")) "&" else "?") + "usercode=${UserInfoManager.loginName}"
        }
        // Every http(s) link ends in the web view route; the title is empty unless a caller
        // supplies one.
        ARouter.getInstance().build("/webview/WebViewActivity")
                .withString("web_view_url", urlTemp)
                .withString("web_view_title", title)
                .navigation()
    }

    /**
     * 转换原生跳转URL
     */
    private fun transferNativeUrl(detailUrl: String): String {
        // Returns "" when no route matches, and startNativeUrl treats that as "do nothing".
        if (TextUtils.isEmpty(detailUrl)) {
            return ""
        }
        var endStr = ""
        var nativeUrl = detailUrl
        // The query part, including "?", is kept aside and reattached to whichever route is found.
        if (detailUrl.contains("?")) {
            val indexOf = detailUrl.indexOf("?")
            nativeUrl = detailUrl.substring(0, indexOf)
            endStr = detailUrl.substring(indexOf)
        }
        var realPath = ""
        if (!TextUtils.isEmpty(nativeUrl)) {
            if (nativeUrl.startsWith(JUMP_NATIVE)) {
                if (nativeUrl.contains("/")) {
                    realPath = nativeUrl.substring(nativeUrl.lastIndexOf("/"))
                }
            } else {
                realPath = nativeUrl
            }
        }
        if (TextUtils.isEmpty(realPath)) {
            return ""
        }
        val clazz = RouteConfig::class.java
        val fleids = clazz.declaredFields
        // Collects the values of every static String field in RouteConfig through reflection.
        val urls = fleids.filter { it.type == String::class.java }.map {
            it.isAccessible = true
            it.get(null) as? String
        }
        // Prefixed links match the first constant that contains realPath, e.g. "/app/home" for
        // "/home". Any other link must equal a constant exactly. Field order decides which
        // constant wins when several contain realPath.
        val findElement = urls.find {
            it != null &&
                    ((nativeUrl.startsWith(JUMP_NATIVE) && it.contains(realPath)) ||
                            it == realPath)
        }

        if (findElement != null) {
            return "$findElement${endStr}"
        }
        return ""
    }

    /**
     * App内页面的跳转
     * @param detailUrl 跳转链接
     */
    private fun startNativeUrl(detailUrl: String, params: Map<String, Any?>? = null) {
        val nativeUrl = transferNativeUrl(detailUrl)
        if (TextUtils.isEmpty(nativeUrl)) {
            return
        }
        val uri = Uri.parse(nativeUrl)
        // Only the path is used as the route; the query travels in the params map.
        val postcard = ARouter.getInstance().build(uri.path)
        val map = hashMapOf<String, Any?>()
        val queryParameterNames = uri.queryParameterNames
        if (queryParameterNames?.isEmpty() == false) {
            for (queryParameterName in queryParameterNames) {
                map[queryParameterName] = uri.getQueryParameter(queryParameterName)
            }
        }
        // Caller params are applied after the query values, so on a shared key the caller's value
        // wins.
        if (params != null && params.isNotEmpty()) {
            for ((key, value) in params) {
                map[key] = value
            }
        }
        // The target page receives every argument as one serialized HashMap under
        // "route_params_map".
        postcard.withSerializable("route_params_map", map)
                .navigation()
    }

    private fun jumpAlipays(url: String) {
        // Failures such as no app handling the alipays scheme are caught and printed rather than
        // thrown.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            var uri: Uri? = null
            try {
                uri = Uri.parse(url)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // NEW_TASK lets the intent start even when ActivityUtils falls back to a non-Activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = uri
            ActivityUtils.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun requestPermissionCameraAndStorage(detailUrl: String) {
        // Without a top activity there is nothing to host the permission dialog, so the page is
        // not opened.
        val activity: Activity = BaseApp.getBaseApp()?.topActivity ?: return
        var content = activity.getString(R.string.privacy_storage_camera_photo)
        // The rationale text shown depends on which page asked; the photo text is the default.
        if (detailUrl.contains("pages/index/index")) {
            content = activity.getString(R.string.privacy_storage_camera_line)
        } else if (detailUrl.contains("pages/suggestion/suggestionSubmit")) {
            content = activity.getString(R.string.privacy_storage_camera_feedback)
        }
        PermissionStrategy
                .with(activity)
                .requestulti(content, object : Consumer() {
                    override fun accept(granted: MutableList<String>?, isAll: Boolean) {
                        super.accept(granted, isAll)
                        // On partial or no grant nothing opens and the user gets no message from
                        // here.
                        if (isAll) {
                            startUniApp(detailUrl)
                        }
                    }
                }, 1, 2)
    }


}
