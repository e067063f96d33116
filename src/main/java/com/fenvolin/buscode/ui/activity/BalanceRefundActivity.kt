/*
 * Runs the balance withdrawal screen: it loads the card number, the withdrawable amount and the
 * refund channels, lets the user pick a channel and then an account for it, and submits the
 * refund. Results arrive through LiveData observers registered in initData. Those observers store
 * the lists, preselect the first entry and refresh the labels. Every channel change wipes the
 * account selection, and picking a channel from the dialog also requests that channel's accounts.
 * The two click flags mark a fetch that a tap started, so its result opens the picker or shows a
 * "none available" toast instead of updating silently. A successful refund broadcasts a card-info
 * refresh, opens the result screen with the chosen ids and closes this one.
 */
package com.fenvolin.buscode.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.BR
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.ActivityBalanceRefundBinding
import com.fenvolin.buscode.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.core.LiveDataBus
import com.jalrodex.TQR.accountcodelib.model.body.GetChannelIdInformationBody
import com.jalrodex.TQR.accountcodelib.model.body.GetCustAlipayAcct

class BalanceRefundActivity : BaseBindingActivity<ActivityBalanceRefundBinding, BalanceRefundViewModel>(),
    View.OnClickListener {

    /**
     * Set when a tap on the account row starts a fetch, so the account result opens the picker or
     * toasts that none exist; both paths clear it again.
     */
    private var isAccountClick = false
    /**
     * Same role for the channel row; the fetch started in initData leaves it false, so the first
     * channel is only preselected without a picker.
     */
    private var isChannelClick = false
    /**
     * Replaced wholesale by the observer's list and emptied on a clear, so the next tap on the
     * channel row refetches instead of opening an empty picker.
     */
    private var mRefundChannels: MutableList<GetChannelIdInformationBody> = mutableListOf()
    private var mRefundAccounts: MutableList<GetCustAlipayAcct> = mutableListOf()
    /**
     * Holds the chosen account's buyerLogonId, which is shown in the row and sent both to refund
     * and to the result screen; empty means no account is chosen.
     */
    private var mAccountId: String = ""
    /**
     * Only "1" and "2" get a label and icon; empty means no channel is chosen, which blocks
     * account fetching and submission.
     */
    private var mChannelId: String = ""
    /**
     * Set only from the amount LiveData and passed to refund as the same string that is displayed.
     */
    private var mAmount: String = ""

    override fun getLayoutRes(): Int {
        return R.layout.activity_balance_refund
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun getDefaultTitle(): String {
        return "余额提现"
    }

    override fun getTitleBarType(): Int {
        return 1
    }

    override fun getTitleBarMode(): Int {
        return 1
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.llRefundChannel.setOnClickListener(this)
        mBinding.llRefundAccount.setOnClickListener(this)
        mBinding.btRefund.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            //选择提现渠道
            R.id.ll_refund_channel ->
                if (mRefundChannels.isEmpty()) {
                    //渠道为空时重新拉取渠道
                    isChannelClick = true
                    showLoadingDialog()
                    // The channel observer dismisses this loading dialog and, because
                    // isChannelClick is set, opens the channel picker.
                    mViewModel?.getRefundChannels()
                } else {
                    showChannelDialog()
                }

            //选择退款账号
            R.id.ll_refund_account ->
                if (mRefundAccounts.isEmpty()) {
                    //渠道未选择时不能拉取账户
                    if (TextUtils.isEmpty(mChannelId)) {
                        ToastUtil.showShort("请先选择提现渠道")
                    } else {
                        //账户为空时重新拉取账户
                        isAccountClick = true
                        showLoadingDialog()
                        // Accounts are always requested for the currently chosen channel; with
                        // isAccountClick set, the observer opens the account picker.
                        mViewModel?.getRefundAccounts(mChannelId)
                    }
                } else {
                    showAccountDialog()
                }

            //退款申请
            R.id.bt_refund ->
                gotoRefund()
        }
    }

    override fun initData() {
        mViewModel?.let {
            it.getCardAccountInfo()
            it.getRefundAmount()
            it.getRefundChannels()

            it.mCardAccountLiveData?.observe(this, Observer { bodyInfo ->
                bodyInfo?.let {
                    mBinding.tvCardNo.text =
                        getString(R.string.card_detail_card_no, bodyInfo.ecardNo)
                }
            })

            it.mRefundAmountLiveData?.observe(this, Observer { amount ->
                mAmount = amount
                mBinding.tvRefundAmount.text = amount
            })

            it.mRefundChannelLiveData?.observe(this, Observer { list ->
                dismissLoadingDialog()
                // A null or empty list clears both selections; otherwise the first channel is
                // preselected, but its accounts are not fetched until the account row is tapped or
                // a channel is picked.
                if (list.isNullOrEmpty()) {
                    updateRefundChannelUI(true)
                } else {
                    mRefundChannels = list
                    updateRefundChannelUI(false)
                }
            })

            it.mRefundAccountLiveData?.observe(this, Observer { list ->
                dismissLoadingDialog()
                if (list.isNullOrEmpty()) {
                    updateRefundAccountUI(true)
                } else {
                    mRefundAccounts = list
                    updateRefundAccountUI(false)
                }
            })

            it.mRefundLiveData?.observe(this, Observer { success ->
                dismissLoadingDialog()
                // Only null is treated as failure here; any non-null value counts as success.
                if (success == null) {
                    ToastUtil.showShort("提现申请失败")
                    return@Observer
                }
                // Posts true on the card_account_info bus key before leaving, so observers of that
                // key can reload card data.
                LiveDataBus.getInstance().with("card_account_info", Boolean::class.java).postValue(true)
                ARouter.getInstance().build("/bus_code/BalanceRefundResultActivity")
                    .withString("refund_channel_id", mChannelId)
                    .withString("refund_account_id", mAccountId)
                    .navigation()
                finish()
            })
        }
    }

    /**
     * The checks run in the order amount, channel, account, and only the first missing value is
     * reported; the refund observer dismisses the loading dialog.
     */
    private fun gotoRefund() {
        if (TextUtils.isEmpty(mAmount)) {
            ToastUtil.showShort("提现金额不能空")
            return
        }

        if (TextUtils.isEmpty(mChannelId)) {
            ToastUtil.showShort("请选择提现渠道")
            return
        }

        if (TextUtils.isEmpty(mAccountId)) {
            ToastUtil.showShort("请选择退款账号")
            return
        }

        showLoadingDialog()
        mViewModel?.refund(mAccountId, mChannelId, mAmount)
    }

    /**
     * Always clears the account selection first, since accounts are fetched per channel; with
     * isClear false, index 0 is read, so the list must be non-empty.
     */
    private fun updateRefundChannelUI(isClear: Boolean) {
        //先把账户清除了
        updateRefundAccountUI(true)

        if (isClear) {
            if (isChannelClick) {
                ToastUtil.showShort("暂无提现渠道")
                isChannelClick = false
            }

            mRefundChannels.clear()
            mChannelId = ""
            mBinding.tvRefundChannel.text = ""
        } else {
            //默认显示第一个
            mChannelId = mRefundChannels[0].channelId
            updateChannelIdUI()
            if (isChannelClick) {
                showChannelDialog()
            }
        }
    }

    /**
     * Ends by recomputing the submit button, so every channel or account change keeps the button
     * in step.
     */
    private fun updateRefundAccountUI(isClear: Boolean) {
        if (isClear) {
            if (isAccountClick) {
                ToastUtil.showShort("暂无退款账号")
                isAccountClick = false
            }

            mRefundAccounts.clear()
            mAccountId = ""
            mBinding.tvRefundAccount.text = ""
        } else {
            //默认显示第一个
            mAccountId = mRefundAccounts[0].buyerLogonId
            mBinding.tvRefundAccount.text = mAccountId
            if (isAccountClick) {
                showAccountDialog()
            }
        }

        updateRefundBtnUI()
    }

    /**
     * Only channel ids "1" and "2" are listed, and shownChannels keeps positions aligned with the
     * labels. For example, channels with ids "2", "3", "1" show 微信 and 支付宝, and position 1 maps to
     * the channel with id "1".
     */
    private fun showChannelDialog() {
        isChannelClick = false
        if (mRefundChannels.isEmpty()) {
            return
        }

        val strList = mutableListOf<String>()
        val shownChannels = mutableListOf<GetChannelIdInformationBody>()
        mRefundChannels.forEach { bean ->
            if (bean.channelId == "1") {
                strList.add("支付宝")
                shownChannels.add(bean)
            } else if (bean.channelId == "2") {
                strList.add("微信")
                shownChannels.add(bean)
            }
        }

        DialogFactory.createSimpleSelectDialog(
            strList,
            message = null,
            title = "切换提现渠道",
            positiveText = null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    // Clearing first leaves no account selected until the new list arrives. That
                    // list comes back without a loading dialog and with isAccountClick false, so
                    // its first account is simply preselected.
                    updateRefundAccountUI(true)
                    mChannelId = shownChannels[position].channelId
                    updateChannelIdUI()
                    mViewModel?.getRefundAccounts(mChannelId)
                }
            }
        ).show(supportFragmentManager)
    }

    /**
     * Labels are the buyerLogonId values in list order, so the picked position indexes
     * mRefundAccounts directly.
     */
    private fun showAccountDialog() {
        isAccountClick = false
        if (mRefundAccounts.isEmpty()) {
            return
        }

        val strList = mutableListOf<String>()
        mRefundAccounts.forEach { bean ->
            strList.add(bean.buyerLogonId)
        }

        DialogFactory.createSimpleSelectDialog(
            strList,
            message = null,
            title = "切换退款账号",
            positiveText = null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    mAccountId = mRefundAccounts[position].buyerLogonId
                    mBinding.tvRefundAccount.text = mAccountId
                }
            }
        ).show(supportFragmentManager)
    }

    /**
     * Enabled only when amount, channel and account are all non-empty; gotoRefund repeats the same
     * checks with toasts.
     */
    private fun updateRefundBtnUI() {
        mBinding.btRefund.isEnabled =
            !(TextUtils.isEmpty(mAmount) || TextUtils.isEmpty(mChannelId) || TextUtils.isEmpty(mAccountId))
    }

    /**
     * Any id other than "1" or "2" leaves the previous label and icon in place.
     */
    private fun updateChannelIdUI() {
        if (mChannelId == "1") {
            mBinding.tvRefundChannel.text = "支付宝"
            mBinding.ivRefundChannel.setImageResource(R.drawable.icon_alipay)
        } else if (mChannelId == "2") {
            mBinding.tvRefundChannel.text = "微信"
            mBinding.ivRefundChannel.setImageResource(R.drawable.icon_wexin)
        }
    }
}
