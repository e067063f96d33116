/*
 * Shows an alert dialog made of an optional icon, title, message, custom view and up to two
 * buttons, each section appearing only when its value is set. Values can be set through the public
 * properties, the chainable setters, or the nested Builder, whose create copies them into a new
 * instance. Nothing is read until bindView runs, so every value must be set before the view is
 * bound. bindView sets each section's visibility, fills in the texts, and wires both buttons so
 * that a click may dismiss the dialog and then calls the lambda callback and then the listener.
 */
package com.fenvolin.basemodule.dialog

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.databinding.DialogCommonAlertBinding

class CommonAlertDialog : BaseDialog<DialogCommonAlertBinding>() {
    private val layoutRes: Int = R.layout.dialog_common_alert

    var iconUrl: String? = null

    var iconDrawableRes: Drawable? = null

    var title: String? = null

    var content: String? = null

    var clickButtonDismiss: Boolean = true

    var customView: View? = null

    /**
     * This is non-empty by default, so a dialog created without any button texts still shows one
     * confirm button; a dialog made through the Builder overwrites it.
     */
    var confirmText: String? = "确定"

    var cancelText: String? = null

    /**
     * The listener and the two lambdas are independent of each other. A click calls the matching
     * lambda first and then the listener, so both run when both are set.
     */
    private var mButtonClick: OnButtonClickListener? = null
    var mConfirmCallBack: ((View)->Unit)? = null

    var mCancelCallBack: ((View)->Unit)? = null

    fun confirmCallBack(callback:(View)-> Unit){
        mConfirmCallBack = callback
    }

    fun cancelCallBack(callback:(View)-> Unit) {
        mCancelCallBack = callback
    }

    override fun getLayout() = layoutRes

    override fun getFragmentTag() = "CommonAlertDialog"

    override fun bindView(view: View) {
        super.bindView(view)
        // A URL takes precedence over a drawable when both are set. Coil loads the URL
        // asynchronously through enqueue, so the image appears in ivIcon only after the request
        // completes.
        if (!TextUtils.isEmpty(iconUrl)) {
            mBinding!!.ivIcon.visibility = View.VISIBLE
            mBinding!!.ivIcon.let {
                val imageLoader = Coil.imageLoader(it.context)
                val request = ImageRequest.Builder(it.context)
                    .data(iconUrl)
                    .target(it)
                    .build()
                imageLoader.enqueue(request)
            }
        } else if (iconDrawableRes != null) {
            mBinding!!.ivIcon.visibility = View.VISIBLE
            mBinding!!.ivIcon.setImageDrawable(iconDrawableRes)
        } else {
            mBinding!!.ivIcon.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(title)) {
            mBinding!!.tvTitle.visibility = View.VISIBLE
            mBinding!!.tvTitle.text = title
        } else {
            mBinding!!.tvTitle.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(content)) {
            mBinding!!.tvContent.visibility = View.VISIBLE
            mBinding!!.tvContent.text = content
        } else {
            mBinding!!.tvContent.visibility = View.GONE
        }

        if (customView != null) {
            mBinding!!.frCustomContainer.visibility = View.VISIBLE
            (customView?.parent as? ViewGroup)?.removeView(customView)
            mBinding!!.frCustomContainer.addView(customView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        } else {
            mBinding!!.frCustomContainer.visibility = View.GONE
        }

        // With 0 buttons the button row keeps the visibility its layout gives it.
        when (getBtnCount()) {
            // With one button, only the view whose text is empty is hidden. For example,
            // confirmText "OK" with cancelText null gives a count of 1, which hides tvNegative and
            // leaves tvPositive showing.
            1 -> {
                mBinding!!.llBtnContainer.visibility = View.VISIBLE
                if (TextUtils.isEmpty(confirmText)) {
                    mBinding!!.tvPositive.visibility = View.GONE
                }
                if (TextUtils.isEmpty(cancelText)) {
                    mBinding!!.tvNegative.visibility = View.GONE
                }
            }
            2 -> {
                mBinding!!.llBtnContainer.visibility = View.VISIBLE
            }
        }

        // Texts are assigned even to hidden buttons; getBtnText turns null into an empty string.
        mBinding!!.tvNegative.text = getBtnText(cancelText)
        mBinding!!.tvPositive.text = getBtnText(confirmText)
        mBinding!!.tvNegative.setOnClickListener {
            // dismiss is called before the callbacks run. With clickButtonDismiss false the dialog
            // stays open, and the caller has to close it.
            if (clickButtonDismiss) {
                this@CommonAlertDialog.dismiss()
            }
            mCancelCallBack?.invoke(it)
            mButtonClick?.onNegativeClick(it)
        }
        mBinding!!.tvPositive.setOnClickListener {
            if (clickButtonDismiss) {
                this@CommonAlertDialog.dismiss()
            }
            mConfirmCallBack?.invoke(it)
            mButtonClick?.onPositiveClick(it)

        }
    }

    private fun getBtnText(text: String?): String = if (TextUtils.isEmpty(text)) "" else text!!

    /**
     * Returns a value from 0 to 2. TextUtils.isEmpty treats null and "" the same way, so either of
     * them counts as no button.
     */
    private fun getBtnCount(): Int {
        var count = 0
        if (!TextUtils.isEmpty(cancelText)) {
            ++count
        }

        if (!TextUtils.isEmpty(confirmText)) {
            ++count
        }
        return count
    }

    fun setIconUrl(iconUrl: String?): CommonAlertDialog {
        this.iconUrl = iconUrl
        return this
    }

    fun setIconDrawableRes(iconDrawableRes: Drawable?): CommonAlertDialog {
        this.iconDrawableRes = iconDrawableRes
        return this
    }

    fun setTitle(title: String): CommonAlertDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): CommonAlertDialog {
        this.content = content
        return this
    }

    fun setClickButtonDismiss(clickButtonDismiss: Boolean): CommonAlertDialog {
        this.clickButtonDismiss = clickButtonDismiss
        return this
    }

    fun setCustomView(customView: View?): CommonAlertDialog {
        this.customView = customView
        return this
    }

    fun setPositiveBtn(positiveBtn: String): CommonAlertDialog {
        this.confirmText = positiveBtn
        return this
    }

    fun setNegativeBtn(negativeBtn: String): CommonAlertDialog {
        this.cancelText = negativeBtn
        return this
    }

    fun setButtonClick(buttonClick: OnButtonClickListener?): CommonAlertDialog {
        mButtonClick = buttonClick
        return this
    }


    interface OnButtonClickListener : AlertButtonClickListener

    /**
     * Collects the same values as the dialog and copies them into it in create. setDefaultAttrs
     * uses the base builder to set a centered position and a wrap-content width.
     */
    class Builder : BaseDialog.BaseBuilder<CommonAlertDialog, Builder>() {

        private var mIconUrl: String? = null

        private var mIconDrawableRes: Drawable? = null

        private var mTitle: String? = null

        private var mContent: String? = null

        private var mClickButtonDismiss: Boolean = true

        private var mCustomView: View? = null

        private var mButtonClick: OnButtonClickListener? = null

        private var confirmText: String? = null

        private var cancelText: String? = null

        override fun setDefaultAttrs() {
            setPosition(BaseDialog.POSITION_CENTER)?.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun setIconUrl(iconUrl: String?): Builder {
            mIconUrl = iconUrl
            return this
        }

        fun setIconDrawableRes(iconDrawableRes: Drawable?): Builder {
            mIconDrawableRes = iconDrawableRes
            return this
        }

        fun setTitle(title: String?): Builder {
            mTitle = title
            return this
        }

        fun setContent(content: String?): Builder {
            mContent = content
            return this
        }

        fun setClickButtonDismiss(clickButtonDismiss: Boolean): Builder {
            mClickButtonDismiss = clickButtonDismiss
            return this
        }

        fun setCustomView(customView: View?): Builder {
            mCustomView = customView
            return this
        }

        fun setPositiveBtn(positiveBtn: String?): Builder {
            this.confirmText = positiveBtn
            return this
        }

        fun setNegativeBtn(negativeBtn: String?): Builder {
            this.cancelText = negativeBtn
            return this
        }

        fun setButtonClick(buttonClick: OnButtonClickListener?): Builder {
            mButtonClick = buttonClick
            return this
        }

        /**
         * Title, content and both button texts are required here. Each is unwrapped with !!, so
         * one that was never set throws NullPointerException; pass an empty string to hide that
         * section or button instead.
         */
        override fun create(): CommonAlertDialog {
            val alertDialog = CommonAlertDialog()
            alertDialog.setTitle(mTitle!!).setContent(mContent!!)
                .setIconUrl(mIconUrl)
                .setIconDrawableRes(mIconDrawableRes)
                .setCustomView(mCustomView)
                .setClickButtonDismiss(mClickButtonDismiss)
                .setNegativeBtn(cancelText!!)
                .setPositiveBtn(confirmText!!).setButtonClick(mButtonClick)
            return alertDialog
        }
    }
}
