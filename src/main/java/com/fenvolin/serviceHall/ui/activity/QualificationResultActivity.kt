/*
 * Shows a fixed result screen titled "在线办理" with no data or view-model logic of its own; its only
 * behaviour is closing itself when the negative text view is tapped.
 */
package com.fenvolin.serviceHall.ui.activity

import android.os.Bundle
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.ActivityQualificationResultBinding

class QualificationResultActivity : BaseBindingActivity<ActivityQualificationResultBinding, BaseViewModel>() {

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.tvNegative.setOnClickListener { finish() }
    }

    override fun getLayoutRes(): Int = R.layout.activity_qualification_result

    override fun getDefaultTitle(): String? = "在线办理"

    override fun getInitVariableId(): Int = 0

    override fun getTitleBarMode(): Int = 2
}
