/*
 * Shows the user's transit cards in a list and turns taps on a card into detail pages, loss
 * reporting, unbinding, electronic-card opening, bill-push switching and recharge. onResume asks
 * the view model for the card list. The observer in initData copies each result into both the
 * adapter and mCardListInfo, and every click handler reads cards by position from mCardListInfo.
 * The tapped position is saved before OCR is launched, so the result callback can forward the same
 * card's number and type. Dialogs are built with buildCustomViewDialog, and their buttons call
 * view model actions.
 */
package com.fenvolin.usercenter.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.BR
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.CommonEmptyViewBinding
import com.fenvolin.basemodule.dialog.BaseDialog
import com.fenvolin.basemodule.extension.buildCustomViewDialog
import com.fenvolin.basemodule.extension.clickWithTrigger
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.CardListItem
import com.fenvolin.basemodule.model.EmptyViewInfo
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.LoginHelper
import com.fenvolin.basemodule.widget.SpaceItemDecoration
import com.fenvolin.serviceHall.model.OcrInfo
import com.fenvolin.serviceHall.ui.activity.OcrActivity
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.adapter.CardInfoAdapter
import com.fenvolin.usercenter.databinding.ActivityCardPackBinding
import com.fenvolin.usercenter.databinding.DialogCustomUnbindBinding
import com.fenvolin.usercenter.databinding.DialogOpenElectricCardPromptBinding
import com.fenvolin.usercenter.databinding.DialogReissueSuccessBinding
import com.fenvolin.usercenter.viewmodel.CardPackViewModel

class CardPackActivity : BaseBindingActivity<ActivityCardPackBinding, CardPackViewModel>() {

    /**
     * Created in initAdapter and null until then, so every use goes through a safe call.
     */
    private var mAdapter: CardInfoAdapter? = null

    /**
     * Local copy of the latest card list. Click handlers index it by adapter position, so it must
     * hold the same order as the adapter's data; initData keeps this by filling both from one
     * emitted list.
     */
    private val mCardListInfo = mutableListOf<CardListItem>()

    /**
     * Position of the last tapped card, set by both click listeners and read later by the OCR
     * result callback.
     */
    private var mSelectedItemPosition = 0

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started.
     */
    private val activityOcrResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Continues only on RESULT_OK with a non-null "ocrInfo" extra; a cancelled result or a
        // missing extra does nothing.
        if (it.resultCode == RESULT_OK) {
            val data = it.data
            val mOcrInfo = data?.getSerializableExtra("ocrInfo") as OcrInfo?
            mOcrInfo?.let {
                // Sends the saved card's number and type, plus the OCR result, to the
                // electronic-card opening screen.
                ARouter.getInstance().build("/user_center/OpenElectricCardActivity")
                    .withString(
                        "card_no",
                        mCardListInfo[mSelectedItemPosition].cardNo
                    )
                    .withString(
                        "card_type",
                        mCardListInfo[mSelectedItemPosition].cardType
                    )
                    .withSerializable("ocr_info", mOcrInfo)
                    .navigation()
            }
        }
    }


    override fun getLayoutRes(): Int {
        return R.layout.activity_card_pack
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getDefaultTitle(): String {
        return "我的卡包"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back to the front, so returning from the bind, unbind or
        // recharge screens reloads the list.
        mViewModel?.getCardInfoList()
        CacheDataUtil.isFirstOpenElectricCardDialog
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initAdapter()
        // The add button only opens the bind-card screen; the new card appears after the reload in
        // onResume.
        mBinding.tvAdd.setOnClickListener {
            ARouter.getInstance().build("/service_hall/BindCardActivity").navigation()
        }
    }

    override fun initData() {
        // Each emission replaces both lists. Only the first card with isChanged == true gets the
        // reissue dialog: for [A false, B true, C true], only B is shown.
        mViewModel?.mCardListLiveData?.observe(this) {
            mAdapter?.setList(it)
            mCardListInfo.clear()
            mCardListInfo.addAll(it)
            val item = it.find {
                it.isChanged == true
            }
            if (item != null) {
                showPushReissueSuccessDialog(item)
            }
        }
    }

    /**
     * Sets up a vertical list with item spacing from 12.getPx(). The six ids registered below
     * match the branches of the child click listener.
     */
    private fun initAdapter() {
        mAdapter = CardInfoAdapter(R.layout.user_item_card_info)
        mBinding.rvCardList.layoutManager = LinearLayoutManager(this)
        mBinding.rvCardList.addItemDecoration(SpaceItemDecoration(12.getPx()))
        mBinding.rvCardList.adapter = mAdapter
        mAdapter?.setEmptyView(initEmptyView())
        mAdapter?.addChildClickViewIds(
            R.id.loss_report,
            R.id.tv_unbind,
            R.id.ll_open_card,
            R.id.cl_electric_card_detail,
            R.id.ll_ic_card_push,
            R.id.cl_recharge
        )
        // A tap on a whole row opens the detail page only for the four listed card types, or for
        // type 5021 when isEcard is true. For other cards the position is saved and nothing else
        // happens.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mCardListInfo[position]
            mSelectedItemPosition = position
            if ((item.cardType == "5034" || item.cardType == "5033" || item.cardType == "5007"
                        || item.cardType == "5020") || (item.cardType == "5021" && item.isEcard == true)
            ) {
                ARouter.getInstance().build("/bus_code/native/cardInfoDetail")
                    .withString("card_type", item.cardType)
                    .withString("card_no", item.cardNo)
                    .navigation()
            }
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = mCardListInfo[position]
            mSelectedItemPosition = position
            when (view.id) {
                R.id.loss_report -> {//挂失
                    // Card status "4" or "3" blocks loss reporting, opening and the electronic
                    // detail. Unbinding, bill push and recharge have no such check.
                    if (item.cardStatus == "4" || item.cardStatus == "3") return@setOnItemChildClickListener
                    gotoCardLostActivity()
                }
                R.id.tv_unbind -> {
                    showUnbindDialog(item)
                }
                R.id.ll_open_card -> {
                    if (item.cardStatus == "4" || item.cardStatus == "3") return@setOnItemChildClickListener
                    // Launched through the launcher so the result returns to
                    // activityOcrResultLauncher; the card type is passed along for the OCR screen.
                    val intent = Intent(this, OcrActivity::class.java)
                    intent.putExtra("ocr_type", "TYPE_OPEN_ELECTRIC_CARD")
                    intent.putExtra("card_type", item.cardType)
                    activityOcrResultLauncher.launch(intent)
                }
                R.id.cl_electric_card_detail -> {
                    if (item.cardStatus == "4" || item.cardStatus == "3") return@setOnItemChildClickListener
                    // Uses relCardNo here, while a tap on the whole row passes cardNo.
                    ARouter.getInstance().build("/bus_code/native/cardInfoDetail")
                        .withString("card_type", item.cardType)
                        .withString("card_no", item.relCardNo)
                        .navigation()
                }

                R.id.ll_ic_card_push -> {
                    // Passes the opposite of the current push state, with null treated as off. For
                    // example, icCardPush null gives open = true, so the dialog offers to turn
                    // push on.
                    showCardPushDialog(
                        item,
                        !(item.icCardPush ?: false)
                    )
                }

                R.id.cl_recharge -> {
                    ARouter.getInstance()
                        .build("/service_hall/native/onlineRecharge")
                        .withString("recharge_card_no", item.cardNo)
                        .navigation()
                }

            }
        }
    }

    /**
     * The adapter shows this view when the list is empty. It is inflated without a parent and gets
     * its icon and texts through the emptyModel binding variable.
     */
    private fun initEmptyView(): View {
        val binding =
            DataBindingUtil.inflate<CommonEmptyViewBinding>(
                LayoutInflater.from(this),
                R.layout.common_empty_view, null, false
            )
        binding.setVariable(
            BR.emptyModel,
            EmptyViewInfo(R.drawable.common_icon_empty, "暂无公交卡信息", "当前暂时没有公交卡信息哦")
        )
        return binding.root
    }

    private fun showUnbindDialog(item: CardListItem) {
        val binding = DialogCustomUnbindBinding.inflate(this.layoutInflater)
        // Cannot be dismissed by touching outside, so only the two buttons close it.
        val dialog = buildCustomViewDialog(this) {
            this.setContentView(binding.root)
            this.setPosition(BaseDialog.POSITION_CENTER)
            this.setWidth(295.getPx())
            this.setTouchOutSideCancel(false)
        }
        binding.tvConfirm.setOnClickListener {
            // Sends the card id, or an empty string when id is null, then closes the dialog
            // without waiting for the call to finish.
            mViewModel?.cardLostUnbind(item.id ?: "")
            dialog.dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show(this.supportFragmentManager)
    }

    private fun showPushReissueSuccessDialog(item: CardListItem) {
        // Shows only while CacheDataUtil.isFirstOpenElectricCardDialog is true; in this class the
        // flag is set true only by showOpenElectricCardPrompt.
        if (!CacheDataUtil.isFirstOpenElectricCardDialog) return
        val binding = DialogReissueSuccessBinding.inflate(this.layoutInflater)
        val dialog = buildCustomViewDialog(this) {
            this.setContentView(binding.root)
            this.setPosition(BaseDialog.POSITION_CENTER)
            this.setWidth(295.getPx())
            this.setTouchOutSideCancel(false)
        }
        binding.tvConfirm.setOnClickListener {
            // Confirming reports the new card number, or an empty string if it is null, through
            // cardChange.
            mViewModel?.cardChange(item.cardNo ?: "")
            dialog.dismiss()
        }

        binding.tvNewCardNo.text = item.cardNo
        binding.tvOldCardNo.text = item.oldCardNo

        dialog.show(this.supportFragmentManager)
    }

    private fun gotoCardLostActivity() {
        // Users who are not logged in are sent to login instead of the loss-report screen.
        if (!UserInfoManager.isLogin()) {
            LoginHelper.startLogin()
        } else {
            ARouter.getInstance().build("/service_hall/native/cardLost").navigation()
        }
    }

    private fun showOpenElectricCardPrompt() {
        val binding = DialogOpenElectricCardPromptBinding.inflate(this.layoutInflater)
        val dialog = buildCustomViewDialog(this) {
            this.setContentView(binding.root)
            this.setWidth(300.getPx())
            this.setPosition(BaseDialog.POSITION_CENTER)
            this.setTouchOutSideCancel(false)
        }

        binding.tvPositive.setOnClickListener {
            // Setting the flag here lets showPushReissueSuccessDialog appear on later list
            // updates.
            CacheDataUtil.isFirstOpenElectricCardDialog = true
            dialog.dismiss()
        }

        dialog.show(this.supportFragmentManager)
    }

    private fun showCardPushDialog(
        item: CardListItem,
        open: Boolean
    ) {
        // Reuses the unbind dialog layout and replaces its texts according to open.
        val binding = DialogCustomUnbindBinding.inflate(this.layoutInflater)
        binding.tvTitle.text = "账单推送"
        binding.tvContent.text = if (open) {
            "开启后将在首页我的消息、乘车账单中查看到卡片消费记录"
        } else {
            "关闭后将不再接收交通卡的卡片消费记录推送"
        }
        binding.tvContent2.text = "目前仅支持寿星卡、爱心卡、希望卡"

        binding.tvCancel.text = if (open) {
            "立即开启"
        } else {
            "确认关闭"
        }

        binding.tvConfirm.text = if (open) {
            "暂不开启"
        } else {
            "暂不关闭"
        }

        val dialog = buildCustomViewDialog(this) {
            this.setContentView(binding.root)
            this.setWidth(295.getPx())
            this.setPosition(BaseDialog.POSITION_CENTER)
            this.setTouchOutSideCancel(false)
        }

        // In this dialog tvConfirm only closes it; the action is on tvCancel below.
        binding.tvConfirm.setOnClickListener {
            dialog.dismiss()
        }

        // Sends 1 to turn push on or 0 to turn it off, with an empty card number if cardNo is
        // null. For example, open = true calls cardIcOption(cardNo, 1).
        binding.tvCancel.clickWithTrigger {
            if (open) {
                mViewModel?.cardIcOption(item.cardNo ?: "", 1)
            } else {
                mViewModel?.cardIcOption(item.cardNo ?: "", 0)
            }
            dialog.dismiss()
        }

        dialog.show(this.supportFragmentManager)
    }

}
