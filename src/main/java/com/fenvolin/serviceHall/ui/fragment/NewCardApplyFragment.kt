/*
 * Collects an applicant's details for a new card, validates them and submits an order with the
 * chosen payment channel. initViews fills name, ID number and avatar from the OcrInfo argument and
 * wires the clicks. initData observes ApplyCardViewModel LiveData for uploaded images, fee
 * details, pay channels, payment results and the address list, and copies each into the fragment's
 * fields. Pickup mode, address, date and channel live in those fields and are shown by updateUI.
 * The positive button runs checkOrder, which gates createOrder; uploads go showSelectDialog →
 * tryToPhoto → uploadCertImg, and their results come back through the observers.
 */
package com.fenvolin.serviceHall.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.base.BaseActivity
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.dialog.BaseDialog
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.extension.buildCustomViewDialog
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.extension.isIDCard
import com.fenvolin.basemodule.extension.isPhone
import com.fenvolin.basemodule.extension.base64ToBitmap
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.utils.CameraPhotoHelper
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.CommonCallBack
import com.fenvolin.basemodule.widget.CustomDividerItemDecoration
import com.fenvolin.basemodule.widget.calendar.CalendarConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.payment.core.AliPay
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.PayChannelAdapter
import com.fenvolin.serviceHall.databinding.DialogCalendarSelectorBinding
import com.fenvolin.serviceHall.databinding.FragmentNewCardApplyBinding
import com.fenvolin.serviceHall.model.AddressData
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.serviceHall.model.CreateOrderReqParam
import com.fenvolin.serviceHall.model.ExpressAddr
import com.fenvolin.serviceHall.model.IDData
import com.fenvolin.serviceHall.model.OcrInfo
import com.fenvolin.serviceHall.model.PayChannelInfo
import com.fenvolin.serviceHall.ui.activity.AddressListActivity
import com.fenvolin.serviceHall.utils.isMatchShiYanArea
import com.fenvolin.serviceHall.utils.isOneInchPhotoByAspectRatio
import com.fenvolin.serviceHall.viewmodel.ApplyCardViewModel
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Handles clicks for most of the layout's views through onClick; only the positive button goes
 * through RxBinding instead.
 */
class NewCardApplyFragment : BaseBindingFragment<FragmentNewCardApplyBinding, ApplyCardViewModel>(),
    View.OnClickListener {

    /**
     * OCR result from the arguments; checkOrder uses its address for the area check, and
     * createOrder uses its avatar as a fallback.
     */
    private var mOcrInfo: OcrInfo? = null

    private var mExpressOrSelf: Int = TYPE_SELF // 0自提  1邮寄

    /**
     * The front and back image values come from mOcrInfo in initViews and pass unchanged into
     * IDData.
     */
    private var mFrontImgUrl: String? = null

    private var mBackImgUrl: String? = null

    /**
     * Base64 avatar string from OCR, decoded to a bitmap for display in initViews.
     */
    private var mAvatar: String? = null

    /**
     * Set by the mOtherImg observer after an upload; checkOrder requires it when the OCR address
     * fails isMatchShiYanArea.
     */
    private var mOtherImg: String? = null

    /**
     * Set by the mAssistPhoto observer; checkOrder requires it only for card type 5023.
     */
    private var mAssistPhoto: String? = null

    /**
     * Mailing address sent with the order, filled from the default entry of the address list or
     * from the AddressListActivity result.
     */
    private var mExpressAddr: ExpressAddr? = null

    /**
     * Fee detail from the view model; updateUI also uses its address as the self-pickup address.
     */
    private var mAmtDetail: AmtDetail? = null

    /**
     * Index into mPayChannelList, changed only by tapping an adapter item.
     */
    private var mSelectedChannelPosition = 0

    private var mAdapter: PayChannelAdapter? = null

    /**
     * Self-pickup date, set only when the calendar dialog is confirmed.
     */
    private var mSelectedDate: String? = null

    /**
     * Local copy of the channels, rebuilt on every mChannelLiveData emission; createOrder reads
     * the selected entry from it.
     */
    private var mPayChannelList: MutableList<PayChannelInfo> = mutableListOf()

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment reaches STARTED; it is launched from the ll_address click.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result other than RESULT_OK leaves the address and mode unchanged.
                val data: Intent? = result.data
                val addressData: AddressData? =
                    data?.getSerializableExtra("address_data") as AddressData?
                mExpressAddr = ExpressAddr(
                    addressData?.address + addressData?.addressDetail,
                    addressData?.mobile,
                    addressData?.name
                )
                // updateUI writes the combined address into tvExpressInfo, and the next line then
                // replaces the label with only the detail part, so the label and the address sent
                // with the order differ.
                updateUI(TYPE_EXPRESS)
                mBinding.tvExpressInfo.text = addressData?.addressDetail
            }
        }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_new_card_apply
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    /**
     * Runs on every visibility, so fees and channels are requested again each time the page
     * returns, and "2" is posted on "ocr_steps" each time.
     */
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        LiveDataBus.getInstance().with("ocr_steps", String::class.java)
            .postValue("2")
        // A null card type is sent as an empty string.
        mViewModel?.getAmtDetail(mViewModel?.mCardType ?: "")
        mViewModel?.getUserPayChannel()
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // mOcrInfo is replaced only when the argument is present; without it the fields below get
        // null.
        val ocrInfo = arguments?.getSerializable("ocr_info") as OcrInfo?
        if (ocrInfo != null) {
            mOcrInfo = ocrInfo
        }
        mBinding.edtName.setText(mOcrInfo?.certName)
        mBinding.edtIdNo.setText(mOcrInfo?.certNo)
        mFrontImgUrl = mOcrInfo?.frontImgUrl
        mBackImgUrl = mOcrInfo?.backImgUrl
        mAvatar = mOcrInfo?.avatar

        // Decodes the base64 avatar and loads the bitmap through Coil with rounded corners.
        mBinding.ivAvatar.apply {
            val bitmap = mAvatar?.base64ToBitmap()
            load(bitmap) {
                transformations(
                    RoundedCornersTransformation(6f.px)
                )
            }
        }
        // Starts in self-pickup mode before fees arrive, so the pickup address stays empty until
        // the mAmtDetail observer calls updateUI again.
        updateUI(mExpressOrSelf)
        initAdapter()
        // Card types 5023 and 5022 differ in the second upload's labels, the fee tag, the
        // insurance row and the second area row; other types keep the layout defaults.
        if (mViewModel?.mCardType == "5023") {
            mBinding.tvUploadTitleTwo.text = "上传残疾证"
            mBinding.tvUploadImgTwo.text = "*“中国残疾人联合会”签章页"
            mBinding.llInsuranceFee.visibility = View.GONE
            mBinding.tvServiceFeeTag.text = "手续费"
            mBinding.llSecondArea.visibility = View.VISIBLE
        } else if (mViewModel?.mCardType == "5022") {
            mBinding.tvUploadTitleTwo.text = "流动人口信息登记凭证"
            mBinding.tvUploadImgTwo.text = "*请前往所在辖区派出所开具"
            mBinding.llInsuranceFee.visibility = View.VISIBLE
            mBinding.tvServiceFeeTag.text = "工本费"
            mBinding.llSecondArea.visibility = View.GONE
        }
        mBinding.apply {
            tvNegative.setOnClickListener(this@NewCardApplyFragment)
            clUploadOne.setOnClickListener(this@NewCardApplyFragment)
            clUploadTwo.setOnClickListener(this@NewCardApplyFragment)
            llExpressOrSelf.setOnClickListener(this@NewCardApplyFragment)
            tvExpressOrSelf.setOnClickListener(this@NewCardApplyFragment)
            llAddress.setOnClickListener(this@NewCardApplyFragment)
            llSelfDate.setOnClickListener(this@NewCardApplyFragment)
            clUploadThree.setOnClickListener(this@NewCardApplyFragment)
            // throttleFirst drops taps within one second of an accepted tap, so a quick double tap
            // runs checkOrder once; the subscription is handed to the view model's addSubscribe.
            mViewModel?.addSubscribe(tvPositive.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    checkOrder()
                })
        }
    }


    override fun initData() {
        super.initData()
        // Each upload observer dismisses the loading dialog shown by tryToPhoto, even when the
        // result is null.
        mViewModel?.mAssistPhoto?.observe(this) { result ->
            dismissLoadingDialog()
            if (result != null) {
                mAssistPhoto = result
                mBinding.ivAssistPhoto.apply {
                    load(result) {
                        transformations(RoundedCornersTransformation(6f.px))
                    }
                }
            }
        }
        mViewModel?.mOtherImg?.observe(this) { result ->
            dismissLoadingDialog()
            if (result != null) {
                mOtherImg = result
                // For 5022 the image goes into ivAssistPhoto; for any other type it goes into
                // ivTRPPhoto.
                if (mViewModel?.mCardType == "5022") {
                    mBinding.ivAssistPhoto.apply {
                        load(result) {
                            transformations(RoundedCornersTransformation(6f.px))
                        }
                    }
                } else {
                    mBinding.ivTRPPhoto.apply {
                        load(result) {
                            transformations(RoundedCornersTransformation(6f.px))
                        }
                    }
                }
            }
        }
        // Calls updateUI again with the current mode so the new self-pickup address appears.
        mViewModel?.mAmtDetail?.observe(this) {
            mAmtDetail = it
            mBinding.tvBookFee.text = it?.bookFee?.toYuan() + "元"
            mBinding.tvExpressFee.text = it?.expressFee?.toYuan() + "元"
            mBinding.tvInsuranceFee.text = it?.insuranceFee?.toYuan() + "元"
            updateUI(mExpressOrSelf)
        }
        // Clears and refills the same list instance that createOrder indexes, copying four fields
        // from each entry.
        mViewModel?.mChannelLiveData?.observe(this) {
            mPayChannelList.clear()
            for (info in it) {
                mPayChannelList.add(
                    PayChannelInfo(
                        info.payType,
                        info.payTypeName,
                        info.iconUrl,
                        info.paySort
                    )
                )
            }
            mAdapter?.setList(mPayChannelList)
        }
        // Every payment result is forwarded on "examine_result"; the toast shows only when the
        // first element is true.
        mViewModel?.mPaySucLiveData?.observe(this) { pair ->
            LiveDataBus.getInstance()
                .with("examine_result", Pair::class.java).postValue(pair)
            if (pair.first as Boolean) {
                ToastUtil.showShort("支付成功")
            }
        }
        // ABC pay tokens are forwarded on "abc_pay" unchanged.
        mViewModel?.mABCPayToken?.observe(this) { pair ->
            LiveDataBus.getInstance()
                .with("abc_pay", Pair::class.java).postValue(pair)
        }
        // When no entry has hasDef, mExpressAddr keeps its earlier value (null at first), yet the
        // mode still switches to mail.
        mViewModel?.mAddressListLiveData?.observe(this) { addressList ->
            // 取默认地址
            val addressData = addressList.firstOrNull { it.hasDef }
            if (addressData != null) {
                mExpressAddr = ExpressAddr(
                    addressData.address + addressData.addressDetail,
                    addressData.mobile,
                    addressData.name
                )
            }
            updateUI(TYPE_EXPRESS)
        }
    }


    private fun initAdapter() {
        mAdapter = PayChannelAdapter(R.layout.item_recharge_pay_channel)
        mBinding.rvPayChannel.adapter = mAdapter
        mBinding.rvPayChannel.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.rvPayChannel.addItemDecoration(
            CustomDividerItemDecoration(
                requireContext(),
                R.drawable.common_item_decoration,
                12.getPx(),
                12.getPx()
            )
        )
        // Records the index and updates the adapter's highlight; createOrder reads only the field.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mSelectedChannelPosition = position
            mAdapter?.setSelectedPosition(position)
        }
    }

    /**
     * 显示邮寄还是自提选择对话框
     */
    private fun showExpressOrSelfDialog() {
        // expressOrSelfList puts mail at position 0 and self pickup at 1, the reverse of the TYPE
        // constants, so tapping position 0 leads to TYPE_EXPRESS.
        val dialog = DialogFactory.createSimpleSelectDialog(
            expressOrSelfList,
            null,
            "选择取件方式",
            null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    if (position == 0) {
                        // The switch to mail mode happens only when the address list arrives in
                        // the mAddressListLiveData observer.
                        mViewModel?.addressList()
                    } else {
                        updateUI(TYPE_SELF)
                    }
                }
            })
        dialog.show(requireActivity().supportFragmentManager)
    }


    /**
     * 更新ui
     *
     * @param type  0自提 1邮寄
     */
    private fun updateUI(type: Int) {
        // The mode is stored first, so checkOrder, createOrder and the ll_address click see the
        // new value.
        mExpressOrSelf = type
        when (mExpressOrSelf) {
            TYPE_SELF -> {
                // 自提
                mBinding.tvExpressOrSelf.text = "自提"
                mBinding.tvAddressTitle.text = "自提地址"
                // Null until the fee detail has loaded.
                mBinding.tvExpressInfo.text = mAmtDetail?.address
                mBinding.llExpressFee.visibility = View.GONE
                mBinding.tvExpressPrompt.visibility = View.GONE
                mBinding.llSelfDate.visibility = View.VISIBLE
            }
            TYPE_EXPRESS -> {
                // 邮寄
                mBinding.tvExpressOrSelf.text = "邮寄"
                mBinding.tvAddressTitle.text = "邮寄地址"
                mBinding.llExpressFee.visibility = View.VISIBLE
                mBinding.tvExpressInfo.text = mExpressAddr?.address
                mBinding.tvExpressPrompt.visibility = View.VISIBLE
                mBinding.llSelfDate.visibility = View.GONE
            }
        }
    }

    /**
     * 显示“从相册中获取”或“拍照”弹出框
     */
    private fun showSelectDialog(imgType: String) {
        // Position 0 (album) or 1 (camera) is passed on as the type to tryToPhoto.
        val dialog = DialogFactory.createSimpleSelectDialog(
            listOf("从相册中获取", "拍照"),
            null,
            "上传证件照",
            null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    tryToPhoto(position, imgType)
                }
            })
        dialog.show(requireActivity().supportFragmentManager)
    }


    private fun tryToPhoto(type: Int, imgType: String) {
        // Forwards the dialog position as the source type to CameraPhotoHelper.
        CameraPhotoHelper.tryToPhotoFromFragment(requireActivity() as BaseActivity, type,
            object : CommonCallBack<File> {
                override fun onSuccess(data: File?) {
                    // Only imgType "3" is checked with isOneInchPhotoByAspectRatio(0.01); a file
                    // that fails is not uploaded and no loading dialog is shown.
                    if (imgType == "3") {
                        if (data!!.isOneInchPhotoByAspectRatio(0.01)) {
                            showLoadingDialog("正在上传")
                            mViewModel?.uploadCertImg(imgType, data)
                        } else {
                            ToastUtil.showShort("证件照尺寸不符合要求")
                        }
                    } else {
                        // The dialog stays up until the mAssistPhoto or mOtherImg observer
                        // dismisses it.
                        showLoadingDialog("正在上传")
                        mViewModel?.uploadCertImg(imgType, data!!)
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    ToastUtil.showShort(errorMsg)
                }
            })
    }

    private fun createOrder() {
        // Defaults to index 0 and is not adjusted when the channel list reloads. A position
        // outside the list ends here with a message.
        val channelInfo = mPayChannelList.getOrNull(mSelectedChannelPosition) ?: run {
            ToastUtil.showShort("请选择支付方式")
            return
        }
        // payType "5" needs the ABC app and otherwise opens its download page; "1" needs the
        // Alipay app; other types go straight on.
        if (channelInfo.payType == "5") {
            // 农行支付
            if (!BankABCCaller.isBankABCAvaiable(requireActivity())) {
                // 跳转下载农行app
                SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
                return
            }
        } else if (channelInfo.payType == "1") {
            // 支付宝支付
            if (!AliPay.getInstance().isAppInstall(requireActivity())) {
                ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                return
            }
        }
        // Form values are read at submit time, together with the current address, mode, fees and
        // date.
        val name = mBinding.edtName.text.toString().trim()
        val idNo = mBinding.edtIdNo.text.toString().trim()
        val contactPhone = mBinding.edtContactPhone.text.toString().trim()
        val cardType = mViewModel?.mCardType
        val expressAddr = mExpressAddr
        val expressOrSelf = mExpressOrSelf
        val amtDetail = mAmtDetail
        val payType = channelInfo.payType.toString()
        val bookDate = mSelectedDate
        // certName reads edtName again, so it matches name.
        val idData = IDData(
            certName = mBinding.edtName.text.toString().trim(),
            backImgUrl = mBackImgUrl,
            frontImgUrl = mFrontImgUrl,
            avatar = mAvatar ?: mOcrInfo?.avatar,
            otherImg = mOtherImg,
            assistPhoto = mAssistPhoto
        )
        val reqParam = CreateOrderReqParam(
            name,
            idNo,
            contactPhone,
            cardType,
            expressAddr,
            expressOrSelf,
            amtDetail,
            payType,
            bookDate,
            idData
        )
        mViewModel?.createOrder(reqParam, requireActivity())

    }

    /**
     * 显示自提日期选择框
     */
    private fun showCalendarSelectorDialog() {
        // A new binding and dialog are built on each call.
        val mDialogBinding: DialogCalendarSelectorBinding =
            DialogCalendarSelectorBinding.inflate(layoutInflater)
        val dialog = buildCustomViewDialog(this) {
            setContentView(mDialogBinding.root)
            setPosition(BaseDialog.POSITION_BOTTOM)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val mCalendarConfig = CalendarConfig(1, 16)
        // Starts from the current date, so confirming without tapping a day keeps the earlier
        // choice; with none chosen yet, confirming restores the placeholder text and colour.
        var pendingDate: String? = mSelectedDate
        mDialogBinding.calendarView.initialize(this, {
            // Held until confirm. Cancelling keeps the earlier date and label.
            pendingDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it.time)
        }, mCalendarConfig)
        mDialogBinding.tvConfirm.setOnClickListener {
            mSelectedDate = pendingDate
            if (mSelectedDate != null) {
                mBinding.tvSelfDateInfo.text = mSelectedDate
                mBinding.tvSelfDateInfo.setTextColor(Color.BLACK)
            } else {
                mBinding.tvSelfDateInfo.setTextColor(Color.parseColor("#59000000"))
                mBinding.tvSelfDateInfo.text = "请选择自提日期"
            }
            dialog.dismiss()
        }
        mDialogBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show(requireActivity().supportFragmentManager)
    }

    /**
     * Checks run in order and the first failure shows a toast and stops: blank fields, phone
     * format, ID format, 5023 photo, pickup info, area or other image, self-pickup date.
     */
    private fun checkOrder() {
        if (mBinding.edtName.text.isNullOrBlank()
            || mBinding.edtIdNo.text.isNullOrBlank()
            || mBinding.edtContactPhone.text.isNullOrBlank()
        ) {
            ToastUtil.showShort("请确认资料是否填写完整")
            return
        }
        if (!mBinding.edtContactPhone.text.toString().trim().isPhone()) {
            ToastUtil.showShort("请输入正确的手机号")
            return
        }
        if (!mBinding.edtIdNo.text.toString().trim().isIDCard()) {
            ToastUtil.showShort("请确认身份证号是否正确")
            return
        }
        if (mAssistPhoto == null && mViewModel?.mCardType == "5023") {
            ToastUtil.showShort("请上传残疾证照片")
            return
        }
        // Reads the label rather than the fields: in self mode it holds mAmtDetail.address, in
        // mail mode the address text, so the check fails until one of them has loaded.
        if (mBinding.tvExpressInfo.text.toString().isNullOrBlank()) {
            ToastUtil.showShort("请确认取件信息")
            return
        }

        // A missing OCR address is checked as an empty string.
        val address = mOcrInfo?.address ?: ""
        val isMatchShiYanArea = address.isMatchShiYanArea()
        if (!isMatchShiYanArea && mOtherImg.isNullOrBlank()) {
            ToastUtil.showShort("请上传流动人口信息凭证")
            return
        }
        if (mExpressOrSelf == TYPE_SELF && mSelectedDate.isNullOrBlank()) {
            ToastUtil.showShort("请选择自提时间")
            return
        }
        // For 5022 the order is created only after the insurance notice is confirmed; the negative
        // button does nothing.
        if (mViewModel?.mCardType == "5022") {
            DialogFactory.createAlertDialog("温馨提示",
                "乘车意外伤害保险自提交订单之日起计2元/月",
                "继续办理",
                "取消",
                object : CommonAlertDialog.OnButtonClickListener {
                    override fun onPositiveClick(view: View?) {
                        createOrder()
                    }
                    override fun onNegativeClick(view: View?) {

                    }
                }
            ).show(requireActivity().supportFragmentManager)
        } else {
            createOrder()
        }

    }

    /**
     * TYPE_SELF and TYPE_EXPRESS are the only values stored in mExpressOrSelf.
     */
    companion object {

        private const val TYPE_SELF = 0

        private const val TYPE_EXPRESS = 1

        private val expressOrSelfList = listOf("邮寄", "自提")
    }

    override fun onClick(view: View?) {
        // Dispatches by view id; ids not listed here are ignored.
        when (view?.id) {
            R.id.tv_negative -> findNavController().navigateUp()
            R.id.cl_upload_one -> {

            }
            R.id.cl_upload_two -> {
                // 5022 uploads as "5" and other types as "4"; cl_upload_three also uploads as "5".
                if (mViewModel?.mCardType == "5022") {
                    // 流动人口
                    showSelectDialog("5")
                } else {
                    // 残疾人
                    showSelectDialog("4")
                }
            }
            R.id.ll_express_or_self, R.id.tv_express_or_self -> {
                showExpressOrSelfDialog()
            }
            R.id.ll_address -> {
                // In self-pickup mode tapping the address row does nothing.
                if (mExpressOrSelf == TYPE_EXPRESS) {
                    val intent = Intent(requireContext(), AddressListActivity::class.java)
                    intent.putExtra("jumpType", "from")
                    // The "from" jumpType is passed to AddressListActivity; the chosen address
                    // returns through activityResultLauncher.
                    activityResultLauncher.launch(intent)
                }
            }
            R.id.ll_self_date -> {
                showCalendarSelectorDialog()
            }
            R.id.cl_upload_three -> {
                showSelectDialog("5")
            }
        }


    }

}
