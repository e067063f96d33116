/*
 * Shows the stored-value card's balance and card number and routes to the recharge, withdrawal and
 * record screens. initData loads account info under a loading dialog. It reloads whenever the
 * "card_account_info" bus fires, as BalanceRefundResultActivity does after a successful cancel.
 * Each tap first requires hasAccountInfo. The withdrawal entry then picks the pending-request
 * screen, a confirmation dialog, or a toast, based on inRefund and the balance.
 */
package com.fenvolin.buscode.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.BR
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.ActivityCardDetailBinding
import com.fenvolin.buscode.viewmodel.BusCodeViewModel
import com.fenvolin.common.core.LiveDataBus

@Route(path = "/bus_code/CardDetailActivity")
class CardDetailActivity : BaseBindingActivity<ActivityCardDetailBinding, BusCodeViewModel>(), View.OnClickListener {

    override fun getDefaultTitle(): String {
        return "卡片详情"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_card_detail
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.llBalanceRecharge.setOnClickListener(this)
        mBinding.llBalanceRefund.setOnClickListener(this)
        mBinding.llBalanceRecord.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Every entry is gated here: until account info is available, any tap only shows the
        // failure toast.
        if (mViewModel!!.hasAccountInfo()) {
            when (view?.id) {
                R.id.ll_balance_recharge -> {
                    ARouter.getInstance().build("/bus_code/BalanceRechargeActivity").navigation()
                }
                R.id.ll_balance_refund -> {
                    // A request already under review takes priority over the balance check and
                    // opens the result screen, where it can be withdrawn.
                    if (mViewModel!!.inRefund()) {
                        ARouter.getInstance().build("/bus_code/BalanceRefundResultActivity").navigation()
                    } else if ((mViewModel!!.getAccountBalance()?.toDouble() ?: 0.0) >= 1.0) {
                        showRefundDialog()
                    } else {
                        ToastUtil.showShort("余额小于1元，无法提现")
                    }
                }
                R.id.ll_balance_record -> {
                    ARouter.getInstance().build("/bus_code/BalanceRecordActivity").navigation()
                }
            }
        } else {
            ToastUtil.showShort("获取账户信息失败")
        }
    }

    override fun initData() {
        showLoadingDialog()
        mViewModel?.getCardAccountInfo()

        mViewModel?.mAccountLiveData?.observe(this) {
            // Dismissed on every emission, including reloads triggered by the bus, which show no
            // loading dialog. A null value leaves the previous balance and card number on screen.
            dismissLoadingDialog()
            if (it != null) {
                mBinding.tvBalance.text = it.balance
                mBinding.tvCardNo.text = getString(R.string.card_detail_card_no, it.ecardNo)
            }
        }
        // Only the event matters, not the Boolean posted; each post triggers a fresh
        // getCardAccountInfo.
        LiveDataBus.getInstance().with("card_account_info", Boolean::class.java).observe(this) {
            mViewModel?.getCardAccountInfo()
        }
    }

    private fun showRefundDialog() {
        DialogFactory.createAlertDialog(
            "提现申请", "提现申请提交后，3天审核期内不能使用储值模式支付，审核结束后," +
                    "余额按充值渠道原路退回。", "继续提现", "我再想想",
            object : CommonAlertDialog.OnButtonClickListener {
                // Only the positive button moves on to BalanceRefundActivity; the negative handler
                // does nothing.
                override fun onPositiveClick(view: View?) {
                    ARouter.getInstance().build("/bus_code/BalanceRefundActivity").navigation()
                }

                override fun onNegativeClick(view: View?) {

                }
            }
        ).show(supportFragmentManager)

    }
}
