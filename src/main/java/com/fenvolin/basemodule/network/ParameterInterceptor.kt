/*
 * Rewrites each outgoing OkHttp request: it sets token and User-Agent headers, drops Origin, and
 * merges a fixed map of app and device parameters into the request. GET requests get the
 * parameters as query strings, form posts get them as extra form fields, and other non-multipart
 * bodies are parsed as JSON, merged, re-serialized and signed with an MD5 sign header. Multipart
 * bodies keep their content and only get the header changes.
 */
package com.fenvolin.basemodule.network

import android.os.Build
import androidx.collection.ArrayMap
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.extension.json2map
import com.fenvolin.basemodule.extension.toJson
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.basemodule.utils.DeviceUtil
import com.fenvolin.basemodule.utils.Md5Util
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class ParameterInterceptor : Interceptor {
    /**
     * Built once when the interceptor is created, so version and device values are read a single
     * time for its lifetime.
     */
    private val commonParamsMap = ArrayMap<String, String>().apply {
        val packageInfo = BaseApp.appContext.packageManager
            .getPackageInfo(BaseApp.appContext.packageName, 0)

        this["jalrodexAppId"] = "YOUR_APP_ID"
        this["appKey"] = "YOUR_APP_ID"

        this["versionName"] = packageInfo.versionName
        this["versionCode"] = packageInfo.versionCode.toString()
        this["phoneVersion"] = Build.VERSION.RELEASE
        this["phoneModel"] = Build.MODEL
        // 同名键，覆盖上一行的值
        this["phoneModel"] = Build.MANUFACTURER
        this["deviceType"] = "1"
    }

    /**
     * The presence of loginToken stands for all three login keys: they are added together once
     * after login and removed together after logout, so repeated calls while the state is
     * unchanged do nothing.
     */
    private fun updateLoginParams() {
        if (UserInfoManager.isLogin() && !commonParamsMap.containsKey("loginToken")) {
            val loginInfo: LoginInfoNew? = UserInfoManager.loginInfo
            commonParamsMap.putAll(
                mapOf(
                    "loginAccountId" to loginInfo?.userInfo?.userId,
                    "loginToken" to loginInfo?.token,
                    "loginName" to loginInfo?.userInfo?.mobile
                )
            )
        } else if (!UserInfoManager.isLogin()) {
            if (commonParamsMap.containsKey("loginToken")) {
                commonParamsMap.removeAll(
                    listOf(
                        "loginAccountId",
                        "loginToken",
                        "loginName"
                    )
                )
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //原请求
        val originRequest: Request = chain.request()
        //创建一个Request.Builder
        val requestBuilder: Request.Builder = originRequest.newBuilder()
        // 获取request的body
        val requestBody: RequestBody? = originRequest.body
        var token: String? = null
        // The body is written into a separate buffer here only to look for a token field; the
        // branches below read the original body again on their own.
        if (requestBody != null) {
            val buffer = Buffer()
            // 写入
            requestBody.writeTo(buffer)
            val bodyStr: String = buffer.readUtf8()
            val map = bodyStr.json2map()
            token = map?.get("token") as String?
        }

        // A blank or missing body token falls back to the stored one, so a body of {"token":""}
        // sends UserInfoManager.loginToken in the header.
        val mergeToken: String = if (token.isNullOrBlank()) UserInfoManager.loginToken else token
        requestBuilder.addHeader("token", mergeToken)

        requestBuilder.removeHeader("User-Agent")
            .addHeader(
                "User-Agent",
                DeviceUtil.getUserAgent(BaseApp.appContext)
            )
        requestBuilder.removeHeader("Origin")

        if (originRequest.method == "GET") {
            // Requests to hosts containing this domain get no extra query parameters.
            if (!originRequest.url.host.contains("aliyuncs.com")) {
                val modifiedUrl = originRequest.url.newBuilder()
                commonParamsMap.forEach { (k, v) ->
                    modifiedUrl.addQueryParameter(k, v)
                }
                // 重新build url
                requestBuilder.url(modifiedUrl.build())
            }

        } else {
            if (originRequest.body is FormBody) {
                val bodyBuilder = FormBody.Builder()
                val currentRequestBody: FormBody = originRequest.body as FormBody
                // Existing pairs are copied with addEncoded so already-encoded values are not
                // encoded twice; the common parameters are raw and go through add, which encodes
                // them.
                for (i in 0 until currentRequestBody.size) {
                    bodyBuilder.addEncoded(
                        currentRequestBody.encodedName(i),
                        currentRequestBody.encodedValue(i)
                    )
                }
                commonParamsMap.forEach { (k, v) ->
                    bodyBuilder.add(k, v)
                }
                requestBuilder.method(originRequest.method, bodyBuilder.build())
            } else if (originRequest.body !is MultipartBody) {
                var bodyStr: String? = ""
                val buffer = Buffer()
                originRequest.body?.writeTo(buffer)
                bodyStr = buffer.readUtf8()

                // An empty body, such as a DELETE without one, becomes an empty map so only the
                // common parameters are sent; a body that json2map cannot parse gives a null map,
                // and then no parameters are added, sign stays empty and the body is not replaced.
                var bodyMap: MutableMap<String, Any>? = if (bodyStr!!.isNotEmpty()) {
                    bodyStr.json2map()?.toMutableMap()
                } else {
                    mutableMapOf()
                }
                // Common parameters overwrite body keys of the same name.
                commonParamsMap.forEach { (k, v) ->
                    bodyMap?.put(k, v)
                }

                val type: Type = Types.newParameterizedType(
                    MutableMap::class.java,
                    String::class.java,
                    Any::class.java
                )
                // The sign covers the merged map, common parameters included, and is computed from
                // the same serialization that becomes the new body.
                var sign = ""
                bodyMap?.toJson(type)?.let {
                    sign = Md5Util.getMD5(it) ?: ""
                }
                requestBuilder.addHeader("sign", sign)


                val jsonBody: String? = bodyMap?.toJson(type)
                val requestBuild: RequestBody? = jsonBody?.toRequestBody("application/json".toMediaTypeOrNull())
                if (requestBuild != null)
                    requestBuilder.url(originRequest.url)
                        .addHeader("Content-Type", "application/json")
                        .method(originRequest.method, requestBuild)

            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
