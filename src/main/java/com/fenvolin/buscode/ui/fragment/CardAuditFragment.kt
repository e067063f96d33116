/*
 * Shows the identity details read from a certificate for a card application, lets the user correct
 * the name and ID number, and submits the audit request with the chosen pay channel and fee. The
 * fragment's view model supplies fee items, pay channels, the uploaded assist photo and payment
 * outcomes through LiveData. initData copies these into the two local lists and the views, and
 * handleConfirm later reads the lists by selectedPosition and index 0. The card type decides both
 * the layout in updateUI and the submit path. Results go out on LiveDataBus keys.
 */
package com.fenvolin.buscode.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.base.BaseActivity
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.extension.base64ToBitmap
import com.fenvolin.basemodule.extension.isIDCard
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.utils.CameraPhotoHelper
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.CommonCallBack
import com.fenvolin.buscode.R
import com.fenvolin.buscode.adapter.AuditPayChannelAdapter
import com.fenvolin.buscode.databinding.FragmentCardAuditBinding
import com.fenvolin.buscode.model.FeeInfoItem
import com.fenvolin.buscode.model.UserCertInfo
import com.fenvolin.buscode.viewmodel.OcrInfoViewModel
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.payment.core.AliPay
import java.io.File

class CardAuditFragment : BaseBindingFragment<FragmentCardAuditBinding, OcrInfoViewModel>() {
    /**
     * Filled from the "ocr_info" argument in initViews; gives the prefilled name, ID number and
     * avatar, and the image URLs that are carried into the submission.
     */
    private var mOcrInfo: UserCertInfo? = null
    /**
     * Both lists are refilled in full on each fee-and-channel emission and read by index when
     * confirming.
     */
    private var feeInfoList: MutableList<FeeInfoItem> = mutableListOf()
    private var channelInfoList: MutableList<UserPayChannelInfo> = mutableListOf()
    private var mAdapter: AuditPayChannelAdapter? = null
    /**
     * Index into channelInfoList. It starts at 0, so the first channel is used if the user never
     * taps one; it is checked against the list's indices before use because the list may still be
     * empty.
     */
    private var selectedPosition = 0
    /**
     * Latest value from the view model's assist-image LiveData; required before a "5023"
     * submission.
     */
    private var mAssistImg: String? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_card_audit
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // Runs on every visibility, not only the first, so the step marker is re-posted and the
        // fee list is fetched again each time.
        LiveDataBus.getInstance().with("ocr_steps", String::class.java).postValue("2")
        mViewModel?.getFeeList()
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // A missing argument leaves this null, and the name and ID fields are then set from null
        // values.
        mOcrInfo = arguments?.getSerializable("ocr_info") as UserCertInfo?
        initAdapter()
        mBinding.tvNegative.setOnClickListener {
            findNavController().navigateUp()
        }
        mBinding.clUploadTwo.setOnClickListener {
            // "3" is passed unchanged as the image type for uploadCertImg.
            showSelectDialog("3")
        }
        mBinding.tvPositive.setOnClickListener {
            handleConfirm()
        }
        updateUI()
    }

    override fun initData() {
        super.initData()
        mViewModel?.mFeeAndChannelInfo?.observe(this) {
            // Clearing before adding keeps repeated emissions from duplicating entries; a null
            // feeList or channelInfo leaves that list empty.
            feeInfoList.clear()
            channelInfoList.clear()
            it.feeList?.let { list -> feeInfoList.addAll(list) }
            it.channelInfo?.let { list -> channelInfoList.addAll(list) }
            mAdapter?.setList(channelInfoList)
            // Only the first fee item is used, both for display and mAuditAmount here and for the
            // fee code at submit.
            if (feeInfoList.isNotEmpty()) {
                mBinding.tvInsuranceFee.text = "${feeInfoList[0].amount.toYuan()}元"
                mBinding.tvInsuranceFee.setTextColor(Color.parseColor("#FE6D12"))
                mViewModel?.mAuditAmount = feeInfoList[0].amount.toYuan()
            }
        }
        mViewModel?.mAssistImg?.observe(this) {
            mAssistImg = it
            mAssistImg?.let { img ->
                mBinding.ivAssistPhoto.load(img) {
                    transformations(RoundedCornersTransformation(6f.px))
                }
            }
        }
        // Both outcomes post true to "examine_result"; only success shows a toast.
        mViewModel?.mPaySucLiveData?.observe(this) {
            if (it) {
                LiveDataBus.getInstance().with("examine_result", Boolean::class.java).postValue(true)
                ToastUtil.showShort("支付成功")
            } else {
                LiveDataBus.getInstance().with("examine_result", Boolean::class.java).postValue(true)
            }
        }
        mViewModel?.mABCPayToken?.observe(this) {
            LiveDataBus.getInstance().with("abc_pay", String::class.java).postValue(it)
        }
        // A false result posts nothing.
        mViewModel?.mCardExamineResultBoolean?.observe(this) {
            if (it) {
                LiveDataBus.getInstance().with("examine_result", Boolean::class.java).postValue(true)
            }
        }
    }


    private fun updateUI() {
        // Card types other than these two keep the visibility set in the layout.
        when (mViewModel?.mCardType) {
            "5023" -> {
                mBinding.llUploadTwo.visibility = View.VISIBLE
                mBinding.clUploadTwo.visibility = View.VISIBLE
                mBinding.llFeeInfo.visibility = View.GONE
                mBinding.llPayInfo.visibility = View.GONE
            }
            "5022" -> {
                mBinding.llUploadTwo.visibility = View.INVISIBLE
                mBinding.clUploadTwo.visibility = View.INVISIBLE
                mBinding.llFeeInfo.visibility = View.VISIBLE
                mBinding.llPayInfo.visibility = View.VISIBLE
            }
        }
        // The avatar is a base64 string decoded to a bitmap before loading.
        mBinding.ivAvatar.load(mOcrInfo?.avatar?.base64ToBitmap()) {
            transformations(RoundedCornersTransformation(6f.px))
        }
        mBinding.edtName.setText(mOcrInfo?.certName)
        mBinding.edtIdNo.setText(mOcrInfo?.certNo)
    }


    private fun initAdapter() {
        mAdapter = AuditPayChannelAdapter(R.layout.item_set_default_pay_channel)
        mBinding.rvPayChannel.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvPayChannel.adapter = mAdapter
        // Keeps the fragment's index and the adapter's highlight in step; the full refresh redraws
        // both the old and the new selection.
        mAdapter?.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            mAdapter?.setSelectedPosition(position)
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun tryToPhoto(type: Int, imgType: String) {
        CameraPhotoHelper.tryToPhotoFromFragment(
            requireActivity() as BaseActivity, type, object : CommonCallBack<File> {
                override fun onSuccess(data: File?) {
                    // The upload result comes back through the mAssistImg observer in initData.
                    mViewModel?.uploadCertImg(imgType, data!!)
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    ToastUtil.showShort(errorMsg)
                }
            }
        )
    }

    private fun showSelectDialog(imgType: String) {
        // The chosen row's position, 0 for album and 1 for camera, is passed as the type to
        // CameraPhotoHelper.
        DialogFactory.createSimpleSelectDialog(listOf("从相册中获取", "拍照"),
            null, "上传照片", null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    tryToPhoto(position, imgType)
                }
            }).show(requireActivity().supportFragmentManager)
    }

    private fun handleConfirm() {
        // Built from the trimmed field text before validation; the image URLs and avatar come from
        // the arguments, not from the edited fields.
        val userCertInfo = UserCertInfo()
        userCertInfo.certName = mBinding.edtName.editableText.trim().toString()
        userCertInfo.certNo = mBinding.edtIdNo.editableText.trim().toString()
        userCertInfo.frontImgUrl = mOcrInfo?.frontImgUrl
        userCertInfo.backImgUrl = mOcrInfo?.backImgUrl
        userCertInfo.avatar = mOcrInfo?.avatar
        userCertInfo.assistPhoto = mAssistImg
        // Checks run in order: name, then ID number, then the card-type-specific requirements; the
        // first failure shows its toast and stops.
        if (mBinding.edtName.editableText.isNullOrBlank()) {
            ToastUtil.showShort("请输入姓名")
            return
        }
        if (!mBinding.edtIdNo.editableText.toString().trim().isIDCard()) {
            ToastUtil.showShort("请确认身份证号是否正确")
            return
        }
        if (mViewModel?.mCardType == "5023") {
            if (mAssistImg.isNullOrBlank()) {
                ToastUtil.showShort("请上传残疾证照片")
                return
            }
            // Returns silently if the channels or fees have not loaded yet or the index is out of
            // range.
            if (selectedPosition !in channelInfoList.indices || feeInfoList.isEmpty()) {
                return
            }
            // Passes the literal "5023" as the type and skips the pay-app checks done in
            // doExamine.
            mViewModel?.cardExamineResultBoolean(channelInfoList[selectedPosition].payType,feeInfoList[0].code,
                "5023",userCertInfo,mViewModel?.mCardNo)
        } else {
            doExamine(userCertInfo)
        }
    }

    // Pay type "1" goes through Alipay, "5" through the ABC bank app
    private fun doExamine(data: UserCertInfo) {
        // Same guard as in handleConfirm, so the indexing below cannot go out of range.
        if (selectedPosition !in channelInfoList.indices || feeInfoList.isEmpty()) {
            return
        }
        when (channelInfoList[selectedPosition].payType) {
            "1" -> {
                // Stops with a toast before any request if Alipay is not installed.
                if (!AliPay.getInstance().isAppInstall(requireActivity())) {
                    ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                    return
                }
                // A null card type is sent as an empty string.
                mViewModel?.cardExamine(channelInfoList[selectedPosition].payType,
                    feeInfoList[0].code, mViewModel?.mCardType ?: "", requireActivity(), data, mViewModel?.mCardNo)
            }
            "2" -> {
            }
            "5" -> {
                // When the ABC app is unavailable, this opens a download page instead of
                // submitting, with no toast.
                if (!BankABCCaller.isBankABCAvaiable(requireActivity())) {
                    SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
                    return
                }
                mViewModel?.cardExamineByABC(channelInfoList[selectedPosition].payType,
                    feeInfoList[0].code, mViewModel?.mCardType ?: "", requireActivity(), data, mViewModel?.mCardNo)
            }
        }
    }
}
