/*
 * Supplies the base binding activity with the employee card detail layout and zero for both the
 * variable id and title bar type, then pads the top container once views are set up.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityEmployeeCardDetailBinding
import com.fenvolin.usercenter.viewmodel.EmployeeViewModel

class EmployeeCardDetailActivity : BaseBindingActivity<ActivityEmployeeCardDetailBinding, EmployeeViewModel>() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_employee_card_detail;
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getTitleBarType(): Int {
        return 0
    }

    /**
     * Both sides get 12 converted by getPx and the bottom gets 0. The top padding uses
     * statusBarHeight, which is inherited from the base class.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Push the top container below the status bar
        mBinding.clTopContainer.setPadding(12.getPx(),statusBarHeight,12.getPx(),0)
    }
}
