/*
 * Lets the user apply for an employee card QR code by choosing how the card is returned: brought
 * to the counter or mailed. mExpressOrSelf holds that choice, and it decides both how the shared
 * input field behaves and what gets submitted. In counter mode the field is read-only and shows
 * the counter address fetched by getAmtDetail. In mail mode it takes a tracking number. Confirm
 * taps are throttled and sent to employeeCardApply, and a true mApplyStatus opens the result
 * screen and finishes.
 */
package com.fenvolin.usercenter.ui.activity

import android.os.Bundle
import android.text.Html
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityOpenEmployeeCardBinding
import com.fenvolin.usercenter.viewmodel.EmployeeViewModel
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class OpenEmployeeCardActivity : BaseBindingActivity<ActivityOpenEmployeeCardBinding, EmployeeViewModel>() {

    companion object{
        /**
         * Also sent as the apply type in employeeCardApply.
         */
        private const val TYPE_SELF=1

        private const val TYPE_EXPRESS=2

        /**
         * The order matters: onItemSelected maps index 0 to TYPE_SELF and any other index to
         * TYPE_EXPRESS.
         */
        private val expressOrSelfList= listOf("自行送至柜台","邮寄")

    }

    /**
     * Caches the fetched address so that switching back to counter mode can restore it without
     * fetching again.
     */
    private var selfAddressStr:String?=null

    @JvmField
    var mCardNo:String?=null

    private var mExpressOrSelf=TYPE_SELF //1  自行送至柜台 2 快递

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_open_employee_card
    }

    override fun getDefaultTitle(): String {
        return "开通二维码申请"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        mBinding.tvRecycleMethod.text="自行送至柜台"
        mBinding.tvRecycleMethod.setOnClickListener {
           showExpressOrSelfDialog()
        }
        mBinding.tvEmployeeCardManual.text= Html.fromHtml(getString(R.string.employee_card_manual))
        // throttleFirst drops taps within 1000 ms of an accepted one. For example, taps at 0, 400
        // and 1200 ms process only 0 and 1200. The subscription is handed to the view model's
        // addSubscribe.
        val disposable = mBinding.tvConfirm.clicks()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only mail mode requires input, since counter mode fills the field itself.
                if (mExpressOrSelf==TYPE_EXPRESS && mBinding.edtAddressOrExpress.editableText.toString().isBlank()){
                    ToastUtil.showShort("请输入快递单号")
                    return@subscribe
                }
                // Counter mode sends an empty tracking number, not the address shown in the field.
                // A missing card number is sent as "".
                val expressNo = if (mExpressOrSelf == TYPE_SELF)"" else mBinding.edtAddressOrExpress.editableText.toString()
                mViewModel?.employeeCardApply(expressNo,mExpressOrSelf,mCardNo?:"")
            }
        mViewModel?.addSubscribe(disposable)
        // The returned address reaches the field through the mAmtDetail observer in initData.
        mViewModel?.getAmtDetail()
    }

    override fun initData() {
        super.initData()
        mViewModel?.mAmtDetail?.observe(this){
            selfAddressStr=it?.address
            // The field is overwritten only in counter mode, so an address that arrives late does
            // not replace a tracking number the user typed.
            if (mExpressOrSelf==TYPE_SELF) {
                mBinding.edtAddressOrExpress.setText(it?.address)
            }
        }
        mViewModel?.mApplyStatus?.observe(this){
            // A false status does nothing, and the user stays on the form.
            if (it) {
                ARouter.getInstance().build("/user_center/OpenEmployeeCardResultActivity").navigation()
                finish()
            }
        }


    }

    private fun showExpressOrSelfDialog() {
        val dialog = DialogFactory.createSimpleSelectDialog(
            expressOrSelfList, null, "回收方式", null, object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    if (position==0){
                        updateUI(TYPE_SELF)
                    } else {
                        updateUI(TYPE_EXPRESS)
                    }
                }
            }
        )
        dialog.show(supportFragmentManager)

    }

    private fun updateUI(type:Int){
        mExpressOrSelf=type
        when(type){
            TYPE_SELF -> {
                mBinding.addressOrExpressTag.text="柜台地址"
                mBinding.tvRecycleMethod.text="自行送至柜台"
                // In counter mode the address cannot be edited.
                mBinding.edtAddressOrExpress.isFocusable=false
                mBinding.edtAddressOrExpress.isFocusableInTouchMode=false
                mBinding.edtAddressOrExpress.setText(selfAddressStr)
            }
            TYPE_EXPRESS->{
                mBinding.addressOrExpressTag.text="快递单号"
                mBinding.tvRecycleMethod.text="邮寄"
                mBinding.edtAddressOrExpress.isFocusable=true
                mBinding.edtAddressOrExpress.isFocusableInTouchMode=true
                // Clears the restored address so it is not submitted as a tracking number.
                mBinding.edtAddressOrExpress.setText("")
                mBinding.edtAddressOrExpress.hint="点击输入快递单号"
            }
        }
    }
}
