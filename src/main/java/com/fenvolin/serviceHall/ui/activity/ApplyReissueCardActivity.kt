/*
 * Screen for applying to reissue a lost card: it shows the card from mCardLost and collects a
 * pickup method, an address or a pickup date, a phone number, an ID photo, an optional second
 * photo and an optional recharge, then checks them and starts payment. initViews injects mCardLost
 * first, because changeUI, the fee request and the photo routing all read its cardType.
 * ReissueViewModel results come back through the LiveData observed in initData. Those observers
 * fill fields such as mAmtDetail, mIdPhoto and mPhotoUrl2, which createOrder checks and
 * showPayChannelDialog copies into CreateReissueOrderReqParam. Payment ends on PayResultActivity:
 * from mPaySucLiveData, or, for the BankABCCaller channel, in onResume once the activity's intent
 * carries from_bankabc_param.
 */
package com.fenvolin.serviceHall.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.adapter.PayChannelAdapter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.DialogSetDefaultPayChannelBinding
import com.fenvolin.basemodule.dialog.BaseDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.extension.base64ToBitmap
import com.fenvolin.basemodule.extension.buildCustomViewDialog
import com.fenvolin.basemodule.extension.isPhone
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.utils.CameraPhotoHelper
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.CommonCallBack
import com.fenvolin.basemodule.widget.GridSpacingItemDecoration
import com.fenvolin.basemodule.widget.calendar.CalendarConfig
import com.fenvolin.payment.core.AliPay
import com.fenvolin.payment.core.WeChatPay
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.PayInfoAdapter
import com.fenvolin.serviceHall.databinding.ActivityApplyReissueCardBinding
import com.fenvolin.serviceHall.databinding.DialogCalendarSelectorBinding
import com.fenvolin.serviceHall.model.AddressData
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.serviceHall.model.CardLost
import com.fenvolin.serviceHall.model.CreateReissueOrderReqParam
import com.fenvolin.serviceHall.model.DiscountInfoNew
import com.fenvolin.serviceHall.model.ExpressAddr
import com.fenvolin.serviceHall.model.OcrInfo
import com.fenvolin.serviceHall.viewmodel.ReissueViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Also acts as the click listener for the four views wired in initViews, which onClick dispatches
 * by id.
 */
class ApplyReissueCardActivity :
    BaseBindingActivity<ActivityApplyReissueCardBinding, ReissueViewModel>(),
    View.OnClickListener {

    companion object {
        /**
         * Pickup-mode codes stored in mExpressOrSelf and sent as deliveryMethod; updateUI changes
         * the views only for these two values.
         */
        private const val TYPE_SELF = 0
        private const val TYPE_EXPRESS = 1
        /**
         * Options for showExpressOrSelfDialog. Position 0 is mail and position 1 is pickup, which
         * is the reverse of the TYPE_ constants, so the dialog maps positions explicitly instead
         * of using them as types.
         */
        private val expressOrSelfList = listOf("邮寄", "自提")
        /**
         * Fixed recharge choices shown in the grid for card type 5024. The item-click handler
         * copies the chosen entry's amount into mRechargeAmount; for example, position 2 gives
         * 4000.
         */
        private val rechargeAmountList = listOf(
            DiscountInfoNew(amount = 2000),
            DiscountInfoNew(amount = 3000),
            DiscountInfoNew(amount = 4000),
            DiscountInfoNew(amount = 5000),
            DiscountInfoNew(amount = 6000),
            DiscountInfoNew(amount = 10000),
        )
    }

    /**
     * 卡片信息
     */
    @JvmField
    var mCardLost: CardLost? = null
    /**
     * Set when the BankABCCaller app is launched; onResume looks for a payment result only while
     * this is true.
     */
    private var callABCPay = false
    /**
     * Raw result string returned by the bank app, read with getParameterValue.
     */
    private var callbackParam: String? = null
    /**
     * Starts as TYPE_SELF, so the first updateUI call shows the pickup layout.
     */
    private var mExpressOrSelf: Int = TYPE_SELF // 取件方式：自提 / 邮寄
    /**
     * Latest fee detail from the view model; it is also the source of the pickup address shown in
     * TYPE_SELF mode.
     */
    private var mAmtDetail: AmtDetail? = null
    private var mExpressAddr: ExpressAddr? = null // 邮寄地址
    /**
     * Holds either the base64 avatar from OCR or the value from mIdPhotoUrlLiveData, whichever
     * arrived last.
     */
    private var mIdPhoto: String? = null // 证件照
    private var mIdNo: String? = null // 证件号
    private var mPhotoUrl2: String? = null // 辅助照片
    /**
     * Amount string from the view model, converted with toInt and toYuan for the result screen.
     */
    private var mPayAmount: String? = null // 支付金额
    private var mPayInfoAdapter: PayInfoAdapter? = null // 充值信息
    private var mPayChannelList = mutableListOf<UserPayChannelInfo>() // 支付方式
    /**
     * Null until a grid item is picked; set to 0 when recharge is switched off.
     */
    private var mRechargeAmount: Int? = null // 充值金额
    /**
     * Date in yyyy-MM-dd form, set only by the calendar dialog's confirm button; createOrder
     * requires it in TYPE_SELF mode.
     */
    private var mSelectedDate: String? = null // 自提时间
    private var mExpand = true
    /**
     * -1 means no grid item is chosen. createOrder refuses a recharge-enabled order while this
     * stays negative, and enabling recharge resets it.
     */
    private var mSelectedPayInfoPosition = -1
    /**
     * Address picker result. It joins address and addressDetail with no separator, so "X Road"
     * plus "No. 5" becomes "X RoadNo. 5", and then switches to mail mode.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val data: Intent? = result.data
                val mAddressData = data?.getSerializableExtra("address_data") as AddressData?
                mExpressAddr = ExpressAddr(
                    address = "${mAddressData?.address}${mAddressData?.addressDetail}",
                    name = mAddressData?.name,
                    phone = mAddressData?.mobile,
                )
                // Switching modes here also refreshes tvExpressInfo with the new address.
                updateUI(TYPE_EXPRESS)
            }
        }

    /**
     * OCR result: supplies the face image and the ID number in one step. This path is used for
     * card types other than 5024.
     */
    private val activityOcrResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val data: Intent? = result.data
                val ocrInfo = data?.getSerializableExtra("ocrInfo") as OcrInfo?
                ocrInfo?.let {
                    // The avatar is decoded from base64 before loading, unlike the uploaded-photo
                    // path in initData, which passes its value to load directly.
                    mIdPhoto = it.avatar
                    mIdNo = it.certNo
                    mBinding.apply {

                        ivAvatar.load(mIdPhoto?.base64ToBitmap()) {
                            transformations(RoundedCornersTransformation(6f.px))
                        }

                        // Sets the mask's selected state once an image is present, the same as the
                        // upload observer does.
                        ivAvatarMask.isSelected = true
                    }
                }
            }
        }

     override fun getLayoutRes(): Int {
        return  R.layout.activity_apply_reissue_card
    }

    /**
     * Runs on every resume, but acts only after a BankABCCaller payment was launched and the
     * intent carries from_bankabc_param.
     */
    override fun onResume() {
        super.onResume()
        if (callABCPay) {
            callbackParam = intent?.getStringExtra("from_bankabc_param")
            callbackParam?.let {
                // Pulls the STT value out of the &-separated result string; see getParameterValue.
                val STT = getParameterValue(it, "STT")

                // Only "0000" takes the route that passes status "1000" and the amount; the
                // activity finishes once PayResultActivity arrives.
                if (STT == "0000") {
                    ARouter.getInstance().build("/service_hall/PayResultActivity")
                        .withString("recharge_status", "1000")
                        .withString("recharge_amount", mPayAmount?.toInt()?.toYuan())
                        .navigation(this@ApplyReissueCardActivity, object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                                finish()
                            }
                        })
                } else {
                    // Any other STT, including a missing one, opens the result screen with "1001"
                    // and keeps this screen open. Removing the extra stops the same result from
                    // being handled again on the next resume.
                    ARouter.getInstance().build("/service_hall/PayResultActivity")
                        .withString("recharge_status", "1001").navigation()
                    intent?.removeExtra("from_bankabc_param")
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run before anything reads mCardLost, because it fills that field through the
        // generated ISyringe.
        ARouter.getInstance().inject(this)
        // Without card info, changeUI is skipped and no type-specific visibility is set.
        mCardLost?.let { changeUI(it) }
        // Paints the initial TYPE_SELF layout before fee data arrives, so the pickup address stays
        // empty until mAmtDetail loads.
        updateUI(mExpressOrSelf)
        mBinding.apply {
            tvExpand.setOnClickListener {
                mExpand = !mExpand
                llBaseInfo.visibility = if (mExpand) View.VISIBLE else View.GONE
                tvExpand.text = if (mExpand) "点击收起" else "点击展开"
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, if (mExpand) R.drawable.icon_fold else R.drawable.icon_expand, 0
                )
            }
            llExpressOrSelf.setOnClickListener {
                showExpressOrSelfDialog()
            }
            tvExpressOrSelf.setOnClickListener {
                showExpressOrSelfDialog()
            }
            // The address list opens only in mail mode; in pickup mode this row does nothing.
            llAddress.setOnClickListener {
                if (mExpressOrSelf == TYPE_EXPRESS) {
                    activityResultLauncher.launch(
                        Intent(
                            this@ApplyReissueCardActivity,
                            AddressListActivity::class.java
                        ).apply {
                            putExtra("jumpType", "from")
                        })
                }
            }
            clUploadAvatar.setOnClickListener {
                // Type 5024 uploads a photo from the camera or the album. Other types go through
                // OCR, which is the only path that sets mIdNo.
                if (mCardLost?.cardType == "5024") showSelectDialog("type_id_photo")
                else activityOcrResultLauncher.launch(
                    Intent(
                        this@ApplyReissueCardActivity, OcrActivity::class.java
                    ).apply {
                        putExtra("card_type", mCardLost?.cardType)
                    })
            }
        }
        // Falls back to an empty type when there is no card; the result arrives through mAmtDetail
        // in initData.
        mViewModel?.getAmtDetail(mCardLost?.cardType ?: "")
        mViewModel?.getUserPayChannel()
        mBinding.apply {
            tvNegative.setOnClickListener(this@ApplyReissueCardActivity)
            tvPositive.setOnClickListener(this@ApplyReissueCardActivity)
            clAssistPhoto.setOnClickListener(this@ApplyReissueCardActivity)
            llSelfDate.setOnClickListener(this@ApplyReissueCardActivity)

            // Enabling recharge clears the grid selection, so the user must pick an amount again.
            // Disabling it hides the grid and sets the amount to 0.
            radioGroupRecharge.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_recharge_enable -> {
                        llRechargeInfo.visibility = View.VISIBLE
                        mSelectedPayInfoPosition = -1
                        mPayInfoAdapter?.setSelectedPosition(mSelectedPayInfoPosition)
                        mPayInfoAdapter?.notifyDataSetChanged()
                    }
                    R.id.rb_recharge_disable -> {
                        llRechargeInfo.visibility = View.GONE
                        mRechargeAmount = 0
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The fee texts and the pickup address depend on this result, so updateUI is re-run to
        // show mAmtDetail.address in TYPE_SELF mode.
        mViewModel?.mAmtDetail?.observe(this) {
            mAmtDetail = it
            mBinding.apply {
                tvBookFee.text = "${it?.bookFee?.toYuan()}元"
                tvExpressFee.text = "${it?.expressFee?.toYuan()}元"
                updateUI(mExpressOrSelf)
            }
        }

        // Replaces the cached channel list. showPayChannelDialog shows whatever is here when it
        // opens, so an empty list gives an empty dialog.
        mViewModel?.mChannelLiveData?.observe(this@ApplyReissueCardActivity) {
            mPayChannelList.clear()
            mPayChannelList.addAll(it)
        }

        // Hands the token to BankABCCaller and arms onResume to read the result. mPayAmount is
        // stored now because the result arrives later.
        mViewModel?.mABCPayToken?.observe(this@ApplyReissueCardActivity) {
            callABCPay = true
            mPayAmount = it?.second
            BankABCCaller.startBankABC(
                this,
                "com.fenvolin.shiyanbus",
                this.javaClass.canonicalName,
                "pay",
                it!!.first as String
            )
        }
        // Reply to choosing mail. It uses the entry marked hasDef; if there is none, mExpressAddr
        // keeps its earlier value. Mail mode is selected either way.
        mViewModel?.mAddressListLiveData?.observe(this) {
            val data = it.firstOrNull { data ->
                data.hasDef
            }

            if (data != null) mExpressAddr = ExpressAddr(
                address = "${data.address}${data.addressDetail}",
                name = data.name,
                phone = data.mobile,
            )
            updateUI(TYPE_EXPRESS)
        }

        // Result of reissuePay, where first is the success flag and second the amount. Both
        // outcomes finish this activity once PayResultActivity arrives, unlike the failed
        // BankABCCaller path in onResume.
        mViewModel?.mPaySucLiveData?.observe(this@ApplyReissueCardActivity) {
            if (it.first as Boolean) {
                mPayAmount = it.second
                ARouter.getInstance().build("/service_hall/PayResultActivity")
                    .withString("recharge_status", "1000")
                    .withString("recharge_amount", mPayAmount?.toInt()?.toYuan())
                    .navigation(this@ApplyReissueCardActivity, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }
                    })
                ToastUtil.showShort("支付成功")
            } else {
                ARouter.getInstance().build("/service_hall/PayResultActivity")
                    .withString("recharge_status", "1001").navigation(
                        this@ApplyReissueCardActivity, object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                                finish()
                            }
                        })
            }
        }

        // Closes the loading dialog opened in tryToPhoto even when the value is null; only a
        // non-null value is stored and shown.
        mViewModel?.mPhotoUrl2LiveData?.observe(this@ApplyReissueCardActivity) {
            dismissLoadingDialog()
            it?.let {
                mPhotoUrl2 = it
                mBinding.apply {
                    ivAssistPhoto.load(it) {
                        transformations(RoundedCornersTransformation(6f.px))
                    }
                    ivAssistPhotoMask.isSelected = true
                }
            }
        }

        // Replaces any OCR image in mIdPhoto, but leaves mIdNo as it was.
        mViewModel?.mIdPhotoUrlLiveData?.observe(this@ApplyReissueCardActivity) {
            dismissLoadingDialog()
            it?.let {
                mIdPhoto = it
                mBinding.apply {
                    ivAvatar.load(it) {
                        transformations(RoundedCornersTransformation(6f.px))
                    }
                    ivAvatarMask.isSelected = true
                }
            }
        }
    }

    /**
     * Built only from changeUI for card type 5024, as a three-column grid with 9.px gaps.
     */
    private fun initPayInfoAdapter() {
        mPayInfoAdapter = PayInfoAdapter(R.layout.item_recharge_pay_info)
        mBinding.rvRechargeAmount.apply {
            adapter = mPayInfoAdapter
            layoutManager =
                GridLayoutManager(this@ApplyReissueCardActivity, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    this@ApplyReissueCardActivity,
                    9.px, 9.px
                )
            )
        }
        mPayInfoAdapter?.setList(rechargeAmountList)
        // position indexes rechargeAmountList directly, which holds because the adapter was given
        // that same list.
        mPayInfoAdapter?.setOnItemClickListener { _, _, position ->
            mSelectedPayInfoPosition = position
            mPayInfoAdapter?.setSelectedPosition(mSelectedPayInfoPosition)
            mPayInfoAdapter?.notifyDataSetChanged()
            mRechargeAmount = rechargeAmountList[mSelectedPayInfoPosition].amount
        }
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getDefaultTitle(): String {
        return "办理详情"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    /**
     * Only the four views registered in initViews reach this method; other ids are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_negative -> finish()
            R.id.tv_positive -> createOrder()
            R.id.cl_assist_photo -> showSelectDialog("type_photo_url2")
            R.id.ll_self_date -> showCalendarSelectorDialog()
            else -> Unit
        }
    }

    /**
     * First hides the optional sections and sets the default prompt, then reveals parts by
     * cardType. 5022 only relabels the fee, 5023 adds the second photo, and 5024 adds recharge and
     * its own prompt. An unknown type keeps the reset state, and the fee tag is left unchanged.
     */
    private fun changeUI(carLost: CardLost) {
        mBinding.apply {
            tvCardNo.text = carLost.cardNo
            tvLostTime.text = carLost.lostTime
            tvName.text = carLost.name
            clAssistPhoto.visibility = View.GONE
            llHopeCardRecharge.visibility = View.GONE
            llRechargeInfo.visibility = View.GONE
            tvUploadAvatarPrompt.text = "*按身份证拍摄照片制卡"

            when (carLost.cardType) {
                "5022" -> {
                    tvServiceFeeTag.text = "工本费"
                }

                "5023" -> {
                    clAssistPhoto.visibility = View.VISIBLE
                    tvServiceFeeTag.text = "手续费"
                }

                "5024" -> {
                    llHopeCardRecharge.visibility = View.VISIBLE
                    // Recharge info follows whichever radio button is already checked, so with
                    // none checked it stays hidden.
                    llRechargeInfo.visibility =
                        if (radioGroupRecharge.checkedRadioButtonId == R.id.rb_recharge_enable) View.VISIBLE else View.GONE
                    tvUploadAvatarPrompt.text = "*请上传近期免冠1寸电子证件照"
                    initPayInfoAdapter()
                }
            }
        }
    }

    /**
     * 更新UI
     */
    private fun updateUI(type: Int) {
        // Stored before the branches, so the click handlers, createOrder and the order request see
        // it. Any other value is stored but leaves the views unchanged.
        mExpressOrSelf = type
        mBinding.apply {
            if (type == TYPE_SELF) {
                tvExpressOrSelf.text = "自提"
                tvAddressTitle.text = "自提地址"
                // Null until mAmtDetail loads; createOrder treats the resulting blank text as
                // missing pickup info.
                tvExpressInfo.text = mAmtDetail?.address
                llExpressFee.visibility = View.GONE
                tvExpressPrompt.visibility = View.GONE
                llSelfDate.visibility = View.VISIBLE
            } else if (type == TYPE_EXPRESS) {
                tvExpressOrSelf.text = "邮寄"
                tvAddressTitle.text = "邮寄地址"
                llExpressFee.visibility = View.VISIBLE
                // Shows only the address part of mExpressAddr, not the name or phone.
                tvExpressInfo.text = mExpressAddr?.address
                tvExpressPrompt.visibility = View.VISIBLE
                llSelfDate.visibility = View.GONE
            }
        }
    }

    private fun showExpressOrSelfDialog() {
        val simpleSelectDialog = DialogFactory.createSimpleSelectDialog(
            expressOrSelfList,
            null,
            "选择取件方式",
            null,
            object : SimpleSelectDialog.OnSelectItemListener {
                // Choosing mail only fetches the address list; the mode switches in the
                // mAddressListLiveData observer, not here.
                override fun onItemSelected(position: Int) {
                    if (position == 0) {
                        mViewModel?.addressList()
                    } else updateUI(TYPE_SELF)
                }
            }
        )
        simpleSelectDialog.show(supportFragmentManager)
    }

    /**
     * name and phone come from createOrder. Every channel builds the same request except for
     * payType.
     */
    private fun showPayChannelDialog(name: String, phone: String) {
        val binding =
            DataBindingUtil.inflate<DialogSetDefaultPayChannelBinding>(
                LayoutInflater.from(this),
                com.fenvolin.basemodule.R.layout.dialog_set_default_pay_channel,
                null,
                false
            ).apply {
                rvItems.layoutManager = LinearLayoutManager(this@ApplyReissueCardActivity)
            }
        val customViewDialog = DialogFactory.createCustomViewDialog(
            binding.root,
            3,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val adapter = PayChannelAdapter(com.fenvolin.basemodule.R.layout.item_pay_channel)
        adapter.apply {
            // Dismisses first, so an early return for a missing app still closes the dialog. Each
            // branch checks its app before calling reissuePay, and an unlisted payType does
            // nothing.
            setOnItemClickListener { adapter, view, position ->
                customViewDialog.dismiss()
                // position indexes mPayChannelList, the same list passed to the adapter in setList
                // below.
                when (mPayChannelList[position].payType) {
                    "1" -> {
                        val aliPay = AliPay.getInstance()
                        if (!aliPay.isAppInstall(this@ApplyReissueCardActivity)) {
                            ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                            return@setOnItemClickListener
                        }
                        mViewModel?.reissuePay(
                            request = CreateReissueOrderReqParam(
                                orderId = mCardLost?.lastOrderNo,
                                payType = "1",
                                name = name,
                                mobile = phone,
                                idNum = mIdNo,
                                photoUrl = mIdPhoto,
                                deliveryMethod = mExpressOrSelf,
                                address = mExpressAddr,
                                photoUrl2 = mPhotoUrl2,
                                rechargeAmount = mRechargeAmount,
                                submitDate = mSelectedDate
                            ),
                            activity = this@ApplyReissueCardActivity
                        )
                    }

                    "2" -> {
                        val weChatPay = WeChatPay.getInstance()
                        val wxApiEnabled = weChatPay.wxapi.isWXAppInstalled
                        if (!wxApiEnabled) {
                            ToastUtil.showShort("未安装微信App，请先安装微信App")
                            return@setOnItemClickListener
                        }
                        mViewModel?.reissuePay(
                            request = CreateReissueOrderReqParam(
                                orderId = mCardLost?.lastOrderNo,
                                payType = "2",
                                name = name,
                                mobile = phone,
                                idNum = mIdNo,
                                photoUrl = mIdPhoto,
                                deliveryMethod = mExpressOrSelf,
                                address = mExpressAddr,
                                photoUrl2 = mPhotoUrl2,
                                rechargeAmount = mRechargeAmount,
                                submitDate = mSelectedDate
                            ),
                            activity = this@ApplyReissueCardActivity
                        )
                    }

                    "5" -> {
                        // When the bank app is not available, a download page opens instead of
                        // payment.
                        if (!BankABCCaller.isBankABCAvaiable(this@ApplyReissueCardActivity)) {
                            SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
                            return@setOnItemClickListener
                        }
                        mViewModel?.reissuePay(
                            request = CreateReissueOrderReqParam(
                                orderId = mCardLost?.lastOrderNo,
                                payType = "5",
                                name = name,
                                mobile = phone,
                                idNum = mIdNo,
                                photoUrl = mIdPhoto,
                                deliveryMethod = mExpressOrSelf,
                                address = mExpressAddr,
                                photoUrl2 = mPhotoUrl2,
                                rechargeAmount = mRechargeAmount,
                                submitDate = mSelectedDate
                            ),
                            activity = this@ApplyReissueCardActivity
                        )
                    }
                }

            }
        }
        binding.rvItems.adapter = adapter
        adapter.setList(mPayChannelList)
        binding.tvCancel.setOnClickListener {
            customViewDialog.dismiss()
        }
        customViewDialog.show(supportFragmentManager)
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The order is the
     * pickup text, the phone's presence and format, the ID photo, the second photo for type 5023,
     * the recharge choice and amount for type 5024, and the pickup date in TYPE_SELF mode. Only
     * when all checks pass does the payment-channel dialog open.
     */
    private fun createOrder() {
        mBinding.apply {
            // Reads the shown text rather than a field, so this one check covers both the pickup
            // address and the mail address.
            if (tvExpressInfo.text.toString().isBlank()) {
                ToastUtil.showShort("请确认取件信息")
                return
            }

            if (edtPhone.editableText.toString().isBlank()) {
                ToastUtil.showShort("请输入补办联系方式")
                return
            }

            if (!edtPhone.editableText.toString().isPhone()) {
                ToastUtil.showShort("请输入正确的手机号")
                return
            }

            if (mIdPhoto.isNullOrBlank()) {
                ToastUtil.showShort("请上传证件照")
                return
            }

            if (mCardLost?.cardType == "5023") {
                if (mPhotoUrl2.isNullOrBlank()) {
                    ToastUtil.showShort("请上传残疾证")
                    return
                }
            }

            if (mCardLost?.cardType == "5024") {
                // A RadioGroup with nothing checked reports -1, so the user must make an explicit
                // choice.
                if (radioGroupRecharge.checkedRadioButtonId != R.id.rb_recharge_disable
                    && radioGroupRecharge.checkedRadioButtonId != R.id.rb_recharge_enable
                ) {
                    ToastUtil.showShort("请选择是否充值")
                    return
                }
                if (radioGroupRecharge.checkedRadioButtonId == R.id.rb_recharge_enable
                    && mSelectedPayInfoPosition < 0
                ) {
                    ToastUtil.showShort("请选择充值金额")
                    return
                }
            }

            if (mExpressOrSelf == TYPE_SELF) {
                if (mSelectedDate.isNullOrBlank()) {
                    ToastUtil.showShort("请选择自提时间")
                    return
                }
            }

            showPayChannelDialog(
                mCardLost?.name ?: "",
                edtPhone.editableText.toString()
            )
        }
    }

    /**
     * 拍照或相册选择
     */
    private fun tryToPhoto(type: Int, photoType: String) {
        // type is passed on as the position of the chosen option in showSelectDialog, where 0 is
        // taking a photo and 1 is the album.
        CameraPhotoHelper.tryToPhoto(this, type, object : CommonCallBack<File> {
            override fun onSuccess(data: File?) {
                showLoadingDialog("正在上传")
                // photoType is passed through to uploadCertImg. The loading dialog is closed in
                // the mPhotoUrl2LiveData and mIdPhotoUrlLiveData observers.
                mViewModel?.uploadCertImg(data!!, photoType)
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                ToastUtil.showShort(errorMsg)
            }
        })
    }

    private fun showSelectDialog(type: String) {
        val simpleSelectDialog = DialogFactory.createSimpleSelectDialog(
            listOf("拍照", "从相册中获取"),
            null,
            "上传证件照",
            null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    tryToPhoto(position, type)
                }
            },
        )
        simpleSelectDialog.show(supportFragmentManager)
    }

    /**
     * Returns the first value of parameterName in an &-separated string; for example,
     * "a=1&STT=9&b=2" gives "9". A missing key, or an empty value such as "STT=&", returns null.
     */
    private fun getParameterValue(inputString: String, parameterName: String): String? {
        val regex = "$parameterName=([^&]+)".toRegex()
        val matchResult = regex.find(inputString)
        return matchResult?.groups?.get(1)?.value
    }

    private fun showCalendarSelectorDialog() {
        val binding = DialogCalendarSelectorBinding.inflate(layoutInflater)

        val customViewDialog = buildCustomViewDialog {
            contentView = binding.root
            position = BaseDialog.POSITION_BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        val calendarConfig = CalendarConfig(1, 16)

        // The pick is held locally so that cancelling leaves mSelectedDate unchanged; the dialog
        // starts from the last confirmed date.
        var pendingDate = mSelectedDate
        binding.calendarView.initialize(
            this,
            onDateSelected = { date ->
                pendingDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date.time)
            },
            config = calendarConfig
        )

        binding.tvConfirm.setOnClickListener {
            // Confirming without touching the calendar keeps the previous value; if that is null,
            // the placeholder text and grey colour are restored.
            mSelectedDate = pendingDate
            if (mSelectedDate != null) {
                mBinding.tvSelfDateInfo.text = mSelectedDate
                mBinding.tvSelfDateInfo.setTextColor(Color.BLACK)
            } else {
                mBinding.tvSelfDateInfo.setTextColor(Color.parseColor("#59000000"))
                mBinding.tvSelfDateInfo.text = "请选择自提日期"
            }
            customViewDialog.dismiss()
        }

        binding.tvCancel.setOnClickListener {
            customViewDialog.dismiss()
        }

        customViewDialog.show(supportFragmentManager)
    }
}
