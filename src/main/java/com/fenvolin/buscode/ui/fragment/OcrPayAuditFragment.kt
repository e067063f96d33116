/*
 * Shows the holder's certificate details and the fee options that can be paid, then sends a chosen
 * fee and payment channel through a confirmation dialog to the view model's payment calls.
 * onVisible posts step "2" on the event bus and asks the view model for fees. initData observes
 * the combined fee-and-channel result and refills feeInfoList and channelInfoList, which the grid
 * adapter and the dialog both read. selectedPosition is an index into feeInfoList and sets both
 * the pay button label and mAuditAmount. Payment results and a token from the view model are
 * passed on through the event bus.
 */
package com.fenvolin.buscode.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load

import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.extension.base64ToBitmap
import com.fenvolin.basemodule.extension.click
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.GridSpacingItemDecoration
import com.fenvolin.buscode.R
import com.fenvolin.buscode.adapter.AuditPayChannelAdapter
import com.fenvolin.buscode.adapter.AuditPayInfoAdapter
import com.fenvolin.buscode.databinding.DialogConfirmPayAuditBinding
import com.fenvolin.buscode.databinding.FragmentOcrPayAuditBinding
import com.fenvolin.buscode.model.FeeInfoItem
import com.fenvolin.buscode.model.UserCertInfo
import com.fenvolin.buscode.util.ThirdCodeUtil
import com.fenvolin.buscode.viewmodel.OcrInfoViewModel
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.payment.core.AliPay
import com.fenvolin.payment.core.WeChatPay
import com.fenvolin.basemodule.utils.SchemeUtils
import com.example.caller.BankABCCaller

class OcrPayAuditFragment : BaseBindingFragment<FragmentOcrPayAuditBinding, OcrInfoViewModel>() {
    /**
     * Index into feeInfoList of the chosen fee. It starts at the first item and only grid clicks
     * change it.
     */
    var selectedPosition = 0
    private var mAdapter: AuditPayInfoAdapter? = null
    /**
     * Both lists are cleared and refilled on each emission of mFeeAndChannelInfo; the dialog reads
     * channelInfoList at the moment it is opened.
     */
    private val feeInfoList = mutableListOf<FeeInfoItem>()
    private val channelInfoList = mutableListOf<UserPayChannelInfo>()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ocr_pay_audit
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // Posting on every visibility, not only the first, sets the step listener back to "2"
        // whenever this page returns.
        LiveDataBus.getInstance().with("ocr_steps", String::class.java).postValue("2")
        // Fees are fetched again on each visibility, and the result arrives through the observer
        // set up in initData.
        mViewModel?.getFeeList()

    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // Without this argument ocrInfo is null, so the text fields are given null and the image
        // load receives null.
        val ocrInfo = arguments?.getSerializable("ocr_info") as UserCertInfo?
        mBinding.tvName.setText(ocrInfo?.certName)
        mBinding.tvIdentifyNo.setText(ocrInfo?.certNo)
        mBinding.tvCertificationType.setText("身份证")
        mBinding.ivIdentify.load(ocrInfo?.avatar?.base64ToBitmap())
        // The card number shown follows the same default code type that chooses the background
        // below.
        mBinding.tvCardNo.setText(ThirdCodeUtil.getCardNoByType(ThirdCodeUtil.getDefaultCodeType()))
        mBinding.btnPayDeposit.setOnClickListener {
            showConfirmPayDialog()
        }

        // Code types other than these four keep whatever background the layout sets.
        when(ThirdCodeUtil.getDefaultCodeType()){
            "5007" -> {
                mBinding.bgCard.setImageResource(R.drawable.bg_code_soldier_card)
            }
            "5034" -> {
                mBinding.bgCard.setImageResource(R.drawable.bg_code_volunteer_card)
            }
            "5033"->{
                mBinding.bgCard.setImageResource(R.drawable.code_bg_blood_donation_card)
            }
            "5020"->{
                mBinding.bgCard.setImageResource(R.drawable.code_bg_nice_guy_card)
            }
        }
        initAdapter()
    }

    override fun initData() {
        mViewModel?.mFeeAndChannelInfo?.observe(this) {
            // Both lists are cleared first, so a null feeList or channelInfo leaves that list
            // empty rather than keeping earlier items.
            feeInfoList.clear()
            channelInfoList.clear()
            it.feeList?.let {
                feeInfoList.addAll(it)
            }
            it.channelInfo?.let {
                channelInfoList.addAll(it)
            }
            mAdapter?.setList(feeInfoList)
            // Amounts are in fen, so 1500 shows as "立即支付15.00元". Without a fee item at
            // selectedPosition the label stays; selectedPosition is not reset when a new list
            // arrives.
            if (selectedPosition !in feeInfoList.indices) return@observe
            mBinding.btnPayDeposit.text = "立即支付${String.format("%.2f", feeInfoList[selectedPosition].amount.toDouble() / 100)}元"
            // mAuditAmount holds the same fee converted by toYuan, so it matches the label above.
            mViewModel?.mAuditAmount = feeInfoList[selectedPosition].amount.toYuan()
        }
        mViewModel?.mPaySucLiveData?.observe(this) {
            if (it) {
                // Only success is broadcast, as true on "examine_result"; a failure just shows a
                // toast.
                LiveDataBus.getInstance().with("examine_result", Boolean::class.java).postValue(true)
                ToastUtil.showShort("支付成功")
            } else {
                ToastUtil.showShort("支付失败")
            }
        }
        mViewModel?.mABCPayToken?.observe(this) {
            // The token is passed on unchanged to listeners of "abc_pay".
            LiveDataBus.getInstance().with("abc_pay", String::class.java).postValue(it)
        }

    }

    private fun initAdapter() {
        mAdapter = AuditPayInfoAdapter(R.layout.item_pay_info)
        mBinding.rvPayInfo.adapter = mAdapter
        // Fee options are laid out in two columns, with 12 converted by getPx used for both
        // spacing values.
        mBinding.rvPayInfo.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.rvPayInfo.addItemDecoration(
            GridSpacingItemDecoration(
                requireContext(), 12.getPx(), 12.getPx()
            )
        )
        // The highlight, label and amount are updated together so they all match selectedPosition.
        // notifyDataSetChanged redraws every cell so the old highlight is cleared.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            mAdapter?.setSelectedPosition(position)
            mAdapter?.notifyDataSetChanged()
            mBinding.btnPayDeposit.text = "立即支付${String.format("%.2f", feeInfoList[selectedPosition].amount.toDouble() / 100)}元"
            mViewModel?.mAuditAmount = feeInfoList[selectedPosition].amount.toYuan()
        }
    }

    private fun showConfirmPayDialog() {
        // Without a fee item at selectedPosition there is nothing to pay.
        if (selectedPosition !in feeInfoList.indices) return
        val binding: DialogConfirmPayAuditBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                requireContext()
            ), R.layout.dialog_confirm_pay_audit, null, false
        );
        //2.生成弹窗
        val dialog =
            DialogFactory.createCustomViewDialog(binding.root, 3, -1);
        //3.设置视图内容
        //初始化适配器
        //设置点击事件
        //设置适配器
        var channelPosition = 0
        val adapter = AuditPayChannelAdapter(R.layout.item_set_default_pay_channel)
        binding.rvPayChannel.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPayChannel.adapter = adapter
        // The dialog lists the channels from the most recent fee-and-channel emission.
        adapter.setList(channelInfoList)
        adapter.setOnItemClickListener { _, _, position ->
            channelPosition = position
            adapter.setSelectedPosition(position)
            adapter.notifyDataSetChanged()
        }
        // Uses the same fen-to-yuan formatting as the pay button, so an amount of 250 shows as
        // "2.50元".
        binding.tvPayAmount.setText(
            String.format(
                "%.2f",
                feeInfoList[selectedPosition].amount.toDouble() / 100
            ) + "元"
        )
        binding.btnPay.click {
            // The dialog closes before the channel checks, so it also closes when an app is
            // missing or no channel exists.
            dialog?.dismiss()
            // Without a channel at channelPosition nothing is paid.
            val channelType = channelInfoList.getOrNull(channelPosition)?.payType
            channelType?.let {
                // "2" and "1" first check that the WeChat or Alipay app is installed, "5" uses
                // cardExamineByABC when BankABCCaller reports it is available, and any other type
                // goes straight to cardExamine. A null mCardType is sent as an empty string.
                when(it){
                    "2"->{
                        if (!WeChatPay.getInstance().wxapi.isWXAppInstalled) {
                            ToastUtil.showShort("未安装微信App，请先安装微信App")
                        } else {
                            mViewModel?.cardExamine(channelType, feeInfoList[selectedPosition].code, mViewModel?.mCardType?:"", requireActivity(),)
                        }
                    }
                    "1"->{
                        val alipay = AliPay.getInstance()
                        if (!alipay.isAppInstall(requireActivity())) {
                            ToastUtil.showShort("未安装支付宝App，请先安装支付宝App")
                        } else {
                            mViewModel?.cardExamine(channelType, feeInfoList[selectedPosition].code, mViewModel?.mCardType?:"", requireActivity())
                        }
                    }
                    "5"->{
                        if (BankABCCaller.isBankABCAvaiable(requireActivity())){
                            mViewModel?.cardExamineByABC(channelType, feeInfoList[selectedPosition].code, mViewModel?.mCardType?:"",requireActivity())
                        }else{
                            // When the check fails, a web page is opened instead and no payment
                            // call is made.
                            SchemeUtils.startCommonJump("https://www.abchina.com/cn/download/")
                        }
                    }
                    else->{
                        mViewModel?.cardExamine(channelType, feeInfoList[selectedPosition].code, mViewModel?.mCardType?:"", requireActivity())
                    }
                }

            }
        }
        binding.ivClose.click {
            dialog?.dismiss()
        }
        //4.显示弹窗
        dialog.show(requireActivity().supportFragmentManager)
    }
}
