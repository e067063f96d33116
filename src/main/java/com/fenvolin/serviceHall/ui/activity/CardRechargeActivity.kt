/*
 * Runs a card recharge screen where the user enters or picks a card number, chooses a pay channel
 * and a fee amount, confirms in a dialog, and then pays through Alipay, WeChat or BankABCCaller.
 * The view model loads channels and fees on each resume and reports back through three LiveData
 * streams that initData observes: the channel list with its event info, a BankABCCaller token, and
 * a pay result. The selected channel and fee indexes are shared by both adapters' click handlers,
 * the observer and the dialog, and each reads the fee through getOrNull. Success from either route
 * stores the card number in ServiceUtils history and opens the result screen.
 */
package com.fenvolin.serviceHall.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.dialog.BaseDialog
import com.fenvolin.basemodule.extension.buildCustomViewDialog
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.GridSpacingItemDecoration
import com.fenvolin.payment.core.AliPay
import com.fenvolin.payment.core.WeChatPay
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.PayChannelAdapter
import com.fenvolin.serviceHall.adapter.PayInfoAdapter
import com.fenvolin.serviceHall.adapter.RechargeCardHistoryAdapter
import com.fenvolin.serviceHall.databinding.ActivityCardRechargeBinding
import com.fenvolin.serviceHall.databinding.DialogConfirmRechargeBinding
import com.fenvolin.serviceHall.model.DiscountInfoNew
import com.fenvolin.serviceHall.model.PayChannelInfo
import com.fenvolin.serviceHall.model.RechargeEventInfo
import com.fenvolin.serviceHall.utils.ServiceUtils
import com.fenvolin.serviceHall.viewmodel.CardRechargeViewModel

class CardRechargeActivity : BaseBindingActivity<ActivityCardRechargeBinding, CardRechargeViewModel>() {

    private var mPayInfoAdapter: PayInfoAdapter? = null
    private var mPayChannelAdapter: PayChannelAdapter? = null
    private var mRechargeCardHistoryAdapter: RechargeCardHistoryAdapter? = null
    /**
     * Index into the selected channel's feeList. It is reset to 0 whenever the channel changes,
     * because each channel has its own fee list.
     */
    private var mSelectedPayInfoPosition = 0
    private var mSelectedChannelPosition = 0
    /**
     * Backing list for both pay adapters. The fee grid shows feeList of the entry at
     * mSelectedChannelPosition.
     */
    private val mPayChannelInfoList = mutableListOf<PayChannelInfo>()
    private val mRechargeCardHistoryList = mutableListOf<String>()

    /**
     * Card number with spaces removed. It is kept in step with the input field by the text
     * watcher.
     */
    private var mCardNo: String? = null
    /**
     * Amount in the form passed to toInt().toYuan(). It is set from the BankABCCaller token pair
     * before leaving the app, so it is still known when the callback arrives in onResume.
     */
    private var mPayAmount: String? = null

    private var callbackParam: String? = null
    /**
     * Event info from the last channel load. It is handed to the channel adapter only while the
     * selected channel's payType is "5".
     */
    private var mRechargeEventInfo: RechargeEventInfo? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_card_recharge
    }

    override fun onResume() {
        super.onResume()
        // Reloads the history on every resume so that cards saved after a payment show up when the
        // user returns.
        mRechargeCardHistoryList.clear()
        mRechargeCardHistoryList.addAll(ServiceUtils.getCardList())
        mRechargeCardHistoryAdapter?.setList(mRechargeCardHistoryList)

        // Refetches channels and fees. The observer in initData keeps the current selection
        // indexes, so the same channel and fee stay selected when the new list still has them.
        mViewModel?.rechargeFeeList()

        // A BankABCCaller result string is expected as query-style pairs, for example
        // "STT=0000&X=1", from which getParameterValue returns "0000".
        callbackParam = intent?.getStringExtra("from_bankabc_param")
        callbackParam?.let {
            val stt = getParameterValue(it, "STT")
            // Only "0000" takes the branch that saves the card and sends status "1000" with the
            // amount. Any other value, or a missing STT, sends "1001" without an amount.
            if (stt == "0000") {
                mCardNo?.let { cardNo1 ->
                    ServiceUtils.insertCardNo(cardNo1)
                }
                // Re-reads the field rather than keeping the saved value, so mCardNo becomes null
                // when the field is empty.
                mCardNo =
                    if (mBinding.edtCardNo.editableText.toString().isEmpty()) null else mBinding.edtCardNo.editableText.toString()
                        .replace(" ", "")
                ARouter.getInstance().build("/service_hall/RechargeResultActivity")
                    .withString("recharge_status", "1000")
                    .withString("recharge_amount", mPayAmount?.toInt()?.toYuan())
                    .navigation()
                // Removing the extra stops the same result from being handled again on the next
                // resume.
                intent?.removeExtra("from_bankabc_param")
            } else {
                ARouter.getInstance().build("/service_hall/RechargeResultActivity")
                    .withString("recharge_status", "1001")
                    .navigation()
                intent?.removeExtra("from_bankabc_param")
            }
        }

        // A card number passed in by the caller fills the field once. The extra is then removed,
        // so later resumes don't overwrite what the user typed.
        intent?.getStringExtra("recharge_card_no")?.let {
            mBinding.edtCardNo.setText(it)
            mCardNo = mBinding.edtCardNo.editableText.toString().replace(" ", "")
            intent?.removeExtra("recharge_card_no")
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val layoutParams = mBinding.vPlaceholder.layoutParams
        // Sizes the placeholder to the status bar height so the content starts below the status
        // bar.
        layoutParams.height = getStatusBarHeight()
        mBinding.vPlaceholder.layoutParams = layoutParams

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.tvRechargeInfo.text = Html.fromHtml(resources.getString(R.string.recharge_manual))

        initPayInfoAdapter()
        initPayChannelAdapter()

        mBinding.edtCardNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The check `s?.isEmpty() != false` is true for a null or empty text. In that case
                // saved cards, if there are any, replace the amount section; any typed text brings
                // the amount section back.
                if (s?.isEmpty() != false && mRechargeCardHistoryList.isNotEmpty()) {
                    mBinding.flHistoryRecharge.visibility = View.VISIBLE
                    mBinding.llRechargeAmountContainer.visibility = View.GONE
                } else {
                    mBinding.flHistoryRecharge.visibility = View.GONE
                    mBinding.llRechargeAmountContainer.visibility = View.VISIBLE
                }

                // Spaces are stripped, so "6222 1234" is stored as "62221234".
                mCardNo = s?.toString()?.replace(" ", "")
                d("input card no: $mCardNo", "AAA")
            }
        })

        mBinding.edtCardNo.inputType = InputType.TYPE_CLASS_PHONE

        // Focus only shows the history. Hiding it is left to the text watcher once text is
        // entered.
        mBinding.edtCardNo.setOnFocusChangeListener() { view, isFocused ->
            if (isFocused) {
                if (mRechargeCardHistoryList.isNotEmpty()) {
                    mBinding.flHistoryRecharge.visibility = View.VISIBLE
                    mBinding.llRechargeAmountContainer.visibility = View.GONE
                }
            }
        }

        mBinding.tvPayAmount.setOnClickListener {

            // Checks for a card number before the dialog opens. The dialog checks again for each
            // channel.
            if (mCardNo.isNullOrEmpty()) {
                ToastUtil.showShort("请输入充值卡号")
                return@setOnClickListener
            }

            showConfirmDialog()
        }

        mBinding.llRechargeRecord.setOnClickListener {
            ARouter.getInstance().build("/service_hall/native/onlineAllRecord").withInt("record_position", 2).navigation()
        }

        initRechargeCardHistoryAdapter()

    }

    override fun initData() {
        // Each new list keeps the current indexes. If the new list is shorter, getOrNull yields
        // null, and then the amount label is left unchanged and the channel adapter gets a null
        // fee.
        mViewModel?.mPayChannelWithEventInfo?.observe(this) {
            mPayChannelInfoList.clear()
            mPayChannelInfoList.addAll(it.first)
            mPayChannelAdapter?.setList(mPayChannelInfoList)
            mPayInfoAdapter?.setList(mPayChannelInfoList.getOrNull(mSelectedChannelPosition)?.feeList)

            val selectedDiscountInfo =
                mPayChannelInfoList.getOrNull(mSelectedChannelPosition)?.feeList?.getOrNull(mSelectedPayInfoPosition)
            selectedDiscountInfo?.let { discountInfoNew ->
                updateUI(discountInfoNew)
            }

            mRechargeEventInfo = it.second

            if (mPayChannelInfoList.getOrNull(mSelectedChannelPosition)?.payType == "5") {
                mPayChannelAdapter?.setRechargeEvent(mRechargeEventInfo, selectedDiscountInfo)
            } else {
                mPayChannelAdapter?.setRechargeEvent(null, null)
            }
        }

        // Pair of the token sent to BankABCCaller and the amount. The amount is saved first so
        // that the callback handled in onResume can show it.
        mViewModel?.mABCPayToken?.observe(this) {
            mPayAmount = it.second
            BankABCCaller.startBankABC(
                this,
                "com.fenvolin.shiyanbus",
                this.javaClass.canonicalName,
                "pay",
                it.first
            )
        }
        // Pair of a success flag and the amount. On success the card is saved and status "1000" is
        // sent; otherwise status "1001" is sent with no amount.
        mViewModel?.mPaySucLiveData?.observe(this) {
            if (it.first) {
                mCardNo?.let { cardNo ->
                    ServiceUtils.insertCardNo(cardNo)
                }
                mCardNo =
                    if (mBinding.edtCardNo.editableText.toString().isEmpty()) null else mBinding.edtCardNo.editableText.toString()
                        .replace(" ", "")

                mPayAmount = it.second
                ARouter.getInstance().build("/service_hall/RechargeResultActivity")
                    .withString("recharge_status", "1000")
                    .withString("recharge_amount", mPayAmount?.toInt()?.toYuan())
                    .navigation()
                ToastUtil.showShort("支付成功")
            } else {
                ARouter.getInstance().build("/service_hall/RechargeResultActivity")
                    .withString("recharge_status", "1001")
                    .navigation()
                ToastUtil.showShort("支付失败")
            }
        }
    }

    private fun initPayChannelAdapter() {
        mPayChannelAdapter = PayChannelAdapter(R.layout.item_recharge_pay_channel)
        mBinding.rvPayChannel.layoutManager = LinearLayoutManager(this)
        mBinding.rvPayChannel.adapter = mPayChannelAdapter
        mPayChannelAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mSelectedChannelPosition != position) {
                mSelectedChannelPosition = position
                mSelectedPayInfoPosition = 0

                mPayChannelAdapter?.setSelectedPosition(mSelectedChannelPosition)

                mPayInfoAdapter?.setSelectedPosition(0)
                // Shows the new channel's fees with the first one preselected, matching the reset
                // index above.
                mPayInfoAdapter?.setList(mPayChannelInfoList.getOrNull(mSelectedChannelPosition)?.feeList)
                val selectedDiscountInfo =
                    mPayChannelInfoList.getOrNull(mSelectedChannelPosition)?.feeList?.getOrNull(mSelectedPayInfoPosition)
                selectedDiscountInfo?.let { discountInfoNew ->
                    updateUI(discountInfoNew)
                }
                // Same rule as in the observer: the event info is shown only for payType "5", and
                // otherwise it is cleared.
                if (mPayChannelInfoList.getOrNull(mSelectedChannelPosition)?.payType == "5") {
                    mPayChannelAdapter?.setRechargeEvent(mRechargeEventInfo, selectedDiscountInfo)
                } else {
                    mPayChannelAdapter?.setRechargeEvent(null, null)
                }
            }
        }
    }

    /**
     * Shows the fee amount formatted by toYuan with the 元 suffix. The main label is updated here;
     * the confirm dialog formats its own copy.
     */
    private fun updateUI(feeInfo: DiscountInfoNew) {
        mBinding.tvRechargeAmount.text = "${feeInfo.amount.toYuan()}元"
    }

    private fun initPayInfoAdapter() {
        mPayInfoAdapter = PayInfoAdapter(R.layout.item_recharge_pay_info)
        mBinding.rvPayInfo.adapter = mPayInfoAdapter
        // Three fee options per row, with 9.getPx() spacing set for both directions.
        mBinding.rvPayInfo.layoutManager = GridLayoutManager(this, 3)
        val gridSpacingItemDecoration = GridSpacingItemDecoration(this, 9.getPx(), 9.getPx())
        mBinding.rvPayInfo.addItemDecoration(gridSpacingItemDecoration)
        mPayInfoAdapter?.setOnItemClickListener { adapter, view, position ->
            mSelectedPayInfoPosition = position
            mPayInfoAdapter?.setSelectedPosition(mSelectedPayInfoPosition)
            mPayInfoAdapter?.notifyDataSetChanged()

            val selectedDiscountInfo =
                mPayChannelInfoList.getOrNull(mSelectedChannelPosition)?.feeList?.getOrNull(mSelectedPayInfoPosition)
            selectedDiscountInfo?.let { discountInfoNew ->
                updateUI(discountInfoNew)
            }
            if (mPayChannelInfoList.getOrNull(mSelectedChannelPosition)?.payType == "5") {
                mPayChannelAdapter?.setRechargeEvent(mRechargeEventInfo, selectedDiscountInfo)
            } else {
                mPayChannelAdapter?.setRechargeEvent(null, null)
            }
        }
    }

    private fun initRechargeCardHistoryAdapter() {
        mRechargeCardHistoryAdapter = RechargeCardHistoryAdapter(R.layout.item_recharge_card_no)
        mBinding.rvHistoryList.adapter = mRechargeCardHistoryAdapter
        mBinding.rvHistoryList.layoutManager = LinearLayoutManager(this)
        mRechargeCardHistoryAdapter?.setOnItemClickListener() { _, _, position ->
            mBinding.edtCardNo.setText(mRechargeCardHistoryList.getOrNull(position) ?: "")
            val length = mBinding.edtCardNo.text?.length
            length?.let {
                // Moves the cursor to the end of the filled-in number.
                mBinding.edtCardNo.setSelection(length)
            }
        }
    }

    private fun getParameterValue(inputString: String, parameterName: String): String? {
        // Captures everything after "name=" up to the next "&" or the end of the string. It
        // returns null when there is no match.
        val pattern = "$parameterName=([^&]+)".toRegex()
        val matchResult = pattern.find(inputString)
        return matchResult?.groups?.get(1)?.value
    }

    private fun showConfirmDialog() {
        val dialogBinding = DialogConfirmRechargeBinding.inflate(layoutInflater)
        val dialog = buildCustomViewDialog(this) {
            contentView = dialogBinding.root
            position = BaseDialog.POSITION_CENTER
            width = 300.getPx()
        }
        // The dialog reads the selection once, when it opens. A later change to the channel or fee
        // does not reach an open dialog.
        dialogBinding.tvCardNo.text = mCardNo
        val selectedChannelInfo = mPayChannelInfoList.getOrNull(mSelectedChannelPosition)
        val selectedDiscountInfo = selectedChannelInfo?.feeList?.getOrNull(mSelectedPayInfoPosition)
        dialogBinding.tvRechargeAmount.text = "${selectedDiscountInfo?.amount?.toYuan()}元"
        dialogBinding.tvNegative.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvPositive.setOnClickListener {
            // Dismisses before dispatching, so every branch, including an early return, leaves the
            // dialog closed.
            dialog.dismiss()
            // Only payTypes "1", "2" and "5" start a payment. Any other type just closes the
            // dialog.
            when (selectedChannelInfo?.payType) {
                "1" -> {
                    // 支付宝支付
                    if (!AliPay.getInstance().isAppInstall(this)) {
                        ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                        return@setOnClickListener
                    }

                    if (mCardNo.isNullOrEmpty()) {
                        ToastUtil.showShort("请输入充值卡号")
                    } else {
                        mViewModel?.rechargePayNew(mCardNo!!, "1", selectedDiscountInfo?.amount.toString(), this)
                    }
                }
                "2" -> {
                    // 微信支付
                    if (!WeChatPay.getInstance().wxapi.isWXAppInstalled) {
                        ToastUtil.showShort("未安装微信App，请先安装微信App")
                        return@setOnClickListener
                    }

                    if (mCardNo.isNullOrEmpty()) {
                        ToastUtil.showShort("请输入充值卡号")
                    } else {
                        mViewModel?.rechargePayNew(mCardNo!!, "2", selectedDiscountInfo?.amount.toString(), this)
                    }
                }
                "5" -> {
                    // 农行e支付
                    val avaiable = BankABCCaller.isBankABCAvaiable(this@CardRechargeActivity)
                    // When BankABCCaller reports the app as unavailable, a jump through
                    // SchemeUtils is started instead of a payment.
                    if (!avaiable) {
                        SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
                        return@setOnClickListener
                    }

                    if (mCardNo.isNullOrEmpty()) {
                        ToastUtil.showShort("请输入充值卡号")
                    } else {
                        // The view model answers through mABCPayToken, whose observer launches
                        // BankABCCaller with this activity's class name.
                        mViewModel?.rechargePayNew(mCardNo!!, "5", selectedDiscountInfo?.amount.toString(), this)
                    }
                }
            }
        }
        // Shown through the fragment manager. The click handlers above run only after it is
        // displayed.
        dialog.show(supportFragmentManager)
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getTitleBarType(): Int {
        return 0
    }
}
