/*
 * Lets the user photograph both sides of an ID card, uploads each shot through OcrViewModel, shows
 * the returned image URLs, then asks the view model for OCR and acts on the result according to
 * mOcrType. A tap starts CameraActivity with a shared save path, onActivityResult uploads the file
 * at that path, and the upload LiveData fills mFrontImgUrl or mBackImgUrl and refreshes the
 * images. Confirm needs both URLs before calling imgOcr. In bind-employee mode the OCR certificate
 * number must match the logged-in user's before ocrConfirm runs; every other mode returns the OCR
 * info to the caller.
 */
package com.fenvolin.serviceHall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import coil.load

import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ocr.ui.camera.CameraActivity
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.toUpperCaseIdCard
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.utils.FileUtil
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.utils.encrypt.AESUtils
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.ActivityOcrBinding
import com.fenvolin.serviceHall.viewmodel.OcrViewModel

import java.io.File

class OcrActivity : BaseBindingActivity<ActivityOcrBinding, OcrViewModel>(), View.OnClickListener {

    /**
     * Filled from the "ocr_type" extra by ARouter injection; any value other than the
     * bind-employee and open-account types gets the online-handling title and the branch that
     * returns the result.
     */
    @JvmField
    var mOcrType: String? = null

    /**
     * Filled from the "card_type" extra and passed unchanged to imgOcr.
     */
    @JvmField
    var mCardType: String? = null

    /**
     * URLs set by the upload observers; both must be non-empty before confirm is accepted, and
     * both are copied into the OCR info returned to the caller.
     */
    private var mFrontImgUrl: String? = null
    private var mBackImgUrl: String? = null

    override fun getLayoutRes(): Int = R.layout.activity_ocr

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run before the when below, or mOcrType is still null and only the default title is
        // shown.
        ARouter.getInstance().inject(this)
        when (mOcrType) {
            TYPE_BIND_EMPLOYEE_CARD -> {
                titleBar?.setTitle("绑定员工卡")
            }
            TYPE_OPEN_ELECTRIC_CARD -> {
                titleBar?.setTitle("开通电子账户")
            }
            else -> {
                titleBar?.setTitle("在线办理")
            }
        }

        mBinding.placeholerFront.setOnClickListener(this)
        mBinding.btnAddFront.setOnClickListener(this)
        mBinding.placeholerBack.setOnClickListener(this)
        mBinding.btnAddBack.setOnClickListener(this)
        mBinding.tvRetryOcr.setOnClickListener(this)
        mBinding.tvConfirm.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // Each upload observer closes the loading dialog opened in onActivityResult before showing
        // the new image.
        mViewModel?.mFrontUserCertImg?.observe(this) { certImgs ->
            dismissLoadingDialog()
            mFrontImgUrl = certImgs
            updateImageInfo()
        }
        mViewModel?.mBackUserCertImg?.observe(this) { certImgs ->
            dismissLoadingDialog()
            mBackImgUrl = certImgs
            updateImageInfo()
        }

        mViewModel?.mOcrCertInfo?.observe(this) { ocrInfo ->
            if (mOcrType == TYPE_BIND_EMPLOYEE_CARD) {
                // Both numbers go through toUpperCaseIdCard so that only the normalized forms are
                // compared; on a mismatch the toast shows and ocrConfirm is not called.
                if (ocrInfo != null) {
                    //校验是否一致
                    val realNameCertNo =
                        AESUtils.decryptData(
                            UserInfoManager.getLoginInfo()?.userInfo?.certNo,
                            "YOUR_AES_KEY"
                        )
                            .toUpperCaseIdCard()
                    val ocrCertNo = ocrInfo.certNo.toUpperCaseIdCard()
                    if (realNameCertNo != ocrCertNo) {
                        ToastUtil.showShort("与实名信息不一致，请重新检查后上传")
                        return@observe
                    }
                    // Null OCR fields are sent as empty strings.
                    mViewModel?.ocrConfirm(ocrInfo.avatar ?: "", ocrInfo.certName ?: "", ocrInfo.certNo ?: "")
                }
            } else {
                // Non-bind modes attach the uploaded URLs and hand the info back under the
                // "ocrInfo" extra with RESULT_OK.
                if (ocrInfo != null) {
                    ocrInfo.frontImgUrl = mFrontImgUrl
                    ocrInfo.backImgUrl = mBackImgUrl
                    val intent = Intent()
                    intent.putExtra("ocrInfo", ocrInfo)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
        // A non-null confirm result opens the employee card binding page and closes this screen.
        mViewModel?.mOcrConfirmInfo?.observe(this) {
            if (it != null) {
                ARouter.getInstance().build("/user_center/BindEmployeeCardActivity").navigation()
                finish()
            }
        }
    }

    /**
     * A null or empty URL shows the side's placeholder drawable; otherwise the URL is loaded with
     * that same drawable as its placeholder and error image.
     */
    private fun updateImageInfo() {
        if (!mFrontImgUrl.isNullOrEmpty()) {
            mBinding.placeholerFront.load(mFrontImgUrl) {
                placeholder(R.drawable.bg_id_card_front)
                error(R.drawable.bg_id_card_front)
            }
        } else {
            mBinding.placeholerFront.load(R.drawable.bg_id_card_front)
        }

        if (!mBackImgUrl.isNullOrEmpty()) {
            mBinding.placeholerBack.load(mBackImgUrl) {
                placeholder(R.drawable.bg_id_card_back)
                error(R.drawable.bg_id_card_back)
            }
        } else {
            mBinding.placeholerBack.load(R.drawable.bg_id_card_back)
        }
    }

    /**
     * "1" opens the camera for the front and "2" for the back; any other value does nothing. Both
     * use the same save file, so each shot overwrites the last one.
     */
    private fun handleTakePicture(type: String?) {
        if (type == "1") {
            val intent = Intent(this, CameraActivity::class.java)
            intent.putExtra(
                "outputFilePath",
                FileUtil.getSaveFile(this).absolutePath
            )
            intent.putExtra("contentType", "IDCardFront")
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        } else if (type == "2") {
            val intent = Intent(this, CameraActivity::class.java)
            intent.putExtra(
                "outputFilePath",
                FileUtil.getSaveFile(this).absolutePath
            )
            intent.putExtra("contentType", "IDCardBack")
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.placeholer_front, R.id.btn_add_front -> {
                handleTakePicture("1")
            }
            R.id.placeholer_back, R.id.btn_add_back -> {
                handleTakePicture("2")
            }
            // Clearing both URLs resets the images and forces both sides to be uploaded again
            // before confirm passes.
            R.id.tv_retry_ocr -> {
                mFrontImgUrl = null
                mBackImgUrl = null
                updateImageInfo()
            }
            R.id.tv_confirm -> {
                if (mFrontImgUrl.isNullOrEmpty() || mBackImgUrl.isNullOrEmpty()) {
                    ToastUtil.showShort("请确认身份证照片是否已上传")
                    return
                }
                mViewModel?.imgOcr(mFrontImgUrl!!, mBackImgUrl!!, mCardType)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The side is taken from the contentType the camera returns, and the file is read from the
        // same save path given in handleTakePicture.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && data != null) {
            val contentType = data.getStringExtra("contentType")
            val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront" == contentType) {
                    showLoadingDialog("正在上传")
                    mViewModel?.uploadCertImg("1", File(filePath))
                } else if ("IDCardBack" == contentType) {
                    showLoadingDialog("正在上传")
                    mViewModel?.uploadCertImg("2", File(filePath))
                }
            }
        }
    }

    override fun getInitVariableId(): Int = 0

    override fun getTitleBarMode(): Int {
        return 2
    }

    companion object {
        private const val REQUEST_CODE_CAMERA = 102
        private const val REQUEST_CODE_PICK_IMAGE_FRONT = 201
        private const val REQUEST_CODE_PICK_IMAGE_BACK = 202
        const val TYPE_BIND_EMPLOYEE_CARD = "TYPE_BIND_EMPLOYEE_CARD"
        const val TYPE_ONLINE_APPLY = "TYPE_ONLINE_APPLY"
        const val TYPE_OPEN_ELECTRIC_CARD = "TYPE_OPEN_ELECTRIC_CARD"
    }
}
