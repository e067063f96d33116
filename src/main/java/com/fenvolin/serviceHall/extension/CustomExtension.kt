/*
 * Builds and shows a centered, fixed-width prompt dialog over a fragment, in which the "know"
 * button toggles whether confirm is enabled. Confirm dismisses the dialog, while close only hands
 * control to the caller's onCancel.
 */
package com.fenvolin.serviceHall.extension

import com.fenvolin.basemodule.base.BaseFragment
import com.fenvolin.basemodule.dialog.BaseDialog
import com.fenvolin.basemodule.extension.buildCustomViewDialog
import com.fenvolin.basemodule.extension.px
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.DialogCardApplyPromptBinding

/**
 * 申请卡片信息提示弹窗
 */
fun BaseFragment.showCardApplyPromptDialog(onCancel: () -> Unit) {
	val binding = DialogCardApplyPromptBinding.inflate(layoutInflater)
	val customViewDialog = buildCustomViewDialog {
		setContentView(binding.root)
		setPosition(BaseDialog.POSITION_CENTER)
		setWidth(295.px)
		// Tapping outside does not close the dialog.
		setTouchOutSideCancel(false)
	}
	binding.tvKnow.setOnClickListener {
		// Each tap flips confirm's enabled state and swaps the know button's background to match;
		// confirm starts in whatever state the layout gives it.
		if (binding.tvConfirm.isEnabled) {
			binding.tvConfirm.isEnabled = false
			binding.tvKnow.setBackgroundResource(R.drawable.common_positive_btn_bg_selector)
		} else {
			binding.tvConfirm.isEnabled = true
			binding.tvKnow.setBackgroundResource(R.drawable.common_radius6_b4dff8)
		}
	}
	binding.ivClose.setOnClickListener {
		onCancel()
	}
	binding.tvConfirm.setOnClickListener {
		customViewDialog.dismiss()
	}
	customViewDialog.show(requireActivity().supportFragmentManager)

}

// Also called with the fragment as the first argument: showCardApplyPromptDialog(this) { ... }.
@JvmName("showCardApplyPromptDialogFor")
fun showCardApplyPromptDialog(fragment: BaseFragment, onCancel: () -> Unit) = fragment.showCardApplyPromptDialog(onCancel)
