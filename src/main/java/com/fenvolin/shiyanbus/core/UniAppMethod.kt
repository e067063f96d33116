/*
 * Answers native calls from a uni-app mini-program. Each method marked @ApiMethod reads a
 * parameter map and replies through callBack with a callback name and a JSON or raw string. Some
 * reply at once from UserInfoManager or fixed values. Others reply later: from a LoginHelper flow,
 * from ThirdPayManager listeners, or from a LiveDataBus key. In the LiveDataBus case, the method
 * removes the key, starts the translucent activity in the mini-program task, then observes forever
 * and removes the key after the first value. getLoginMap and getLoginOutMap build the user
 * payload, and paySuccess, payCancel and payError build the pay replies.
 */
package com.fenvolin.shiyanbus.core

import android.content.Intent
import android.net.Uri
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.DeviceUtils
import com.fenvolin.basemodule.annotation.ApiMethod
import com.fenvolin.basemodule.autoservice.INativeMethods
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.extension.getString
import com.fenvolin.basemodule.extension.toJson
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.basemodule.utils.LoginHelper
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.payment.core.ThirdPayManager
import io.dcloud.feature.sdk.DCUniMPSDK

/**
 * Holds no fields, so every call works only from its param map and the global managers it reads.
 */
class UniAppMethod : INativeMethods {
    @ApiMethod
    fun test(param: Map<String, Any?>, callBack: (String, String) -> Unit) {
        // A missing or non-String "callBackName" makes this cast throw before any reply is sent.
        val callBackName = param["callBackName"] as String
        callBack.invoke(callBackName, mapOf("aaa" to "23").toJson())
    }

    /**
     * apiName gives this method the name "showToastDemo" in the annotation instead of its Kotlin
     * name.
     */
    @ApiMethod(apiName = "showToastDemo")
    fun showToast(param: Map<String, Any?>, callBack: (String, String) -> Unit) {
        // Shows the "callBackName" value as the toast text and never invokes callBack.
        ToastUtil.showLong(param["callBackName"] as String)
    }

    fun noAnnotation() {

    }

    @ApiMethod
    fun navigateTo(param: Map<String, Any?>, callBack: ((String, String) -> Unit)? = null) {
        // An empty map returns with no reply, but a map lacking "path" still reaches the cast
        // below and throws.
        if (param.isEmpty()) return
        val path = (param["path"] as String)
        if (path.isNotEmpty()) {
            // The reply is always {"result":false} and is sent before the jump starts; an empty
            // path sends no reply.
            callBack?.invoke("navigateTo", "{\"result\":false}")
            SchemeUtils.startCommonJump(path)
        }

    }

    @ApiMethod
    fun getBaseUrl(param: Map<String, Any?>, callBack: (String, String) -> Unit) {
        // Replies with a fixed base URL and ignores param.
        callBack.invoke(
            "getBaseUrl",
            mutableMapOf("baseUrl" to "https://app.busline.example").toJson()
        )
    }

    @ApiMethod
    fun getBaseParams(param: Map<String, Any?>, callBack: (String, String) -> Unit) {
        // Replies with the common request parameters serialized to JSON.
        callBack.invoke(
            "getBaseParams",
            BaseRequestParam.addCommonParamWithMap().toJson()
        )
    }

    //切换账号
    @ApiMethod
    fun cleanCacheToLogin(param: Map<String, Any?>, callBack: (String, String) -> Unit) {
        // Logging out first puts the user in a signed-out state before login starts. If onFinish
        // runs while still not logged in, no reply is sent, whatever success says.
        UserInfoManager.logout()
        LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
            override fun onFinish(success: Boolean, loginInfo: LoginInfoNew?) {
                if (UserInfoManager.isLogin()) {
                    val map = getLoginMap()
                    callBack.invoke("cleanCacheToLogin", map.toJson())
                }

            }

            // Cancelling the login replies with the signed-out payload, so the caller still hears
            // back.
            override fun onCancel() {
                val map = getLoginOutMap()
                callBack.invoke("cleanCacheToLogin", map.toJson())
            }
        })
    }


    @ApiMethod
    fun getUserInfoWithLoginAction(param: Map<String, Any?>, callBack: (String, String) -> Unit) {
        // An already logged-in user gets the payload at once, without the login screen.
        if (UserInfoManager.isLogin()) {
            callBack.invoke("getUserInfoWithLoginAction", getLoginMap().toJson())
        } else {
            LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
                override fun onFinish(success: Boolean, loginInfo: LoginInfoNew?) {
                    if (UserInfoManager.isLogin()) {
                        val map = getLoginMap()
                        callBack.invoke("getUserInfoWithLoginAction", map.toJson())
                    }

                }

                override fun onCancel() {
                    val map = getLoginOutMap()
                    callBack.invoke("getUserInfoWithLoginAction", map.toJson())
                }
            })
        }

    }

    @ApiMethod
    fun getUserInfo(param: Map<String, Any?>, callBack: (String, String) -> Unit) {
        // Never opens login; a signed-out user simply gets the signed-out payload.
        if (UserInfoManager.isLogin()) {
            callBack.invoke("getUserInfo", getLoginMap().toJson())
        } else {
            callBack.invoke("getUserInfo", getLoginOutMap().toJson())
        }
    }

    @ApiMethod
    fun rePayAction(param: Map<String, Any?>, callBack: (String, String) -> Unit) {
        val map = mutableMapOf<String, Any>()
        val tranSno = (param["tranSno"] as String)
        val intent = Intent()
        intent.setClassName(
            BaseApp.getAppContext(), "com.fenvolin.uniappmodule.TranslucentActivity"
        );
        // actionType tells the translucent activity which task to run: 1 here for repay, 2 in
        // uploadImage, 3 in getCurrentLocation.
        intent.putExtra("actionType", 1);
        intent.putExtra("tranSno", tranSno);
        // The key is removed before the activity starts, and the observer is attached only after
        // the start call.
        LiveDataBus.getInstance().remove("result_repay_action")
        DCUniMPSDK.getInstance().startActivityForUniMPTask(
            getString(param,"uniAppId", "__UNI__YOUR_APP_ID"), intent
        );
        // Expects the repay result as a String on "result_repay_action"; that string is stored
        // under "status" unchanged, despite the lambda's name.
        LiveDataBus.getInstance().with("result_repay_action", String::class)
            .observeForever { aBoolean ->
                map["status"] = aBoolean
                callBack.invoke("rePayAction", map.toJson())
                // The key is removed right after the first reply.
                LiveDataBus.getInstance().remove("result_repay_action")
            }
    }

    @ApiMethod
    fun uploadImage(param: Map<String, Any?>, callBack: (String, String) -> Unit) {
        val intent = Intent()
        intent.setClassName(
            BaseApp.getAppContext(), "com.fenvolin.uniappmodule.TranslucentActivity"
        );
        intent.putExtra("actionType", 2);
        LiveDataBus.getInstance().remove("result_upload_image")
        DCUniMPSDK.getInstance().startActivityForUniMPTask(
            getString(param,"uniAppId", "__UNI__YOUR_APP_ID"), intent
        );
        // The bus string is handed to callBack as is, with no JSON wrapping.
        LiveDataBus.getInstance().with("result_upload_image", String::class)
            .observeForever { imageUrls ->
                callBack.invoke("uploadImage", imageUrls)
                LiveDataBus.getInstance().remove("result_upload_image")
            }
    }

    /**
     * Values are read from UserInfoManager at call time; todayScore is always 0, and client,
     * appKey, clientType and version are fixed.
     */
    private fun getLoginMap(): MutableMap<String, Any> {
        return mutableMapOf(
            "token" to UserInfoManager.getLoginToken()
            , "userId" to UserInfoManager.getLoginAccountId()
            , "mobile" to UserInfoManager.getLoginName()
            , "gender" to UserInfoManager.getUserGender()
            , "todayScore" to 0
            , "client" to "4"
            , "appKey" to "YOUR_APP_KEY"
            , "clientType" to "1"
            , "version" to "1.0.0"
            , "custId" to UserInfoManager.getCustId()
            , "userName" to UserInfoManager.getNickName()
            , "avatarUrl" to UserInfoManager.getAvatar()
            , "deviceId" to DeviceUtils.getUniqueDeviceId()
        )
    }

    /**
     * The key names differ from getLoginMap: loginToken, loginAccountId and loginName replace
     * token, userId and mobile. A reader of "token" finds nothing here. Only gender and deviceId
     * keep live values.
     */
    private fun getLoginOutMap(): MutableMap<String, Any> {
        return mutableMapOf(
            "loginToken" to ""
            , "loginAccountId" to ""
            , "loginName" to ""
            , "gender" to UserInfoManager.getUserGender()
            , "todayScore" to 0
            , "client" to "4"
            , "appKey" to "YOUR_APP_KEY"
            , "clientType" to "1"
            , "version" to "1.0.0"
            , "custId" to ""
            , "userName" to ""
            , "avatarUrl" to ""
            , "deviceId" to DeviceUtils.getUniqueDeviceId()
        )
    }

    @ApiMethod
    fun pay(param: Map<String, Any?>, callBack: (String, String) -> Unit) {
        // An empty map replies at once with the error payload.
        if (param.isEmpty()) {
            payError(callBack)
            return
        }
        try {
            // activity may be null. Only channel 1 rejects that; other channels pass the null on
            // to doPay.
            val activity = BaseApp.getBaseApp()?.getTopActivity()
            // channel must be an Int. Any other type throws, the catch below takes it, and no
            // reply is sent.
            val channel = param["channel"] as Int
            var data = ""
            // channel 1 takes string data and needs an activity; channels 2 and 5 take JSON data
            when (channel) {
                1 -> {
                    data = param["data"] as String
                    if (activity == null) {
                        payError(callBack)
                        return
                    }
                }
                2 -> {
                    val doubleValue = param["data"] as JSONObject
                    data = doubleValue.innerMap.toJson()
                }
                5 -> {
                    val doubleValue = param["data"] as JSONObject
                    data = doubleValue.innerMap.toJson()
                }
                else -> {

                }
            }

            // For channels other than 1, 2 and 5, data stays empty. For example, channel 3 calls
            // doPay("3", "", activity).
            ThirdPayManager.getInstance()
                .doPay(channel.toString(), data, activity) {
                    // Each listener replies under "pay". Success sends status "1"; cancel and
                    // error both send "0" and differ only in msg.
                    paySuccess = { this@UniAppMethod.paySuccess(callBack) }
                    payCancel = { this@UniAppMethod.payCancel(callBack) }
                    payError = { this@UniAppMethod.payError(callBack) }
                }
        } catch (e: Exception) {
            // Exceptions are only printed, so the caller gets no reply on this path.
            e.printStackTrace()
        }
    }

    private fun paySuccess(callBack: (String, String) -> Unit, callbackName: String = "pay") {
        callBack.invoke(
            callbackName,
            mutableMapOf("msg" to "支付成功", "status" to "1").toJson()
        )
    }

    private fun payCancel(callBack: (String, String) -> Unit, callbackName: String = "pay") {
        callBack.invoke(
            callbackName,
            mutableMapOf("msg" to "支付取消", "status" to "0").toJson()
        )
    }

    /**
     * Also used before doPay, for an empty param map and for channel 1 without an activity.
     */
    private fun payError(callBack: (String, String) -> Unit, callbackName: String = "pay") {
        callBack.invoke(
            callbackName,
            mutableMapOf("msg" to "支付失败", "status" to "0").toJson()
        )
    }


    @ApiMethod
    fun getCurrentLocation(param: Map<String, Any?>, callBack: (String, String) -> Unit) {
        val intent = Intent()
        intent.setClassName(
            BaseApp.getAppContext(), "com.fenvolin.uniappmodule.TranslucentActivity"
        );
        intent.putExtra("actionType", 3);
        LiveDataBus.getInstance().remove("result_get_location")
        DCUniMPSDK.getInstance().startActivityForUniMPTask(
            getString(param,"uniAppId", "__UNI__YOUR_APP_ID"), intent
        );
        // The location result arrives as a String on "result_get_location" and is passed on raw,
        // despite the lambda's name.
        LiveDataBus.getInstance().with("result_get_location", String::class)
            .observeForever { imageUrls ->
                callBack.invoke("getCurrentLocation", imageUrls)
                LiveDataBus.getInstance().remove("result_get_location")
            }
    }

    @ApiMethod
    fun callPhone(param: Map<String, Any?>?, callBack: (String, String) -> Unit) {
        // Null or empty params, or a blank phone below, return silently; callBack is never used
        // here.
        if (param.isNullOrEmpty()) return
        val phone = getString(param,"phone", "")
        if (phone.isBlank()) return
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        val dialIntent = Intent(Intent.ACTION_DIAL)
        val data: Uri = Uri.parse("tel:$phone")
        dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        dialIntent.data = data
        // With no top activity this does nothing.
        BaseApp.getBaseApp()?.getTopActivity()?.startActivity(dialIntent)
    }

    @ApiMethod
    fun showNavDialog(param: Map<String, Any?>?, callBack: (String, String) -> Unit) {
        if (param.isNullOrEmpty()) return
        // Every param entry is copied over a map seeded with functionName, so a caller's own
        // "functionName" key replaces it.
        val mutableMapOf = mutableMapOf<String, Any?>("functionName" to "showNavDialog")
        if (!param.isNullOrEmpty()) {
            for (entry in param) {
                mutableMapOf[entry.key] = entry.value
            }
        }
        val intent = Intent()
        intent.setClassName(
            BaseApp.getAppContext(), "com.fenvolin.uniappmodule.TranslucentActivity"
        )
        // Unlike the actionType calls, the whole merged map goes to the activity as one JSON
        // "data" extra, and nothing waits for a result.
        intent.putExtra("data", mutableMapOf.toJson())
        DCUniMPSDK.getInstance().startActivityForUniMPTask(
            getString(mutableMapOf,"uniAppId", "__UNI__YOUR_APP_ID"), intent
        );
    }

    @ApiMethod
    fun share(param: Map<String, Any?>?, callBack: (String, String) -> Unit) {
        if (param.isNullOrEmpty()) return
        val intent = Intent()
        // Same merge as showNavDialog, with functionName seeded as "share".
        val mutableMapOf = mutableMapOf<String, Any?>("functionName" to "share")
        if (!param.isNullOrEmpty()) {
            for (entry in param) {
                mutableMapOf[entry.key] = entry.value
            }
        }
        intent.setClassName(
            BaseApp.getAppContext(), "com.fenvolin.uniappmodule.TranslucentActivity"
        )
        intent.putExtra("data", mutableMapOf.toJson())
        // The fallback id here is the share placeholder, not the one the other methods use.
        DCUniMPSDK.getInstance().startActivityForUniMPTask(
            getString(mutableMapOf,"uniAppId", "__UNI__YOUR_SHARE_APP_ID"), intent
        );
    }
}
