/*
 * Holds the logged-in account in memory, seeded from the cache when the object is first used, and
 * keeps the cache and observers in step with it. login, updateUserInfo and logout each write the
 * cache and post an event on LiveDataBus under the keys LOGIN_SUCCESS, USER_INFO_UPDATE and
 * LOGOUT. mIsLogin is recomputed as "a token is present" and gates the getters, which return an
 * empty string or false while logged out. The properties at the end expose the same values with
 * property syntax.
 */
package com.fenvolin.basemodule.manager

import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.basemodule.model.UserInfoNew
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.ValidateUtil
import com.fenvolin.common.core.LiveDataBus

object UserInfoManager {

    private const val USER_CENTER_LOGIN_ACCOUNT = "USER_CENTER_LOGIN_ACCOUNT"

    /**
     * Read once from the cache at first use; null when nothing was saved.
     */
    private var mLoginInfo: LoginInfoNew? = CacheDataUtil.getData(USER_CENTER_LOGIN_ACCOUNT, LoginInfoNew::class.java)

    /**
     * True exactly when the stored login info carries a non-null token.
     */
    @Volatile
    private var mIsLogin = mLoginInfo?.token != null

    /**
     *登陆是否成功
     */
    fun isLogin(): Boolean {
        return mIsLogin
    }

    /**
     *登陆信息
     * @return LoginInfoNew
     */
    fun getLoginInfo(): LoginInfoNew? {
        return mLoginInfo
    }

    fun login(loginInfo: LoginInfoNew?) {
        mLoginInfo = loginInfo
        // A null loginInfo, or one without a token, is still saved and still posted, but leaves
        // the manager logged out.
        mIsLogin = mLoginInfo?.token != null
        CacheDataUtil.saveData(USER_CENTER_LOGIN_ACCOUNT, loginInfo)
        // A missing name is stored as an empty string, clearing any earlier value.
        CacheDataUtil.setJdyUserName(loginInfo?.jdyUsername ?: "")
        LiveDataBus.getInstance().with("LOGIN_SUCCESS", LoginInfoNew::class.java).postValue(mLoginInfo)
    }

    fun updateUserInfo(avatar: String?, nickName: String?, gender: String?, signature: String?) {
    }

    fun updateUserInfo(userInfo: UserInfoNew?) {
        // Ignored while logged out, so nothing is cached and no event is posted.
        if (!mIsLogin) {
            return
        }
        mLoginInfo?.userInfo = userInfo
        CacheDataUtil.saveData(USER_CENTER_LOGIN_ACCOUNT, mLoginInfo)
        LiveDataBus.getInstance().with("USER_INFO_UPDATE", LoginInfoNew::class.java).postValue(mLoginInfo)
    }

    fun logout() {
        // Guarded so that a second logout posts no extra LOGOUT event.
        if (!mIsLogin) {
            return
        }
        mLoginInfo = null
        mIsLogin = false
        CacheDataUtil.removeDataForKey(USER_CENTER_LOGIN_ACCOUNT)
        CacheDataUtil.setJdyUserName("")
        CacheDataUtil.setInnerWorker(false)
        LiveDataBus.getInstance().with("LOGOUT", Boolean::class.java).postValue(true)
    }

    fun getNickName(): String {
        if (!mIsLogin) {
            return ""
        }
        return mLoginInfo?.userInfo?.nickName ?: ""
    }

    fun getUserGender(): String {
        if (!mIsLogin) {
            return ""
        }
        val userInfo = mLoginInfo?.userInfo ?: return ""
        // A user record without a gender reports "1"; a missing record reports an empty string.
        return userInfo.gender ?: "1"
    }

    fun getSignature(): String? {
        return ""
    }

    fun getCustId(): String {
        if (!mIsLogin) {
            return ""
        }
        val userInfo = mLoginInfo?.userInfo ?: return ""
        // The top-level custId takes precedence over the one inside userInfo, but neither is read
        // unless userInfo exists.
        return mLoginInfo?.custId ?: userInfo.custId ?: ""
    }

    fun getLoginName(): String {
        if (!mIsLogin) {
            return ""
        }
        return mLoginInfo?.userInfo?.mobile ?: ""
    }

    fun getLoginAccountId(): String {
        if (!mIsLogin) {
            return ""
        }
        return mLoginInfo?.userInfo?.userId ?: ""
    }

    fun getLoginToken(): String {
        if (mIsLogin) {
            return mLoginInfo?.token ?: ""
        } else {
            return ""
        }
    }

    @JvmOverloads
    fun getDisplayLoginName(encrypt: Boolean = true): String? {
        if (!mIsLogin) {
            return ""
        }
        val loginName = mLoginInfo?.userInfo?.mobile ?: ""
        // For a phone number, spaces go in at index 3 and then index 8, so with encrypt false
        // "13812345678" becomes "138 12345678" and then "138 1234 5678"; anything else is returned
        // as is.
        if (ValidateUtil.isPhone(loginName)) {
            val nameText = StringBuilder(if (encrypt) ValidateUtil.mobileEncrypt(loginName) else loginName)
            nameText.insert(3, " ")
            nameText.insert(8, " ")
            return nameText.toString()
        }
        return loginName
    }

    fun getAvatar(): String {
        if (!mIsLogin) {
            return ""
        }
        return mLoginInfo?.userInfo?.avatar ?: ""
    }

    fun checkInnerWorker(): Boolean {
        if (!mIsLogin) {
            return false
        }
        // The flag counts only when it equals exactly 1; null or any other value gives false.
        return mLoginInfo?.userInfo?.hasInner == 1
    }

    fun checkCert(): Boolean {
        if (!mIsLogin) {
            return false
        }
        return mLoginInfo?.userInfo?.hasCert == 1
    }

    fun checkSoldier(): Boolean {
        if (!mIsLogin) {
            return false
        }
        return mLoginInfo?.userInfo?.authSoldier == 1
    }

    fun checkHasCashPledge(): Boolean {
        if (!mIsLogin) {
            return false
        }
        return mLoginInfo?.userInfo?.hasCashPledge == 1
    }

    // The same values read as properties (UserInfoManager.isLogin, .loginInfo, ...). Their JVM
    // getters get other names so they do not clash with the functions above.
    val isLogin: Boolean @JvmName("isLoginValue") get() = isLogin()
    val loginInfo: LoginInfoNew? @JvmName("loginInfoValue") get() = getLoginInfo()
    val loginAccountId: String @JvmName("loginAccountIdValue") get() = getLoginAccountId()
    val loginName: String @JvmName("loginNameValue") get() = getLoginName()
    val loginToken: String @JvmName("loginTokenValue") get() = getLoginToken()
    val nickName: String @JvmName("nickNameValue") get() = getNickName()
    val avatar: String @JvmName("avatarValue") get() = getAvatar()
}
