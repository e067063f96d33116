/*
 * Shows one annual-review order and lets the user pay for it or cancel it while it is unpaid.
 * onResume takes the order from the intent, or on return from the bank app reuses the held order,
 * and asks AuditViewModel to load its detail. initData observes the view model's LiveData: each
 * new NewOrderDetail goes through updateUI, and pay success, cancellation and timer expiry each
 * trigger another load. mOrderInfo is the shared state that every click and load reads its order
 * and card numbers from. A CountDownTimer shows the payment time left and is cancelled when the
 * order stops being unpaid or the screen is destroyed.
 */
package com.fenvolin.buscode.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.click
import com.fenvolin.basemodule.extension.formatDuration
import com.fenvolin.basemodule.extension.payStatusText
import com.fenvolin.basemodule.extension.payTypeStr
import com.fenvolin.basemodule.extension.statusTextColor
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.ActivityAuditDetailBinding
import com.fenvolin.buscode.model.NewOrderDetail
import com.fenvolin.buscode.viewmodel.AuditViewModel
import com.fenvolin.payment.core.AliPay

class AuditDetailActivity : BaseBindingActivity<ActivityAuditDetailBinding, AuditViewModel>() {
    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getTitleBarType(): Int {
        return 2
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    /**
     * Only one timer runs at a time, because countDown cancels the previous one before replacing
     * it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Query-style string from the "from_bankabc_param" extra; it is null when the screen was
     * opened normally with an order.
     */
    private var callbackParam: String? = null
    /**
     * Starts from the intent extra and is replaced each time mNewOrderInfo emits a non-null
     * detail.
     */
    var mOrderInfo: NewOrderDetail? = null
    /**
     * Kept as a field so updateUI respects the user's expand or collapse choice when the detail
     * reloads.
     */
    private var mExpand = true
    /**
     * Runs on every resume, so the detail is fetched again whenever the screen returns to the
     * front, for example after leaving for a payment app.
     */
    override fun onResume() {
        super.onResume()
        callbackParam = intent?.getStringExtra("from_bankabc_param")
        if (callbackParam != null) {
            // Reloads only when STT equals "0000"; any other value or a missing STT leaves the
            // screen unchanged. If mOrderInfo is still null here, the request is sent with empty
            // order and card numbers.
            if (callbackParam!!.getParameterValue("STT") == "0000") {
                mViewModel?.annualViewOrderDetail(mOrderInfo?.orderNo ?: "", mOrderInfo?.ecardNo ?: "")
            }
        } else {
            // A missing extra makes the cast give null, and the load then goes out with empty
            // strings.
            mOrderInfo = intent?.getSerializableExtra("order_info") as NewOrderDetail?
            mViewModel?.annualViewOrderDetail(mOrderInfo?.orderNo ?: "", mOrderInfo?.ecardNo ?: "")
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Flips mExpand and keeps the section, the label and the arrow icon in step with it.
        mBinding.tvExpand.setOnClickListener {
            mExpand = !mExpand
            mBinding.llBaseInfo.visibility = if (mExpand) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mBinding.tvExpand.text = if (mExpand) {
                "点击收起"
            } else {
                "点击展开"
            }
            if (mExpand) {
                mBinding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_detail_fold, 0)
            } else {
                mBinding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_detail_expand, 0)
            }
        }
        mBinding.clPay.run {
            click {
                // The order's payType picks the payment route: "5" uses the bank app, "1" uses
                // Alipay, and any other value makes the click do nothing.
                when (mOrderInfo?.payType) {
                    "5" -> {
                        // If the bank app is unavailable, a download page is opened through
                        // SchemeUtils and no payment request is sent.
                        if (!BankABCCaller.isBankABCAvaiable(this@AuditDetailActivity)) {
                            SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
                            return@click
                        }
                        // The view model answers on mABCPayToken, which initData turns into the
                        // bank app launch.
                        mViewModel?.orderPayByABC("5", mOrderInfo?.orderNo ?: "")
                    }
                    "1" -> {
                        if (!AliPay.getInstance().isAppInstall(this@AuditDetailActivity)) {
                            ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                            return@click
                        }
                        // The outcome arrives later on mPaySucLiveData.
                        mViewModel?.orderPay("1", mOrderInfo?.orderNo ?: "", this@AuditDetailActivity)
                    }
                }
            }
        }
        mBinding.tvCancelOrder.run {
            click {
                // A successful cancel comes back on mCancelOrderLiveData, which reloads the
                // detail.
                mViewModel?.orderCancel(mOrderInfo?.payType ?: "", mOrderInfo?.orderNo ?: "")
            }
        }
        mBinding.tvBack.run {
            click {
                finish()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_audit_detail
    }

    override fun initData() {
        // Each emitted token launches the bank app, passing this class's canonical name together
        // with the token.
        mViewModel?.mABCPayToken?.observe(this) {
            BankABCCaller.startBankABC(this, "com.fenvolin.shiyanbus", javaClass.canonicalName, "pay", it)
        }
        mViewModel?.mPaySucLiveData?.observe(this) {
            // Success reloads the order so the status, buttons and timer reflect the paid state.
            if (it) {
                mViewModel?.annualViewOrderDetail(mOrderInfo?.orderNo ?: "", mOrderInfo?.ecardNo ?: "")
                ToastUtil.showShort("支付成功")
            } else {
                ToastUtil.showShort("支付失败")
            }
        }
        mViewModel?.mCancelOrderLiveData?.observe(this) {
            if (it) {
                mViewModel?.annualViewOrderDetail(mOrderInfo?.orderNo ?: "", mOrderInfo?.ecardNo ?: "")
            }
        }
        mViewModel?.mNewOrderInfo?.observe(this) {
            // Null emissions are ignored, so the last shown order stays on screen.
            if (it != null) {
                mOrderInfo = it
                updateUI(it)
            }
        }
    }

    private fun updateUI(info: NewOrderDetail) {
        // This method only ever hides these two rows, so once an order with no amount hides them,
        // a later reload does not show them again.
        if (info.originalAmount == null || info.originalAmount == 0) {
            mBinding.llOrderInfo.visibility = View.GONE
            mBinding.llInsuranceFee.visibility = View.GONE
        }
        mBinding.tvOrderId.text = info.orderNo

        mBinding.tvCreateTime.text = info.orderCreateTime

        mBinding.tvOrderAmount.text = "${info.originalAmount?.toYuan()}元"

        mBinding.tvCardNo.text = info.ecardNo

        mBinding.tvDetailCardNo.text = info.ecardNo

        mBinding.tvOrderChannel.text = info.payType?.payTypeStr()

        mBinding.tvOrderTimestamp.text = info.payTime

        // A missing status counts as 0; a non-numeric status makes toInt throw
        // NumberFormatException.
        mBinding.tvOrderStatus.text = (info.payStatus ?: "0").toInt().payStatusText()

        mBinding.tvOrderStatus.setTextColor((info.payStatus ?: "0").toInt().statusTextColor())

        mBinding.tvPayAmount.text = "${info.amount?.toYuan()}元"

        mBinding.tvInsuranceFee.text = "${info.amount?.toYuan()}元"

        mBinding.tvExamineTime.text = info.checkTime

        mBinding.tvPayMonthCount.text = if (info.month != null) "${info.month}个月" else "-"

        // formatExpireTime is read only when accountExpireTime is set; otherwise "-" is shown.
        mBinding.tvValidDate.text = if (info.accountExpireTime != null) info.formatExpireTime else "-"

        val certName = info.data?.certName

        val certNo = info.data?.certNo

        // The tag and the section appear only when both name and ID number are present, and the
        // section still follows mExpand.
        if (!certName.isNullOrBlank()) {
            if (!certNo.isNullOrBlank()) {
                mBinding.llBaseInfoTag.visibility = View.VISIBLE
                mBinding.llBaseInfo.visibility = if (mExpand) View.VISIBLE else View.GONE
            } else {
                mBinding.llBaseInfo.visibility = View.GONE
                mBinding.llBaseInfoTag.visibility = View.GONE
            }
        } else {
            mBinding.llBaseInfo.visibility = View.GONE
            mBinding.llBaseInfoTag.visibility = View.GONE
        }

        mBinding.tvName.text = if (certName.isNullOrBlank()) "-" else info.data?.certName

        mBinding.tvIdNo.text = if (certNo.isNullOrBlank()) "-" else certNo

        // Unpaid means payStatus "1" with a non-zero originalAmount: the pay and cancel buttons
        // show and back is hidden. closeOrderTime is used as milliseconds remaining, so 90000
        // starts a 90-second countdown, while 0 or null shows the buttons with no timer.
        if (info.payStatus == "1" && info.originalAmount != null && info.originalAmount != 0) {
            mBinding.llUncompletedBtnContainer.visibility = View.VISIBLE
            mBinding.tvBack.visibility = View.GONE
            val remainTime = info.closeOrderTime ?: 0
            if (remainTime > 0) {
                countDown(remainTime.toLong())
            }
        } else {
            mBinding.llUncompletedBtnContainer.visibility = View.GONE
            mBinding.tvBack.visibility = View.VISIBLE
            // Stopping the timer here keeps its onFinish from reloading an order that is no longer
            // unpaid.
            mCountDownTimer?.cancel()
        }
        // With no pay time, the pay time and paid amount both show "-", overriding the values set
        // above.
        if (info.payTime.isNullOrEmpty()) {
            mBinding.tvOrderTimestamp.text = "-"
            mBinding.tvPayAmount.text = "-"
        }
        // Integer division makes any closeOrderTime below 1000 count as expired; 999 / 1000 is 0.
        // The buttons are hidden again and the timer started just above is cancelled.
        if (info.closeOrderTime != null && info.closeOrderTime!! / 1000 == 0 && info.payStatus == "1") {
            mCountDownTimer?.cancel()
            mBinding.llUncompletedBtnContainer.visibility = View.GONE
            mBinding.tvBack.visibility = View.VISIBLE
        }
        // A cardStatus outside "1" to "5" leaves the banner exactly as it was last set.
        when (info.cardStatus) {
            "1" -> {
                mBinding.clStatusContainer.setBackgroundResource(R.drawable.bg_top_detail_success)
                mBinding.ivStatus.setImageResource(R.drawable.icon_top_success)
                mBinding.ivStatus.visibility = View.VISIBLE
                mBinding.tvPrompt.text = "本次卡片年审已成功"
                mBinding.tvStatus.text = "年审成功"
            }
            "2" -> {
                mBinding.clStatusContainer.setBackgroundResource(R.drawable.common_radius12_white_bg)
                mBinding.ivStatus.visibility = View.GONE
                mBinding.tvPrompt.text = "请您耐心等待年审结果"
                mBinding.tvStatus.text = "正在年审中..."
            }
            "3" -> {
                mBinding.clStatusContainer.setBackgroundResource(R.drawable.common_radius12_white_bg)
                mBinding.ivStatus.visibility = View.GONE
                mBinding.tvPrompt.text = "请您尽快提交年审申请"
                mBinding.tvStatus.text = "待年审"
            }
            "4" -> {
                mBinding.clStatusContainer.setBackgroundResource(R.drawable.bg_top_detail_failed)
                mBinding.ivStatus.visibility = View.VISIBLE
                mBinding.ivStatus.setImageResource(R.drawable.icon_top_failed)
                mBinding.tvPrompt.text = ""
                mBinding.tvStatus.text = "年审取消"
            }
            "5" -> {
                mBinding.clStatusContainer.setBackgroundResource(R.drawable.bg_top_detail_failed)
                mBinding.ivStatus.visibility = View.VISIBLE
                mBinding.ivStatus.setImageResource(R.drawable.icon_top_failed)
                // Only the failed state shows the server's reason, and it shows empty text when
                // there is none.
                if (info.reason.isNullOrEmpty()) {
                    mBinding.tvPrompt.text = ""
                } else {
                    mBinding.tvPrompt.text = info.reason
                }
                mBinding.tvStatus.text = "年审失败"
            }
        }
    }

    private fun countDown(remainTime: Long) {
        mCountDownTimer?.cancel()
        // Ticks every 1000 ms; the countdown label stays hidden until the first tick.
        mCountDownTimer = object : CountDownTimer(remainTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvCountDownTime.visibility = View.VISIBLE
                mBinding.tvCountDownTime.text = "(剩余${millisUntilFinished.formatDuration()})"
            }

            // On expiry the label is hidden and the order reloads, so the server's state replaces
            // the unpaid view.
            override fun onFinish() {
                mBinding.tvCountDownTime.visibility = View.GONE
                mViewModel?.annualViewOrderDetail(mOrderInfo?.orderNo ?: "", mOrderInfo?.ecardNo ?: "")
            }
        }.start()
    }

    /**
     * Returns the first value after "name=" up to the next '&'; "a=1&STT=0000&b=2" gives "0000",
     * and it gives null when the name is absent or its value is empty.
     */
    private fun String.getParameterValue(parameterName: String): String? {
        val regex = "$parameterName=([^&]+)".toRegex() // 使用正则表达式来匹配参数
        val result = regex.find(this)
        return result?.groups?.get(1)?.value // 返回匹配到的参数值
    }

    override fun getDefaultTitle(): String {
        return "办理详情"
    }

    /**
     * Cancelling the timer stops its callbacks from touching the binding or the view model after
     * the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.cancel()
    }
}
