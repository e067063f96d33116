/*
 * Each public call builds its parameters with BaseRequestParam.addCommonParamWithMap, sends them
 * through IUserApi with NetworkScheduler.compose(), and handles the answer with subscribeData. The
 * result goes into the LiveData that belongs to that call, and most failures toast the server's
 * message. WeChat sign-in comes back through a local broadcast heard by a one-shot receiver.
 * Alipay sign-in goes from a server-signed request to the Alipay SDK, and both paths end in
 * thirdAuth. thirdAuth either stores the login or, when no phone is bound, keeps the third-party
 * user id in companion state for a later bindPhone, possibly on another instance.
 */
package com.fenvolin.usercenter.viewmodel

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alipay.sdk.app.AuthTask
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.usercenter.api.IUserApi
import com.fenvolin.usercenter.constant.Constant
import com.fenvolin.usercenter.model.ThirdAuthInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The account's view model: SMS login, WeChat and Alipay sign-in and binding a phone to them,
 * user info, real-name certification, unregistering and the clerk check. Every successful login
 * is stored through UserInfoManager.login, which posts LOGIN_SUCCESS.
 */
class UserViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    companion object {
        private const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"
        /**
         * Package name that checkAliPayInstalled looks up.
         */
        private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

        /**
         * The third-party account of the last sign-in that had no phone bound; the bind screen
         * (another screen, so another view model) binds the phone to it.
         */
        private var sUnboundChannelUserId: String? = null
    }

    private val mApi: IUserApi = ApiClient.getInstance().createRetrofit(IUserApi::class)

    /** The stored login after an SMS login, null after a refused one. */
    val mLoginLiveData = MutableLiveData<LoginInfoNew?>()
    /**
     * True when a code was sent and false on any failure, which is not toasted here.
     */
    val mGetVerifyCodeLiveData = MutableLiveData<Boolean>()
    /**
     * Posted after every successful thirdAuth, whether a phone is bound or not; observers tell the
     * cases apart by the token inside loginInfo and by channelType.
     */
    val mThirdAuthInfoLiveData = MutableLiveData<ThirdAuthInfo?>()
    val mBindPhoneLiveData = MutableLiveData<LoginInfoNew?>()
    /**
     * True only when the server answers true; a null or false answer and a failed call all give
     * false.
     */
    val mUnRegisterLiveData = MutableLiveData<Boolean>()
    val mUpdateUserLiveData = MutableLiveData<Boolean?>()
    /** The uploaded avatar's URL, null when the upload failed. */
    val mUploadImageLiveData = MutableLiveData<String?>()
    /**
     * Failures give false without a toast, so a non-clerk and a failed check look the same to
     * observers.
     */
    val mCheckClerkLiveData = MutableLiveData<Boolean>()
    val mBindCertStatusLiveData = MutableLiveData<Boolean>()
    val mModifyCertStatusLiveData = MutableLiveData<Boolean>()

    /** Hears the WeChat answer that wxapi.WXEntryActivity broadcasts after wechatAuth(). */
    private var mWxAuthReceiver: BroadcastReceiver? = null

    fun getVerificationCode(phone: String) {
        val params = BaseRequestParam.addCommonParamWithMap(mapOf("mobile" to phone))
        mApi.verificationCode(params).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                mGetVerifyCodeLiveData.value = true
            }, { _, _ ->
                // The screens tell the user the code could not be had.
                mGetVerifyCodeLiveData.value = false
            })
    }

    fun loginWithVerificationCode(phone: String, code: String) {
        val params = BaseRequestParam.addCommonParamWithMap(mapOf("mobile" to phone, "code" to code))
        mApi.userLogin(params).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // The login is stored before the LiveData is set, so observers already find it in
                // UserInfoManager.
                UserInfoManager.login(it)
                mLoginLiveData.value = it
            }, { _, msg ->
                ToastUtil.showShort(msg)
                mLoginLiveData.value = null
            })
    }

    /**
     * Binds the phone to the third-party account of the last sign-in that had none; channel "1"
     * is Alipay, "2" WeChat.
     */
    fun bindPhone(phone: String, code: String, channel: String) {
        // channelUserId comes from the companion, so it is null unless a sign-in without a bound
        // phone has happened in this process since the last successful bind.
        val params = BaseRequestParam.addCommonParamWithMap(
            mapOf("mobile" to phone, "code" to code, "channel" to channel, "channelUserId" to sUnboundChannelUserId)
        )
        // Same login endpoint as the SMS login; the channel fields are what make it a bind.
        mApi.userLogin(params).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // Cleared only on success, so a failed bind can be retried with the same
                // third-party account.
                sUnboundChannelUserId = null
                UserInfoManager.login(it)
                mBindPhoneLiveData.value = it
            }, { _, msg ->
                ToastUtil.showShort(msg)
                mBindPhoneLiveData.value = null
            })
    }

    fun checkWechatInstalled(): Boolean =
        WXAPIFactory.createWXAPI(mApplication, WX_APP_ID, true).isWXAppInstalled

    /** Asks WeChat to sign in; its answer comes back as the local broadcast WX_AUTH_ACTION. */
    fun wechatAuth() {
        // Registered before the request goes out, so the answer cannot arrive before a receiver
        // exists.
        registerWxAuthReceiver()
        val api = WXAPIFactory.createWXAPI(mApplication, WX_APP_ID, true)
        // Registers the app id with the WeChat SDK before sendReq uses it.
        api.registerApp(WX_APP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        api.sendReq(req)
    }

    private fun registerWxAuthReceiver() {
        // Repeated calls keep a single receiver rather than stacking registrations that would each
        // start thirdAuth.
        if (mWxAuthReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Unregistering first makes the receiver one-shot; the next wechatAuth registers a
                // new one.
                unregisterWxAuthReceiver()
                // A missing error extra reads as -1 and a missing code as null, and both end in
                // the cancelled toast.
                val code = intent.getStringExtra("WX_AUTH_CODE")
                // 0 is WeChat's OK; -2 the user cancelled, -4 the user refused.
                if (intent.getIntExtra("WX_AUTH_ERROR_CODE", -1) == 0 && !code.isNullOrEmpty()) {
                    thirdAuth(Constant.WECHAT_CHANNEL_ID, Constant.WECHAT_OAUTH_METHOD, code)
                } else {
                    ToastUtil.showShort("微信授权已取消")
                }
            }
        }
        mWxAuthReceiver = receiver
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, IntentFilter("WX_AUTH_ACTION"))
    }

    private fun unregisterWxAuthReceiver() {
        // Does nothing when no receiver is registered, for example after an answer has arrived, so
        // onCleared can call it unconditionally.
        mWxAuthReceiver?.let { LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(it) }
        mWxAuthReceiver = null
    }

    fun checkAliPayInstalled(activity: Activity): Boolean = try {
        // Throws NameNotFoundException when the package is absent; flags 0 asks for no extra
        // package details.
        activity.packageManager.getPackageInfo(ALIPAY_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Alipay sign-in: the server signs the auth request, the Alipay SDK (off the main thread)
     * answers with an auth code, which the server exchanges for a login.
     */
    fun aliAuth(activity: Activity) {
        val params = BaseRequestParam.addCommonParamWithMap(
            mapOf("channelId" to Constant.ALIPAY_CHANNEL_ID, "oauthMethod" to Constant.ALIPAY_OAUTH_METHOD)
        )
        // First step, the server-signed auth string. A failure here only toasts and never starts
        // the SDK.
        mApi.thirdSignParams(params).compose(NetworkScheduler.compose())
            .subscribeData(this, { sign ->
                val disposable = Observable.fromCallable { AuthTask(activity).authV2(sign ?: "", true) }
                    .compose(NetworkScheduler.compose())
                    .subscribe({ result ->
                        // resultStatus 9000 is a granted sign-in; "result" holds auth_code=... among
                        // other &-joined fields.
                        val authCode = result["result"]?.split("&")
                            ?.firstOrNull { it.startsWith("auth_code=") }?.substringAfter("=")
                        // Worked example: for a result of a=1&auth_code=A1B&b=2, the split keeps
                        // auth_code=A1B and substringAfter gives A1B. Only the text after the
                        // first = is taken, so a value that contains = stays whole.
                        if (result["resultStatus"] == "9000" && !authCode.isNullOrEmpty()) {
                            thirdAuth(Constant.ALIPAY_CHANNEL_ID, Constant.ALIPAY_OAUTH_METHOD, authCode)
                        } else {
                            ToastUtil.showShort("支付宝授权已取消")
                        }
                    }, {
                        // Reached when the SDK call or its scheduling throws. A cancel arrives as
                        // a normal result and is handled above.
                        ToastUtil.showShort("支付宝授权失败")
                    })
                // This inner subscription does not go through subscribeData, so it is registered
                // with addSubscribe.
                addSubscribe(disposable)
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    private fun thirdAuth(channelId: String, oauthMethod: String, authCode: String) {
        val params = BaseRequestParam.addCommonParamWithMap(
            mapOf("channelId" to channelId, "oauthMethod" to oauthMethod, "authCode" to authCode)
        )
        mApi.thirdAuth(params).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // A null or empty token means the third-party account has no phone bound yet.
                // Nothing is stored as a login, and the channel user id is kept for bindPhone.
                if (it?.token.isNullOrEmpty()) {
                    sUnboundChannelUserId = it?.channelUserId
                } else {
                    UserInfoManager.login(it)
                }
                // Posted in both cases, with the oauth method, so the screen knows which channel
                // the bind is for.
                mThirdAuthInfoLiveData.value = ThirdAuthInfo(it, oauthMethod)
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    fun unregister() {
        mApi.unregister(BaseRequestParam.addCommonParamWithMap()).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // A null answer counts as not unregistered.
                mUnRegisterLiveData.value = it == true
            }, { _, msg ->
                ToastUtil.showShort(msg)
                mUnRegisterLiveData.value = false
            })
    }

    /** Fetches the user's info and stores it, which posts USER_INFO_UPDATE. */
    fun getUserInfo() {
        mApi.queryUserInfo(BaseRequestParam.addCommonParamWithMap()).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // A null answer is ignored, so the stored info stays as it was.
                if (it != null) UserInfoManager.updateUserInfo(it)
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    /**
     * Null arguments are passed on as null entries to addCommonParamWithMap.
     */
    fun updateUserInfo(avatar: String?, gender: String?, nickName: String?) {
        val params = BaseRequestParam.addCommonParamWithMap(
            mapOf("avatar" to avatar, "gender" to gender, "nickName" to nickName)
        )
        mApi.updateUserInfo(params).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                mUpdateUserLiveData.value = true
            }, { _, msg ->
                ToastUtil.showShort(msg)
                mUpdateUserLiveData.value = false
            })
    }

    fun uploadImage(file: File) {
        val part = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        // On failure, the toast falls back to a fixed text when the server message is empty, and
        // the LiveData gets null.
        mApi.updateHeadIcon(part).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                mUploadImageLiveData.value = it
            }, { _, msg ->
                ToastUtil.showShort(if (msg.isEmpty()) "头像上传失败" else msg)
                mUploadImageLiveData.value = null
            })
    }

    fun checkClerk() {
        mApi.checkClerk(BaseRequestParam.addCommonParamWithMap()).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                mCheckClerkLiveData.value = it == true
            }, { _, _ ->
                mCheckClerkLiveData.value = false
            })
    }

    /**
     * Takes the same parameters as modifyUserCert; only the endpoint and the LiveData differ.
     */
    fun userCert(name: String, certNo: String) {
        val params = BaseRequestParam.addCommonParamWithMap(mapOf("certName" to name, "certNo" to certNo))
        mApi.userCert(params).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                mBindCertStatusLiveData.value = true
            }, { _, msg ->
                ToastUtil.showShort(msg)
                mBindCertStatusLiveData.value = false
            })
    }

    fun modifyUserCert(name: String, certNo: String) {
        val params = BaseRequestParam.addCommonParamWithMap(mapOf("certName" to name, "certNo" to certNo))
        mApi.modifyUserCert(params).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                mModifyCertStatusLiveData.value = true
            }, { _, msg ->
                ToastUtil.showShort(msg)
                mModifyCertStatusLiveData.value = false
            })
    }

    override fun onCleared() {
        // Covers a WeChat sign-in whose answer never came, so the receiver does not outlive this
        // view model.
        unregisterWxAuthReceiver()
        super.onCleared()
    }
}
