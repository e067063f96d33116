/*
 * Screen for binding an employee card. The name and ID fields are prefilled from the stored
 * login's user info. The confirm button is enabled only while the card number is not blank, and a
 * click sends the three trimmed values to EmployeeViewModel.bindCard. A true on mBindStatus shows
 * a success toast and closes the screen.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityBindEmployeeCardBinding
import com.fenvolin.usercenter.viewmodel.EmployeeViewModel

/**
 * Binds an employee card to the account, after the ID card's OCR matched the user's real-name
 * info (serviceHall's OcrActivity opens this screen). Name and ID number are the real-name ones;
 * the user types the card number.
 */
class BindEmployeeCardActivity : BaseBindingActivity<ActivityBindEmployeeCardBinding, EmployeeViewModel>() {

    override fun getLayoutRes(): Int = R.layout.activity_bind_employee_card

    override fun getInitVariableId(): Int = 0

    override fun getTitleBarMode(): Int = 2

    override fun getDefaultTitle(): String = "绑定员工卡"

    override fun initViews(savedInstanceState: Bundle?) {
        // Both lookups are null-safe, so without a stored login the fields stay empty.
        val userInfo = UserInfoManager.getLoginInfo()?.userInfo
        mBinding.edtName.setText(userInfo?.certName)
        mBinding.edtIdNo.setText(userInfo?.certNo)
        mBinding.edtCardNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so clearing the field or leaving only spaces disables
                // confirm again.
                mBinding.tvConfirm.isEnabled = !s.isNullOrBlank()
            }
        })
        // Trimming drops stray spaces around the card number and any around the prefilled values.
        mBinding.tvConfirm.setOnClickListener {
            mViewModel?.bindCard(
                mBinding.edtName.text.toString().trim(),
                mBinding.edtCardNo.text.toString().trim(),
                mBinding.edtIdNo.text.toString().trim()
            )
        }
    }

    override fun initData() {
        super.initData()
        // Only true is acted on; a false leaves the screen open for another try.
        mViewModel?.mBindStatus?.observe(this) {
            if (it) {
                ToastUtil.showShort("绑定成功")
                finish()
            }
        }
    }
}
