/*
 * Shows a pending balance-withdrawal request and lets the user cancel it. initViews shows the
 * channel row only when mChannelId is non-empty, and the account row only when mAccountId is
 * non-empty. initData asks the view model for the refund amount and observes two LiveData streams.
 * Tapping the withdraw button calls refundCancel under a loading dialog. On success it posts true
 * on the "card_account_info" bus, which CardDetailActivity listens to in order to reload the
 * account, and then finishes.
 */
package com.fenvolin.buscode.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.BR
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.ActivityBalanceRefundResultBinding
import com.fenvolin.buscode.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.core.LiveDataBus

@Route(path = "/bus_code/BalanceRefundResultActivity")
class BalanceRefundResultActivity : BaseBindingActivity<ActivityBalanceRefundResultBinding, BalanceRefundViewModel>(), View.OnClickListener {

    // Filled from the "refund_channel_id" extra
    @JvmField
    var mChannelId = ""

    // Filled from the "refund_account_id" extra
    @JvmField
    var mAccountId = ""

    override fun getDefaultTitle(): String {
        return "提现审核"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_balance_refund_result
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Runs before the emptiness checks below, which read mChannelId and mAccountId. When this
        // screen is opened from CardDetailActivity, no values are passed, so both rows stay
        // hidden.
        ARouter.getInstance().inject(this)
        if (TextUtils.isEmpty(mChannelId)) {
            mBinding.llRefundChannel.visibility = View.GONE
        } else {
            mBinding.llRefundChannel.visibility = View.VISIBLE
            updateChannelIdUI()
        }
        if (TextUtils.isEmpty(mAccountId)) {
            mBinding.llRefundAccount.visibility = View.GONE
        } else {
            mBinding.llRefundAccount.visibility = View.VISIBLE
            mBinding.tvRefundAccount.text = mAccountId
        }

        mBinding.tvRefundWithdraw.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_refund_withdraw -> {
                gotoRefundCancel()
            }
        }
    }

    /**
     * The loading dialog is dismissed only by the mRefundCancelLiveData observer in initData, so
     * it stays up until refundCancel delivers a value.
     */
    private fun gotoRefundCancel() {
        showLoadingDialog()
        mViewModel?.refundCancel()
    }

    override fun initData() {
        mViewModel?.getRefundAmount()

        mViewModel?.mRefundAmountLiveData?.observe(this) {
            mBinding.tvRefundAmount.text = it
            // An empty or null amount hides the withdraw button, so a cancel can only start while
            // an amount is shown.
            if (TextUtils.isEmpty(it)) {
                mBinding.tvRefundWithdraw.visibility = View.GONE
            } else {
                mBinding.tvRefundWithdraw.visibility = View.VISIBLE
            }
        }

        mViewModel?.mRefundCancelLiveData?.observe(this) {
            dismissLoadingDialog()
            // A null value marks failure; any non-null value counts as success.
            if (it == null) {
                ToastUtil.showShort("撤回提现申请失败")
            } else {
                LiveDataBus.getInstance().with("card_account_info", Boolean::class.java).postValue(true)
                ToastUtil.showShort("撤回提现申请成功")
                finish()
            }
        }
    }

    private fun updateChannelIdUI() {
        // Only "1" and "2" are mapped, to the Alipay and WeChat label and icon. Any other value
        // leaves the row visible with its label and icon unchanged.
        if (mChannelId == "1") {
            mBinding.tvRefundChannel.text = "支付宝"
            mBinding.ivRefundChannel.setImageResource(R.drawable.icon_alipay)
        } else if (mChannelId == "2") {
            mBinding.tvRefundChannel.text = "微信"
            mBinding.ivRefundChannel.setImageResource(R.drawable.icon_wexin)
        }
    }
}
