/*
 * Shows one card-reissue order (base data, card data, fees, pick-up method and a status banner)
 * and lets the user pay while the pay window is open. The first order data comes from the intent
 * extra injected in initViews. Every later copy arrives through the view model's detail LiveData,
 * whose observer stores it in mReissueOrderData and redraws the screen with changeUI. onResume and
 * the end of the countdown both ask the view model to reload that detail. changeUI starts a
 * CountDownTimer when pay time remains and sets the pay button's tag, which decides what a tap on
 * clPositive does. Fee details, the pay-channel list and a bank pay token also arrive by LiveData
 * and are kept in fields for the dialogs and the bank app launch.
 */
package com.fenvolin.serviceHall.ui.activity

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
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
import com.fenvolin.basemodule.extension.formatDuration
import com.fenvolin.basemodule.extension.payStatusText
import com.fenvolin.basemodule.extension.payTypeStr
import com.fenvolin.basemodule.extension.copyContentToClipboard
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.TimeFormatUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.payment.core.AliPay
import com.fenvolin.payment.core.WeChatPay
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.ActivityReissueDetailsBinding
import com.fenvolin.serviceHall.model.AddressData
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.serviceHall.model.CardLost
import com.fenvolin.serviceHall.model.CreateReissueOrderReqParam
import com.fenvolin.serviceHall.model.ExpressAddr
import com.fenvolin.serviceHall.model.ReissueOrderData
import com.fenvolin.serviceHall.utils.expressOrSelfStr
import com.fenvolin.serviceHall.viewmodel.ReissueViewModel

/**
 *
 * 类描述：补办详情
 */

class ReissueDetailActivity : BaseBindingActivity<ActivityReissueDetailsBinding, ReissueViewModel>() {

    @JvmField
    var mReissueOrderData: ReissueOrderData? = null
    /**
     * Holds the running pay countdown so that changeUI, countDown and onDestroy can cancel it;
     * countDown keeps at most one timer live.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Last fee detail posted by the view model. updateUI reads its address for the pick-up case,
     * so that address is null until getAmtDetail has answered.
     */
    private var mAmtDetail: AmtDetail? = null
    private var mExpand = true
    /**
     * Pick-up method sent with a payment. It starts as TYPE_EXPRESS and is overwritten by changeUI
     * with the order's value parsed as Int (null when not numeric), and by updateUI with the
     * user's choice.
     */
    private var mExpressOrSelf: Int? = TYPE_EXPRESS
    /**
     * Delivery address from the address screen. It is null until activityResultLauncher receives
     * an OK result, and it is passed as expressAddr in pay requests.
     */
    private var mExpressAddr: ExpressAddr? = null
    /**
     * Kept as one instance: the channel observer clears and refills it, and the pay dialog both
     * displays it and indexes it by the clicked position.
     */
    private val mPayChannelList = mutableListOf<UserPayChannelInfo>()
    private var callbackParam: String? = null

    override fun getDefaultTitle(): String = "办理详情"

    override fun getInitVariableId(): Int = 0

    override fun getLayoutRes(): Int = R.layout.activity_reissue_details

    override fun getTitleBarMode(): Int = 2


    /**
     * Reloads the detail on every resume. When the intent carries "from_bankabc_param",
     * getParameterValue pulls out the STT value and the reload happens only if it equals "0000";
     * any other value or a missing STT leaves the screen unchanged. Without that extra the reload
     * always runs, with an empty id when no order was injected.
     */
    override fun onResume() {
        super.onResume()
        callbackParam = intent?.getStringExtra("from_bankabc_param")
        if (callbackParam != null) {
            val stt = getParameterValue(callbackParam!!, "STT")
            if (stt == "0000") {
                mReissueOrderData?.id?.let { mViewModel?.reissueOrderDetail(it) }
            }
        } else {
            mViewModel?.reissueOrderDetail(mReissueOrderData?.id ?: "")
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        // inject must run before anything reads mReissueOrderData, because it is what fills that
        // field from the intent; changeUI then draws this first copy before any reloaded detail
        // arrives.
        ARouter.getInstance().inject(this)

        mReissueOrderData?.let {
            changeUI(it)
        }
        // Toggles the base-info block. The fold icon is shown while the block is expanded and the
        // expand icon while it is collapsed, matching the text.
        mBinding.tvExpand.setOnClickListener {
            mExpand = !mExpand
            mBinding.llBaseInfo.visibility = if (mExpand) View.VISIBLE else View.GONE
            mBinding.tvExpand.text = if (mExpand) "点击收起" else "点击展开"
            if (mExpand) {
                mBinding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_fold,
                    0
                )
            } else {
                mBinding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_expand,
                    0
                )
            }
        }

        mBinding.ivCopy.setOnClickListener {
            // Copies only when the current order has an express number; a null expressNo makes the
            // tap do nothing.
            mReissueOrderData?.expressNo?.let {
                copyContentToClipboard(
                    it, this
                )
            }
        }

        mBinding.clPositive.setOnClickListener {
            // The button's tag picks the action. "pay" is set by changeUI when pay time remains,
            // and sends a pay request with the order's id and pay type. "reissue" opens the
            // apply-reissue screen with a CardLost built from this order, linked back to it
            // through lastOrderNo. Any other tag, or none, is ignored.
            when (it.tag) {
                "pay" -> {
                    //支付
                    val createReissueOrderReqParam =
                        CreateReissueOrderReqParam().apply {
                            id = mReissueOrderData?.id
                            payType = mReissueOrderData?.payType.toString()
                        }
                    mViewModel?.reissuePay(createReissueOrderReqParam, this)
                }

                "reissue" -> {
                    val cardLost = CardLost()
                    cardLost.cardNo = mReissueOrderData?.cardNo
                    cardLost.name = mReissueOrderData?.name
                    // The order's creation time is sent as the loss time, the same value changeUI
                    // shows in the loss-time row.
                    cardLost.lostTime = mReissueOrderData?.createTime
                    cardLost.lastOrderNo = mReissueOrderData?.id
                    cardLost.cardType = mReissueOrderData?.cardType
                    ARouter.getInstance().build(
                        "/service_hall/ApplyReissueCardActivity"
                    ).withSerializable("card_lost_info", cardLost)
                        .navigation()
                }
            }
        }


        mBinding.tvNegative.setOnClickListener {
            // Closes the screen whatever the button's tag; changeUI sets its text and tag, but
            // this listener does not read them.
            finish()
        }

    }


    override fun initData() {
        // Wires the view model's LiveData to this screen. Each observer is bound to this
        // activity's lifecycle, so it receives values only while the activity is started and is
        // removed on destroy.
        super.initData()
        //订单详情
        mViewModel?.mReissueOrderDetailLiveData?.observe(this) {
            // Stored before changeUI so that code reading mReissueOrderData during the redraw,
            // such as the getAmtDetail call, sees the new order.
            mReissueOrderData = it
            mReissueOrderData?.let { reissueOrderData ->
                changeUI(reissueOrderData)
            }
        }

        //费用明细（获取配送地址）
        mViewModel?.mAmtDetail?.observe(this) {
            mAmtDetail = it
        }
        // Launches the bank app with this class's canonical name and the "pay" action, passing the
        // first element of the posted pair as the token.
        mViewModel?.mABCPayToken?.observe(this) { token ->
            BankABCCaller.startBankABC(
                this, "com.fenvolin.shiyanbus", this.javaClass.canonicalName, "pay", token.first
            )
        }
        mViewModel?.mChannelLiveData?.observe(this) {
            // Replaces the contents rather than the list object, because the pay dialog holds and
            // indexes this same list.
            mPayChannelList.clear()
            mPayChannelList.addAll(it)
        }
    }


    /**
     * 更新UI
     */
    private fun changeUI(reissueOrderData: ReissueOrderData) {
        /**
         * 基础订单信息
         */
        mExpressOrSelf = reissueOrderData.expressOrSelf?.toIntOrNull()

        //订单id
        mBinding.tvOrderId.text = reissueOrderData.id

        //订单时间
        mBinding.tvCreateTime.text = reissueOrderData.createTime

        //订单金额
        mBinding.tvOrderAmount.text = reissueOrderData.totalAmt?.let { toYuan(it) } + "元"

        //支付单号
        mBinding.tvPayOrderNo.text =
            if (reissueOrderData.thirdTradeNo.isNullOrBlank()) "-" else reissueOrderData.thirdTradeNo

        //支付渠道
        mBinding.tvOrderChannel.text = reissueOrderData.payType?.toString()?.payTypeStr()

        //支付时间
        mBinding.tvOrderTimestamp.text =
            if (reissueOrderData.payTime.isNullOrBlank()) "-" else reissueOrderData.payTime
        //实付金额
        mBinding.tvPayAmount.text = reissueOrderData.payAmt?.let { toYuan(it) } + "元"
        //支付状态
        mBinding.tvPayStatus.text = reissueOrderData.payStatus?.toIntOrNull()?.payStatusText()

        /**
         * 卡片信息
         */
        //公交卡卡号
        mBinding.tvCardNo.text = reissueOrderData.cardNo

        //姓名
        mBinding.tvName.text = reissueOrderData.name

        //证件号码
        mBinding.tvIdNo.text = reissueOrderData.idNo

        //证件类型
        mBinding.tvIdType.text = "身份证"

        //联系电话
        mBinding.tvContactPhone.text = reissueOrderData.phone

        /**
         * 补办信息
         */
        //挂失时间
        mBinding.tvLostTime.text = reissueOrderData.createTime

        //补办时间
        mBinding.tvReissueTime.text =
            if (reissueOrderData.payTime.isNullOrBlank()) "-" else reissueOrderData.payTime

        //服务费类型
        if (reissueOrderData.cardType == "5023") {
            // The fee label depends only on the card type: "5023" gets one label, and every other
            // type, null included, gets the other.
            mBinding.tvServiceFeeTag.text = "手续费"

        } else {
            mBinding.tvServiceFeeTag.text = "工本费"
        }

        //充值金额
        if (reissueOrderData.cardType == "5024") {
            // The recharge row shows only for card type "5024" with a positive rechargeAmt; a
            // missing amtDetails, a null amount or a zero amount all hide it. For example, 2000
            // shows toYuan(2000) followed by the yuan sign, while 0 hides the row.
            reissueOrderData.amtDetails?.rechargeAmt?.let {
                if (it > 0) {
                    mBinding.llRechargeAmount.visibility = View.VISIBLE
                    mBinding.tvRechargeAmount.text = toYuan(it) + "元"
                } else {
                    mBinding.llRechargeAmount.visibility = View.GONE
                }
            } ?: run {
                mBinding.llRechargeAmount.visibility = View.GONE
            }

        } else {
            mBinding.llRechargeAmount.visibility = View.GONE
        }


        //领卡方式(自提/快递)
        mBinding.tvExpressOrSelf.text = reissueOrderData.expressOrSelf?.toIntOrNull()?.expressOrSelfStr()
        // The address block follows the raw expressOrSelf string. "1" shows the express address
        // and the fee row; "0" shows the pick-up address from the fee details and an optional date
        // row. Any other value leaves these views as they were.
        when (reissueOrderData.expressOrSelf) {
            "1" -> {
                //快递
                mBinding.tvAddressTitle.text = "邮寄地址"
                mBinding.tvExpressInfo.text = reissueOrderData.expressAddr?.address
                mBinding.llExpressFee.visibility = View.VISIBLE
                mBinding.llSelfDate.visibility = View.GONE
            }

            "0" -> {
                //自提
                mBinding.tvAddressTitle.text = "自提地址"
                //自提地址
                mBinding.tvExpressInfo.text = reissueOrderData.amtDetails?.address
                mBinding.llExpressFee.visibility = View.GONE
                // The date row is shown only when a pick-up date exists, and the time part is
                // dropped when it is displayed.
                if (!reissueOrderData.pickUpDate.isNullOrBlank()) {
                    mBinding.llSelfDate.visibility = View.VISIBLE
                    mBinding.tvSelfDateInfo.text = TimeFormatUtils.format(
                        reissueOrderData.pickUpDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                    )
                } else {
                    mBinding.llSelfDate.visibility = View.GONE
                }
            }

        }

        //工本费
        mBinding.tvBookFee.text = reissueOrderData.amtDetails?.bookFee?.let { toYuan(it) } + "元"

        //快递费用
        mBinding.tvExpressFee.text = reissueOrderData.amtDetails?.expressFee?.let { toYuan(it) } + "元"


        /**
         * 状态容器
         */
        //去支付/去办理按钮容器
        mBinding.llUncompletedBtnContainer.visibility = View.GONE
        // Part of the reset done before every redraw: the button container is hidden, the old
        // countdown stopped and the status icon hidden, so a refreshed order never keeps a timer
        // or button from its previous state.
        mCountDownTimer?.cancel()
        mBinding.ivStatus.visibility = View.GONE
        // Status "0" is handled alone and returns early, so payStatus and auditState are never
        // read for it. For example, status "0" with surplusPayTime 600 shows the pay buttons and a
        // 600000 ms countdown; with 0 or null, only the banner changes.
        if (reissueOrderData.status == "0") {
            mBinding.tvStatus.text = "已挂失"
            mBinding.tvPrompt.text = "请您尽快提交补办申请"
            mBinding.clStatusContainer.setBackgroundResource(R.drawable.common_radius12_white_bg)

            //剩余支付时间
            val time = reissueOrderData.surplusPayTime ?: 0

            if (time > 0) {
                //未支付 去支付按钮
                mBinding.llUncompletedBtnContainer.visibility = View.VISIBLE
                // surplusPayTime is in seconds, and multiplying by 1000L turns it into Long
                // milliseconds, e.g. 900 becomes 900000, without overflowing Int.
                countDown(time * 1000L)
                mBinding.clPositive.tag = "pay"
                mBinding.pay.text = "去支付"
                mBinding.tvNegative.text = "返回"
                mBinding.tvNegative.tag = "back"
            }
            return
        }

        // Reached only when status is not "0". payStatus "1" is the unpaid case, "2" splits on
        // auditState, and any other value, null included, shows the failed banner.
        when (reissueOrderData.payStatus) {
            /**
             * 卡片未支付
             */
            "1" -> {
                mBinding.clStatusContainer.setBackgroundResource(R.drawable.common_radius12_white_bg)
                mBinding.tvStatus.text = "已挂失，待补办"
                mBinding.tvPrompt.text = "请您尽快支付相关办理费用"
                //剩余支付时间
                val time = reissueOrderData.surplusPayTime ?: 0
                if (time > 0) {
                    mBinding.llUncompletedBtnContainer.visibility = View.VISIBLE
                    countDown(time * 1000L)
                    mBinding.clPositive.tag = "pay"
                    mBinding.pay.text = "去支付"
                    mBinding.tvNegative.text = "返回"
                    mBinding.tvNegative.tag = "back"
                    // Fee details and pay channels are fetched only while an unpaid order still
                    // has pay time. They feed updateUI and the pay dialog through the observers in
                    // initData.
                    mViewModel?.getAmtDetail(mReissueOrderData?.cardType ?: "")
                    mViewModel?.getUserPayChannel()
                }
            }

            "2" -> {
                // auditState "0" shows a waiting banner; "1" shows a success banner refined by
                // expressStatus and pick-up method; "2" shows a failure banner, with auditDesc as
                // the prompt when it is not blank. Other values change nothing in this block.
                when (reissueOrderData.auditState) {
                    "0" -> {
                        //审核中
                        mBinding.clStatusContainer.setBackgroundResource(R.drawable.common_radius12_white_bg)
                        mBinding.tvStatus.text = "已挂失，待补办"
                        mBinding.tvPrompt.text = "请您耐心等待办理结果"
                    }

                    "1" -> {
                        //审核成功
                        mBinding.clStatusContainer.setBackgroundResource(R.drawable.bg_formalities_success)
                        mBinding.ivStatus.setImageResource(R.drawable.icon_success)
                        mBinding.ivStatus.visibility = View.VISIBLE
                        // expressStatus 1 counts as finished, so the success icon stays. Any other
                        // value says the card is being made and hides the icon again.
                        if (reissueOrderData.expressStatus == 1) {
                            mBinding.tvStatus.text = "已挂失，办理完成"
                        } else {
                            mBinding.tvStatus.text = "已挂失，制卡中..."
                            mBinding.ivStatus.visibility = View.GONE
                        }
                        when (reissueOrderData.expressOrSelf) {
                            "0" -> {
                                // 自提
                                if (reissueOrderData.expressStatus == 1) {
                                    mBinding.tvPrompt.text = "已自提"
                                } else {
                                    // Without a pick code only the prompt is set. With one, the
                                    // code is shown in tvExpressNo and the prompt keeps its
                                    // earlier text.
                                    if (reissueOrderData.pickCode.isNullOrBlank()) {
                                        mBinding.tvPrompt.text = "待自提"
                                    } else {
                                        mBinding.tvExpressNo.text =
                                            "待柜台取件，取件码: " + reissueOrderData.pickCode
                                        mBinding.tvExpressNo.visibility = View.VISIBLE
                                    }

                                }

                            }

                            "1" -> {
                                //快递
                                if (!reissueOrderData.expressNo.isNullOrEmpty()) {
                                    // The express number and copy icon appear only when expressNo
                                    // is non-empty; the copy listener in initViews reads the same
                                    // field.
                                    mBinding.tvExpressNo.text =
                                        "快递单号: " + reissueOrderData.expressNo
                                    mBinding.ivCopy.visibility = View.VISIBLE
                                    mBinding.tvExpressNo.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    "2" -> {
                        mBinding.clStatusContainer.setBackgroundResource(R.drawable.bg_formalities_failed)
                        mBinding.ivStatus.setImageResource(R.drawable.icon_failed)
                        mBinding.ivStatus.visibility = View.VISIBLE
                        mBinding.tvStatus.text = "已挂失，办理失败"
                        if (!reissueOrderData.auditDesc.isNullOrBlank()) {
                            mBinding.tvPrompt.text = reissueOrderData.auditDesc
                        }

                    }
                }
            }

            else -> {
                //其他，取消办理
                mBinding.clStatusContainer.setBackgroundResource(R.drawable.bg_formalities_failed)
                mBinding.ivStatus.setImageResource(R.drawable.icon_failed)
                mBinding.ivStatus.visibility = View.VISIBLE
                // auditState "2" still shows as failed here even though payStatus is neither "1"
                // nor "2"; every other case shows as cancelled.
                if (reissueOrderData.auditState == "2") {
                    mBinding.tvStatus.text = "已挂失，办理失败"
                } else {
                    mBinding.tvStatus.text = "已挂失，取消办理"
                }

                if (!reissueOrderData.auditDesc.isNullOrBlank()) {
                    mBinding.tvPrompt.text = reissueOrderData.auditDesc
                }
            }
        }
    }

    /**
     * 剩余支付时间倒计时
     */
    private fun countDown(remainTime: Long) {
        // Cancelling first keeps only one timer alive, so back-to-back redraws never run two
        // countdowns writing the same text.
        mCountDownTimer?.cancel()
        // Fires onTick about once a second with the milliseconds left, which formatDuration turns
        // into the shown remainder, until remainTime has passed.
        mCountDownTimer = object : CountDownTimer(remainTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvCountDownTime.visibility = View.VISIBLE
                mBinding.tvCountDownTime.text =
                    "(剩余" + formatDuration(millisUntilFinished) + ")"
            }

            // When time runs out, the countdown text is hidden and the detail is reloaded; the
            // observer in initData then redraws with the order's new state.
            override fun onFinish() {
                mBinding.tvCountDownTime.visibility = View.GONE
                mViewModel?.reissueOrderDetail(mReissueOrderData?.id ?: "")
            }
        }.also {
            it.start()
        }

    }

    companion object {
        /**
         * Order matters: showExpressOrSelfDialog maps position 0 to TYPE_EXPRESS and any other
         * position to TYPE_SELF.
         */
        private val expressOrSelfList = listOf("邮寄", "自提")

        /**
         * These values match the expressOrSelf strings "0" and "1" that changeUI parses into
         * mExpressOrSelf.
         */
        private const val TYPE_SELF = 0
        private const val TYPE_EXPRESS = 1
    }

    /**
     * Shows a two-item picker. The choice only changes local state and text through updateUI;
     * nothing is sent until a payment.
     */
    private fun showExpressOrSelfDialog() {
        val manyString = DialogFactory.createSimpleSelectDialog(
            expressOrSelfList,
            null,
            "选择取件方式",
            null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    if (position == 0) {
                        updateUI(TYPE_EXPRESS)
                    } else {
                        updateUI(TYPE_SELF)
                    }
                }
            }
        )
        manyString.show(supportFragmentManager)
    }

    /**
     * Records the pick-up choice and redraws only the address rows. Self pick-up uses mAmtDetail's
     * address and hides the fee row; express shows the fee row and clears the address text for the
     * address result to fill. Other values set mExpressOrSelf but change no view.
     */
    private fun updateUI(type: Int) {
        mExpressOrSelf = type
        when (type) {
            TYPE_SELF -> {
                mBinding.tvExpressOrSelf.text = "自提"
                mBinding.tvAddressTitle.text = "自提地址"
                //自提地址
                mBinding.tvExpressInfo.text = mAmtDetail?.address
                mBinding.llExpressFee.visibility = View.GONE
            }

            TYPE_EXPRESS -> {
                mBinding.tvExpressOrSelf.text = "邮寄"
                mBinding.tvAddressTitle.text = "邮寄地址"
                mBinding.llExpressFee.visibility = View.VISIBLE
                mBinding.tvExpressInfo.text = ""
            }
        }

    }

    /**
     * Registered as a property so it exists before the activity starts, which
     * registerForActivityResult requires. On RESULT_OK it builds mExpressAddr from "address_data",
     * and a missing extra gives an ExpressAddr of nulls. Any other result code changes nothing.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 处理子 Activity 返回的结果
                val addressData =
                    result.data?.getSerializableExtra("address_data") as AddressData?
                //保存地址，选择快递，
                mExpressAddr = ExpressAddr(
                    addressData?.addressDetail,
                    addressData?.mobile,
                    addressData?.name
                )
                updateUI(TYPE_EXPRESS)
                // updateUI clears tvExpressInfo for express, so the chosen address has to be
                // written after that call.
                mBinding.tvExpressInfo.text = addressData?.addressDetail

            }
        }

    /**
     * 根据输入的字符串中的参数名获取参数值
     *
     * @param inputString 输入的字符串
     * @param parameterName 参数名
     * @return 参数值，如果不存在则返回null
     */
    private fun getParameterValue(inputString: String, parameterName: String): String? {
        // 构造正则表达式模式
        val pattern = "$parameterName=([^&]+)"
        // The pattern matches the name, "=", and then every character up to the next "&"; find
        // returns the first match. For example, "A=1&STT=0000&B=2" with "STT" gives "0000", and a
        // string with no "STT=" gives null.
        val regex = Regex(pattern)
        // 查找匹配项
        val matchResult = regex.find(inputString)
        // 如果匹配成功，则返回参数值，否则返回null
        return matchResult?.groups?.get(1)?.value
    }


    /**
     * Lists mPayChannelList in a dialog and starts the payment for the tapped channel, closing the
     * dialog first. Each request carries the order's identity data plus the current mExpressOrSelf
     * and mExpressAddr, so the pick-up choice and address must be set before the tap.
     */
    private fun showPayChannelDialog(
        reissueOrderData: ReissueOrderData
    ) {
        val inflate = DataBindingUtil.inflate<DialogSetDefaultPayChannelBinding>(
            LayoutInflater.from(this), com.fenvolin.basemodule.R.layout.dialog_set_default_pay_channel, null, false
        )
        inflate.rvItems.layoutManager = LinearLayoutManager(this)
        val configCommDialog = DialogFactory.createCustomViewDialog(inflate.root, 3, -1)
        val adapter = PayChannelAdapter(com.fenvolin.basemodule.R.layout.item_pay_channel)
        adapter.setOnItemClickListener { _, _, position ->
            configCommDialog.dismiss()
            // position indexes the same list handed to the adapter. Channel "1" needs Alipay
            // installed, otherwise a toast is shown; channel "5" needs the bank app, otherwise its
            // download page opens.
            when (mPayChannelList[position].payType) {
                "1" -> {
                    if (!AliPay.instance.isAppInstall(this)) {
                        ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                        return@setOnItemClickListener
                    } else {
                        val createReissueOrderReqParam =
                            CreateReissueOrderReqParam().apply {
                                id = reissueOrderData.id
                                payType = "1"
                                name = reissueOrderData.name
                                phone = reissueOrderData.phone
                                idNo = reissueOrderData.idNo
                                expressOrSelf = mExpressOrSelf
                                expressAddr = mExpressAddr
                            }
                        mViewModel?.reissuePay(createReissueOrderReqParam, this)
                    }
                }

                "2" -> {
                    if (!WeChatPay.getInstance().wxapi.isWXAppInstalled) {
                        ToastUtil.showShort("未安装微信App，请先安装微信App")
                        return@setOnItemClickListener
                    } else {
                        return@setOnItemClickListener
                    }
                }

                "5" -> {
                    if (!BankABCCaller.isBankABCAvaiable(this)) {
                        SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
                        return@setOnItemClickListener
                    } else {
                        val createReissueOrderReqParam =
                            CreateReissueOrderReqParam().apply {
                                id = reissueOrderData.id
                                payType = "5"
                                name = reissueOrderData.name
                                phone = reissueOrderData.phone
                                idNo = reissueOrderData.idNo
                                expressOrSelf = mExpressOrSelf
                                expressAddr = mExpressAddr
                            }
                        mViewModel?.reissuePay(createReissueOrderReqParam, this)
                    }
                }
            }
        }
        inflate.rvItems.adapter = adapter
        adapter.setList(mPayChannelList)
        inflate.tvCancel.setOnClickListener {
            configCommDialog.dismiss()
        }
        configCommDialog.show(supportFragmentManager)
    }

    /**
     * Stops the countdown so that no tick or reload runs after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.cancel()
    }

}
