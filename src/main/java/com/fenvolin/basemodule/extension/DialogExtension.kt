/*
 * Creates a dialog and runs the caller's block on it as the receiver. The show variants then
 * attach it to a fragment manager. Activity versions use supportFragmentManager and Fragment
 * versions use childFragmentManager. The build variants only configure the dialog and return it,
 * so the caller chooses when, and with which manager, to show it.
 */
package com.fenvolin.basemodule.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.CustomViewDialog

/**
 * @desc 提示框
 */
inline fun AppCompatActivity.showAlertDialog(
    block: CommonAlertDialog.() -> Unit
): CommonAlertDialog {
    return CommonAlertDialog().apply {
        block()
        // The width is set after block runs, so any width set inside the block is replaced by
        // 280.px.
        setWidth(280.px)
        show(supportFragmentManager)
    }
}

inline fun Fragment.showAlertDialog(
    block: CommonAlertDialog.() -> Unit
): CommonAlertDialog {
    return CommonAlertDialog().apply {
        block()
        setWidth(280.px)
        // Inside apply, this is the dialog, so the label is needed to reach the fragment's
        // childFragmentManager.
        show(this@showAlertDialog.childFragmentManager)
    }
}


/**
 * Returns the dialog without showing it; the caller must show it later.
 */
inline fun AppCompatActivity.buildCustomViewDialog(
    block: CustomViewDialog.() -> Unit
): CustomViewDialog {
    return CustomViewDialog().apply {
        block()
    }
}
/**
 * @desc 自定布局dialog
 */
inline fun AppCompatActivity.showCustomViewDialog(
    block: CustomViewDialog.() -> Unit
): CustomViewDialog {
    return CustomViewDialog().apply {
        block()
        show(supportFragmentManager)
    }
}

inline fun Fragment.showCustomViewDialog(
    block: CustomViewDialog.() -> Unit
): CustomViewDialog {
    return CustomViewDialog().apply {
        block()
        show(this@showCustomViewDialog.childFragmentManager)
    }
}

inline fun Fragment.buildCustomViewDialog(
    block: CustomViewDialog.() -> Unit
): CustomViewDialog {
    return CustomViewDialog().apply {
        block()
    }
}
