/*
 * Inspects each response after it returns and, when its code matches either error constant, logs
 * the user out and opens login. Responses from the listed storage hosts pass through untouched.
 */
package com.fenvolin.basemodule.network

import com.fenvolin.basemodule.extension.isValidJson
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.utils.LoginHelper
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class TokenInterceptor : Interceptor {

    private val ERROR_CODE_TOKEN_INVALID = 22001
    private val ERROR_CODE_OTHER_CLIENT = 60003
    private val lock = Any()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (request.url.host.contains("aliyuncs.com") ||
            request.url.host.contains("bucket.transit.example") ||
            request.url.host.contains("203.0.113.10")
        ) {
            return response
        } else {
            val body = response.body
            if (body != null) {
                val content_type = body.contentType()
                // string() consumes the body, so the response handed on carries a new ResponseBody
                // rebuilt below from the same content type and text.
                val body_string = body.string()
                try {
                    val jsonObject = JSONObject(body_string)
                    // The code is read from msg.code when msg holds a JSON value, otherwise from
                    // the top-level code; a body without msg throws JSONException, which is
                    // caught, and the response is still passed on.
                    val msgCode = if (jsonObject["msg"].toString().isValidJson()) {
                        jsonObject.getJSONObject("msg").optInt("code")
                    } else {
                        jsonObject.getString("code").toInt()
                    }
                    if (msgCode == ERROR_CODE_TOKEN_INVALID || msgCode == ERROR_CODE_OTHER_CLIENT) {
                        // The lock serializes logout and the login launch across concurrent
                        // requests on this interceptor instance.
                        synchronized(lock) {
                            UserInfoManager.logout()
                            LoginHelper.startLogin()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val new_body = ResponseBody.create(content_type, body_string)
                return response.newBuilder().body(new_body).build()
            } else {
                return response
            }
        }
    }
}
