/*
 * Shows the outcome of a card recharge payment from two intent extras, a status and an amount. A
 * status of "1000" shows the success layout and, when present, the amount. Any other status,
 * including a missing one, shows the in-progress layout, which points the user to the recharge
 * records.
 */
package com.fenvolin.serviceHall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.ActivityRechargeResultBinding

class RechargeResultActivity : BaseBindingActivity<ActivityRechargeResultBinding, BaseViewModel>() {

    private var mPayStatus: String? = null
    private var mPayAmount: String? = null
    override fun getLayoutRes(): Int = R.layout.activity_recharge_result
    override fun getInitVariableId(): Int = 0

    override fun getTitleBarType(): Int = 0

    /**
     * initViews branches on these fields, so they must be filled before it runs.
     */
    override fun getDataFromIntent(intent: Intent?) {
        super.getDataFromIntent(intent)
        mPayStatus = intent?.getStringExtra("recharge_status")
        mPayAmount = intent?.getStringExtra("recharge_amount")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Sizing the placeholder to the status bar height keeps the content below the status bar.
        mBinding.vPlaceholder.layoutParams = mBinding.vPlaceholder.layoutParams.apply {
            this.height = getStatusBarHeight()
        }
        mBinding.ivBack.setOnClickListener { finish() }
        if (mPayStatus == "1000") {
            mBinding.ivStatus.setImageResource(R.drawable.icon_recharge_pay_success)
            mBinding.tvPayStatus.text = "支付成功"
            // The amount row is hidden when the extra was absent.
            mPayAmount?.let {
                mBinding.llPayAmount.visibility = View.VISIBLE
                mBinding.tvOrderAmount.text = mPayAmount
            } ?: let {
                mBinding.llPayAmount.visibility = View.GONE
            }
            mBinding.tvPayStatus1.text = "请前往线下网点"
            mBinding.tvPayStatus2.text = "完成写卡充值"
        } else {
            mBinding.ivStatus.setImageResource(R.drawable.icon_pay_failed)
            mBinding.tvPayStatus.text = "支付中"
            mBinding.llPayAmount.visibility=View.GONE
            mBinding.tvPayStatus1.text = "请前往充值记录"
            mBinding.tvPayStatus2.text = "查看充值状态"
        }
        // Both outcomes share the same single close button.
        mBinding.tvPositive.text = "返回"
        mBinding.tvPositive.setOnClickListener { finish() }

    }
}
