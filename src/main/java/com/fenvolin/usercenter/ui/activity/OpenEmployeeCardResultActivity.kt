/*
 * Shows the result of an application from a status, reason and card number that arrive as intent
 * extras. initViews first has ARouter fill the three @JvmField fields, then picks the title, text,
 * image and resubmit button visibility from the status. Resubmitting routes back to the
 * application screen with the same card number and closes this screen.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityOpenEmployeeCardResultBinding
import com.fenvolin.usercenter.viewmodel.EmployeeViewModel

class OpenEmployeeCardResultActivity :
    BaseBindingActivity<ActivityOpenEmployeeCardResultBinding, EmployeeViewModel>() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_open_employee_card_result
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "开通二维码申请"
    }

    // Filled from the intent extra "open_code_result"
    @JvmField
    var mOpenCodeStatus: Int = 0

    // Filled from the intent extra "open_code_reason"
    @JvmField
    var mOpenCodeReason: String? = null

    // Filled from the intent extra "card_no"
    @JvmField
    var mCardNo: String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run before the status switch; without it the fields keep their defaults (0 and
        // null) and the screen always takes the status 0 branch.
        ARouter.getInstance().inject(this)
        // Only statuses 0 and 2 are handled; any other value, such as 1, matches no branch, so
        // those views keep whatever the layout file defines.
        when (mOpenCodeStatus) {
            0 -> {
                //待审核
                mBinding.tvResubmit.visibility = View.GONE
                mBinding.tvOpenTitle.text = "申请已提交"
                mBinding.tvOpenContent.text = "请您耐心等待申请结果"
                mBinding.ivOpenStatus.setImageResource(R.drawable.icon_open_employee_card_success)
            }
            //2 已驳回
            2 -> {
                mBinding.tvResubmit.visibility = View.VISIBLE
                mBinding.tvOpenTitle.text = "申请已被驳回"
                // A reason that is null, empty or only whitespace, such as "  ", counts as
                // missing, and the fixed hint text is shown instead.
                if (!mOpenCodeReason.isNullOrBlank()) {
                    mBinding.tvOpenContent.text = mOpenCodeReason
                } else {
                    mBinding.tvOpenContent.text = "请重新核对是否回收实体卡片"
                }
                mBinding.ivOpenStatus.setImageResource(R.drawable.icon_open_employee_card_failed)
            }
        }
        mBinding.tvBack.setOnClickListener {
            finish()
        }
        mBinding.tvResubmit.setOnClickListener {
            ARouter.getInstance()
                .build("/user_center/OpenEmployeeCardActivity")
                .withString("card_no", mCardNo)
                .navigation()
            // Closing after navigating keeps this result screen out of the back stack, so backing
            // out of the new form does not return to it.
            finish()
        }
    }

}
