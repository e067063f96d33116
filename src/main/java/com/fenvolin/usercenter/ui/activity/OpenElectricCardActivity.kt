/*
 * Shows a form with a name field and a card number taken from the route, and asks the view model
 * to register and open an electronic account once the user confirms in a dialog. The route fields
 * are filled by injection at the start of initViews. A watcher on the name field keeps the confirm
 * button enabled only while the name is non-blank. Confirming calls registerAndOpenCard, and the
 * observer set up in initData closes the screen when the view model publishes non-null card info.
 */
package com.fenvolin.usercenter.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.DialogConfirmBindCardBinding
import com.fenvolin.basemodule.dialog.BaseDialog
import com.fenvolin.basemodule.extension.buildCustomViewDialog
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.serviceHall.model.OcrInfo
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityOpenElectricCardBinding
import com.fenvolin.usercenter.viewmodel.ElectricCardViewModel

class OpenElectricCardActivity : BaseBindingActivity<ActivityOpenElectricCardBinding, ElectricCardViewModel>() {
    /**
     * Filled from the "card_no" extra by the injector and copied into edtCardNo once, in
     * initViews.
     */
    @JvmField
    var mCardNo: String? = null

    /**
     * Filled from the "card_type" extra. It is dereferenced with !! when the dialog is confirmed,
     * so it must arrive with the route or that tap throws.
     */
    @JvmField
    var mCardType: String? = null

    /**
     * Read from the serializable "ocr_info" extra and passed on unchanged to the view model; it
     * may be null.
     */
    @JvmField
    var mOcrInfo: OcrInfo? = null
    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_open_electric_card
    }

    override fun getDefaultTitle(): String {
        return "开通电子账户"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run before setText, or edtCardNo would be filled with null instead of the routed
        // card number.
        ARouter.getInstance().inject(this)
        mBinding.edtCardNo.setText(mCardNo)
        // Sets the initial button state, since the watcher only reacts to later edits of the name.
        changeBtn()

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                changeBtn()
            }

        }
        mBinding.edtName.addTextChangedListener(textWatcher)
        mBinding.tvConfirm.setOnClickListener {
            // A name of only spaces, such as "  ", counts as blank and shows the toast instead of
            // the dialog.
            if (mBinding.edtName.editableText.toString().isBlank()) {
                ToastUtil.showShort("请填写姓名")
                return@setOnClickListener
            }
            showConfirmOpenDialog()
        }
    }

    override fun initData() {
        super.initData()
        // Any non-null card info closes the screen; a null emission is ignored.
        mViewModel?.mCardInfoLiveData?.observe(this) {
            it?.let {
                finish()
            }
        }

    }

    private fun changeBtn() {
        if (mBinding.edtName.editableText.toString().isBlank()) {
            mBinding.tvConfirm.isEnabled = false
        } else {
            mBinding.tvConfirm.isEnabled = true
        }
    }

    private fun showConfirmOpenDialog() {
        val binding = DialogConfirmBindCardBinding.inflate(layoutInflater)
        val dialog = buildCustomViewDialog(this) {
            setContentView(binding.root)
            setPosition(BaseDialog.POSITION_CENTER)
            setWidth(300.getPx())
        }
        binding.tvTitle.text = "开通电子账户信息确认"
        binding.tvContent.text = "请确认输入的信息，绑定后不可撤回"
        binding.tvContent.setTextColor(Color.parseColor("#FE6D12"))
        // The dialog shows trimmed values, the same trimmed card number that is later sent.
        binding.tvName.text = mBinding.edtName.editableText.trim().toString()
        binding.tvCardNo.text = mBinding.edtCardNo.editableText.trim().toString()
        binding.tvNegative.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvPositive.setOnClickListener {
            // The dialog closes right after the request is made; success is reported only through
            // mCardInfoLiveData.
            mViewModel?.registerAndOpenCard(
                mCardType!!,
                mBinding.edtCardNo.editableText.trim().toString(),
                mOcrInfo
            )
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }
}
