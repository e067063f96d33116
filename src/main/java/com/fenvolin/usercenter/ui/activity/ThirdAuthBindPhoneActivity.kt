/*
 * Lets a user who signed in through a third-party channel attach a phone number: tick the
 * agreement box, request an SMS code, then type the six-digit code, and the bind request is sent
 * with no separate submit step. initViews injects the channel, builds the clickable agreement text
 * and attaches watchers to the phone and code fields, while initData observes the view model's
 * code-request and bind results. A successful code request starts a 60-second countdown that
 * disables the code button through mIsVerifyCode. checkBtnState enables the button again only when
 * no countdown runs and the phone number validates, and a non-null bind result closes the screen.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.utils.ValidateUtil
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityThirdAuthBindPhoneBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel
import com.fenvolin.usercenter.widget.ClickableSpanWithoutUnderLine
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * 第三方账号绑定为APP自己的用户
 */
class ThirdAuthBindPhoneActivity :
    BaseBindingActivity<ActivityThirdAuthBindPhoneBinding, UserViewModel>(), View.OnClickListener {
    // 由 ARouter 注入的 "bind_channel" 参数
    @JvmField
    var mChannel: String? = null

    /**
     * Holds the countdown subscription so onDestroy can dispose it and stop its ticks from writing
     * to the views.
     */
    private var mDisposables: CompositeDisposable? = null
    /**
     * True while no countdown is running; false blocks both checkBtnState and the code-button
     * click until doOnComplete resets it.
     */
    private var mIsVerifyCode = true

    override fun getTitleBarType(): Int {
        return 1
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_third_auth_bind_phone
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Fills mChannel from the "bind_channel" extra; bindPhone sends a request only when
        // mChannel is non-null.
        ARouter.getInstance().inject(this)
        // The agreement starts unticked, so tapping the code button only shows a toast until the
        // user toggles it.
        mBinding?.ivUserAgreementSelector?.isSelected = false
        mDisposables = CompositeDisposable()
        titleBar!!.setMode(3).showBack(true)
        mBinding?.tvLoginProtocol?.text = protocolSpan
        mBinding?.tvLoginProtocol?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.tvLoginProtocol?.highlightColor = Color.TRANSPARENT
        mBinding?.etPhone.run {
            this?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Editing the phone re-checks the button and also tries to bind, passing false
                    // so an invalid phone gives no toast while the user is still typing it.
                    checkBtnState()
                    bindPhone(false)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            })
        }
        mBinding?.etVerifyCode.run {
            this?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Each code edit tries to bind, passing true so a bad phone number is reported
                    // here.
                    bindPhone(true)
                }

            })
        }
    }

    override fun initData() {
        // True starts the 60-second countdown; null or false shows the failure toast.
        mViewModel?.mGetVerifyCodeLiveData?.observe(this) {
            if (it != null && it) {
                countDown(60)
            } else {
                ToastUtil.showShort("获取验证码失败")
            }
        }
        mViewModel?.mBindPhoneLiveData?.observe(this) {
            // The loading dialog is dismissed on any result, but only a non-null result closes the
            // screen.
            dismissLoadingDialog()
            if (it != null) {
                finish()
            }
        }
    }

    private fun checkBtnState() {
        // During a countdown the button stays disabled whatever the phone field holds.
        if (!mIsVerifyCode) return
        var isPhoneReadiness: Boolean
        val tel: CharSequence = mBinding?.etPhone?.text.toString().trim()
        // For example, an empty field or one that ValidateUtil.isPhone rejects leaves the button
        // disabled.
        isPhoneReadiness = !TextUtils.isEmpty(tel) && ValidateUtil.isPhone(tel)
        mBinding?.btVerifyCode?.isEnabled = isPhoneReadiness && mIsVerifyCode

    }

    override fun getInitVariableId(): Int {
        return 0
    }


    private fun bindPhone(isInputVerify: Boolean) {
        val verificationCode = mBinding?.etVerifyCode?.text.toString().trim()
        // Requires exactly six characters after trimming, so "12345" returns silently. Because
        // both watchers call this on every edit, the request goes out when the sixth character is
        // typed and again on any later edit that leaves both fields valid.
        if (TextUtils.isEmpty(verificationCode) || verificationCode.length != 6) {
            return
        }
        val phone = mBinding?.etPhone?.text.toString().trim()
        if (TextUtils.isEmpty(phone) || !ValidateUtil.isPhone(phone)) {
            if (isInputVerify) {
                ToastUtil.showShort("请输入正确的手机号")
            }
            return
        }
        showLoadingDialog("正在绑定手机号")
        mChannel?.let {
            // "ALIPAY" sends channel "1" and any other non-null channel sends "2".
            if (it == "ALIPAY") {
                //支付宝
                mViewModel?.bindPhone(phone, verificationCode, "1")
            } else {
                mViewModel?.bindPhone(phone, verificationCode, "2")
            }
        }
    }

    private fun countDown(timeSeconds: Int) {
        val verifyCodeTextView = mBinding?.btVerifyCode
        mIsVerifyCode = false
        mBinding?.btVerifyCode?.isEnabled = false
        // Emits 0 to timeSeconds-1, the first at once and then one per second, so with 60 the
        // label counts from 60s down to 1s before completion.
        val disposable = Flowable.intervalRange(
            0,
            timeSeconds.toLong(),
            0,
            1,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { i ->
                val text = String.format("%ds后重新获取", timeSeconds - i)
                verifyCodeTextView?.text = text
            }
            .doOnComplete {
                // The flag is reset before checkBtnState, which would otherwise return early; the
                // button comes back only if the phone still validates.
                mIsVerifyCode = true
                verifyCodeTextView?.setText(R.string.get_verification_code)
                checkBtnState()
            }.subscribe()
        mDisposables?.add(disposable)
    }


    /**
     * 获取协议字符串
     */
    private val protocolSpan: SpannableString
        private get() {
            // Both protocol names must occur in the tips text for the span ranges below to be
            // valid.
            val tips = resources.getString(R.string.bind_protocol_tips)
            val useProtocolIndex = tips.indexOf(getString(R.string.use_protocol))
            val privacyProtocolIndex = tips.indexOf(getString(R.string.privacy_protocol))
            //设置点击字体颜色
            val useProtocolStart = useProtocolIndex - 1
            val useProtocolEnd = useProtocolStart + 6
            val privacyProtocolStart = privacyProtocolIndex - 1
            val privacyProtocolEnd = privacyProtocolStart + 6
            val ss = SpannableString(tips)
            //开始对具体的文字设置不同的点击事件
            ss.setSpan(object : ClickableSpanWithoutUnderLine() {
                override fun onClick(widget: View) {
                    //具体的事件处理
                    ARouter.getInstance().build("/webview/WebViewActivity")
                        .withString(
                            "web_view_url",
                            "https://h.example/app/protocol.html"
                        ).navigation()
                }
            }, useProtocolStart, useProtocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Colours the same range as the clickable span so the tappable text is marked.
            ss.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.text_normal_gray)),
                useProtocolStart,
                useProtocolEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Tapping the second range opens the privacy-protocol page through the same route.
            ss.setSpan(object : ClickableSpanWithoutUnderLine() {
                override fun onClick(widget: View) {
                    //具体的事件处理
                    ARouter.getInstance().build("/webview/WebViewActivity")
                        .withString(
                            "web_view_url",
                            "https://h.example/app/protocolOwner.html"
                        ).navigation()
                }
            }, privacyProtocolStart, privacyProtocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.text_normal_gray)),
                privacyProtocolStart,
                privacyProtocolEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return ss
        }


    override fun onDestroy() {
        // Clearing disposes any running countdown so its callbacks no longer touch the views after
        // destroy.
        mDisposables?.clear()
        mDisposables = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_verify_code -> {//获取验证码
                // Comparing with false means a null binding does not block the request here.
                if (mBinding?.ivUserAgreementSelector?.isSelected == false) {
                    ToastUtil.showShort("请阅读并同意用户协议和隐私协议")
                    return
                }
                // Taps during a countdown are ignored.
                if (!mIsVerifyCode) return
                // The raw editable text is validated, but the trimmed text is what gets sent.
                if (!ValidateUtil.isPhone(mBinding?.etPhone?.editableText)) {
                    ToastUtil.showShort("请输入正确的手机号")
                    return
                }
                mViewModel?.getVerificationCode(mBinding?.etPhone?.editableText.toString().trim())
            }
            R.id.iv_user_agreement_selector -> {//选择协议
                mBinding?.ivUserAgreementSelector?.apply {
                    isSelected = !isSelected
                }
            }
        }
    }
}
