/*
 * Runs a card application form: it collects identity fields, two uploaded photos, gender, a
 * delivery choice (mail or self pickup, with an address or a pickup date), an optional recharge
 * amount and a payment channel, then submits one order. ApplyCardViewModel supplies fee details,
 * payment channels, address lists, upload results and payment results through LiveData observed in
 * initData. The fragment caches these in its m-prefixed fields and redraws the delivery section
 * through updateUI. Clicks on views and in dialogs write the same fields. The throttled submit
 * button runs checkOrder, which validates in a fixed order and only then lets createOrder build a
 * CreateOrderReqParam for the view model.
 */
package com.fenvolin.serviceHall.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.base.BaseActivity
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.dialog.BaseDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.extension.buildCustomViewDialog
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.extension.isIDCard
import com.fenvolin.basemodule.extension.isPhone
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.utils.CameraPhotoHelper
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.CommonCallBack
import com.fenvolin.basemodule.widget.CustomDividerItemDecoration
import com.fenvolin.basemodule.widget.GridSpacingItemDecoration
import com.fenvolin.basemodule.widget.calendar.CalendarConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.payment.core.AliPay
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.PayChannelAdapter
import com.fenvolin.serviceHall.adapter.PayInfoAdapter
import com.fenvolin.serviceHall.databinding.DialogCalendarSelectorBinding
import com.fenvolin.serviceHall.databinding.DialogGenderSelectorBinding
import com.fenvolin.serviceHall.databinding.DialogSelectPhotoDialogBinding
import com.fenvolin.serviceHall.databinding.FragmentNewHopeCardApplyBinding
import com.fenvolin.serviceHall.extension.showCardApplyPromptDialog
import com.fenvolin.serviceHall.model.AddressData
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.serviceHall.model.CreateOrderReqParam
import com.fenvolin.serviceHall.model.DiscountInfoNew
import com.fenvolin.serviceHall.model.ExpressAddr
import com.fenvolin.serviceHall.model.IDData
import com.fenvolin.serviceHall.model.PayChannelInfo
import com.fenvolin.serviceHall.ui.activity.AddressListActivity
import com.fenvolin.serviceHall.utils.isOneInchPhotoByAspectRatio
import com.fenvolin.serviceHall.viewmodel.ApplyCardViewModel
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Also acts as the View.OnClickListener for every form row registered in initViews, so the single
 * onClick method dispatches all of them by view id.
 */
class NewHopeCardApplyFragment : BaseBindingFragment<FragmentNewHopeCardApplyBinding, ApplyCardViewModel>(),
    View.OnClickListener {

    /**
     * Stays null until the gender sheet is used. After that it holds GENDER_MAN "1" or
     * GENDER_WOMAN "0", which is sent as IDData.sexCode. checkOrder rejects null.
     */
    private var mGender: String? = null
    /**
     * Indexes mPayChannelList in createOrder. It starts at 0 and is not reset when the channel
     * list reloads, so createOrder checks it against the list before an order is placed.
     */
    private var mSelectedChannelPosition = 0
    //选择填写信息类型Index
    private var mExpressOrSelf: Int = TYPE_SELF
    /**
     * Set only from mAvatarImg after an upload of photo type "3". While it is null, checkOrder
     * stops before an order is built.
     */
    private var mAvatar: String? = null
    /**
     * Set only from mAssistPhoto after an upload of photo type "4". checkOrder requires it to be
     * non-null.
     */
    private var mAssistPhoto: String? = null
    /**
     * Holds a yyyy-MM-dd string and changes only when the calendar sheet is confirmed. checkOrder
     * requires it only in TYPE_SELF mode, but createOrder sends it in either mode.
     */
    private var mSelectedDate: String? = null
    /**
     * The same list instance is handed to mAdapter and read by createOrder. The channel observer
     * refills its contents instead of replacing it.
     */
    private var mPayChannelList: MutableList<PayChannelInfo> = arrayListOf()

    /**
     * Latest fee detail from the view model. createOrder writes rechargeAmt onto this same object
     * before sending it.
     */
    private var mAmtDetail: AmtDetail? = null
    /**
     * -1 means no amount tile is highlighted. It is reset to -1 whenever recharge is switched on.
     */
    private var mSelectedPayInfoPosition: Int = -1
    /**
     * Null until a tile is tapped, and set to 0 when recharge is switched off. Example: tapping
     * the third tile stores 4000.
     */
    private var mRechargeAmount: Int? = null

    //邮寄信息数据
    private var mExpressAddr: ExpressAddr? = null

    private var mAdapter: PayChannelAdapter? = null
    private var mPayInfoAdapter: PayInfoAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_new_hope_card_apply
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    /**
     * Runs on every resume, including a return from the address list or from a payment app, so the
     * fees and channels are refetched each time. A null mCardType is sent as an empty string.
     */
    override fun onResume() {
        super.onResume()
        //获取套餐费信息
        mViewModel?.run {
            getAmtDetail(mCardType ?: "")
            //获取用户APP支持的支付渠道
            mViewModel?.getUserPayChannel()
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // Whenever showCardApplyPromptDialog invokes this callback, the whole host activity is
        // finished, not just this fragment.
        showCardApplyPromptDialog(this) {
            requireActivity().finish()
        }
        // Draws the initial self-pickup layout. mAmtDetail is still null here, so the pickup
        // address label stays empty until the fee observer runs updateUI again.
        updateUI(mExpressOrSelf)
        initAdapter()
        initPayInfoAdapter()
        mBinding.clUploadOne.setOnClickListener(this)
        mBinding.clUploadTwo.setOnClickListener(this)
        mBinding.llExpressOrSelf.setOnClickListener(this)
        mBinding.tvExpressOrSelf.setOnClickListener(this)
        mBinding.llAddress.setOnClickListener(this)
        mBinding.llSelfDate.setOnClickListener(this)
        mBinding.llGender.setOnClickListener(this)
        // throttleFirst passes the first tap and drops further taps for 1000 ms, so a quick double
        // tap runs checkOrder only once.
        val subscribe =
            mBinding.tvPositive.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                checkOrder()
            }
        mViewModel?.addSubscribe(subscribe)
        // Switching recharge on shows the amount grid and clears the highlighted tile. Switching
        // it off hides the grid and sets the amount to 0, and createOrder then sends 0 as
        // rechargeAmt.
        mBinding.radioGroupRecharge.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_recharge_enable) {
                mBinding.llRechargeInfo.visibility = View.VISIBLE
                mSelectedPayInfoPosition = -1
                mPayInfoAdapter?.setSelectedPosition(mSelectedPayInfoPosition)
                mPayInfoAdapter?.notifyDataSetChanged()
            } else if (checkedId == R.id.rb_recharge_disable) {
                mBinding.llRechargeInfo.visibility = View.GONE
                mRechargeAmount = 0
            }
        }
    }

    override fun initData() {
        super.initData()
        //上传照片成功监听
        mViewModel?.mAvatarImg?.observe(this, Observer {
            // The loading dialog was shown in tryToPhoto. It is dismissed on every emission, even
            // a null one, and only a non-null value is stored and shown.
            dismissLoadingDialog()
            it?.run {
                mAvatar = this
                mBinding.ivAvatar.load(this) {
                    transformations(RoundedCornersTransformation(6f.px))
                }
            }
        })

        mViewModel?.mAssistPhoto?.observe(this, Observer {
            dismissLoadingDialog()
            it?.run {
                mAssistPhoto = this
                mBinding.ivAssistPhoto.load(this) {
                    transformations(RoundedCornersTransformation(6f.px))
                }
            }
        })

        //套餐费信息
        mViewModel?.mAmtDetail?.observe(this, Observer {
            // Stored before updateUI runs, so in self mode the pickup address label picks up the
            // new mAmtDetail.address.
            mAmtDetail = it
            mBinding.tvBookFee.text = "${it?.bookFee?.toYuan()}元"
            mBinding.tvExpressFee.text = "${it?.expressFee?.toYuan()}元"
            updateUI(mExpressOrSelf)
        })

        // Maps each UserPayChannelInfo to a PayChannelInfo with the same four fields. Clearing and
        // refilling the list keeps the list instance that both the adapter and createOrder hold.
        mViewModel?.mChannelLiveData?.observe(this, Observer<List<UserPayChannelInfo>> { t ->
            mPayChannelList.clear()
            mPayChannelList.addAll(t.map {
                PayChannelInfo(
                    it.payType, it.payTypeName, it.iconUrl, it.paySort
                )
            })
            mAdapter?.setList(mPayChannelList)
        })

        mViewModel?.mPaySucLiveData?.observe(
            this, Observer<Pair<*, *>> {
                // The result pair is forwarded unchanged on the "examine_result" bus key. Its
                // first element is cast to Boolean, and the success toast appears only when that
                // value is true.
                LiveDataBus.getInstance().with("examine_result", Pair::class.java).postValue(it)
                if (it.first as Boolean) {
                    ToastUtil.showShort("支付成功")
                }
            })


        mViewModel?.mABCPayToken?.observe(this, Observer<Pair<*, *>> {
            // The token pair is only relayed on the "abc_pay" bus key. Nothing else in this
            // fragment reads it.
            LiveDataBus.getInstance().with("abc_pay", Pair::class.java).postValue(it)
        })

        // Fires after mail is chosen in showExpressOrSelfDialog. The first entry with hasDef
        // becomes mExpressAddr, with its address joined to addressDetail. If no entry is marked
        // default, the previous mExpressAddr is kept. In both cases the form switches to
        // TYPE_EXPRESS.
        mViewModel?.mAddressListLiveData?.observe(this, Observer {
            it.firstOrNull { it.hasDef }?.let {
                mExpressAddr = ExpressAddr("${it.address}${it.addressDetail}", it.mobile, it.name)
            }
            updateUI(TYPE_EXPRESS)
        })
    }


    /**
     * A vertical channel list with 12 px-converted dividers. A tap records the position for
     * createOrder and moves the highlight.
     */
    private fun initAdapter() {
        mAdapter = PayChannelAdapter(R.layout.item_recharge_pay_channel)
        mBinding.rvPayChannel.adapter = mAdapter
        mBinding.rvPayChannel.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.rvPayChannel.addItemDecoration(
            CustomDividerItemDecoration(
                requireContext(), R.drawable.common_item_decoration, 12.getPx(), 12.getPx()
            )
        )
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mSelectedChannelPosition = position
            mAdapter?.setSelectedPosition(position)
        }
    }

    /**
     * Shows the six fixed amounts from rechargeAmountList in a three-column grid. A tap copies
     * that entry's amount into mRechargeAmount; for example, position 5 gives 10000.
     */
    private fun initPayInfoAdapter() {
        mPayInfoAdapter = PayInfoAdapter(R.layout.item_recharge_pay_info)
        mBinding.rvRechargeAmount.adapter = mPayInfoAdapter
        mBinding.rvRechargeAmount.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.rvRechargeAmount.addItemDecoration(
            GridSpacingItemDecoration(
                requireContext(), 9.getPx(), 9.getPx()
            )
        )
        mPayInfoAdapter?.setList(rechargeAmountList)
        mPayInfoAdapter?.setOnItemClickListener { adapter, view, position ->
            mSelectedPayInfoPosition = position
            mPayInfoAdapter?.setSelectedPosition(mSelectedPayInfoPosition)
            mPayInfoAdapter?.notifyDataSetChanged()
            mRechargeAmount = rechargeAmountList[mSelectedPayInfoPosition].amount
        }
    }

    /**
     * The option indexes follow expressOrSelfList, where 0 is mail and 1 is pickup. Mail does not
     * switch the mode here. It requests the address list, and the switch to TYPE_EXPRESS happens
     * when that list arrives. Pickup switches at once.
     */
    private fun showExpressOrSelfDialog() {
        val dialog = DialogFactory.createSimpleSelectDialog(
            expressOrSelfList,
            null,
            "选择取件方式",
            null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    if (position == 0) {
                        mViewModel?.addressList()
                    } else {
                        updateUI(TYPE_SELF)
                    }
                }
            },
        )
        dialog.show(requireActivity().supportFragmentManager)
    }

    /**
     * Every mode change goes through this method, so mExpressOrSelf always matches the last layout
     * drawn. The address label shows mAmtDetail.address in self mode and mExpressAddr.address in
     * mail mode. Any other value only stores the mode.
     */
    private fun updateUI(type: Int) {
        mExpressOrSelf = type
        when (type) {
            TYPE_SELF -> {
                mBinding.tvExpressOrSelf.text = "自提"
                mBinding.tvAddressTitle.text = "自提地址"
                mBinding.tvExpressInfo.text = mAmtDetail?.address
                mBinding.llExpressFee.visibility = View.GONE
                mBinding.tvExpressPrompt.visibility = View.GONE
                mBinding.llSelfDate.visibility = View.VISIBLE
            }

            TYPE_EXPRESS -> {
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
     * Callers pass 0 for the gallery and 1 for the camera. Type "3" photos must pass
     * isOneInchPhotoByAspectRatio with a tolerance of 0.01 before upload, while other types upload
     * directly. The loading dialog shown here is dismissed by the upload observers in initData.
     */
    private fun tryToPhoto(type: Int, imgType: String) {
        CameraPhotoHelper.tryToPhotoFromFragment(
            requireActivity() as BaseActivity, type, object : CommonCallBack<File> {
                override fun onSuccess(data: File?) {
                    if (imgType == "3") {
                        val isOneInchPhoto = data!!.isOneInchPhotoByAspectRatio(0.01)
                        if (isOneInchPhoto) {
                            showLoadingDialog("正在上传")
                            mViewModel?.uploadCertImg(imgType, data)
                        } else {
                            ToastUtil.showShort("证件照尺寸不符合要求")
                        }
                    } else {
                        showLoadingDialog("正在上传")
                        mViewModel?.uploadCertImg(imgType, data!!)
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    ToastUtil.showShort(errorMsg)
                }
            })
    }

    /**
     * @param idPhotoType 证件照类型
     */
    private fun showSelectDialog(idPhotoType: String) {
        // The tapped position is passed straight on as the source type, so the option order
        // (gallery, then camera) must stay aligned with the 0 and 1 used in
        // showCustomSelectDialog.
        val dialog = DialogFactory.createSimpleSelectDialog(
            listOf("从相册中获取", "拍照"),
            null,
            "上传证件照",
            null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {

                    tryToPhoto(position, idPhotoType)
                }
            },
        )
        dialog.show(requireActivity().supportFragmentManager)
    }

    /**
     * 自定义底部弹窗， 选择证件照
     */
    private fun showCustomSelectDialog(idPhotoType: String) {
        // A full-width bottom sheet that offers the same camera and gallery choice as
        // showSelectDialog. Each button dismisses the sheet after starting the capture.
        val binding = DialogSelectPhotoDialogBinding.inflate(layoutInflater)
        val customViewDialog = buildCustomViewDialog {
            contentView = binding.root
            position = BaseDialog.POSITION_BOTTOM
            // 设置宽度为全屏
            width = WindowManager.LayoutParams.MATCH_PARENT
        }

        binding.tvCamera.setOnClickListener {
            tryToPhoto(1, idPhotoType)
            customViewDialog.dismiss()
        }

        binding.tvGallery.setOnClickListener {
            tryToPhoto(0, idPhotoType)
            customViewDialog.dismiss()
        }

        binding.tvCancel.setOnClickListener {
            customViewDialog.dismiss()
        }

        customViewDialog.show(requireActivity().supportFragmentManager)
    }

    //显示日期选择底部对话框
    private fun showCalendarSelectorDialog() {
        val binding = DialogCalendarSelectorBinding.inflate(layoutInflater)
        val customViewDialog = buildCustomViewDialog {
            contentView = binding.root
            position = BaseDialog.POSITION_BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val config = CalendarConfig(1, 16)
        // Starts from the stored date, so confirming without tapping a day keeps the earlier
        // choice, and cancelling changes nothing.
        var pickedDate: String? = mSelectedDate
        binding.calendarView.initialize(this, {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Kept for this dialog on every calendar tap as yyyy-MM-dd. Confirm stores it and
            // copies it to the label.
            pickedDate = format.format(it.time)
        }, config)

        binding.tvConfirm.setOnClickListener {
            mSelectedDate = pickedDate
            // This branch is reached only when no date was ever chosen and none was tapped. The
            // label then goes back to the placeholder text and colour.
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
        customViewDialog.show(requireActivity().supportFragmentManager)
    }

    //显示性别选择底部弹窗
    private fun showGenderSelector() {
        // Each option writes mGender and the label together, so the shown text and the sent
        // sexCode stay in step.
        val binding = DialogGenderSelectorBinding.inflate(layoutInflater)
        val customViewDialog = buildCustomViewDialog {
            contentView = binding.root
            position = BaseDialog.POSITION_BOTTOM
            // 设置宽度为全屏
            width = WindowManager.LayoutParams.MATCH_PARENT
        }

        binding.tvCancel.setOnClickListener {
            customViewDialog.dismiss()
        }

        binding.tvGenderMan.setOnClickListener {
            mGender = GENDER_MAN
            mBinding.tvGender.text = "男"
            mBinding.tvGender.setTextColor(Color.BLACK)
            customViewDialog.dismiss()
        }
        binding.tvGenderWomen.setOnClickListener {
            mGender = GENDER_WOMAN
            mBinding.tvGender.text = "女"
            mBinding.tvGender.setTextColor(Color.BLACK)
            customViewDialog.dismiss()
        }
        customViewDialog.show(requireActivity().supportFragmentManager)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started. It runs only for RESULT_OK, and then reads an AddressData from the
     * "address_data" extra.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val addressData = result.data?.getSerializableExtra("address_data") as AddressData?

            mExpressAddr = ExpressAddr("${addressData?.address}${addressData?.addressDetail}", addressData?.mobile, addressData?.name)
            // updateUI first fills the label with the joined address. The next line then replaces
            // it with addressDetail alone, while the order still carries the joined form.
            updateUI(TYPE_EXPRESS)
            mBinding.tvExpressInfo.text = addressData?.addressDetail
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: blank fields, phone
     * format, ID format, the two photos, school, grade, delivery label, gender, pickup date (self
     * mode only), and recharge choice and amount.
     */
    private fun checkOrder() {
        if (mBinding.edtName.editableText.toString().isNullOrBlank() ||
            mBinding.edtIdNo.editableText.toString().isNullOrBlank() ||
            mBinding.edtContactPhone.editableText.toString().isNullOrBlank()
        ) {
            ToastUtil.showShort("请确认资料是否填写完整")
            return
        }
        if (!mBinding.edtContactPhone.editableText.toString().trim().isPhone()) {
            ToastUtil.showShort("请输入正确的手机号")
            return
        }
        if (!mBinding.edtIdNo.editableText.toString().trim().isIDCard()) {
            ToastUtil.showShort("请输入正确的身份证号")
            return
        }
        if (mAvatar == null) {
            ToastUtil.showShort("请上传证件照")
            return
        }
        if (mAssistPhoto == null) {
            ToastUtil.showShort("请上传辅助照片")
            return
        }
        if (mBinding.edtSchoolName.editableText.toString().trim().isBlank()) {
            ToastUtil.showShort("请输入学校名称")
            return
        }
        if (mBinding.edtClassName.editableText.toString().trim().isBlank()) {
            ToastUtil.showShort("请输入所在年级")
            return
        }
        // In self mode this label holds the pickup address from mAmtDetail. In mail mode it holds
        // the chosen mail address, so the check covers both modes.
        if (mBinding.tvExpressInfo.text.toString().isBlank()) {
            ToastUtil.showShort("请确认取件信息")
            return
        }
        if (mGender == null) {
            ToastUtil.showShort("请选择性别")
            return
        }
        if (mExpressOrSelf == TYPE_SELF) {
            if (mSelectedDate.isNullOrBlank()) {
                ToastUtil.showShort("请选择自提时间")
                return
            }
        }
        // If neither radio button is checked, checkedRadioButtonId matches neither id, so an
        // untouched radio group is caught here.
        if (mBinding.radioGroupRecharge.checkedRadioButtonId != R.id.rb_recharge_disable &&
            mBinding.radioGroupRecharge.checkedRadioButtonId != R.id.rb_recharge_enable
        ) {
            ToastUtil.showShort("请选择是否充值")
            return
        }

        // Example: recharge switched on but no tile tapped leaves mRechargeAmount null. That is
        // treated as 0, so the order is rejected.
        if (mBinding.radioGroupRecharge.checkedRadioButtonId == R.id.rb_recharge_enable &&
            (mRechargeAmount ?: 0) <= 0
        ) {
            ToastUtil.showShort("请选择充值金额")
            return
        }

        //生成订单
        createOrder()
    }

    private fun createOrder() {
        // getOrNull turns an empty or shorter channel list into the "choose payment method" toast
        // instead of throwing an exception.
        val payChannelInfo = mPayChannelList.getOrNull(mSelectedChannelPosition)
        if (payChannelInfo == null) {
            ToastUtil.showShort("请选择支付方式")
            return
        }
        // payType "5" requires BankABCCaller to report availability; otherwise a download page
        // opens and no order is made. payType "1" requires the AliPay app to be installed.
        if (payChannelInfo.payType == "5") {
            if (!BankABCCaller.isBankABCAvaiable(requireActivity())) {
                SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
                return
            }
        } else if (payChannelInfo.payType == "1") {
            if (!AliPay.getInstance().isAppInstall(requireActivity())) {
                ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                return
            }
        }

        val name = mBinding.edtName.editableText.toString().trim()
        val idNo = mBinding.edtIdNo.editableText.toString().trim()
        val phone = mBinding.edtContactPhone.editableText.toString().trim()
        val cardType = mViewModel?.mCardType
        val expressAddr = mExpressAddr
        val expressOrSelf = mExpressOrSelf
        val amtDetail = mAmtDetail
        // The amount is written onto the cached mAmtDetail object itself. If no fee detail has
        // arrived yet, amtDetail is sent as null and the amount is dropped.
        amtDetail?.rechargeAmt = mRechargeAmount
        val payChannel = "${payChannelInfo.payType}"
        val selfDate = mSelectedDate
        // The name is read and trimmed from edtName a second time here, for IDData, in addition to
        // the memberCrdNam value taken above.
        val idData = IDData(
            idClass = mBinding.edtClassName.editableText.toString().trim(),
            mainPhoto = mAvatar,
            schoolName = mBinding.edtSchoolName.editableText.toString().trim(),
            sexCode = mGender,
            assistPhotos = mAssistPhoto,
            name = mBinding.edtName.editableText.toString().trim(),
        )
        val createOrderReqParam = CreateOrderReqParam(
            cardType = cardType,
            expressAddr = expressAddr,
            expressFlag = expressOrSelf,
            amtDetail = amtDetail,
            payChannel = payChannel,
            selfDate = selfDate,
            idData = idData,
            phone = phone,
            memberCrdNam = name,
            memberCertb = idNo
        )
        // The order is handed to the view model together with the host activity. Payment results
        // come back through mPaySucLiveData and mABCPayToken.
        mViewModel?.createOrder(createOrderReqParam,requireActivity())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Photo type "3" (the main photo) uses the custom bottom sheet, and type "4" (the
            // assist photo) uses the simple dialog.
            R.id.cl_upload_one -> {
                showCustomSelectDialog("3")
            }

            R.id.cl_upload_two -> {
                showSelectDialog("4")
            }

            R.id.tv_express_or_self, R.id.ll_express_or_self -> {
                showExpressOrSelfDialog()
            }

            // The address list opens only in mail mode, with the "jumpType" extra set to "from".
            // In self mode the tap is ignored.
            R.id.ll_address -> {
                if (mExpressOrSelf == TYPE_EXPRESS) {
                    val intent = Intent(requireContext(), AddressListActivity::class.java)
                    intent.putExtra("jumpType", "from")
                    activityResultLauncher.launch(intent)
                }
            }

            R.id.ll_self_date -> {
                showCalendarSelectorDialog()
            }

            R.id.ll_gender -> {
                showGenderSelector()
            }

            else -> {}
        }

    }

    /**
     * TYPE_SELF 0 and TYPE_EXPRESS 1 are sent as expressFlag. expressOrSelfList lists mail first,
     * the reverse of these values, so showExpressOrSelfDialog maps each index explicitly.
     */
    companion object {
        private const val TYPE_SELF = 0
        private const val GENDER_MAN = "1"
        private const val GENDER_WOMAN = "0"
        private const val TYPE_EXPRESS = 1
        private val expressOrSelfList = listOf("邮寄", "自提")
        private val rechargeAmountList = listOf(
            DiscountInfoNew(amount = 2000),
            DiscountInfoNew(amount = 3000),
            DiscountInfoNew(amount = 4000),
            DiscountInfoNew(amount = 5000),
            DiscountInfoNew(amount = 6000),
            DiscountInfoNew(amount = 10000),
        )
    }
}
