/*
 * Shows a bottom sheet that lists selectable actions in a RecyclerView, with an optional title and
 * a cancel row, and reports the tapped position to a listener. The Builder gathers the actions,
 * warning actions, colour, title, listener and dismiss flag, then copies them into the dialog
 * through its chained setters. bindView reads them once to build the adapter and the header.
 */
package com.fenvolin.basemodule.dialog

import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.adapter.SimpleSelectDialogAdapter
import com.fenvolin.basemodule.databinding.DialogSimpleSelectBinding

class SimpleSelectDialog : BaseDialog<DialogSimpleSelectBinding>() {
    /**
     * Warning actions are passed to the adapter separately from mActions, together with mColor.
     */
    private var mWarningActions: List<String>? = null
    private var mActions: List<String>? = null
    private var mColor: Int? = null
    private var mAdapter: SimpleSelectDialogAdapter? = null
    private val layoutId: Int = R.layout.dialog_simple_select
    private var mOnSelectItemListener: OnSelectItemListener? = null
    private var mTitle: String? = null



    fun setActions(actions: List<String>?): SimpleSelectDialog {
        mActions = actions
        return this
    }

    fun setWarningActions(warningActions: List<String>?): SimpleSelectDialog {
        mWarningActions = warningActions
        return this
    }

    fun setOnSelectItemClickListener(onSelectItemListener: OnSelectItemListener?): SimpleSelectDialog {
        mOnSelectItemListener = onSelectItemListener
        return this
    }

    fun setTitle(title:String?):SimpleSelectDialog{
        this.mTitle = title
        return this
    }

    fun setColor(color: Int?):SimpleSelectDialog {
        this.mColor = color
        return this
    }

    /**
     * When true, tapping an item closes the dialog before the listener is notified.
     */
    private var enableClickDismiss:Boolean = true
    fun setEnableClickDismiss(value:Boolean):SimpleSelectDialog {
        this.enableClickDismiss = value
        return this
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun bindView(view: View) {
        super.bindView(view)
        // All fields are read here, so setters called after the view is bound do not change the
        // list or the title.
        mBinding!!.rvItems.layoutManager = LinearLayoutManager(requireContext())
        // toMutableList gives the adapter copies, so later changes to the caller's lists do not
        // reach it. Null lists stay null.
        mAdapter = SimpleSelectDialogAdapter(mActions?.toMutableList(), mWarningActions?.toMutableList(), mColor)
        mBinding!!.rvItems.adapter = mAdapter
        // dismiss() runs before onItemSelected, so the callback fires while the dialog is already
        // closing. With the flag off the dialog stays open, and several selections can be
        // reported.
        mAdapter!!.setOnItemClickListener { _, position ->
            if(enableClickDismiss) {
                dismiss()
            }
            if (mOnSelectItemListener != null) {
                mOnSelectItemListener!!.onItemSelected(position)
            }
        }

        // TextUtils.isEmpty treats both null and "" as empty, and in that case the title and its
        // divider are hidden together.
        if(!TextUtils.isEmpty(mTitle)){
            mBinding!!.tvTitle.text = mTitle
            mBinding!!.tvTitle.visibility = View.VISIBLE
            mBinding!!.vDivider.visibility = View.VISIBLE
        }else{
            mBinding!!.tvTitle.visibility = View.GONE
            mBinding!!.vDivider.visibility = View.GONE
        }
        mBinding!!.tvCancel.setOnClickListener { dismiss() }
    }

    /**
     * A fixed tag used for this dialog's fragment.
     */
    override fun getFragmentTag(): String {
        return "SimpleSelectDialog"
    }

    interface OnSelectItemListener {
        fun onItemSelected(position: Int)
    }

    class Builder : BaseBuilder<SimpleSelectDialog, Builder?>() {
        private var mActions: List<String>? = null
        private var mWarningActions: List<String>? = null
        private var mOnSelectItemListener: OnSelectItemListener? = null
        private var mTitle: String? = null
        private var mColor: Int? = null
        /**
         * Defaults to true, which matches the dialog's own default.
         */
        private var enableClickDismiss:Boolean = true
        fun setTitle(title: String?): Builder {
            mTitle = title
            return this
        }

        fun setActions(actions: List<String>?): Builder {
            mActions = actions
            return this
        }

        fun setWarningActions(warningActions: List<String>?): Builder {
            mWarningActions = warningActions
            return this
        }

        fun setColor(color: Int?): Builder {
            mColor = color
            return this
        }

        fun setEnableClickDismiss(value:Boolean):Builder {
            this.enableClickDismiss = value
            return this
        }

        fun setOnSelectItemListener(onSelectItemListener: OnSelectItemListener?): Builder {
            mOnSelectItemListener = onSelectItemListener
            return this
        }

        override fun create(): SimpleSelectDialog {
            return SimpleSelectDialog()
                .setActions(mActions)
                .setTitle(mTitle)
                .setWarningActions(mWarningActions)
                .setColor(mColor)
                .setOnSelectItemClickListener(mOnSelectItemListener)
                .setEnableClickDismiss(enableClickDismiss)
        }

        override fun setDefaultAttrs() {
            // The builder's type parameter is Builder?, so the chain continues with ?. after
            // setPosition.
            setPosition(BaseDialog.POSITION_BOTTOM)?.setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}
