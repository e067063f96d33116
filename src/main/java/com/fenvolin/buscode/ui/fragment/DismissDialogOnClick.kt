package com.fenvolin.buscode.ui.fragment

import android.view.View
import com.fenvolin.basemodule.dialog.CustomViewDialog

internal class DismissDialogOnClick(private val dialog: CustomViewDialog) : (View) -> Unit {
    /**
     * Ignores the clicked view and always dismisses the dialog it was built with.
     */
    override fun invoke(it: View) = dialog.dismiss()
}
