package com.fenvolin.buscode.ui.fragment

import com.fenvolin.basemodule.dialog.CustomViewDialog
import com.fenvolin.buscode.model.ChannelInfoBodyEntity

internal class SetDefaultChannelAction(private val dialog: CustomViewDialog, private val fragment: BusCodeFragment) : (ChannelInfoBodyEntity) -> Unit {
    override fun invoke(channel: ChannelInfoBodyEntity) {
        dialog.dismiss()
        // The dialog is dismissed either way, but a null payType or null mViewModel skips the
        // call.
        channel.payType?.let {
            fragment.mViewModel?.setDefaultChannel(it)
        }
    }
}
