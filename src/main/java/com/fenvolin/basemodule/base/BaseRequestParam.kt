/*
 * Holds app, device and login values in one object and merges them into request parameter maps.
 * When the object is first used, the init block copies the login account, token and mobile from
 * UserInfoManager, and the push token from CacheDataUtil, into fields. addCommonParamWithMap does
 * not read those copied login fields; it asks UserInfoManager and CacheDataUtil again on each
 * call, so each map reflects the current login state. Numeric values such as timeRequest and
 * deviceType are written into maps as strings.
 */
package com.fenvolin.basemodule.base

import android.os.Build

import com.blankj.utilcode.util.DeviceUtils
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.utils.CacheDataUtil

import java.io.Serializable

object BaseRequestParam : Serializable {
    /**
     * 小马appId
     */
    var jalrodexAppId: String = "YOUR_APP_ID"

    /**
     * 小马用户Id
     */
    var loginAccountId: String? = null

    /**
     * 小马用户token
     */
    var loginToken: String? = null

    /**
     * 小马用户账号
     */
    var loginName: String? = null


    var appKey: String? = "YOUR_APP_ID"

    /**
     * 推送device token
     */
    var pushToken: String? = ""

    /**
     * 参数生成时间
     */
    var timeRequest: Long = System.currentTimeMillis()

    /**
     * app版本名称
     */
    var versionName: String = "1.2.7"

    /**
     * app版本号
     */
    var versionCode: String = "127"

    /**
     * 手机系统版本
     */
    var phoneVersion: String = Build.VERSION.RELEASE

    /**
     * 手机型号
     */
    var phoneModel: String = Build.MODEL

    /**
     * 手机生产厂家
     */
    var phoneManufacturer: String = Build.MANUFACTURER

    /**
     * Written into maps as a string, so the default is sent as "1".
     */
    var deviceType: Int = 1

    var channelId: Int? = null

    var channelName: String? = null

    var deviceId: String? = null

    /**
     * Runs once, when the object is first used. The login fields set here are not refreshed later
     * unless they are assigned again.
     */
    init {
        setCommonParams()
    }

    /**
     * 添加通用参数
     */
    fun addCommonParamWithMap(map: Map<String, Any?>? = null): Map<String, Any> {
        // The caller's map is copied. Fixed keys below overwrite caller values, while source and
        // mobile keep any value the caller gave. Callers' maps may hold nulls.
        @Suppress("UNCHECKED_CAST")
        val params = (map?.toMutableMap() ?: mutableMapOf()) as MutableMap<String, Any>
        params["jalrodexAppId"] = jalrodexAppId
        // appKey is declared nullable but has to be non-null here; a null value throws
        // NullPointerException.
        params["appKey"] = appKey!!
        // timeRequest is refreshed on every call, so each map carries the time it was built.
        timeRequest = System.currentTimeMillis()
        params["timeRequest"] = timeRequest.toString()
        params["versionName"] = versionName
        params["versionCode"] = versionCode
        params["phoneVersion"] = phoneVersion
        params["phoneModel"] = phoneModel
        params["phoneManufacturer"] = phoneManufacturer
        params["deviceType"] = deviceType.toString()
        params["appType"] = "3"
        // A caller-supplied source, for example "2", is kept; otherwise "1" is used.
        if (!params.containsKey("source")) {
            params["source"] = "1"
        }

        // userId, token, mobile and deviceId are added only while logged in, and missing values
        // become empty strings. userId and mobile come straight from the login info here, whereas
        // setCommonParams reads them from its nested userInfo.
        if (UserInfoManager.isLogin()) {
            val loginInfoBean = UserInfoManager.getLoginInfo()
            params["userId"] = loginInfoBean?.userId ?: ""
            params["token"] = loginInfoBean?.token ?: ""
            if (!params.containsKey("mobile")) {
                val mobile = loginInfoBean?.mobile ?: ""
                params["mobile"] = mobile
            }
            params["deviceId"] = DeviceUtils.getUniqueDeviceId()?:""

        }
        // Added whether or not the user is logged in, as an empty string if nothing is cached. The
        // pushToken field itself is not updated here.
        params["pushToken"] = CacheDataUtil.getPushToken() ?: ""
        return params
    }

    /**
     * 通用参数
     */
    private fun setCommonParams() {
        if (UserInfoManager.isLogin()) {
            val loginInfoBean = UserInfoManager.getLoginInfo()
            // Both values come from the nested userInfo; if userInfo is null, they stay null.
            loginAccountId = loginInfoBean?.userInfo?.userId
            loginToken = loginInfoBean?.token
            loginName = loginInfoBean?.userInfo?.mobile
        }
        // Refreshed even when the user is logged out, with an empty string if no token is cached.
        pushToken = CacheDataUtil.getPushToken() ?: ""
    }
}
