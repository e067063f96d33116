/*
 * Sets up the balance detail screen titled "余额明细" by supplying its layout resource and binding
 * BusCodeViewModel to the layout's vm variable. initData, initViews and onClick add no behaviour,
 * so the screen shows only what the layout itself binds.
 */
package com.fenvolin.buscode.ui.activity

import android.os.Bundle
import android.view.View
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.buscode.BR
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.ActivityBalanceRecordBinding
import com.fenvolin.buscode.viewmodel.BusCodeViewModel

class BalanceRecordActivity: BaseBindingActivity<ActivityBalanceRecordBinding,BusCodeViewModel>(),View.OnClickListener {
    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_balance_record
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "余额明细"
    }

    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun onClick(view: View?) {
        when(view?.id) {

        }
    }
}
