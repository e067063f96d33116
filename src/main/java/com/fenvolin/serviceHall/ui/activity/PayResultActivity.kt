/*
 * Shows the outcome of a recharge payment from the "recharge_status" and "recharge_amount" intent
 * extras. getDataFromIntent stores both values, and initViews uses them for the amount row, the
 * status icon and the texts. "Back" closes the screen, and "go and see" routes to the app's tab
 * page.
 */
package com.fenvolin.serviceHall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.ActivityPayResultBinding
import com.fenvolin.serviceHall.viewmodel.ApplyCardViewModel

class PayResultActivity : BaseBindingActivity<ActivityPayResultBinding, ApplyCardViewModel>() {

    private var mPayStatus:String? = null
    private var mPayAmount:String? = null

    override fun getDefaultTitle(): String = "支付结果"

    override fun getLayoutRes(): Int = R.layout.activity_pay_result

    override fun getInitVariableId(): Int = 0

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDataFromIntent(intent: Intent?) {
        super.getDataFromIntent(intent)
        mPayStatus = intent?.getStringExtra("recharge_status")
        mPayAmount = intent?.getStringExtra("recharge_amount")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Only null hides the amount row; an empty string still shows it, with blank text.
        if (mPayAmount != null) {
            mBinding.llPayAmount.visibility = View.VISIBLE
            mBinding.tvPayAmount.text = mPayAmount
        } else {
            mBinding.llPayAmount.visibility = View.GONE
        }
        mBinding.tvNegative.text = "返回"
        mBinding.tvPositive.text = "去看看"
        // The tag is checked in the click listener below.
        mBinding.tvPositive.tag = "scanDetails"

        // Only "1000" counts as success; any other status, including a missing one, shows the
        // error icon with "in payment" text, and both cases show the same tip.
        if (mPayStatus == "1000") {
            mBinding.ivPayStatus.setImageResource(R.drawable.icon_pay_success)
            mBinding.tvPayStatus.text = "支付成功"
            mBinding.tvPayStatusTips1.text = "您可在“办理记录”里面查看办理详情及进度"
        } else {
            mBinding.ivPayStatus.setImageResource(R.drawable.icon_pay_error)
            mBinding.tvPayStatus.text = "支付中"
            mBinding.tvPayStatusTips1.text = "您可在“办理记录”里面查看办理详情及进度"
        }

        mBinding.tvNegative.setOnClickListener {
            finish()
        }

        mBinding.tvPositive.setOnClickListener {
            // The tag set above always matches, so the tap always routes; this screen is not
            // finished.
            if (it.tag as String == "scanDetails") {
                ARouter.getInstance().build("/app/native/tab").navigation()
            }
        }
    }
}
