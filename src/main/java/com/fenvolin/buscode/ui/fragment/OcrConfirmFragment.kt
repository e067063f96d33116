/*
 * Shows the certificate info passed in the "ocr_info" argument (front and back images with rounded
 * corners, name and number) so the user can confirm it or go back. initViews reads the argument
 * once and binds it; the confirm button hands the avatar, name and number to the view model's
 * ocrConfirm. initData watches mOcrConfirmInfo and moves to the pay-audit screen once a non-null
 * result arrives.
 */
package com.fenvolin.buscode.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import coil.load
import coil.transform.RoundedCornersTransformation
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.extension.px
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.FragmentOcrConfirmBinding
import com.fenvolin.buscode.model.UserCertInfo
import com.fenvolin.buscode.viewmodel.OcrInfoViewModel
import com.fenvolin.common.core.LiveDataBus

/**
 * 用于证件信息确认
 */
class OcrConfirmFragment : BaseBindingFragment<FragmentOcrConfirmBinding, OcrInfoViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_ocr_confirm

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // Runs on every visibility change, not only the first, so step "1" is re-posted whenever
        // the user returns here.
        LiveDataBus.instance.with("ocr_steps", String::class.java).postValue("1")
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        // A missing argument leaves info null: the images load nothing, the texts are cleared, and
        // confirm does nothing.
        val info = arguments?.getSerializable("ocr_info") as UserCertInfo?
        mBinding.ivFront.load(info?.frontImgUrl, builder = {
            transformations(RoundedCornersTransformation(6f.px))
        })
        mBinding.ivBack.load(info?.backImgUrl, builder = {
            transformations(RoundedCornersTransformation(6f.px))
        })
        mBinding.tvName.text = info?.certName
        mBinding.tvIdNo.text = info?.certNo
        mBinding.btnConfirm.setOnClickListener {
            info?.let {
                // Null fields are sent as empty strings rather than skipping the call.
                mViewModel?.ocrConfirm(it.avatar.orEmpty(), it.certName.orEmpty(), it.certNo.orEmpty())
            }
        }
        mBinding.btnRetry.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun initData() {
        mViewModel?.mOcrConfirmInfo?.observe(this@OcrConfirmFragment
        ) {
            // Null emissions are ignored; a non-null result is forwarded under the same "ocr_info"
            // key.
            it?.let { info ->
                findNavController().navigate(R.id.action_ocrConfirmFragment_to_ocrPayAuditFragment, bundleOf(
                    "ocr_info" to info
                ))
            }
        }
    }

    override fun getInitVariableId(): Int = 0
}
