/*
 * Shows one card order's handling details and lets the user repay an order that is still unpaid.
 * The order arrives through ARouter injection in initViews and is drawn by changeUI. onResume asks
 * FormalitiesViewModel for fresh details, and the observers set in initData store each result back
 * into mCardOrder and redraw it. For an unpaid order with pay time left, changeUI starts a
 * countdown and requests amount details and pay channels, and when the countdown finishes it
 * requests the details again. A repay can yield a bank token that launches BankABCCaller, and
 * onResume checks the "from_bankabc_param" extra before reloading.
 */
package com.fenvolin.serviceHall.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.adapter.PayChannelAdapter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.DialogSetDefaultPayChannelBinding
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.extension.copyContentToClipboard
import com.fenvolin.basemodule.extension.formatDuration
import com.fenvolin.basemodule.extension.payStatusText
import com.fenvolin.basemodule.extension.payTypeStr
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.TimeFormatUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.payment.core.AliPay
import com.fenvolin.payment.core.WeChatPay
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.ActivityFormalitiesDetailsBinding
import com.fenvolin.serviceHall.model.AddressData
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.serviceHall.model.CardOrder
import com.fenvolin.serviceHall.model.ExpressAddr
import com.fenvolin.serviceHall.utils.cardTypeStr
import com.fenvolin.serviceHall.utils.expressOrSelfStr
import com.fenvolin.serviceHall.viewmodel.FormalitiesViewModel

class FormalitiesDetailsActivity : BaseBindingActivity<ActivityFormalitiesDetailsBinding, FormalitiesViewModel>() {
    companion object {
        /**
         * Order matters here: showExpressOrSelfDialog maps position 0 to TYPE_EXPRESS and every
         * other position to TYPE_SELF.
         */
        private val expressOrSelfList = listOf("邮寄", "自提")
        /**
         * changeUI compares these against CardOrder.expressOrSelf, so they must match the values
         * the order carries; any other value takes no address branch.
         */
        private const val TYPE_EXPRESS = 1
        private const val TYPE_SELF = 0
    }

    // Filled from the "card_order_info" intent extra on ARouter injection
    @JvmField
    var mCardOrder: CardOrder? = null
    /**
     * Whether llBaseInfo is shown; it starts at true, so the first tap on tvExpand collapses it.
     */
    private var mExpand: Boolean = true
    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. On RESULT_OK it turns the returned AddressData into
     * mExpressAddr and switches the view to mail delivery; any other result code changes nothing.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // A missing extra gives null here, which leaves every ExpressAddr field and the shown
            // address null.
            val serializableExtra = data?.getSerializableExtra("address_data") as AddressData?
            mExpressAddr = ExpressAddr(
                serializableExtra?.addressDetail,
                serializableExtra?.mobile,
                serializableExtra?.name,
            )
            // updateUI(TYPE_EXPRESS) blanks tvExpressInfo, so the address text has to be set after
            // this call, not before.
            updateUI(TYPE_EXPRESS)
            mBinding.tvExpressInfo.text = serializableExtra?.addressDetail
        }
    }
    /**
     * Current delivery mode; changeUI overwrites it from the loaded order, and updateUI overwrites
     * it when the mode is switched locally.
     */
    private var mExpressOrSelf: Int? = TYPE_EXPRESS
    private var mExpressAddr: ExpressAddr? = null
    /**
     * Set by the mAmtDetail observer after getAmtDetail; updateUI(TYPE_SELF) reads its address,
     * which stays null until that result arrives.
     */
    private var mAmtDetail: AmtDetail? = null
    private var callbackParam: String? = null
    /**
     * Only one timer is kept: changeUI, countDown and onDestroy each cancel the current one before
     * replacing it or leaving.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * The mChannelLiveData observer replaces this list in full. showPayChannelDialog hands the
     * same list to the adapter and indexes it by click position, so the two stay aligned.
     */
    private val mPayChannelList: MutableList<UserPayChannelInfo> = mutableListOf()

    override fun getDefaultTitle(): String? {
        return "办理详情"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_formalities_details
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    /**
     * Requests details on every resume. When a bank callback string is present, the reload happens
     * only if its STT value is "0000". For example, "A=1&STT=0000" gives "0000" and reloads, while
     * a missing STT gives null and skips the reload. Without the string, the order id is used, or
     * "" when no order was injected.
     */
    override fun onResume() {
        super.onResume()
        this.callbackParam = intent?.getStringExtra("from_bankabc_param")
        if (this.callbackParam != null) {
            val s = getParameterValue(this.callbackParam!!, "STT")
            if (s == "0000") {
                mCardOrder?.id?.let { mViewModel?.cardOrderDetails(it) }
            }
        } else {
            val id = mCardOrder?.id ?: ""
            mViewModel?.cardOrderDetails(id)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run first: mCardOrder is null until injection, and the changeUI call below would be
        // skipped.
        ARouter.getInstance().inject(this)
        mCardOrder?.let {
            changeUI(it)
        }
        // Each tap flips mExpand and brings the section visibility, the label and the end drawable
        // into line with it.
        mBinding.tvExpand.setOnClickListener {
            mExpand = !mExpand
            mBinding.llBaseInfo.visibility = if (mExpand) View.VISIBLE else View.GONE
            mBinding.tvExpand.text = if (mExpand) "点击收起" else "点击展开"
            if (mExpand) {
                mBinding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_fold, 0)
            } else {
                mBinding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expand, 0)

            }
        }
        mBinding.ivCopy.setOnClickListener {
            // The let runs even when mCardOrder is null, so the inner check is what stops a
            // missing number from being copied.
            mCardOrder?.expressNo.let { expressNo ->
                if (expressNo != null) {
                    expressNo.copyContentToClipboard(this)
                }
            }
        }
        // Acts only when changeUI has tagged the view "pay", which it does for an unpaid order
        // with time left. It repays with the order's stored payType, and a null id or payType does
        // nothing.
        mBinding.clPositive.setOnClickListener {
            if (it.tag == "pay") {
                mCardOrder?.let {order ->
                    order.id?.let { id ->
                        order.payType?.let { payType ->
                            mViewModel?.cardOrderRepay(id, payType.toString(), this)
                        }
                    }
                }
            }
        }
        mBinding.tvNegative.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // The emitted value replaces mCardOrder even when it is null, but only a non-null order is
        // drawn, so the screen keeps showing the last drawn order.
        mViewModel?.mCardOrderDetailsLiveData?.observe(this) {
            this.mCardOrder = it
            if (it != null) {
                changeUI(it)
            }
        }
        mViewModel?.mAmtDetail?.observe(this) {
            this.mAmtDetail = it
        }
        // Each token starts the bank app, passing the token together with this activity's
        // canonical class name and the "pay" action.
        mViewModel?.mABCToken?.observe(this) {
            BankABCCaller.startBankABC(this, "com.fenvolin.shiyanbus", this::class.java.canonicalName, "pay", it)
        }
        // Clearing before adding keeps repeated emissions from piling up duplicate channels.
        mViewModel?.mChannelLiveData?.observe(this) {
            mPayChannelList.clear()
            mPayChannelList.addAll(it)
        }
    }

    /**
     * Redraws the screen from one order in a fixed order: the plain fields, then fee rows chosen
     * by card type, then the delivery section, then the status block chosen by status and
     * auditState. It runs for the injected order and again for every details result.
     */
    private fun changeUI(it: CardOrder) {
        mExpressOrSelf = it.expressOrSelf
        mBinding.tvOrderId.text = it.id
        mBinding.tvCreateTime.text = it.createTime

        mBinding.tvOrderAmount.text = "${it.totalAmt?.toYuan()}元"
        // A blank or null trade number or pay time shows "-" instead of an empty field.
        mBinding.tvPayOrderNo.text = if (!it.thirdTradeNo.isNullOrBlank()) it.thirdTradeNo else "-"
        mBinding.tvOrderChannel.text = it.payType?.toString()?.payTypeStr()
        mBinding.tvOrderTimestamp.text = if (!it.payTime.isNullOrBlank()) it.payTime else "-"
        mBinding.tvPayAmount.text = "${it.payAmt?.toYuan()}元"
        mBinding.tvPayStatus.text = it.status?.payStatusText()

        mBinding.tvCardType.text = it.cardType?.cardTypeStr()
        mBinding.tvName.text = it.name
        mBinding.tvIdNo.text = it.idNo
        mBinding.tvIdType.text = "身份证"
        mBinding.tvContactPhone.text = it.phone

        // The insurance row appears only for card type "5022" with a non-null insuranceFee; every
        // other case hides it.
        if (it.cardType == "5022") {
            if (it.amtDetails?.insuranceFee != null) {
                mBinding.llInsuranceFee.visibility = View.VISIBLE
                mBinding.tvInsuranceFee.text = "${it.amtDetails?.insuranceFee?.toYuan()}元"
            } else {
                mBinding.llInsuranceFee.visibility = View.GONE
            }
        } else {
            mBinding.llInsuranceFee.visibility = View.GONE
        }

        // Only card type "5023" gets this fee label; all other types get the other label.
        if (it.cardType == "5023") {
            mBinding.tvServiceFeeTag.text = "手续费"
        } else {
            mBinding.tvServiceFeeTag.text = "工本费"
        }

        // The recharge row needs card type "5024" and a rechargeAmt above zero, so a rechargeAmt
        // of 0 or null hides it just as another card type does.
        if (it.cardType == "5024") {
            if (it.amtDetails?.rechargeAmt != null) {
                if (it.amtDetails?.rechargeAmt!! > 0) {
                    mBinding.llRechargeAmount.visibility = View.VISIBLE
                    mBinding.tvRechargeAmount.text = "${it.amtDetails?.rechargeAmt!!.toYuan()}元"
                } else {
                    mBinding.llRechargeAmount.visibility = View.GONE
                }
            } else {
                mBinding.llRechargeAmount.visibility = View.GONE
            }
        } else {
            mBinding.llRechargeAmount.visibility = View.GONE
        }

        mBinding.tvExpressOrSelf.text = it.expressOrSelf?.expressOrSelfStr()
        // A null or unknown expressOrSelf matches neither branch and leaves the address views as
        // they were.
        when (it.expressOrSelf) {
            TYPE_EXPRESS -> {
                mBinding.tvAddressTitle.text = "邮寄地址"
                mBinding.tvExpressInfo.text = it.expressAddr?.address
                mBinding.llExpressFee.visibility = View.VISIBLE
                mBinding.llSelfDate.visibility = View.GONE
            }
            TYPE_SELF -> {
                mBinding.tvAddressTitle.text = "自提地址"
                // For pickup, the address comes from the order's amtDetails, not from expressAddr
                // as in the mail branch.
                mBinding.tvExpressInfo.text = it.amtDetails?.address
                mBinding.llExpressFee.visibility = View.GONE
                if (!it.pickUpDate.isNullOrBlank()) {
                    mBinding.llSelfDate.visibility = View.VISIBLE
                    // Keeps only the date part of pickUpDate by reparsing it from the full
                    // date-time pattern.
                    mBinding.tvSelfDateInfo.text =
                        TimeFormatUtils.format(it.pickUpDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                } else {
                    mBinding.llSelfDate.visibility = View.GONE
                }
            }
        }

        mBinding.tvBookFee.text = "${it.amtDetails?.bookFee?.toYuan()}元"
        mBinding.tvExpressFee.text = "${it.amtDetails?.expressFee?.toYuan()}元"

        // Reset before the status switch so that a redraw after payment hides the buttons and
        // stops the old countdown; only the unpaid branch turns them back on.
        mBinding.llUncompletedBtnContainer.visibility = View.GONE
        mCountDownTimer?.cancel()
        when (it.status) {
            1 -> { //未支付
                mBinding.clStatusContainer.setBackgroundResource(R.drawable.common_radius12_white_bg)
                mBinding.tvStatus.text = "未支付，待办理"
                mBinding.tvPrompt.text = "请您尽快支付相关办理费用"
                // surplusPayTime counts seconds and is scaled to milliseconds for the timer, so 90
                // becomes 90000 ms with one tick per second. A null or 0 value shows no buttons
                // and starts no timer.
                val remainTime = it.surplusPayTime ?: 0L
                if (remainTime > 0) {
                    //有倒计时，需要计算
                    mBinding.llUncompletedBtnContainer.visibility = View.VISIBLE
                    countDown(remainTime * 1000L)
                    mBinding.clPositive.tag = "pay"
                    mBinding.pay.text = "去支付"
                    mBinding.tvNegative.text = "返回"
                    mBinding.tvNegative.tag = "back"
                    // The results arrive through the mAmtDetail and mChannelLiveData observers,
                    // which fill mAmtDetail and mPayChannelList.
                    mViewModel?.getAmtDetail(mCardOrder?.cardType ?: "")
                    mViewModel?.getUserPayChannel()
                }
            }

            2 -> {
                when (it.auditState) {
                    0 -> { //待办理
                        mBinding.clStatusContainer.setBackgroundResource(R.drawable.common_bottom_radius12_white_bg)
                        mBinding.tvStatus.text = "待办理"
                        mBinding.tvPrompt.text = "请您耐心等待办理结果"
                    }

                    1 -> { //办理完成
                        mBinding.clStatusContainer.setBackgroundResource(R.drawable.bg_formalities_success)
                        mBinding.ivStatus.setImageResource(R.drawable.icon_success)
                        mBinding.ivStatus.visibility = View.VISIBLE
                        // Any expressStatus other than 1 shows the card-making text and hides the
                        // success icon made visible just above.
                        if (it.expressStatus != 1) {
                            mBinding.tvStatus.text = "制卡中..."
                            mBinding.ivStatus.visibility = View.GONE
                        } else {
                            mBinding.tvStatus.text = "办理完成"
                        }

                        // This mail branch is the only place that makes ivCopy visible, and only
                        // when an express number exists.
                        when (it.expressOrSelf) {
                            TYPE_EXPRESS -> {
                                // 邮寄
                                if (!it.expressNo.isNullOrEmpty()) {
                                    // 快递单号
                                    mBinding.tvExpressNo.text = "快递单号: ${it.expressNo}"
                                    mBinding.ivCopy.visibility = View.VISIBLE
                                    mBinding.tvExpressNo.visibility = View.VISIBLE
                                }
                            }

                            TYPE_SELF -> {
                                // 自提
                                if (it.expressStatus != 1) {
                                    //未自提
                                    if (it.pickCode.isNullOrBlank()) {
                                        mBinding.tvPrompt.text = "待自提"
                                    } else {
                                        //待柜台取件
                                        mBinding.tvExpressNo.text = "待柜台取件，取件码: ${it.pickCode}"
                                        mBinding.tvExpressNo.visibility = View.VISIBLE
                                    }
                                } else {
                                    //已自提
                                    mBinding.tvPrompt.text = "已自提"
                                }
                            }
                        }
                    }

                    else -> {
                        //取消办理
                        mBinding.clStatusContainer.setBackgroundResource(R.drawable.bg_formalities_failed)
                        mBinding.ivStatus.setImageResource(R.drawable.icon_failed)
                        mBinding.ivStatus.visibility = View.VISIBLE
                        mBinding.tvStatus.text = "取消办理"
                        if (!it.auditDesc.isNullOrBlank()) {
                            mBinding.tvPrompt.text = it.auditDesc
                        }
                    }
                }
            }
            else -> {
                mBinding.clStatusContainer.setBackgroundResource(R.drawable.bg_formalities_failed)
                mBinding.ivStatus.setImageResource(R.drawable.icon_failed)
                mBinding.ivStatus.visibility = View.VISIBLE
                // An auditState of 2 reads as failure; every other value, including null, reads as
                // cancelled.
                if (it.auditState == 2) {
                    mBinding.tvStatus.text = "办理失败"
                } else {
                    mBinding.tvStatus.text = "取消办理"
                }
                if (!it.auditDesc.isNullOrBlank()) {
                    mBinding.tvPrompt.text = it.auditDesc
                }
            }
        }
    }

    /**
     * Runs a timer over remainTime milliseconds with one-second ticks. Each tick shows the
     * remaining time through formatDuration. On finish, the row hides and details are requested
     * again, so the observer redraws the screen with the order's new status.
     */
    private fun countDown(remainTime: Long) {
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(remainTime, 1000) {
            override fun onTick(time: Long) {
                mBinding.tvCountDownTime.visibility = View.VISIBLE
                mBinding.tvCountDownTime.text = "(剩余${time.formatDuration()})"
            }

            override fun onFinish() {
                mBinding.tvCountDownTime.visibility = View.GONE
                val id = mCardOrder?.id ?: ""
                mViewModel?.cardOrderDetails(id)
            }
        }
        mCountDownTimer?.start()
    }

    private fun showExpressOrSelfDialog() {
        // A selection changes only the local display through updateUI; nothing is sent to the view
        // model here.
        val mSimpleSelectDialog = DialogFactory.createSimpleSelectDialog(expressOrSelfList, null, "选择取件方式", null, object : SimpleSelectDialog.OnSelectItemListener {
            override fun onItemSelected(position: Int) {
                if (position == 0) {
                    updateUI(TYPE_EXPRESS)
                } else {
                    updateUI(TYPE_SELF)
                }
            }
        })
        mSimpleSelectDialog.show(supportFragmentManager)
    }

    /**
     * Switches the delivery section between mail and pickup without reloading. The mail branch
     * blanks the address, so callers set it afterwards. The pickup branch shows mAmtDetail's
     * address, which is null until getAmtDetail has returned.
     */
    private fun updateUI(type: Int) {
        mExpressOrSelf = type
        when (type) {
            TYPE_EXPRESS -> {
                mBinding.tvExpressOrSelf.text = "邮寄"
                mBinding.tvAddressTitle.text = "邮寄地址"
                mBinding.llExpressFee.visibility = View.VISIBLE
                mBinding.tvExpressInfo.text = ""
            }

            TYPE_SELF -> {
                mBinding.tvExpressOrSelf.text = "自提"
                mBinding.tvAddressTitle.text = "自提地址"
                mBinding.tvExpressInfo.text = mAmtDetail?.address
                mBinding.llExpressFee.visibility = View.GONE
            }
        }

    }

    private fun getParameterValue(inputString: String, parameterName: String): String? {
        // Matches the first "name=value" and captures up to the next &. An absent name returns
        // null, and so does an empty value such as "STT=&", because the group needs at least one
        // character.
        val regex = Regex("$parameterName=([^&]+)")
        val matchResult = regex.find(inputString)
        return matchResult?.groups?.get(1)?.value
    }

    /**
     * Lists mPayChannelList in a custom dialog. A click closes the dialog and checks that the
     * chosen payment app is present before repaying. For payType "1", Alipay must be installed,
     * and the repay uses "1". For "5", the bank app must be available; otherwise its download page
     * opens instead of a repay.
     */
    private fun showPayChannelDialog(id: String) {
        val binding: DialogSetDefaultPayChannelBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                com.fenvolin.basemodule.R.layout.dialog_set_default_pay_channel,
                null,
                false
            )
        binding.rvItems.layoutManager = LinearLayoutManager(this)
        val customViewDialog =
            DialogFactory.createCustomViewDialog(binding.root, 3, ViewGroup.LayoutParams.MATCH_PARENT)
        val adapter = PayChannelAdapter(com.fenvolin.basemodule.R.layout.item_pay_channel)
        adapter.setOnItemClickListener { _, _, position ->
            customViewDialog.dismiss()
            val payType = mPayChannelList[position].payType
            when (payType) {
                "1" -> {
                    if (!AliPay.getInstance().isAppInstall(this)) {
                        ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                        return@setOnItemClickListener
                    }
                    mViewModel?.cardOrderRepay(id, "1", this)
                }

                "2" -> {
                    if (!WeChatPay.getInstance().wxapi.isWXAppInstalled) {
                        ToastUtil.showShort("未安装微信App，请先安装微信App")
                        return@setOnItemClickListener
                    }
                }

                "5" -> {
                    if (!BankABCCaller.isBankABCAvaiable(this)) {
                        SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
                        return@setOnItemClickListener
                    }
                    mViewModel?.cardOrderRepay(id, "5", this)
                }
            }
        }
        binding.rvItems.adapter = adapter
        adapter.setList(mPayChannelList)
        binding.tvCancel.setOnClickListener { customViewDialog.dismiss() }
        customViewDialog.show(supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further ticks and the reload on finish from reaching the views or
        // the view model after destroy.
        mCountDownTimer?.cancel()
    }
}
