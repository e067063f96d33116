/*
 * Shows the result of an annual audit payment for one card. initViews first fills the card number
 * and amount from the intent extras, then sets up the amount row and both buttons. Every onResume
 * asks the view model for the card's info, and the observer registered in initData stores it and
 * redraws the status area. The positive button's action reads that stored info, so it changes once
 * data arrives.
 */
package com.fenvolin.buscode.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.ActivityAuditPayResultBinding
import com.fenvolin.buscode.util.ThirdCodeUtil
import com.fenvolin.buscode.util.UserCardInfo
import com.fenvolin.buscode.viewmodel.AuditViewModel

class AuditPayResultActivity :
    BaseBindingActivity<ActivityAuditPayResultBinding, AuditViewModel>() {

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_audit_pay_result
    }

    override fun getDefaultTitle(): String {
        return "年审结果"
    }

    override fun getTitleBarType(): Int {
        return 2
    }
    override fun getTitleBarMode(): Int {
        return 2
    }

    @JvmField
    @Autowired(name = "card_no")
    var mCardNo: String? = null

    @JvmField
    @Autowired(name = "audit_amount")
    var mAmount: String? = null
    private var mCardInfo: UserCardInfo? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // This must run before the amount check below, because mCardNo and mAmount are only filled
        // from the extras here.
        ARouter.getInstance().inject(this)
        if (mAmount.isNullOrBlank()) {
            mBinding.llPayAmount.visibility = View.GONE
        } else {
            mBinding.llPayAmount.visibility = View.VISIBLE
            mBinding.tvPayAmount.text = mAmount
        }
        mBinding.tvNegative.setOnClickListener { finish() }
        mBinding.tvPositive.setOnClickListener {
            // Before any card info arrives, mCardInfo is null, both comparisons fail and the click
            // takes the jump branch.
            if (mCardInfo?.cardType == "5022" || mCardInfo?.cardType == "5023") {
                finish()
            } else {
                val params = hashMapOf<String, Any?>()
                params["index"] = 2
                SchemeUtils.startCommonJump("/app/native/tab", false, params)
                finish()
            }
        }
    }

    override fun initData() {
        mViewModel?.mUserCardInfo?.observe(this) { cardInfo ->
            mCardInfo = cardInfo
            updateUI(cardInfo)
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, so the status refreshes each time; with no
        // card_no extra it falls back to the number for ThirdCodeUtil's default code type.
        mViewModel?.getCardInfo(mCardNo ?: ThirdCodeUtil.getCardNoByType(ThirdCodeUtil.defaultCodeType))
    }

    /**
     * Only statuses 1 and 2 change the views, so null or any other value leaves whatever the
     * layout or an earlier call set.
     */
    private fun updateUI(cardInfo: UserCardInfo) {
        val status: Int? = cardInfo.specialCardStatus
        if (status == 1) {
            mBinding.ivPayStatus.setImageResource(R.drawable.icon_pay_success)
            mBinding.tvPayStatus.text = "已年审"
            mBinding.llValidTime.visibility = View.VISIBLE
            mBinding.tvPayStatusTips1.text = "您已完成年审保费缴纳"
            mBinding.tvPayStatusTips2.text = cardInfo.formatExpireTime2
            mBinding.tvPositive.visibility = View.VISIBLE
        } else if (status == 2) {
            mBinding.ivPayStatus.setImageResource(R.drawable.icon_pay_error)
            mBinding.tvPayStatus.text = "年审处理中"
            mBinding.llValidTime.visibility = View.GONE
            // When no amount was passed, the longer text also covers the unpaid case; when an
            // amount was passed, only the pointer to the audit records is shown.
            if (mAmount.isNullOrBlank()) {
                mBinding.tvPayStatusTips1.text = "如未支付年审费用会导致年审失败\n如已支付年审费用请前往年审记录查看年审状态"
            } else {
                mBinding.tvPayStatusTips1.text = "请前往年审记录查看年审状态"
            }
            mBinding.tvPositive.visibility = View.GONE
        }
    }
}
