/*
 * Opens the login screen through ARouter and, when a callback is given, links the login outcome
 * back to it through LiveDataBus. The callback is bound to the "LOGIN_SUCCESS" and "LOGIN_CANCEL"
 * keys with observeForever, so it fires when something posts on those keys after the navigation
 * call.
 */
package com.fenvolin.basemodule.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.common.core.LiveDataBus

object LoginHelper {
    @JvmOverloads
    fun startLogin(onLoginActionCallback: OnLoginActionCallback? = null) {
        originalLogin(onLoginActionCallback)
    }

    private fun originalLogin(onLoginActionCallback: OnLoginActionCallback?) {
        ARouter.getInstance()
            .build("/user_center/LoginActivity")
            .navigation()
        onLoginActionCallback?.let {
            // Both keys are removed before new observers are attached. The success handler removes
            // both keys again, and the cancel handler removes only its own key.
            LiveDataBus.getInstance().remove("LOGIN_SUCCESS")
            LiveDataBus.getInstance().remove("LOGIN_CANCEL")
            LiveDataBus.getInstance().with("LOGIN_SUCCESS", LoginInfoNew::class.java)
                .observeForever {
                    // onFinish always gets true here, and the login info comes from
                    // UserInfoManager rather than from the value posted on the bus.
                    onLoginActionCallback.onFinish(true, UserInfoManager.getLoginInfo())
                    LiveDataBus.getInstance().remove("LOGIN_SUCCESS")
                    LiveDataBus.getInstance().remove("LOGIN_CANCEL")
                }
            LiveDataBus.getInstance().with("LOGIN_CANCEL", LoginInfoNew::class.java)
                .observeForever {
                    onLoginActionCallback.onCancel()
                    LiveDataBus.getInstance().remove("LOGIN_CANCEL")
                }
        }
    }

    interface OnLoginActionCallback {
        fun onCancel()
        fun onFinish(success: Boolean, loginInfo: LoginInfoNew?)
    }
}
