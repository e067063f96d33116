/*
 * Lets the user top up the card account balance by picking one amount tile and one payment
 * channel, then submitting the recharge through BusCodeViewModel. initData requests the account
 * info and the pay-way list, then observes three LiveData: the card number display, channel items
 * built at runtime, and the payment result. The selected amount view and mPayWayBody are the
 * shared state that the click handlers fill in and that gotoRecharge checks before it calls
 * rechargeAccount. On success, true is posted on the "card_account_info" LiveDataBus channel and
 * the screen closes.
 */
package com.fenvolin.buscode.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.forEach
import com.bumptech.glide.Glide
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.BR
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.ActivityBalanceRechargeBinding
import com.fenvolin.buscode.viewmodel.BusCodeViewModel
import com.fenvolin.common.core.LiveDataBus
import com.jalrodex.TQR.accountcodelib.model.body.PayWayBody

class BalanceRechargeActivity: BaseBindingActivity<ActivityBalanceRechargeBinding,BusCodeViewModel>(),View.OnClickListener {
    override fun getInitVariableId(): Int {
       return BR.vm
    }

    override fun getLayoutRes(): Int {
       return R.layout.activity_balance_recharge
    }

    override fun getTitleBarMode(): Int {
        return 1
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setOnClickListenerRechargeAmount()
    }

    override fun onClick(v: View?) {
       when(v?.id) {
           R.id.bt_recharge ->{//立即充值
               gotoRecharge()
           }
       }
    }

    override fun getDefaultTitle(): String {
        return ""
    }

    override fun initData() {
        mViewModel?.getCardAccountInfo()
        mViewModel?.getPayWayList()
        mViewModel?.mAccountLiveData?.observe(this) {
            it?.let {
                mBinding.tvCardNo.text = getString(R.string.card_detail_card_no,it.ecardNo)
            }
        }
        mViewModel?.mPayWayListLiveData?.observe(this) {
            // Clearing first means a new list replaces the old channel items, and a null or empty
            // list leaves no channels to choose.
            mBinding.llAllChannels.removeAllViews()
            if(it.isNullOrEmpty()) {
                return@observe
            }

            it.forEach { payWay ->
                if(TextUtils.equals(payWay.channelId,"1")||TextUtils.equals(payWay.channelId,"2")) {//只显示渠道1和2
                    val payItemView = LayoutInflater.from(applicationContext).inflate(R.layout.item_recharge_channel,mBinding.llAllChannels,false)
                    val tvChannel = payItemView.findViewById<TextView>(R.id.tv_channel_name)
                    val ivChannel = payItemView.findViewById<ImageView>(R.id.iv_icon)
                    Glide.with(ivChannel.context)
                        .load(payWay.payIconUrl)
                        .into(ivChannel)
                    tvChannel.text = payWay.channelName
                    mBinding.llAllChannels.addView(payItemView)
                    payItemView.setOnClickListener {
                        // Tapping the channel that is already selected does nothing; otherwise
                        // this channel is stored and becomes the only selected child of
                        // llAllChannels.
                        if(payItemView.isSelected) {
                            return@setOnClickListener
                        }
                        mPayWayBody = payWay
                        mBinding.llAllChannels.forEach { view
                            ->
                             if(payItemView == view) {
                                 view.isSelected = true
                             } else {
                                 if(view.isSelected) {
                                     view.isSelected = false
                                 }
                             }

                        }
                    }
                }
            }
        }

        mViewModel?.mPaySucLiveData?.observe(this) {
            // Dismisses the loading dialog shown in gotoRecharge on both success and failure.
            dismissLoadingDialog()
            if(it) {
                LiveDataBus.getInstance().with("card_account_info",Boolean::class.java).postValue(true)
                ToastUtil.showShort("支付成功")
                finish()
            }else {
                ToastUtil.showShort("支付失败")
            }
        }
    }
    /**
     * 充值金额选中的view
     */
    private var mVRechargeAmountSelected: TextView? = null
    //充值方式选择
    private var mPayWayBody: PayWayBody? = null

    private fun gotoRecharge() {
        if (mVRechargeAmountSelected == null) {
            ToastUtil.showShort("请选择充值金额")
            return
        }
        if (mPayWayBody == null) {
            ToastUtil.showShort("请选择支付方式")
            return
        }
        // Example: a tile reading "50元" becomes "50.00"; only the 元 character is replaced, so any
        // other text in the tile passes through unchanged.
        val amount = mVRechargeAmountSelected!!.text.toString().replace("元", ".00")
        showLoadingDialog()
        // The non-null assertions are covered by the two checks above.
        mViewModel?.rechargeAccount(mPayWayBody!!.channelId, amount,this)
    }

    private fun setOnClickListenerRechargeAmount() {
        // The last child of clRechargeAmount is left out of the loop, so only the children before
        // it act as amount tiles.
        for (i in 0 until mBinding.clRechargeAmount.childCount - 1) {
            mBinding.clRechargeAmount.getChildAt(i).setOnClickListener { view ->
                if (mVRechargeAmountSelected != view) {
                    if (mVRechargeAmountSelected != null) {
                        mVRechargeAmountSelected!!.isSelected = false
                    }
                    view.isSelected = true
                    mVRechargeAmountSelected = view as TextView
                }
            }
        }
    }
}
