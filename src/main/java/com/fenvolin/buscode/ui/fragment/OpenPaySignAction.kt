package com.fenvolin.buscode.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.dialog.CustomViewDialog

internal class OpenPaySignAction(private val dialog: CustomViewDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // The path must equal the one registered for the pay-sign page.
        ARouter.getInstance().build("/bus_code/native/paySign").navigation()
    }
}
