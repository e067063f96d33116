/*
 * Lists payment channels and lets the user toggle password-free payment for each one. The list is
 * fetched again in every onResume, so it refreshes after returning from another screen. Its
 * observer keeps only entries whose itemType is 1. Tapping the deposit entry opens
 * PayDepositActivity, while any other entry opens a one-option dialog whose selection calls
 * switchFreePayment. switchFinishLiveData drives the loading dialog, and errorLiveData shows its
 * resultMsg as a toast.
 */
package com.fenvolin.buscode.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.BR
import com.fenvolin.buscode.R
import com.fenvolin.buscode.adapter.DeductionChannelsAdapter
import com.fenvolin.buscode.databinding.ActivityDeductionChannelsBinding
import com.fenvolin.buscode.model.ChannelInfoBody
import com.fenvolin.buscode.viewmodel.DeductionChannelsViewModel

@Route(path = "/bus_code/DeductionChannelsActivity")
class DeductionChannelsActivity :
    BaseBindingActivity<ActivityDeductionChannelsBinding, DeductionChannelsViewModel>() {

    var mAdapter: DeductionChannelsAdapter? = null

    override fun getDefaultTitle(): String {
        return getString(R.string.deduction_channels)
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getTitleBarType(): Int {
        return 2
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_deduction_channels
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mAdapter = DeductionChannelsAdapter(R.layout.item_channel) {
            // Matched by exact display name, so the deposit entry is recognized only while
            // payTypeName equals "押金".
            if (it.payTypeName == "押金") {
                ARouter.getInstance().build("/bus_code/PayDepositActivity").navigation()
            } else {
                switchChannelDialog(it)
            }
        }
        mBinding.rvChannel.layoutManager = LinearLayoutManager(this)
        mBinding.rvChannel.adapter = mAdapter
    }

    override fun initData() {
        mViewModel?.channelsLiveData?.observe(this) {
            // Entries with any other itemType are dropped; a null list reaches setList as null.
            mAdapter?.setList(
                it?.filter { body -> body.itemType == 1 }
            )
        }

        mViewModel?.errorLiveData?.observe(this) {
            ToastUtil.showShort(it.resultMsg)
        }

        // false means a switch is in progress and shows the loading dialog; true hides it.
        mViewModel?.switchFinishLiveData?.observe(this) {
            if (it) {
                dismissLoadingDialog()
            } else {
                showLoadingDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.getChannelInfo()
    }

    private fun switchChannelDialog(info: ChannelInfoBody) {
        // Exactly one option: state 1 offers to turn password-free payment off, shown in red. Any
        // other state offers to turn it on, in the theme colour.
        val list = listOf(
            if (info.state == 1) {
                "关闭免密支付"
            } else {
                "开通免密支付"
            }
        )

        DialogFactory.createSimpleSelectDialog(list,
            list,
            null,
            if (info.state == 1)
                R.color.app_red
            else
                R.color.theme,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    // position is not read because the list holds a single item; the whole
                    // ChannelInfoBody is passed on.
                    mViewModel?.switchFreePayment(info)
                }
            }).show(supportFragmentManager)
    }
}
