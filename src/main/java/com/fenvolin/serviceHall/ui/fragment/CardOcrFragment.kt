/*
 * Drives the ID-card photo step. Tapping either side of the card posts a capture request on the
 * shared event bus, and the captured image returns on another bus channel to be uploaded through
 * the view model. Upload results come back as front and back URLs in view-model LiveData, which
 * are stored here and drawn into the two placeholders. Confirm sends both URLs for recognition.
 * The result either opens the application form with an OcrInfo bundle or opens the qualification
 * result screen.
 */
package com.fenvolin.serviceHall.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.model.OcrImgInfo
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.FragmentCardOcrBinding
import com.fenvolin.serviceHall.extension.showCardApplyPromptDialog
import com.fenvolin.serviceHall.model.OcrInfo
import com.fenvolin.serviceHall.viewmodel.ApplyCardViewModel
import java.io.File

class CardOcrFragment : BaseBindingFragment<FragmentCardOcrBinding,
        ApplyCardViewModel>(), View.OnClickListener {

    /**
     * These hold the latest uploaded URLs. Null or empty means that side still needs a photo. Both
     * are copied into OcrInfo when recognition leads to the form.
     */
    private var backImgUrl: String? = null
    private var frontImgUrl: String? = null

    companion object {
        const val TYPE_FRONT = "1"
        const val TYPE_BACK = "2"
        const val TYPE_AVATAR = "3"
        const val TYPE_ASSIST_PHOTO = "4"
    }

    override fun getInitVariableId(): Int {
        return 0
    }
    
    override fun getLayoutRes(): Int {
        return R.layout.fragment_card_ocr
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // This runs every time the fragment becomes visible, not only the first time, so step "1"
        // is announced again whenever the user returns here.
        LiveDataBus.getInstance().with("ocr_steps", String::class.java).postValue("1")
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The lambda finishes the host activity, so leaving from this dialog closes the whole
        // flow, not just this fragment.
        showCardApplyPromptDialog {
            requireActivity().finish()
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
        // Each upload result closes the loading dialog opened by the picture-result observer and
        // redraws both sides.
        mViewModel?.mFrontUserCertImg?.observe(this, Observer {
            dismissLoadingDialog()
            frontImgUrl = it
            updateImageInfo()
        })
        mViewModel?.mBackUserCertImg?.observe(this, Observer {
            dismissLoadingDialog()
            backImgUrl = it
            updateImageInfo()
        })
        mViewModel?.mOcrCertInfo?.observe(this, Observer {
            // Only users without a card continue to the application form
            if (it != null && !it.hadCard) {
                val ocrInfo = OcrInfo()
                ocrInfo.frontImgUrl = frontImgUrl
                ocrInfo.backImgUrl = backImgUrl
                ocrInfo.certNo = it.certNo
                ocrInfo.certName = it.certName
                ocrInfo.avatar = it.avatar
                ocrInfo.address = it.address
                findNavController().navigate(
                    R.id.action_cardOcrFragment_to_cardApplyFragment,
                    bundleOf("ocr_info" to ocrInfo)
                )
            } else {
                // This is reached when the result is null or when the user already has a card.
                ARouter.getInstance().build("/service_hall/QualificationResultActivity").navigation()
            }

        })
        LiveDataBus.getInstance().with("ocr_take_picture_result", OcrImgInfo::class.java).observe(this
        ) {
            // The dialog stays open until one of the upload LiveData observers dismisses it.
            showLoadingDialog("正在上传")
            mViewModel?.uploadCertImg(it!!.type, File(it.imgUrl))
        }
    }

    /**
     * A null or empty URL shows the side's bundled drawable. Otherwise the URL is loaded with that
     * same drawable as placeholder and error image, so a failed load looks like an empty slot.
     */
    private fun updateImageInfo() {
        if (!frontImgUrl.isNullOrEmpty()) {
            mBinding.placeholerFront.load(frontImgUrl) {
                this.placeholder(R.drawable.bg_id_card_front)
                this.error(R.drawable.bg_id_card_front)
            }
        } else {
            mBinding.placeholerFront.load(R.drawable.bg_id_card_front)
        }
        if (!backImgUrl.isNullOrEmpty()) {
            mBinding.placeholerBack.load(backImgUrl) {
                this.placeholder(R.drawable.bg_id_card_back)
                this.error(R.drawable.bg_id_card_back)
            }
        } else {
            mBinding.placeholerBack.load(R.drawable.bg_id_card_back)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.placeholer_front, R.id.btn_add_front -> {
                // The posted value picks the side to capture: "1" for front and "2" for back, the
                // same values as TYPE_FRONT and TYPE_BACK.
                LiveDataBus.getInstance().with("ocr_take_picture", String::class.java).postValue("1")
            }
            R.id.placeholer_back, R.id.btn_add_back -> {
                LiveDataBus.getInstance().with("ocr_take_picture", String::class.java).postValue("2")
            }
            R.id.tv_retry_ocr -> {
                // Only the local URLs are cleared. The view model's LiveData keeps its last
                // values.
                frontImgUrl = null
                backImgUrl = null
                updateImageInfo()
            }
            R.id.tv_confirm -> {
                if (frontImgUrl.isNullOrEmpty() || backImgUrl.isNullOrEmpty()) {
                    ToastUtil.showShort("请确认身份证照片是否已上传")
                    return
                }
                // A null card type is sent as an empty string.
                mViewModel?.imgOcr(frontImgUrl!!, backImgUrl!!, mViewModel?.mCardType ?: "")
            }
        }
    }
}
