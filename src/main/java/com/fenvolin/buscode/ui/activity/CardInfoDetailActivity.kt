/*
 * Shows one bus card's details and drives its annual review, including paying the review fee.
 * onResume settles the card type and number, either from the injected extras or from ThirdCodeUtil
 * fallbacks, asks the view model for card info, and sets type-specific artwork. initData observes
 * the view model's LiveData. Card info is cached in mUserCardInfo and rendered by updateUI, fee
 * and channel lists open showPayInfoDialog, and review or payment results show toasts or launch
 * the ABC bank client. mCardType is state shared by onResume, the click handlers and updateUI, so
 * all of them read the same type.
 */
package com.fenvolin.buscode.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.extension.base64ToBitmap
import com.fenvolin.basemodule.extension.click
import com.fenvolin.basemodule.extension.getGenderFromIdCard
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.extension.idCardEncrypt
import com.fenvolin.basemodule.extension.isIDCard
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.widget.GridSpacingItemDecoration
import com.fenvolin.buscode.R
import com.fenvolin.buscode.adapter.AuditPayChannelAdapter
import com.fenvolin.buscode.adapter.AuditPayInfoAdapter
import com.fenvolin.buscode.databinding.ActivityCardInfoDetailBinding
import com.fenvolin.buscode.databinding.DialogPayAnnualAuditBinding
import com.fenvolin.buscode.model.FeeInfoItem
import com.fenvolin.buscode.util.ThirdCodeUtil
import com.fenvolin.buscode.util.UserCardInfo
import com.fenvolin.buscode.util.auditTextColor
import com.fenvolin.buscode.viewmodel.CardInfoDetailViewModel
import com.fenvolin.payment.core.AliPay
import com.fenvolin.payment.core.WeChatPay

class CardInfoDetailActivity : BaseBindingActivity<ActivityCardInfoDetailBinding, CardInfoDetailViewModel>() {

    @JvmField
    var mCardType: String? = null

    /**
     * Card number from the "card_no" extra. When it is blank, onResume looks up a number by card
     * type instead, and this field stays blank.
     */
    @JvmField
    var mCardNo: String? = null

    /**
     * Latest card info delivered by the view model. Its cardNo, not mCardNo, is what the audit
     * route, the record route and the post-review refresh send, so those pass a null or empty
     * number until the first result arrives.
     */
    private var mUserCardInfo: UserCardInfo? = null
    override fun getLayoutRes(): Int = R.layout.activity_card_info_detail

    /**
     * Runs on every resume, so card info is fetched again whenever the screen comes back to the
     * foreground, including after returning from the screens it opens.
     */
    override fun onResume() {
        super.onResume()
        // Writing the fallback into the field makes updateUI and the click handlers later use the
        // same default type.
        if (mCardType.isNullOrBlank()) {
            mCardType = ThirdCodeUtil.getDefaultCodeType()
        }
        // Because mCardNo itself is not filled in, this lookup by type repeats on every resume.
        if (mCardNo.isNullOrBlank()) {
            val cardNoByType = ThirdCodeUtil.getCardNoByType(mCardType!!)
            mViewModel?.getCardInfo(cardNoByType)
        } else {
            mViewModel?.getCardInfo(mCardNo!!)
        }

        // Only the listed codes change the background, title and top image; any other type leaves
        // these views as they are.
        when (mCardType) {
            "5020" -> {
                mBinding.bgCardType.setImageResource(R.drawable.code_bg_nice_guy_card)

                // This type gets an empty title in translucent dark text and hides the company
                // block, the same treatment "5033" and "5034" receive.
                mBinding.tvCardName.text = ""
                mBinding.llCompanyInfo.visibility = View.GONE
                mBinding.tvCardName.setTextColor(Color.parseColor("#8C000000"))
                mBinding.vTopBg.setImageResource(R.drawable.code_top_bg_nice_guy_card)
            }
            "5007" -> {
                mBinding.bgCardType.setImageResource(R.drawable.bg_code_soldier_card)
                mBinding.tvCardName.text = "十堰公交电子荣军卡"
                mBinding.llCompanyInfo.visibility = View.GONE
                mBinding.vTopBg.setImageResource(R.drawable.bg_card_detail)
            }
            "5021" -> {
                mBinding.bgCardType.setImageResource(R.drawable.bg_code_employee_card)
                mBinding.tvCardName.text = "电子员工卡"
                // Of all the types, only "5021" makes the company info block visible.
                mBinding.llCompanyInfo.visibility = View.VISIBLE
                mBinding.tvCardName.setTextColor(Color.WHITE)
                mBinding.vTopBg.setImageResource(R.drawable.code_top_bg_employee_card)
            }
            "5022" -> {
                mBinding.bgCardType.setImageResource(R.drawable.bg_code_longevity_card)
                mBinding.tvCardName.text = "十堰公交寿星卡"
                mBinding.tvCardName.setTextColor(Color.WHITE)
                mBinding.vTopBg.setImageResource(R.drawable.code_top_bg_longevity_card)
            }
            "5023" -> {
                mBinding.bgCardType.setImageResource(R.drawable.bg_code_heartfelt_card)
                mBinding.tvCardName.text = "十堰公交爱心卡"
                mBinding.tvCardName.setTextColor(Color.WHITE)
                mBinding.vTopBg.setImageResource(R.drawable.code_top_bg_heartfelt_card)
            }
            "5033" -> {
                mBinding.bgCardType.setImageResource(R.drawable.bg_code_blood_donation_card)

                mBinding.tvCardName.text = ""
                mBinding.llCompanyInfo.visibility = View.GONE
                mBinding.tvCardName.setTextColor(Color.parseColor("#8C000000"))
                mBinding.vTopBg.setImageResource(R.drawable.code_top_bg_blood_donation_card)
            }
            "5034" -> {
                mBinding.bgCardType.setImageResource(R.drawable.bg_code_volunteer_card)

                mBinding.tvCardName.text = ""
                mBinding.llCompanyInfo.visibility = View.GONE
                mBinding.tvCardName.setTextColor(Color.parseColor("#8C000000"))
                mBinding.vTopBg.setImageResource(R.drawable.code_top_bg_volunteer_card)
            }

        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // The top padding equals the status bar height, so the header sits below the status bar,
        // with 12.px of padding on each side.
        mBinding.clTopContainer.setPadding(12.px, statusBarHeight, 12.px, 0)

        mBinding.ivReturn.click {
            finish()
        }

        // "5021" and "5034" submit the review directly, and the outcome comes back through
        // mEmployeeCardExamineStatus. Every other type opens the online processing route with the
        // type and the fetched card number.
        mBinding.btnAudit.click {
            if (mCardType == "5021" || mCardType == "5034") {
                mViewModel?.employeeCardExamine(mCardType!!)
            } else {
                ARouter.getInstance().build("/bus_code/OnlineProcessingActivity")
                    .withString("card_type", mCardType)
                    .withString("card_no", mUserCardInfo?.cardNo).navigation()
            }
        }

        // ACTION_DIAL opens the dialer prefilled with the hotline number from resources; the user
        // still has to place the call.
        mBinding.llBindDevice.click {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:" + getString(R.string.my_hotline_tel))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = data
            startActivity(intent)
        }

        // The record screen opens for every type except "5021", and updateUI also hides this row
        // for "5021".
        mBinding.llAuditRecord.setOnClickListener {
            if (mCardType != "5021") {
                ARouter.getInstance().build("/bus_code/AuditRecordActivity")
                    .withString("card_no", mUserCardInfo?.cardNo)
                    .navigation()
            }
        }
    }

    override fun initData() {
        // The dialog opens only when both lists are non-empty, because showPayInfoDialog indexes
        // the first fee before any tap and the selected channel on payment.
        mViewModel?.mFeeAndChannelInfo?.observe(this, { feeAndChannelInfo ->
            if (!feeAndChannelInfo.channelInfo.isNullOrEmpty() && !feeAndChannelInfo.feeList.isNullOrEmpty()) {
                showPayInfoDialog(feeAndChannelInfo.feeList!!, feeAndChannelInfo.channelInfo!!)
            }
        })

        // The info is cached before rendering so the click handlers send the newest card number.
        mViewModel?.mUserCardInfo?.observe(this) { userCardInfo ->
            mUserCardInfo = userCardInfo
            updateUI(userCardInfo)
        }

        mViewModel?.mPaySucLiveData?.observe(this) { paySuc ->
            if (paySuc) {
                ToastUtil.showShort("支付成功")
            } else {
                ToastUtil.showShort("支付失败")
            }
        }

        // Hands the ABC payment token from the view model to the bank client, together with the
        // package name, this class's canonical name and the "pay" action.
        mViewModel?.mABCPayToekn?.observe(this) { token ->
            BankABCCaller.startBankABC(
                this,
                "com.fenvolin.shiyanbus",
                this.javaClass.canonicalName,
                "pay",
                token
            )
        }

        // On success, card info is fetched again with the cached number (or "" if none is cached)
        // so the new review status shows. A false value does nothing.
        mViewModel?.mEmployeeCardExamineStatus?.observe(this) {
            if (it) {
                ToastUtil.showShort("年审成功")
                mViewModel?.getCardInfo(mUserCardInfo?.cardNo ?: "")
            }
        }
    }


    private fun updateUI(it: UserCardInfo) {
        mBinding.tvName.text = it.certName
        mBinding.tvCardNo.text = it.cardNo
        // Gender is derived only when certNo passes isIDCard; otherwise the field shows "-".
        mBinding.tvGender.text = if (!it.certNo.isNullOrEmpty() && isIDCard(it.certNo)) {
            getGenderFromIdCard(it.certNo)
        } else {
            "-"
        }

        // The base64 avatar is decoded to a bitmap, and a null avatar passes null to load.
        mBinding.ivIdNo.load(it.avatar?.base64ToBitmap())

        // A null certNo is checked as "", so it shows "-". A valid number is shown masked by
        // idCardEncrypt.
        mBinding.tvIdNo.text = if (isIDCard(it.certNo ?: "")) {
            it.certNo?.idCardEncrypt()
        } else {
            "-"
        }

        //根据不同的卡片类型设置字体颜色
        mBinding.tagName.setTextColor(auditTextColor(mCardType!!))
        mBinding.tvName.setTextColor(auditTextColor(mCardType!!))

        mBinding.tagCardNo.setTextColor(auditTextColor(mCardType!!))
        mBinding.tvCardNo.setTextColor(auditTextColor(mCardType!!))

        mBinding.tvGender.setTextColor(auditTextColor(mCardType!!))
        mBinding.tagGender.setTextColor(auditTextColor(mCardType!!))

        mBinding.tvIdNo.setTextColor(auditTextColor(mCardType!!))
        mBinding.tagIdNo.setTextColor(auditTextColor(mCardType!!))


        // For "5021", the record row is hidden, the label is changed, and the physical number is
        // hidden when blank. For "5007", "5033" and "5034", the whole card number row is hidden.
        // Other types show "-" when the number is missing.
        if (mCardType == "5021") {
            mBinding.llAuditRecord.visibility = View.GONE
            mBinding.tvCardNoTag.text = "实体员工卡卡号"
            if (it.icCardNo.isNullOrBlank()) {
                mBinding.tvPhysicalCardNo.visibility = View.GONE
            } else {
                mBinding.tvPhysicalCardNo.visibility = View.VISIBLE
                mBinding.tvPhysicalCardNo.text = it.icCardNo
            }

        } else if (mCardType == "5007" || mCardType == "5033" || mCardType == "5034") {
            mBinding.llCardNo.visibility = View.GONE
        } else {
            if (it.icCardNo.isNullOrBlank()) {
                mBinding.tvPhysicalCardNo.text = "-"
            } else {
                mBinding.tvPhysicalCardNo.text = it.icCardNo
            }
        }


        // A totalCount of -1 shows the unlimited text. Otherwise the remaining count is total
        // minus used; for example, 10 and 3 give "7次". If either value is null, the field shows
        // "-".
        mBinding.tvRemainCount.text = if (it.totalCount == -1) {
            "无限制"
        } else if (it.totalCount != null && it.usedCount != null) {
            "${it.totalCount!! - it.usedCount!!}次"
        } else {
            "-"
        }

        // Both dates must be present; for dates A and B the text becomes "A-B".
        if (it.formatEffectiveTime != null && it.formatExpireTime != null) {
            mBinding.tvPeriodOfValidity.text = it.formatEffectiveTime + "-" + it.formatExpireTime
        } else {
            mBinding.tvPeriodOfValidity.text = "-"
        }
        // Statuses 1 and 2 hide the audit button. Any other value, including null, shows the
        // button and the pending label.
        when (it.specialCardStatus) {
            1 -> {
                //已年审
                mBinding.tvAuditStatus.visibility = View.GONE
                mBinding.tvAnnualAuditStatus.text = "已年审"
                mBinding.tvAnnualAuditStatus.setTextColor(Color.BLACK)
                mBinding.btnAudit.visibility = View.GONE

            }
            2 -> {
                //审核中
                mBinding.tvAuditStatus.visibility = View.VISIBLE
                mBinding.tvAuditStatus.text = "年审中"
                mBinding.tvAnnualAuditStatus.text = "待年审"
                mBinding.tvAnnualAuditStatus.setTextColor(Color.parseColor("#8C000000"))
                mBinding.btnAudit.visibility = View.GONE
            }
            else -> {
                //未年审
                mBinding.tvAuditStatus.visibility = View.VISIBLE
                mBinding.tvAuditStatus.text = "待年审"
                mBinding.tvAnnualAuditStatus.text = "未年审"
                mBinding.tvAnnualAuditStatus.setTextColor(Color.parseColor("#28A3EA"))
                mBinding.btnAudit.visibility = View.VISIBLE
            }
        }
    }


    /**
     * position and channelPosition are locals captured by the listeners. They start at the first
     * fee and the first channel, change on taps, and are read when Pay is clicked. Each call
     * builds a fresh dialog and fresh adapters.
     */
    private fun showPayInfoDialog(feeInfoList: List<FeeInfoItem>, channelList: List<UserPayChannelInfo>) {
        var position = 0
        var channelPosition = 0
        val dialogPayAnnualAuditBinding =
            DataBindingUtil.inflate<DialogPayAnnualAuditBinding>(
                LayoutInflater.from(this),
                R.layout.dialog_pay_annual_audit,
                null,
                false
            )
        val contentView = dialogPayAnnualAuditBinding.root

        val customViewDialog =
            DialogFactory.createCustomViewDialog(
                contentView, 3,
                -1
            )
        val auditPayInfoAdapter = AuditPayInfoAdapter(R.layout.item_pay_info)
        val auditPayChannelAdapter = AuditPayChannelAdapter(R.layout.item_set_default_pay_channel)
        // Fees are laid out in a two-column grid with 12.px spacing, and channels in a vertical
        // list.
        dialogPayAnnualAuditBinding.rvPayInfo.layoutManager = GridLayoutManager(this, 2)
        dialogPayAnnualAuditBinding.rvPayInfo.adapter = auditPayInfoAdapter

        dialogPayAnnualAuditBinding.rvPayChannel.layoutManager = LinearLayoutManager(this)
        dialogPayAnnualAuditBinding.rvPayChannel.adapter = auditPayChannelAdapter


        val gridSpacingItemDecoration = GridSpacingItemDecoration(this, 12.px, 12.px)
        dialogPayAnnualAuditBinding.rvPayInfo.addItemDecoration(gridSpacingItemDecoration)
        auditPayInfoAdapter.setList(feeInfoList)
        auditPayChannelAdapter.setList(channelList)

        // A tap marks the item as selected and redraws the whole list, then shows that fee's price
        // on the button.
        auditPayInfoAdapter.setOnItemClickListener { adapter, _, pos ->
            position = pos
            auditPayInfoAdapter.setSelectedPosition(position)
            auditPayInfoAdapter.notifyDataSetChanged()
            // The amount is divided by 100.0 and formatted to two decimals; for example, 1500
            // becomes "15.00".
            dialogPayAnnualAuditBinding.btnPay.text =
                String.format("立即支付%.2f元", feeInfoList[position].amount / 100.0)
        }
        auditPayChannelAdapter.setOnItemClickListener { adapter, _, pos ->
            channelPosition = pos
            auditPayChannelAdapter.setSelectedPosition(channelPosition)
            auditPayChannelAdapter.notifyDataSetChanged()
        }
        // The initial label uses the first fee because nothing has been tapped yet, which is why
        // feeInfoList must not be empty.
        dialogPayAnnualAuditBinding.btnPay.text = String.format("立即支付%.2f元", feeInfoList[position].amount / 100.0)
        dialogPayAnnualAuditBinding.btnPay.click {
            // The dialog closes before any checks, so it stays closed even when a required app is
            // missing.
            customViewDialog.dismiss()
            // "2" requires WeChat and "1" requires Alipay before calling cardExamine. "5" routes
            // through cardExamineByABC, or opens the ABC download page when the client is
            // unavailable. Any other type goes straight to cardExamine.
            when (channelList[channelPosition].payType) {
                "2" -> {
                    if (!WeChatPay.getInstance().wxapi.isWXAppInstalled) {
                        ToastUtil.showShort("未安装微信App，请先安装微信App")
                        return@click
                    }
                    mViewModel?.cardExamine(channelList[channelPosition].payType, feeInfoList[position].code, this)
                }
                "1" -> {
                    if (!AliPay.getInstance().isAppInstall(this)) {
                        ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                        return@click
                    }
                    mViewModel?.cardExamine(channelList[channelPosition].payType, feeInfoList[position].code, this)
                }
                "5" -> {
                    //中国农业银行
                    /**
                     * 判断是否安装农行客户端
                     */

                    val bankABCAvaiable = BankABCCaller.isBankABCAvaiable(this)
                    if (!bankABCAvaiable) {
                        //跳转
                        SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
                        return@click
                    }
                    mViewModel?.cardExamineByABC(
                        channelList[channelPosition].payType,
                        feeInfoList[position].code,
                        this
                    )
                    return@click
                }
                else -> mViewModel?.cardExamine(channelList[channelPosition].payType, feeInfoList[position].code, this)
            }

        }

        dialogPayAnnualAuditBinding.ivClose.click {
            customViewDialog.dismiss()
        }
        // The dialog is shown through the activity's support fragment manager.
        customViewDialog.show(getSupportFragmentManager())
    }

    override fun getInitVariableId(): Int = 0

    override fun getTitleBarType(): Int = 0
}
