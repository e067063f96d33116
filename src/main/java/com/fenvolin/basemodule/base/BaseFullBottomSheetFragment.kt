/*
 * Bottom sheet dialog fragment that opens fully expanded at the screen height minus topOffset,
 * using a transparent sheet style. onStart configures the dialog after it exists: it hides the
 * soft keyboard, sends the back key to onBackPressed when the key is released, and sizes the
 * design_bottom_sheet container before storing its BottomSheetBehavior in behavior. topOffset has
 * to be set before onStart for it to change the height. Subclasses override onBackPressed, and
 * returning true consumes the back key.
 */
package com.fenvolin.basemodule.base

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenvolin.basemodule.R

/**
 * 全屏弹窗
 */
open class BaseFullBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Null until onStart finds the sheet container; it can only be set from inside this class.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, this falls back to the default dialog, but onStart still casts the
        // dialog to BottomSheetDialog.
        return if (context == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle)
        }
    }

    /**
     * Pixels taken off the display height. For example, a display 2400 high with topOffset 200
     * gives a sheet 2200 high.
     */
    var topOffset = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        val dialog = dialog as BottomSheetDialog
        dialog.run {
            setDismissWithAnimation(true)
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    this@BaseFullBottomSheetFragment.onBackPressed()
                } else {
                    false
                }
            }
        }
        val bottomSheet = dialog.delegate.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        bottomSheet?.apply {
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            // The height is set on the CoordinatorLayout params before the behavior is expanded,
            // so the sheet opens at that height.
            layoutParams.height = this@BaseFullBottomSheetFragment.getHeight()
            behavior = BottomSheetBehavior.from(bottomSheet)
            behavior?.apply {
                isFitToContents = true
                // A peek height of 0 together with STATE_EXPANDED means the sheet opens fully and
                // never shows a partly collapsed state.
                peekHeight = 0
                state = BottomSheetBehavior.STATE_EXPANDED
            }

        }
    }

    private fun getHeight(): Int {
        // Used only when there is no context.
        var height = 1920
        if (context != null) {
            val wm =
                requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            wm.defaultDisplay.getSize(size)
            // Display height minus topOffset, for example 2400 - 0 = 2400 when no offset is set.
            height = size.y - topOffset
        }
        return height
    }

    protected open fun onBackPressed(): Boolean {
        // Returning false lets the dialog handle the back key itself.
        return false
    }
}
