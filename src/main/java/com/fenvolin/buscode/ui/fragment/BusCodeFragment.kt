/*
 * Shows the ride code of the default card type and the actions around it: switching card, picking
 * the default pay channel, and opening card details or ride history. The view model answers
 * through LiveData observers registered in initData. A card list is stored in ThirdCodeUtil and
 * then runs refreshCode, which picks the offline code, the online code or the open-card prompt by
 * card type. A code result either draws a QR bitmap or fills the single prompt area, and a key
 * result is stored in ThirdCodeUtil before the offline code is made. The last card and channel
 * lists stay in fields, so the dialogs open without a reload.
 */
package com.fenvolin.buscode.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.databinding.DialogSetDefaultPayChannelBinding
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.CardListItem
import com.fenvolin.basemodule.utils.LoginHelper
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.BR
import com.fenvolin.buscode.R
import com.fenvolin.buscode.adapter.BannerImageAdapter
import com.fenvolin.buscode.adapter.DefaultCardDialogAdapter
import com.fenvolin.buscode.adapter.DefaultChannelDialogAdapter
import com.fenvolin.buscode.databinding.DialogSetDefaultCardBinding
import com.fenvolin.buscode.databinding.FragmentBusCodeBinding
import com.fenvolin.buscode.model.ChannelInfoBodyEntity
import com.fenvolin.buscode.model.CodeAndKeyInfo
import com.fenvolin.buscode.model.CodeDataInfo
import com.fenvolin.buscode.model.ThirdCardInfoList
import com.fenvolin.buscode.util.ThirdCodeUtil
import com.fenvolin.buscode.util.errorAudit
import com.fenvolin.buscode.util.errorNeedBindDevice
import com.fenvolin.buscode.util.errorNeedCert
import com.fenvolin.buscode.util.errorUsedUp
import com.fenvolin.buscode.util.promptNeedBindDevice
import com.fenvolin.buscode.util.promptNeedCert
import com.fenvolin.buscode.viewmodel.BusCodeViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * 乘车码
 *
 * The ride code of the default card type (ThirdCodeUtil.defaultCodeType): for the normal card
 * "5006" an offline code signed on the phone with the key the server handed out, for the other
 * e-cards an online code from the server. Every time the tab shows, the user's e-cards are loaded
 * and kept in ThirdCodeUtil; the code follows from them. Result codes of the view model that
 * cannot give a code are shown as a prompt with one action.
 */
class BusCodeFragment : BaseBindingFragment<FragmentBusCodeBinding, BusCodeViewModel>() {

    /**
     * This is the last card list from the view model, empty until it arrives; showCardDialog
     * builds its rows from it.
     */
    private var mCardList: List<CardListItem> = emptyList()
    /**
     * This is the last channel list, including its default row; showChannelDialog hands it
     * unchanged to the adapter.
     */
    private var mChannelList: List<ChannelInfoBodyEntity> = emptyList()
    /**
     * Created in initViews and kept so that banner results can replace its data; it is null before
     * initViews runs.
     */
    private var mBannerAdapter: BannerImageAdapter? = null

    override fun getLayoutRes(): Int = R.layout.fragment_bus_code

    override fun getInitVariableId(): Int = BR.vm

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // A tap on refresh runs the whole type choice again, not just a redraw of the current
        // code.
        mBinding.llCodeRefresh.setOnClickListener { refreshCode() }
        mBinding.tvChangeCard.setOnClickListener { showCardDialog() }
        mBinding.llMutableContainer.setOnClickListener { showChannelDialog() }
        mBinding.llCard.setOnClickListener { openCardDetail() }
        // The ride-history link is a fixed scheme string handed to SchemeUtils, the same whichever
        // card is current.
        mBinding.llRideOrder.setOnClickListener {
            SchemeUtils.startCommonJump("shiyan://uniapp?appId=__UNI__A4A5338&page=pages/rideHistory/index?action=redirect&auth=1")
        }
        // The adapter starts empty; the banner observer in initData fills it once getCodeBanner
        // answers.
        mBannerAdapter = BannerImageAdapter(mutableListOf())
        mBinding.banner.setAdapter(mBannerAdapter)
        // Items that are not a ConfigBlock become null in the safe cast and are passed on as null.
        mBinding.banner.setOnBannerListener { data, _ ->
            SchemeUtils.startPage(data as? com.fenvolin.basemodule.model.ConfigBlock)
        }
    }

    override fun initData() {
        // The fragment is the lifecycle owner, so these callbacks stop when it is destroyed.
        mViewModel?.mBusCodeLiveData?.observe(this) { showCodeResult(it) }
        mViewModel?.mCodeAndKeyLiveData?.observe(this) { saveCodeAndKey(it) }
        // A null list becomes empty, so the card switcher shows its no-card toast instead of
        // failing.
        mViewModel?.mCardListLiveData?.observe(this) {
            // The user's cards, kept for the code and the card switcher; the code follows them.
            mCardList = it.orEmpty()
            // The list is stored before refreshCode, so the ThirdCodeUtil lookups inside
            // refreshCode run after the new cards are in place.
            ThirdCodeUtil.setUsedCardInfo(ThirdCardInfoList(mCardList))
            mViewModel?.getDepositInfo()
            refreshCode()
        }
        mViewModel?.channelsLiveData?.observe(this) { list ->
            mChannelList = list.orEmpty()
            // The trailing row carries the default channel ("-1" when none is set).
            val default = mChannelList.lastOrNull { it.itemType == DefaultChannelDialogAdapter.TYPE_DEFAULT_CHANNEL }
            // The row is hidden when no channels came back; otherwise its texts are rewritten from
            // the default row.
            mBinding.llMutableContainer.visibility = if (mChannelList.isEmpty()) View.GONE else View.VISIBLE
            mBinding.tvMutableTitle.text = "默认扣款方式"
            // With no default row, or a row whose payType is "-1", the row shows 未设置; otherwise it
            // shows that row's payTypeName.
            mBinding.tvMutableInfo.text =
                if (default == null || default.payType == "-1") "未设置" else default.payTypeName
        }
        mViewModel?.switchFinishLiveData?.observe(this) {
            // Only exactly true counts as success; false and null both show the failure toast.
            if (it != true) {
                ToastUtil.showShort("设置失败")
            }
        }
        mViewModel?.mCodeBannerLiveData?.observe(this) {
            // Null or an empty list hides the banner, and the adapter keeps its old data.
            if (it.isNullOrEmpty()) {
                mBinding.banner.visibility = View.GONE
            } else {
                mBinding.banner.visibility = View.VISIBLE
                mBannerAdapter?.updateData(it)
            }
        }
    }

    override fun lazyLoad() {
        // The banner is fetched here, apart from the card list, which onVisible requests on every
        // visit.
        mViewModel?.getCodeBanner()
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // Logged out, this posts "-99"; otherwise the cards come back and the code follows.
        mViewModel?.getCardList()
    }

    /**
     * The code of the default card type: the offline code for the normal card, the online code for
     * any other card the user has; the open-card prompt for a type the user has no card of.
     */
    private fun refreshCode() {
        // Example: for type "5007" with no card number the open-card prompt shows; with a number,
        // an online code is requested and the channels reload.
        val type = ThirdCodeUtil.getDefaultCodeType()
        // The card name is set before the branch, so it shows even when the branch ends in a
        // prompt.
        mBinding.tvCardName.text = cardName(type)
        if (type == "5006") {
            // The first step of the offline flow; saveCodeAndKey calls this again without the
            // argument once the keys are stored.
            mViewModel?.generateOfflineQrcode(true)
        } else if (ThirdCodeUtil.getCardNoByType(type).isEmpty()) {
            showPrompt(type.errorNeedBindDevice(), type.promptNeedBindDevice(), "立即开通") {
                mViewModel?.registerAndOpenCard()
            }
        } else {
            mViewModel?.generateOnlineQrCode(true)
            // Channels are requested only on this path, so the default-channel row is refreshed
            // only for cards that use online codes.
            mViewModel?.getChannelList()
        }
    }

    /**
     * The key and code the server handed out for offline codes; stored, then the code is made
     * from them on the phone.
     */
    private fun saveCodeAndKey(info: CodeAndKeyInfo) {
        // If either part is missing, the flow stops here; the error text prefers codeResponseErr,
        // then keyResponseErr, and is otherwise empty.
        if (info.codeInfo.isEmpty() || info.privateKey.isEmpty()) {
            showPrompt("乘车码获取失败", "错误码：${info.codeResponseErr ?: info.keyResponseErr ?: ""}", "刷新") {
                refreshCode()
            }
            return
        }
        // Everything is stored before generateOfflineQrcode is called, so the offline code is made
        // after the new key, code, expiry and limit are in place.
        ThirdCodeUtil.setPrivateKey(info.privateKey)
        ThirdCodeUtil.setPublicKey(info.publicKey)
        ThirdCodeUtil.setRidingCode(info.codeInfo)
        ThirdCodeUtil.setRidingCodeExpireTime(info.codeInfoExpireTime)
        ThirdCodeUtil.setGenerateCodeLimit(info.num)
        mViewModel?.generateOfflineQrcode()
    }

    private fun showCodeResult(info: CodeDataInfo) {
        // The type is read when the result arrives, so the prompt texts follow the current default
        // even if it changed after the request.
        val type = ThirdCodeUtil.getDefaultCodeType()
        // Each listed code has its own prompt; any other result, null included, falls to the
        // generic failure, which shows the code, or nothing for null.
        when (info.resultCode) {
            "00000" -> showCode(info.codeData.orEmpty())
            "-99" -> showPrompt("登录后使用乘车码", "登录后即可刷码乘车", "去登录") {
                LoginHelper.startLogin()
            }
            "10001" -> showPrompt(type.errorNeedBindDevice(), type.promptNeedBindDevice(), "立即开通") {
                // This is the same action as the no-card branch of refreshCode, so both routes for
                // a card that is not open end in registerAndOpenCard.
                mViewModel?.registerAndOpenCard()
            }
            "221010" -> showPrompt(type.errorNeedCert(), type.promptNeedCert(), "去实名") {
                ARouter.getInstance().build("/user_center/UserInfoActivity").navigation()
            }
            "221008" -> showPrompt("暂未缴纳押金", "缴纳押金后即可开通电子卡", "缴纳押金") {
                ARouter.getInstance().build("/bus_code/PayDepositActivity").navigation()
            }
            "00002" -> showPrompt(type.errorUsedUp(), "电子卡激活次数已用完，请稍后再试", "刷新") {
                refreshCode()
            }
            "30002" -> showPrompt(type.errorAudit(), "电子卡暂不可用", "查看") {
                openCardDetail()
            }
            else -> showPrompt("乘车码获取失败", "错误码：${info.resultCode.orEmpty()}", "刷新") {
                refreshCode()
            }
        }
    }

    private fun showCode(code: String) {
        mBinding.llExceptionView.visibility = View.GONE
        mBinding.llCodeView.visibility = View.VISIBLE
        // Each code result draws a new 600 by 600 pixel bitmap; nothing is cached between results.
        mBinding.ivCode.setImageBitmap(code.toQrBitmap(600))
        // invalidInfo shows only with a code; showPrompt hides it again.
        mBinding.invalidInfo.visibility = View.VISIBLE
        mBinding.invalidInfo.text = "请在刷码时出示此码"
    }

    private fun showPrompt(title: String, detail: String, action: String, onAction: () -> Unit) {
        mBinding.llCodeView.visibility = View.GONE
        mBinding.invalidInfo.visibility = View.GONE
        mBinding.llExceptionView.visibility = View.VISIBLE
        mBinding.ivException.setImageResource(R.drawable.icon_pay_error)
        mBinding.tvExceptionTitle.text = title
        mBinding.tvExceptionDetail.text = detail
        mBinding.tvAction.text = action
        // The listener is replaced on each prompt, so tvAction always runs the action of the last
        // prompt shown.
        mBinding.tvAction.setOnClickListener { onAction() }
    }

    /**
     * The e-cards the user can ride with; the checked one is the default code type. Picking one
     * makes it the default and shows its code.
     */
    private fun showCardDialog() {
        if (!UserInfoManager.isLogin()) {
            LoginHelper.startLogin()
            return
        }
        // filterNot drops the cards DefaultCardFilter matches; copy gives each row its display
        // name and icon while leaving the items in mCardList as they are.
        val cards = mCardList.filterNot(DefaultCardFilter).map { it.copy(cardName = cardName(it.cardType), iconResId = cardIcon(it)) }
        if (cards.isEmpty()) {
            ToastUtil.showShort("暂无可切换的电子卡")
            return
        }
        val binding = DataBindingUtil.inflate<DialogSetDefaultCardBinding>(
            LayoutInflater.from(requireContext()), R.layout.dialog_set_default_card, null, false)
        val dialog = DialogFactory.createCustomViewDialog(binding.root, 3, -1)
        val adapter = DefaultCardDialogAdapter(R.layout.item_default_card)
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.adapter = adapter
        adapter.setList(cards)
        adapter.setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            // The dialog closes first; a row without cardType then changes nothing.
            val type = cards[position].cardType ?: return@setOnItemClickListener
            // The new default is stored before refreshCode, which reads it back to choose the code
            // path.
            ThirdCodeUtil.setDefaultCodeType(type)
            refreshCode()
        }
        binding.tvCancel.setOnClickListener(DismissDialogOnClick(dialog))
        dialog.show(childFragmentManager)
    }

    /**
     * The channels the fare is taken from; a row makes its channel the default, the last row opens
     * the password-free deduction screen.
     */
    private fun showChannelDialog() {
        val binding = DataBindingUtil.inflate<DialogSetDefaultPayChannelBinding>(
            LayoutInflater.from(requireContext()), R.layout.dialog_set_default_pay_channel, null, false)
        val dialog = DialogFactory.createCustomViewDialog(binding.root, 3, -1)
        // Both actions get the dialog so that a choice can dismiss it; the default-channel action
        // also gets this fragment.
        val adapter = DefaultChannelDialogAdapter(SetDefaultChannelAction(dialog, this), OpenPaySignAction(dialog))
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.adapter = adapter
        // The rows are built from the list the channel observer last stored, so they match the
        // last channelsLiveData value.
        adapter.setList(mChannelList)
        binding.tvCancel.setOnClickListener(DismissDialogOnClick(dialog))
        dialog.show(childFragmentManager)
    }

    private fun openCardDetail() {
        val type = ThirdCodeUtil.getDefaultCodeType()
        val cardNo = ThirdCodeUtil.getCardNoByType(type)
        // With no card number for the current type, the click does nothing.
        if (cardNo.isEmpty()) return
        // The "5006" card opens its own detail screen without extras; other types pass their card
        // number and type.
        if (type == "5006") {
            ARouter.getInstance().build("/bus_code/CardDetailActivity").navigation()
        } else {
            ARouter.getInstance().build("/bus_code/native/cardInfoDetail")
                .withString("card_no", cardNo)
                .withString("card_type", type)
                .navigation()
        }
    }

    /**
     * Unknown or null types fall back to the generic name, so any card type still gets a label.
     */
    private fun cardName(type: String?): String = when (type) {
        "5006" -> "电子普通卡"
        "5007" -> "电子荣军卡"
        "5020" -> "电子好人卡"
        "5021" -> "电子员工卡"
        "5033" -> "电子热血卡"
        "5034" -> "电子志愿卡"
        else -> "电子卡"
    }

    /**
     * The branches are checked in order, and the first predicate that matches picks the icon; a
     * card that none match gets the default icon.
     */
    private fun cardIcon(card: CardListItem): Int = when {
        CardTypeIs5007(card) -> R.drawable.icon_soldier_card_type
        CardTypeIs5020(card) -> R.drawable.icon_nice_guy_card
        CardTypeIs5033(card) -> R.drawable.icon_blood_donation_card
        CardTypeIs5034(card) -> R.drawable.icon_volunteer_card
        else -> R.drawable.thumb_default_card_selected
    }

    private fun String.toQrBitmap(size: Int): Bitmap {
        // MARGIN 1 keeps a quiet zone one module wide around the code inside the requested size.
        val matrix = QRCodeWriter().encode(this, BarcodeFormat.QR_CODE, size, size,
            mapOf(EncodeHintType.MARGIN to 1))
        // The matrix is indexed as [x, y], so i % size is the column and i / size the row. For
        // example, with size 600, i = 601 reads x 1, y 1.
        val pixels = IntArray(size * size) { i ->
            if (matrix[i % size, i / size]) Color.BLACK else Color.WHITE
        }
        // The pixels are in row-major order with one row per size entries, which matches the index
        // used above.
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
