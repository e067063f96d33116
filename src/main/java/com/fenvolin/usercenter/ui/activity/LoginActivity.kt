/*
 * Runs a phone-and-code login screen with WeChat and Alipay login on top of UserViewModel. Text
 * watchers on the phone and code fields enable the code button and submit the login once an
 * 11-character phone and a 6-character code are both present. LiveData observers react to the
 * results: a login closes the screen, a sent code starts a 60-second countdown, and a third-party
 * auth with no token routes to phone binding. mIsVerifyCode is shared by the countdown,
 * checkBtnState and the code click, and keeps the button off while a countdown runs. Requesting a
 * code and both third-party logins are blocked until the agreement selector is checked.
 */
package com.fenvolin.usercenter.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.utils.ValidateUtil
import com.fenvolin.usercenter.BR
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityLoginBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel
import com.fenvolin.usercenter.widget.ClickableSpanWithoutUnderLine
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class LoginActivity : BaseBindingActivity<ActivityLoginBinding, UserViewModel>() {

    /**
     * Holds the countdown subscription. It is created in initViews and cleared, then nulled, in
     * onDestroy.
     */
    private var mDisposables: CompositeDisposable? = null
    /**
     * True while a new code may be requested and false for the whole countdown. Both checkBtnState
     * and the code click return early while it is false.
     */
    private var mIsVerifyCode = true

    override fun getTitleBarType(): Int = 1

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_login
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mDisposables = CompositeDisposable()
        titleBar!!.setMode(3).showBack(true)

        // The agreement starts unchecked, so code requests and third-party logins toast and stop
        // until the user taps the selector.
        mBinding.ivUserAgreementSelector.isSelected = false
        mBinding.tvLoginProtocol.text = getProtocolSpan()
        // LinkMovementMethod lets the clickable spans from getProtocolSpan receive taps, and the
        // transparent highlight hides the pressed background.
        mBinding.tvLoginProtocol.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvLoginProtocol.highlightColor = Color.TRANSPARENT
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Passing false means a phone that is still being typed tries the login silently, so
            // finishing a valid phone after the code is entered submits with no toast.
            override fun afterTextChanged(s: Editable?) {
                checkBtnState()
                gotoLogin(false)
            }

        })
        mBinding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Passing true means a complete 6-character code paired with a bad phone shows a
            // toast.
            override fun afterTextChanged(s: Editable?) {
                gotoLogin(true)
            }

        })
    }

    /**
     * Checks only the trimmed length, so "13800000000 " trims to 11 characters and enables the
     * button, while 10 digits disable it.
     */
    private fun checkBtnState() {
        if (!mIsVerifyCode) return
        val s = mBinding.etPhone.text.toString().trim()
        mBinding.btVerifyCode.isEnabled = !TextUtils.isEmpty(s) && s.length == 11 && mIsVerifyCode
    }

    /**
     * Does nothing unless the trimmed code is exactly 6 characters. The loading dialog it shows is
     * dismissed by the mLoginLiveData observer.
     */
    private fun gotoLogin(isInputVerify: Boolean) {
        val verifyCode = mBinding.etVerifyCode.text.toString().trim()
        if (!TextUtils.isEmpty(verifyCode) && verifyCode.length == 6) {
            val phone = mBinding.etPhone.text.toString().trim()
            if (TextUtils.isEmpty(phone) || phone.length != 11) {
                if (isInputVerify) {
                    ToastUtil.showShort("请输入正确的手机号")
                }
                return
            }
            showLoadingDialog("正在登录")
            mViewModel?.loginWithVerificationCode(phone, verifyCode)
        }
    }

    override fun initData() {
        // Any login result dismisses the dialog, but only a non-null result closes the screen, so
        // after a null result the user stays here to retry.
        mViewModel?.mLoginLiveData?.observe(this, Observer {
            dismissLoadingDialog()
            if (it != null) {
                finish()
            }
        })
        mViewModel?.mGetVerifyCodeLiveData?.observe(this, Observer {
            if (it) {
                countDown(60)
            } else {
                ToastUtil.showShort("获取验证码失败")
            }
        })
        mViewModel?.mThirdAuthInfoLiveData?.observe(this, Observer {
            it?.let {
                // When the third-party auth has no token, the user is routed to bind a phone,
                // passing the channel type. The screen finishes in either case.
                if (it.loginInfo?.token.isNullOrEmpty()) {
                    ARouter.getInstance().build("/user_center/ThirdAuthBindPhoneActivity")
                            .withString("bind_channel", it.channelType).navigation()
                }
                finish()
            }
        })
    }

    /**
     * Dispatches clicks by view id, and any id not listed is ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_verify_code -> {
                if (!mBinding.ivUserAgreementSelector.isSelected) {
                    ToastUtil.showShort("请阅读并同意用户协议和隐私协议")
                    return
                }
                if (!mIsVerifyCode) return
                // This click uses ValidateUtil.isPhone, not the length-only test in checkBtnState.
                if (!ValidateUtil.isPhone(mBinding.etPhone.editableText)) {
                    ToastUtil.showShort("手机号输入有误，请检查后重新输入")
                } else mViewModel?.getVerificationCode(mBinding.etPhone.editableText.toString().trim())
            }
            R.id.login_by_wechat -> {
                wechatLogin()
            }
            R.id.login_by_alipay -> {
                alipayLogin()
            }
            R.id.iv_user_agreement_selector -> {
                mBinding.ivUserAgreementSelector.isSelected = !mBinding.ivUserAgreementSelector.isSelected
            }
        }
    }

    private fun wechatLogin() {
        if (!mBinding.ivUserAgreementSelector.isSelected) {
            ToastUtil.showShort("请阅读并同意用户协议和隐私协议")
            return
        }
        // Comparing with true treats a null view model as not installed, so the toast is shown.
        if (mViewModel?.checkWechatInstalled() == true) {
            mViewModel?.wechatAuth()
        } else {
            ToastUtil.showShort("未安装微信App，请先安装微信App")
        }
    }

    private fun alipayLogin() {
        if (!mBinding.ivUserAgreementSelector.isSelected) {
            ToastUtil.showShort("请阅读并同意用户协议和隐私协议")
            return
        }
        if (mViewModel?.checkAliPayInstalled(this) == true) {
            mViewModel?.aliAuth(this)
        } else {
            ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
        }
    }

    /**
     * With 60, intervalRange emits 0 through 59, the first at once and then one per second, so the
     * label runs from 60s down to 1s. observeOn moves the updates from the interval's computation
     * scheduler to the main thread. On completion the flag and label are reset, and checkBtnState
     * re-enables the button only if the phone still has 11 characters.
     */
    private fun countDown(timeSeconds: Int) {
        val btVerifyCode = mBinding.btVerifyCode
        mIsVerifyCode = false
        mBinding.btVerifyCode.isEnabled = false

        val disposable: Disposable = Flowable.intervalRange(
                0, timeSeconds.toLong(),
                0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    btVerifyCode.text = String.format("%ds后重新获取", timeSeconds - it)
                }.doOnComplete {
                    mIsVerifyCode = true
                    btVerifyCode.setText(R.string.get_verification_code)
                    checkBtnState()
                }.subscribe()
        // mDisposables is null only after onDestroy, and then the subscription is not tracked.
        if (mDisposables != null) mDisposables?.add(disposable)
    }

    private fun getProtocolSpan(): SpannableString {
        val str = resources.getString(R.string.login_protocol_tips)
        // spans start one character before each protocol name and cover six characters
        val useProtocol = str.indexOf(getString(R.string.use_protocol)) - 1
        val privacyProtocol = str.indexOf(getString(R.string.privacy_protocol)) - 1
        val useProtocolEnd = useProtocol + 6
        val privacyProtocolEnd = privacyProtocol + 6
        val protocol = SpannableString(str)
        //开始设置spanned
        protocol.setSpan(object : ClickableSpanWithoutUnderLine() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/webview/WebViewActivity")
                        .withString("web_view_url", "https://h.example/D95E84561C89C6BA/protocol.html")
                        .navigation()
            }
        }, useProtocol, useProtocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(
                ForegroundColorSpan(this.resources.getColor(R.color.theme)),
                useProtocol, useProtocolEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Opens the privacy page the same way over the privacy range.
        protocol.setSpan(object : ClickableSpanWithoutUnderLine() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/webview/WebViewActivity")
                        .withString("web_view_url", "https://h.example/D95E84561C89C6BA/protocolOwner.html")
                        .navigation()
            }
        }, privacyProtocol, privacyProtocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(
                ForegroundColorSpan(this.resources.getColor(R.color.theme)),
                privacyProtocol, privacyProtocolEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return protocol
    }

    override fun onDestroy() {
        // Clearing disposes the countdown before super.onDestroy, so doOnNext no longer writes to
        // the button of a destroyed activity.
        if (mDisposables != null) {
            mDisposables?.clear()
            mDisposables = null
        }
        super.onDestroy()
    }
}
