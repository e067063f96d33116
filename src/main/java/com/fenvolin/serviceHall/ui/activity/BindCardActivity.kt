/*
 * Collects a name and a bus card number, then binds them through ReissueViewModel after the user
 * confirms in a dialog. A text watcher shared by both inputs enables the confirm button only while
 * both fields hold non-blank text. Tapping confirm opens a dialog that repeats the entered values,
 * and its positive button calls bindCard. The result comes back through mBindStatus, and a true
 * value shows a toast and closes the screen.
 */
package com.fenvolin.serviceHall.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.DialogConfirmBindCardBinding
import com.fenvolin.basemodule.dialog.BaseDialog
import com.fenvolin.basemodule.extension.buildCustomViewDialog
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.ActivityBindCardBinding
import com.fenvolin.serviceHall.viewmodel.ReissueViewModel

class BindCardActivity : BaseBindingActivity<ActivityBindCardBinding, ReissueViewModel>() {


    override fun getDefaultTitle(): String {
        return "添加公交卡"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }


    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_bind_card
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The button starts disabled because the watcher only runs on later edits, and both fields
        // begin empty.
        mBinding.tvConfirm.isEnabled = false
        mBinding.tvConfirm.setOnClickListener {
            // The name is checked first, so at most one toast appears per tap.
            if (mBinding.edtName.editableText.toString().isBlank()) {
                ToastUtil.showShort("请输入姓名")
                return@setOnClickListener
            }
            if (mBinding.edtCardNo.editableText.toString().isBlank()) {
                ToastUtil.showShort("请输入公交卡号")
                return@setOnClickListener
            }
            showConfirmBindDialog()
        }

        // Re-evaluates the confirm button whenever either input changes
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Edits to either field land here, so the button state always reflects both inputs
            // together.
            override fun afterTextChanged(p0: Editable?) {
                changeBtn()
            }

        }
        mBinding.edtName.addTextChangedListener(textWatcher)
        mBinding.edtCardNo.addTextChangedListener(textWatcher)
    }

    override fun initData() {
        super.initData()
        // Only a true status finishes the screen. On false the user stays here. If mViewModel is
        // null, nothing is observed.
        mViewModel?.mBindStatus?.observe(this) {
            if (it) {
                ToastUtil.showShort("绑定成功")
                finish()
            }
        }
    }

    private fun changeBtn() {
        // With isNotBlank, input made only of spaces such as "  " keeps the button disabled.
        if (mBinding.edtName.editableText.toString().isNotBlank() && mBinding.edtCardNo.editableText.toString().isNotBlank()) {
            mBinding.tvConfirm.isEnabled = true
        } else {
            mBinding.tvConfirm.isEnabled = false
        }
    }

    private fun showConfirmBindDialog() {
        // A new binding is inflated on each call, so every dialog starts fresh.
        val dialogBinding = DialogConfirmBindCardBinding.inflate(layoutInflater)
        val dialog = buildCustomViewDialog {
            setContentView(dialogBinding.root)
            setPosition(BaseDialog.POSITION_CENTER)
            setWidth(300.getPx())
        }
        dialogBinding.tvContent.text = "请确认绑定的公交卡信息"
        dialogBinding.tvName.text = mBinding.edtName.editableText.toString()
        dialogBinding.tvCardNo.text = mBinding.edtCardNo.editableText.toString()

        dialogBinding.tvNegative.setOnClickListener {
            dialog.dismiss()
        }
        // The fields are read again at tap time. The dialog closes right away without waiting for
        // the bind result, which arrives later through mBindStatus.
        dialogBinding.tvPositive.setOnClickListener {
            mViewModel?.bindCard(
                mBinding.edtName.editableText.toString(),
                mBinding.edtCardNo.editableText.toString()
            )
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

}
