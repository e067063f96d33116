/*
 * Shows one card recharge order and lets the user pay, cancel, refund or go back. onResume takes
 * the order from a serialized intent extra, or reads the ABC bank app's callback string, and asks
 * the view model for fresh details. The view model's mRechargeOrderInfo LiveData then feeds
 * updateUI, which stores the order, redraws the screen and sets the tags that the click listeners
 * in initViews switch on. Successful payment, cancel or refund, and the end of the closing
 * countdown, each request the order again, so the screen is redrawn from the latest details.
 */
package com.fenvolin.serviceHall.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.formatDuration
import com.fenvolin.basemodule.extension.payStatusText
import com.fenvolin.basemodule.extension.payTypeStr
import com.fenvolin.basemodule.extension.statusTextColor
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.extension.transStatusText
import com.fenvolin.basemodule.extension.transStatusTextColor
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.payment.core.AliPay
import com.fenvolin.payment.core.WeChatPay
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.ActivityRechargeDetailBinding
import com.fenvolin.serviceHall.model.RechargeOrderInfo
import com.fenvolin.serviceHall.viewmodel.CardRechargeViewModel

class RechargeDetailActivity :
    BaseBindingActivity<ActivityRechargeDetailBinding, CardRechargeViewModel>() {

    /**
     * Raw query-style string returned by the ABC bank app; null when the activity was opened
     * normally.
     */
    private var callbackParam: String? = null

    /**
     * Countdown to automatic order closing; only one runs at a time because countDown cancels the
     * previous one first.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * The order currently shown; every click handler and reload reads its orderNo, payType, cardNo
     * and amount from here.
     */
    private var mRechargeOrderInfo: RechargeOrderInfo? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_recharge_detail
    }

    override fun getTitleBarType(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "订单详情"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
        // With a bank callback present, this branch does not read recharge_info. It reloads
        // whatever order mRechargeOrderInfo already holds, and does so only when STT is "0000".
        callbackParam = intent?.getStringExtra("from_bankabc_param")
        if (callbackParam != null) {
            // 掌上农行充值还款回调
            val code = getParameterValue(callbackParam!!, "STT")
            if (code == "0000") {
                mRechargeOrderInfo?.orderNo?.let { mViewModel?.rechargeOrderInfo(it) }
            }
        } else {
            // Normal entry: store the passed order at once so its orderNo can be used for the
            // reload before the fresh details arrive.
            mRechargeOrderInfo = intent?.getSerializableExtra("recharge_info") as RechargeOrderInfo?
            mRechargeOrderInfo?.orderNo?.let { mViewModel?.rechargeOrderInfo(it) }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The tag is set by updateUI, so the same button means cancel for unpaid orders and back
        // for paid ones.
        mBinding.tvNegative.setOnClickListener {
            if (it.tag == "cancelOrder") {
                // Cancel is only requested when both payType and orderNo are non-empty; otherwise
                // the tap does nothing.
                if (!mRechargeOrderInfo?.payType.isNullOrEmpty() && !mRechargeOrderInfo?.orderNo.isNullOrEmpty()) {
                    mViewModel?.rechargeOrderCancel(
                        mRechargeOrderInfo?.payType!!,
                        mRechargeOrderInfo?.orderNo!!
                    )
                }
            } else if (it.tag == "back") {
                finish()
            }
        }
        // Tag "pay" comes from the unpaid state and "refund" from the paid or processing state in
        // updateUI.
        mBinding.clPositive.setOnClickListener {
            // 去支付 / 申请退款按钮
            if (it.tag == "pay") {
                // The order's own payType picks the channel, so repaying reuses the method chosen
                // when the order was created; any other value does nothing.
                when (mRechargeOrderInfo?.payType) {
                    "1" -> {
                        // 支付宝支付
                        if (!AliPay.getInstance().isAppInstall(this@RechargeDetailActivity)) {
                            ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                            return@setOnClickListener
                        }
                        // Amount is passed as the string form of the stored amount, unchanged by
                        // the toYuan conversion used for display.
                        mViewModel?.rechargeRepay(
                            mRechargeOrderInfo?.cardNo!!,
                            mRechargeOrderInfo?.orderNo!!,
                            "1",
                            mRechargeOrderInfo?.amount.toString(),
                            this@RechargeDetailActivity
                        )
                    }

                    "2" -> {
                        // 微信支付
                        if (!WeChatPay.getInstance()
                                .getWxapi().isWXAppInstalled()
                        ) {
                            ToastUtil.showShort("未安装微信App，请先安装微信App")
                            return@setOnClickListener
                        }
                        mViewModel?.rechargeRepay(
                            mRechargeOrderInfo?.cardNo!!,
                            mRechargeOrderInfo?.orderNo!!,
                            "2",
                            mRechargeOrderInfo?.amount.toString(),
                            this@RechargeDetailActivity
                        )
                    }

                    "5" -> {
                        // 掌上农行支付
                        if (!BankABCCaller.isBankABCAvaiable(this@RechargeDetailActivity)) {
                            // Without the bank app, the user is sent to a download page instead of
                            // paying.
                            SchemeUtils.startCommonJump(
                                "https://www.abchina.com/cn/download/"
                            )
                        } else {
                            // ABC payment uses a separate view model call; initData launches the
                            // bank app when mABCRepayToken emits.
                            mViewModel?.rechargeRepayByABC(
                                mRechargeOrderInfo?.cardNo!!,
                                mRechargeOrderInfo?.orderNo!!,
                                "5",
                                mRechargeOrderInfo?.amount.toString(),
                                this@RechargeDetailActivity
                            )
                        }
                    }
                }
            } else if (it.tag == "refund") {
                if (!mRechargeOrderInfo?.payType.isNullOrEmpty() && !mRechargeOrderInfo?.orderNo.isNullOrEmpty()) {
                    mViewModel?.rechargeOrderRefund(
                        mRechargeOrderInfo?.payType!!,
                        mRechargeOrderInfo?.orderNo!!
                    )
                }
            }
        }
    }

    override fun initData() {
        mViewModel?.mABCRepayToken?.observe(this) {
            // Passes this activity's class name and "pay" along with the token, so the bank app's
            // result can be read from the from_bankabc_param extra in onResume.
            BankABCCaller.startBankABC(this, "com.fenvolin.shiyanbus", this.javaClass.canonicalName, "pay", it)
        }
        // The single place where fresh order details reach the screen; null emissions are ignored,
        // keeping the previous order.
        mViewModel?.mRechargeOrderInfo?.observe(this) {
            it?.let {
                mRechargeOrderInfo = it
                updateUI(it)
            }
        }
        // On success the order is reloaded so status and buttons move out of the unpaid state.
        mViewModel?.mRepaySucLiveData?.observe(this) {
            if (it) {
                mRechargeOrderInfo?.orderNo?.let { mViewModel?.rechargeOrderInfo(it) }
                ToastUtil.showShort("支付成功")
            } else {
                ToastUtil.showShort("支付失败")
            }
        }
        // Cancel and refund give no toast here; a true result only triggers a reload, and false is
        // ignored.
        mViewModel?.mCancelOrderLiveData?.observe(this) {
            if (it) {
                mRechargeOrderInfo?.orderNo?.let { mViewModel?.rechargeOrderInfo(it) }
            }
        }
        mViewModel?.mRefundLiveData?.observe(this) {
            if (it) {
                mRechargeOrderInfo?.orderNo?.let { mViewModel?.rechargeOrderInfo(it) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI(rechargeOrderInfo: RechargeOrderInfo) {
        mBinding.tvOrderId.text = rechargeOrderInfo.orderNo
        mBinding.tvCreateTime.text = rechargeOrderInfo.createTime
        mBinding.tvOrderAmount.text = rechargeOrderInfo.originalAmount?.toYuan().toString() + "元"
        mBinding.tvCardNo.text = rechargeOrderInfo.cardNo
        mBinding.tvOrderChannel.text = rechargeOrderInfo.payType?.payTypeStr()
        mBinding.tvOrderTimestamp.text = rechargeOrderInfo.payTime
        mBinding.tvOrderStatus.text = rechargeOrderInfo.status?.payStatusText()
        mBinding.tvOrderStatus.setTextColor(
            (rechargeOrderInfo.status ?: 0).statusTextColor()
        )
        mBinding.tvPayAmount.text = rechargeOrderInfo.amount?.toYuan().toString() + "元"
        mBinding.tvTransStatus.text = rechargeOrderInfo.transStatus?.transStatusText()
        mBinding.tvTransStatus.setTextColor(
            (rechargeOrderInfo.transStatus ?: 0).transStatusTextColor()
        )

        // Hidden on every redraw; onTick makes it visible again only while a countdown is running.
        mBinding.tvCountDownTime.visibility = View.GONE
        // 已退款
        if (rechargeOrderInfo.status != null && rechargeOrderInfo.status == 6 && rechargeOrderInfo.refundTime != null) {
            mBinding.llRefundTime.visibility = View.VISIBLE
            mBinding.tvRefundTime.text = rechargeOrderInfo.refundTime

        } else {
            mBinding.llRefundTime.visibility = View.GONE
        }
        when (rechargeOrderInfo.status) {
            // 未支付
            1 -> {
                mBinding.llUncompletedBtnContainer.visibility = View.VISIBLE
                // closeOrderTime is used as the milliseconds left before closing. For example,
                // 90000 runs a 90 second countdown, and buttons and tags are set only when it is
                // above zero.
                if ((rechargeOrderInfo.closeOrderTime ?: 0) > 0) {
                    countDown(
                        rechargeOrderInfo.closeOrderTime?.toLong() ?: 0
                    )
                    mBinding.clPositive.tag = "pay"
                    mBinding.pay.text = "去支付"
                    mBinding.tvNegative.text = "取消订单"
                    mBinding.tvNegative.tag = "cancelOrder"
                }
            }
            // 已支付, 处理中
            2, 7 -> {
                // A paid or processing order no longer needs the closing countdown started while
                // it was unpaid.
                mCountDownTimer?.cancel()
                // With transStatus 2 no action buttons are offered; otherwise the user may request
                // a refund or go back.
                if (rechargeOrderInfo.transStatus == 2) {
                    mBinding.llUncompletedBtnContainer.visibility = View.GONE
                } else {
                    mBinding.llUncompletedBtnContainer.visibility = View.VISIBLE
                    mBinding.clPositive.tag = "refund"
                    mBinding.pay.text = "申请退款"
                    mBinding.tvNegative.text = "返回"
                    mBinding.tvNegative.tag = "back"
                }
            }

            else -> {
                mCountDownTimer?.cancel()
                mBinding.llUncompletedBtnContainer.visibility = View.GONE
            }
        }
        // Runs after the fields were filled, so an order without payTime shows "-" for both pay
        // time and paid amount.
        if (rechargeOrderInfo.payTime.isNullOrEmpty()) {
            mBinding.tvOrderTimestamp.text = "-"
            mBinding.tvPayAmount.text = "-"
        }
        // Integer division hides the buttons of an unpaid order with under one second left. For
        // example, closeOrderTime 800 gives 800 / 1000 = 0, so the timer started above is
        // cancelled and the buttons are hidden.
        if (rechargeOrderInfo.closeOrderTime != null && rechargeOrderInfo.closeOrderTime?.div(1000) == 0 && rechargeOrderInfo.status != null && rechargeOrderInfo.status == 1) {
            mCountDownTimer?.cancel()
            mBinding.llUncompletedBtnContainer.visibility = View.GONE
        }
    }

    private fun countDown(remainTime: Long) {
        // Each redraw of an unpaid order calls this, so the old timer must be stopped or several
        // would tick and reload.
        mCountDownTimer?.cancel()
        mCountDownTimer =
            @SuppressLint("SetTextI18n")
            object : CountDownTimer(remainTime, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    mBinding.tvCountDownTime.visibility = View.VISIBLE
                    //剩余时间
                    mBinding.tvCountDownTime.text =
                        "(剩余" + millisUntilFinished.formatDuration() + ")"
                }

                // When time runs out the order is fetched again so the screen can show its closed
                // state.
                override fun onFinish() {
                    mBinding.tvCountDownTime.visibility = View.GONE
                    mRechargeOrderInfo?.orderNo?.let { mViewModel?.rechargeOrderInfo(it) }
                }

            }
        mCountDownTimer?.start()
    }

    /**
     * Returns the first value of parameterName up to the next '&', or null if absent. For example,
     * "A=1&STT=0000&B=2" with "STT" yields "0000".
     */
    private fun getParameterValue(inputString: String, parameterName: String): String? {
        val regex = Regex("$parameterName=([^&]+)")
        val matchResult = regex.find(inputString)
        return matchResult?.groups?.get(1)?.value
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its onTick and onFinish do not touch the binding or view model after
        // the activity is gone.
        mCountDownTimer?.cancel()
    }
}
