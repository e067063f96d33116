/*
 * Shows a small fixed-size loading dialog with a caption and an image that spins until the view is
 * destroyed. The Builder creates the dialog and copies a non-empty title into it. onCreate sets
 * the size, onViewCreated writes the caption and starts the rotation, and onDestroyView stops it.
 */
package com.fenvolin.basemodule.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.databinding.DialogCommonLoadingBinding
import com.fenvolin.basemodule.extension.getPx

class LoadingDialog : BaseDialog<DialogCommonLoadingBinding>() {

    /**
     * Read only in onViewCreated, so setTitle has an effect only when it is called before the view
     * is created.
     */
    private var mTitle: String = "加载中"
    private val layoutId: Int = R.layout.dialog_common_loading

    fun setTitle(title: String) {
        mTitle = title
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 140 is passed through getPx for both sides, so the dialog is square.
        setWidth(140.getPx())
        setHeight(140.getPx())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding!!.tvTitle.text = mTitle
        // Pivots at 0.5 of the image's own width and height turn it about its centre, one full
        // turn from 0 to 360 degrees.
        val rotateAnimation = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        // -1 equals Animation.INFINITE, so with the linear interpolator the image turns at a
        // steady one revolution per 1000 ms for as long as it is shown.
        rotateAnimation.repeatCount = -1
        rotateAnimation.duration = 1000L
        rotateAnimation.fillAfter = true
        mBinding!!.loadingImage.startAnimation(rotateAnimation) // 开始动画
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this call the endless animation would stay attached to the image view.
        mBinding!!.loadingImage.clearAnimation()
    }

    class Builder : BaseBuilder<LoadingDialog, Builder?>() {
        private var mTitle: String? = null
        fun setTitle(title: String): Builder {
            mTitle = title
            return this
        }

        override fun create(): LoadingDialog {
            return LoadingDialog().apply {
                // The builder's title (not the dialog's own field) is applied. A null or empty
                // title, as showLoadingDialog() passes by default, keeps the default caption.
                this@Builder.mTitle?.let { if (it.isNotEmpty()) setTitle(it) }
            }
        }
    }
}
