/*
 * Shows a view supplied by the caller inside a dialog layout. The view can be given through
 * setContentView, the contentView property or the Builder, and it is attached only when bindView
 * runs. bindView detaches the view from any earlier parent, adds it to frContainer, and then calls
 * the base bindView.
 */
package com.fenvolin.basemodule.dialog

import android.view.View
import android.view.ViewGroup
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.databinding.DialogCommonCustomBinding

class CustomViewDialog : BaseDialog<DialogCommonCustomBinding>() {

    private val layoutRes: Int = R.layout.dialog_common_custom

    private var mContentView: View? = null

    override fun getLayout() = layoutRes

    override fun bindView(view: View) {
        mContentView?.let {
            // Detaching is needed because addView throws for a view that already has a parent, for
            // example when the dialog is bound a second time.
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
            mBinding!!.frContainer.addView(mContentView)
        }
        super.bindView(view)
    }

    fun setContentView(contentView: View?) {
        mContentView = contentView
    }

    // Also set as a property (contentView = view); its JVM setter gets another name.
    var contentView: View?
        get() = mContentView
        @JvmName("contentView") set(value) = setContentView(value)

    class Builder : BaseDialog.BaseBuilder<CustomViewDialog, Builder>() {

        private var mContentView: View? = null

        fun setContentView(contentView: View?): Builder {
            mContentView = contentView
            return this
        }

        override fun create(): CustomViewDialog {
            val dialog = CustomViewDialog()
            dialog.setContentView(mContentView)
            return dialog
        }
    }
}
