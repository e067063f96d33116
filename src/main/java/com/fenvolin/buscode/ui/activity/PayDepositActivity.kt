/*
 * Shows the user's deposit and lets them pay it, request a refund, or withdraw a refund request,
 * all from one button. Every resume asks the view model for deposit info. The observer then
 * renders the amount, explanation and status, and stores the status that the click handler
 * switches on. In the unpaid state the click loads pay channels, and a non-empty list opens a
 * picker that checks the matching app before starting payment through the view model. Result
 * LiveData either close the screen on payment success or reload the info after a refund.
 */
package com.fenvolin.buscode.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.adapter.PayChannelAdapter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.DialogSetDefaultPayChannelBinding
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.ActivityPayDespositBinding
import com.fenvolin.buscode.util.ThirdCodeUtil
import com.fenvolin.buscode.viewmodel.PayDepositViewModel
import com.fenvolin.payment.core.AliPay
import com.fenvolin.payment.core.WeChatPay

class PayDepositActivity : BaseBindingActivity<ActivityPayDespositBinding, PayDepositViewModel>(),
    View.OnClickListener {

    //0-未缴纳；1-已缴纳；3-退还中；
    private var mCashPledgeStatus = 0
    private var mHasCashPledge = false;

    override fun getLayoutRes(): Int {
        return R.layout.activity_pay_desposit
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    /**
     * Fetching here rather than once in initData refreshes the status whenever the user comes
     * back, including from an external payment app.
     */
    override fun onResume() {
        super.onResume()
        mViewModel?.getDepositInfo()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.btnPayDeposit.setOnClickListener(this)
    }

    override fun initData() {
        mViewModel?.mDepositInfoLiveData?.observe(this,
            Observer {
                // The amount is treated as hundredths, so 5000 renders as "50.00".
                mBinding.tvDeposit.text = String.format("%.2f", it.depositAmt / 100.0)
                mBinding.tvDepositInfo.text = Html.fromHtml(it.explanation)

                // The raw status is kept for onClick. A value other than 0, 1 or 3 is stored but
                // changes no view, and the button then does nothing.
                mCashPledgeStatus = it.hasCashPledge
                when (it.hasCashPledge) {
                    0 -> {
                        mHasCashPledge = false
                        ThirdCodeUtil.setHasCrashPledge(false)
                        mBinding.tvDepositStatus.text = "押金未缴纳"
                        mBinding.tvDepositStatus.setTextColor(Color.parseColor("#28A3EA"))
                        mBinding.btnPayDeposit.text = "缴纳押金"
                        mBinding.btnPayDeposit.setTextColor(android.graphics.Color.WHITE)
                        // Only the unpaid state marks the button selected; the other two states
                        // clear it.
                        mBinding.btnPayDeposit.isSelected = true
                    }
                    1 -> {
                        mHasCashPledge = true
                        ThirdCodeUtil.setHasCrashPledge(true)
                        mBinding.tvDepositStatus.text = "押金已缴纳"
                        mBinding.tvDepositStatus.setTextColor(Color.parseColor("#59000000"))
                        mBinding.btnPayDeposit.text = "退还押金"
                        mBinding.btnPayDeposit.setTextColor(Color.parseColor("#BF000000"))
                        mBinding.btnPayDeposit.isSelected = false
                    }
                    3 -> {
                        mHasCashPledge = true
                        ThirdCodeUtil.setHasCrashPledge(true)
                        mBinding.tvDepositStatus.text = "押金退还中"
                        mBinding.tvDepositStatus.setTextColor(Color.parseColor("#FE6D12"))
                        mBinding.btnPayDeposit.text = "撤回押金退还申请"
                        mBinding.btnPayDeposit.setTextColor(Color.parseColor("#28A3EA"))
                        mBinding.btnPayDeposit.isSelected = false
                    }
                }
            })

        // An empty channel list opens no dialog and shows no message.
        mViewModel?.mChannelLiveData?.observe(this, Observer {
            if (it.isNotEmpty()) {
                showDefaultChannelDialog(it)
            }
        })
        mViewModel?.mPaySucLiveData?.observe(this, Observer {
            if (it) {
                ToastUtil.showShort("支付成功")
                finish()
            } else {
                ToastUtil.showShort("支付失败")
            }
        })
        // A successful refund clears ThirdCodeUtil's stored info and re-fetches, so the status
        // views update without leaving the screen. A failed refund is ignored here.
        mViewModel?.mRefundSucLiveData?.observe(this, Observer {
            if (it) {
                ThirdCodeUtil.clearAllInfo();
                mViewModel?.getDepositInfo()
            }
        })

        // The received token is handed to the bank app launcher together with the app package,
        // this class's canonical name and "pay".
        mViewModel?.mABCPayToekn?.observe(this, Observer {
            "activity name: ${javaClass.canonicalName}".d(TAG)
            BankABCCaller.startBankABC(this, "com.fenvolin.shiyanbus", javaClass.canonicalName, "pay", it)
        })
    }

    /**
     * Builds the channel picker; the chosen payType decides which checks run and which view model
     * call starts payment.
     */
    private fun showDefaultChannelDialog(payChannelList: List<UserPayChannelInfo>) {
        val dialogBinding = DataBindingUtil.inflate<DialogSetDefaultPayChannelBinding>(
            LayoutInflater.from(this),
            R.layout.dialog_set_default_pay_channel, null, false)
        dialogBinding.rvItems.layoutManager = LinearLayoutManager(this)
        val dialog = DialogFactory.createCustomViewDialog(dialogBinding.root, 3, -1)
        val adapter = PayChannelAdapter(R.layout.item_pay_channel)
        // The dialog is dismissed first, so it closes even when an install check below stops the
        // payment.
        adapter.setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            // Types "1" and "2" only check that their app is installed and then fall through to
            // payDeposit. Type "5" uses its own path and returns. Any other type goes straight to
            // payDeposit.
            when(payChannelList[position].payType){
                "1" ->{
                    if (!AliPay.getInstance().isAppInstall(this)) {
                        // 未安装支付宝APP
                        ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                        return@setOnItemClickListener
                    }
                }
                "2" -> {
                    if (!WeChatPay.getInstance().wxapi.isWXAppInstalled) {
                        // 未安装微信APP
                        ToastUtil.showShort("未安装微信App，请先安装微信App")
                        return@setOnItemClickListener
                    }
                }
                "5" -> {
                    if (!BankABCCaller.isBankABCAvaiable(this)) {
                        // If the bank app is unavailable, its download page is opened instead of
                        // starting payment.
                        SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
                        return@setOnItemClickListener
                    }
                    // The ABC flow continues through mABCPayToekn, whose observer launches the
                    // bank app with the token.
                    mViewModel?.payDepositByABC(payChannelList[position].payType, this)
                    return@setOnItemClickListener
                }
            }

            mViewModel?.payDeposit(payChannelList[position].payType, this)
        }
        dialogBinding.rvItems.adapter = adapter
        // The list is set after the adapter is attached, and the click positions index back into
        // this same list.
        adapter.setList(payChannelList)
        dialogBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Before the first deposit info arrives, mCashPledgeStatus is still 0, so a click loads pay
     * channels.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_pay_deposit -> {
                when (mCashPledgeStatus) {
                    0 -> {
                        mViewModel?.getUserPayChannel()
                    }
                    1 -> {
                        mViewModel?.refundDeposit()
                    }
                    3 -> {
                        mViewModel?.revokeApply()
                    }
                }
            }
        }
    }

    override fun getTitleBarMode(): Int {
        return 2;
    }

    override fun getDefaultTitle(): String {
        return "缴纳押金"
    }
}
