/*
 * Collects front and back certificate images, runs recognition on them through the view model,
 * then moves on to a confirm or audit screen. Clicks on either side post "1" or "2" to the
 * "ocr_take_picture" bus. The picture that comes back on "ocr_take_picture_result" is uploaded,
 * and the view model reports the uploaded URL through mFrontUserCertImg or mBackUserCertImg. Those
 * URLs are kept in two fields that redraw the placeholders and are required before imgOcr is
 * called. The mOcrCertInfo result is combined with the stored URLs into a UserCertInfo, the fields
 * are cleared, and navigation depends on mCardType.
 */
package com.fenvolin.buscode.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import coil.load
import com.fenvolin.basemodule.base.BaseActivity
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.model.OcrImgInfo
import com.fenvolin.basemodule.utils.CameraPhotoHelper
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.CommonCallBack
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.FragmentOcrBinding
import com.fenvolin.buscode.model.UserCertInfo
import com.fenvolin.buscode.viewmodel.OcrInfoViewModel
import com.fenvolin.common.core.LiveDataBus
import java.io.File

class OcrFragment : BaseBindingFragment<FragmentOcrBinding, OcrInfoViewModel>(),
    View.OnClickListener {

    /**
     * Set only from the view model's upload results; cleared on retry and after each recognition
     * result.
     */
    private var frontImgUrl: String? = null
    private var backImgUrl: String? = null

    override fun getLayoutRes(): Int = R.layout.fragment_ocr

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        LiveDataBus.instance.with("ocr_steps", String::class.java).postValue("1")
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        mBinding.placeholerFront.setOnClickListener(this)
        mBinding.btnAddFront.setOnClickListener(this)
        mBinding.placeholerBack.setOnClickListener(this)
        mBinding.btnAddBack.setOnClickListener(this)
        mBinding.tvRetryOcr.setOnClickListener(this)
        mBinding.tvConfirm.setOnClickListener(this)
    }

    override fun initData() {
        mViewModel?.mFrontUserCertImg?.observe(this@OcrFragment
        ) {
            frontImgUrl = it
            updateImageInfo()
        }

        mViewModel?.mBackUserCertImg?.observe(this@OcrFragment
        ) {
            backImgUrl = it
            updateImageInfo()
        }

        // Null results are skipped, so the screen stays as it is.
        mViewModel?.mOcrCertInfo?.observe(this@OcrFragment
        ) {
            it?.let { info ->
                val userCertInfo = UserCertInfo().apply {
                    // The URLs are copied before they are cleared below, so the object passed on
                    // still carries both images.
                    frontImgUrl = this@OcrFragment.frontImgUrl
                    backImgUrl = this@OcrFragment.backImgUrl
                    certNo = info.certNo
                    certName = info.certName
                    avatar = info.avatar
                }
                frontImgUrl = null
                backImgUrl = null
                updateImageInfo()
                // Only these four card types go to the confirm screen. Every other value,
                // including a null mCardType, goes to the card audit screen.
                if (mViewModel?.mCardType == "5007" || mViewModel?.mCardType == "5020" || mViewModel?.mCardType == "5033" || mViewModel?.mCardType == "5034") {
                    findNavController().navigate(R.id.action_ocrFragment_to_ocrConfirmFragment, bundleOf("ocr_info" to userCertInfo))
                } else {
                    findNavController().navigate(R.id.action_ocrFragment2_to_cardAuditFragment, bundleOf("ocr_info" to userCertInfo))
                }
             }
        }

        LiveDataBus.instance.with("ocr_take_picture_result", OcrImgInfo::class.java).observe(this@OcrFragment
        ) {
             // The result's type becomes the image type for upload, so it decides which side's URL
             // the view model reports back.
             mViewModel?.uploadCertImg(it.type, File(it.imgUrl))
        }
    }

    /**
     * A null or empty URL shows the side's static drawable. Otherwise the URL is loaded with that
     * same drawable as placeholder and error fallback, so a failed load looks like an empty slot.
     */
    private fun updateImageInfo() {
        if (frontImgUrl.isNullOrEmpty()) {
            mBinding.placeholerFront.load(R.drawable.bg_id_card_front)
        } else {
            mBinding.placeholerFront.load(frontImgUrl, builder = {
                placeholder(R.drawable.bg_id_card_front)
                error(R.drawable.bg_id_card_front)
            })
        }
        if (backImgUrl.isNullOrEmpty()) {
            mBinding.placeholerBack.load(R.drawable.bg_id_card_back)
        } else {
            mBinding.placeholerBack.load(backImgUrl, builder = {
                placeholder(R.drawable.bg_id_card_back)
                error(R.drawable.bg_id_card_back)
            })
        }
    }


    /**
     * imgType 1：正面 2：反面
     */
    private fun tryToPhoto(type: Int, imgType: String) {
        // The dialog position is passed through as the capture type. Failures only show the
        // helper's error message, and nothing is uploaded.
        CameraPhotoHelper.tryToPhotoWithoutCut(requireActivity() as BaseActivity, type, object : CommonCallBack<File> {
            override fun onSuccess(data: File?) {
                mViewModel?.uploadCertImg(imgType, data!!)
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                ToastUtil.showShort(errorMsg)
            }
        })
    }

    private fun showSelectDialog(imgType: String) {
        // Position 0 is the first entry and position 1 the second, and each is forwarded unchanged
        // to tryToPhoto.
        DialogFactory.createSimpleSelectDialog(listOf("拍照", "从相册中获取"), null, "上传图片", null, object : SimpleSelectDialog.OnSelectItemListener {
            override fun onItemSelected(position: Int) {
                tryToPhoto(position, imgType)
            }
        }).show(requireActivity().supportFragmentManager)
    }

    override fun getInitVariableId(): Int = 0

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.placeholer_front, R.id.btn_add_front -> {
                // The click does not open a camera here. It only posts the side code, and the
                // picture comes back through the "ocr_take_picture_result" observer in initData.
                LiveDataBus.instance.with("ocr_take_picture", String::class.java).postValue("1")
            }
            R.id.placeholer_back, R.id.btn_add_back -> {
                LiveDataBus.instance.with("ocr_take_picture", String::class.java).postValue("2")
            }
            R.id.tv_retry_ocr -> {
                // Retry only clears the local URLs and redraws. Nothing is sent to the view model.
                frontImgUrl = null
                backImgUrl = null
                updateImageInfo()
            }
            R.id.tv_confirm -> {
                // Both sides must have an uploaded URL. Otherwise a toast is shown and recognition
                // is not requested.
                if (frontImgUrl.isNullOrEmpty() || backImgUrl.isNullOrEmpty()) {
                    ToastUtil.showShort("请确认身份证照片是否已上传")
                    return
                }
                // After the guard, orEmpty cannot change the URLs. It only turns a null card type
                // into an empty string.
                mViewModel?.imgOcr(frontImgUrl.orEmpty(), backImgUrl.orEmpty(), mViewModel?.mCardType.orEmpty())
            }
        }
    }
}
