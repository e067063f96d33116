/*
 * Runs the screen for applying for special cards. It shows either the physical or the electronic
 * list of three card types in a horizontally paged selector, and redraws the header art and
 * instructions for the selected type. Continue sends codes 5022, 5023 and 5024 to
 * ApplyCardActivity. The other codes are checked against the user's existing cards in mCardList
 * and then opened through the view model. View-model results come back through three observers:
 * error codes open the deposit or real-name dialogs, the card list refreshes mCardList, and card
 * info shows a success dialog and reloads the list. mCardTypeList and mSelectedPosition are the
 * shared selection state that every handler reads.
 */
package com.fenvolin.serviceHall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DeviceUtils
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.constants.AppConfig
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.CardListItem
import com.fenvolin.basemodule.utils.LoginHelper
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.pagerlayoutmanager.PagerGridLayoutManager
import com.fenvolin.basemodule.widget.pagerlayoutmanager.PagerGridSnapHelper
import com.fenvolin.buscode.model.ThirdCardInfoList
import com.fenvolin.buscode.util.ThirdCodeUtil
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.CardTypeAdapter
import com.fenvolin.serviceHall.databinding.ActivityApplyOnlineBinding
import com.fenvolin.serviceHall.model.CardType
import com.fenvolin.serviceHall.viewmodel.ApplyOnlineViewModel

class ApplyOnlineActivity : BaseBindingActivity<ActivityApplyOnlineBinding, ApplyOnlineViewModel>() {

    @JvmField
    var mApplyType: String? = null

    private var mAdapter: CardTypeAdapter? = null
    /**
     * Index into mCardTypeList; it starts at 0 and moves on item clicks, or to mIndex when that is
     * in range.
     */
    private var mSelectedPosition = 0

    //已存在卡片列表
    private val mCardList = arrayListOf<CardListItem>()
    private val mCardTypeList = arrayListOf<CardType>()

    /**
     * Position requested by the "selectIndex" extra, which is the value that gotoShare writes into
     * its link.
     */
    var mIndex = 0

    /**
     * Reloads the user's cards every time the screen is shown while logged in, so mCardList also
     * reflects cards opened elsewhere; the result arrives in mCardListLiveData.
     */
    override fun onResume() {
        super.onResume()
        if (UserInfoManager.isLogin()) {
            mViewModel?.getCardList()
        }
    }

    override fun getDataFromIntent(intent: Intent?) {
        super.getDataFromIntent(intent)
        // 0 maps to the physical list and any other value, for example 1, maps to the electronic
        // one; this matches the "0"/"1" that gotoShare sends.
        mApplyType = if (getIntExtra("type", 0) == 0) TYPE_PHYSICAL_CARD else TYPE_ELECTRIC_CARD
        mIndex = getIntExtra("selectIndex", 0)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Runs before mApplyType is read below, because the injector may overwrite the value
        // decoded in getDataFromIntent.
        ARouter.getInstance().inject(this)
        // Sizes the placeholder view to the status bar height so the content below clears it.
        val params = mBinding.vPlaceholder.layoutParams
        params.height = getStatusBarHeight()
        mBinding.vPlaceholder.layoutParams = params
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        if (mApplyType == TYPE_PHYSICAL_CARD) {
            mBinding.tvTitle.text = "实体卡办理"
        } else {
            mBinding.tvTitle.text = "电子卡办理"
        }
        mBinding.tvContinue.setOnClickListener {
            if (UserInfoManager.isLogin()) {
                // Codes 5007, 5020, 5033 and 5034 are opened in-app after checkOpenQualify; any
                // other code opens ApplyCardActivity with the code as "card_type".
                if (mCardTypeList[mSelectedPosition].cardType == "5007" ||
                    mCardTypeList[mSelectedPosition].cardType == "5020" ||
                    mCardTypeList[mSelectedPosition].cardType == "5033" ||
                    mCardTypeList[mSelectedPosition].cardType == "5034") {
                    checkOpenQualify(mCardTypeList[mSelectedPosition].cardType)
                } else {
                    ARouter.getInstance().build("/service_hall/ApplyCardActivity")
                        .withString("card_type", mCardTypeList[mSelectedPosition].cardType)
                        .navigation()
                }
            } else {
                LoginHelper.startLogin()
            }
        }
        // Must precede updateUI and the range check because it fills mCardTypeList; on an empty
        // list updateUI would return early and no index would be in range.
        initAdapter()
        updateUI(mIndex)
        // Only an in-range index moves the selection; for example, selectIndex 5 with three types
        // leaves position 0.
        if (mIndex in mCardTypeList.indices) {
            mSelectedPosition = mIndex
        }
        mAdapter?.selectedPosition = mIndex
        mAdapter?.notifyDataSetChanged()
        mBinding.tvShare.setOnClickListener {
            // Builds a link that reopens this screen on the same list and card: "0"/"1" match the
            // decoding of "type", and the position becomes selectIndex.
            gotoShare(if (mApplyType == TYPE_PHYSICAL_CARD) "0" else "1", mSelectedPosition.toString())
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_apply_online
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getTitleBarType(): Int {
        return 0
    }

    override fun initData() {
        super.initData()
        // The pair is (code, message): 221008 opens the deposit dialog, 221010 opens the real-name
        // dialog, and any other code only toasts the message.
        mViewModel?.mErrCodeLiveData?.observe(this, {
            when (it.first) {
                "221008" -> {
                    showPayDeposit()
                }
                "221010" -> {
                    showCertDialog()
                }
                else -> {
                    ToastUtil.showShort(it.second)
                }
            }
        })
        mViewModel?.mCardListLiveData?.observe(this, {
            // A null or empty result keeps the previous mCardList; a non-empty one replaces it and
            // is also handed to ThirdCodeUtil.
            if (!it.isNullOrEmpty()) {
                ThirdCodeUtil.setUsedCardInfo(ThirdCardInfoList(it.toMutableList()))
                mCardList.clear()
                mCardList.addAll(it)
            }
        })
        // The emitted value is not read; its arrival is treated as a successful opening. The
        // selected code becomes the default code type and the device id is stored. The list is
        // then reloaded so that checkOpenQualify sees the new card.
        mViewModel?.mCardInfoLiveData?.observe(this, {
            ThirdCodeUtil.setDefaultCodeType(mCardTypeList[mSelectedPosition].cardType)
            val deviceId = DeviceUtils.getUniqueDeviceId()
            ThirdCodeUtil.setDeviceId(deviceId)
            showOpenSuccess()
            mViewModel?.getCardList()
        })
    }

    private fun initAdapter() {
        mAdapter = CardTypeAdapter(R.layout.item_card_type)
        mBinding.rvCardSelector.adapter = mAdapter
        // One row by three columns, paged horizontally, so each page holds three types; the
        // three-item lists fit on one page, which hides the indicator.
        val layoutManager = PagerGridLayoutManager(1, 3, PagerGridLayoutManager.HORIZONTAL)
        mBinding.rvCardSelector.layoutManager = layoutManager
        val snapHelper = PagerGridSnapHelper()
        snapHelper.attachToRecyclerView(mBinding.rvCardSelector)
        layoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
            override fun onPageSizeChanged(pageSize: Int) {
                // Posted to the RecyclerView's queue, so the indicator views are rebuilt after the
                // layout manager callback returns rather than inside it.
                mBinding.rvCardSelector.post {
                    initIndicatorPoint(pageSize)
                }
            }

            override fun onPageSelect(pageIndex: Int) {
                updateIndicatorStatus(pageIndex)
            }

        })
        // Appends rather than replaces, which relies on initAdapter running once, from initViews.
        if (mApplyType == TYPE_PHYSICAL_CARD) {
            mCardTypeList.addAll(physicCardTypeList)
        } else {
            mCardTypeList.addAll(electricCardTypeList)
        }
        mAdapter?.setList(mCardTypeList)
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (mSelectedPosition != position) {
                mSelectedPosition = position
                mAdapter?.selectedPosition = position
                mAdapter?.notifyDataSetChanged()
                updateUI(position)
            }
        }
    }

    private fun initIndicatorPoint(count: Int) {
        // A count of 0 or 1 hides the indicator, but the old dots are still removed and at most
        // one is added.
        if (count <= 1) {
            mBinding.llIndicator.visibility = View.GONE
        } else {
            mBinding.llIndicator.visibility = View.VISIBLE
        }
        mBinding.llIndicator.removeAllViews()
        for (i in 0 until count) {
            val imageView = ImageView(this)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(getPx(2), 0, getPx(2), 0)
            imageView.layoutParams = params
            mBinding.llIndicator.addView(imageView)
            // The first dot starts highlighted to match page 0 before any onPageSelect call.
            if (i == 0) {
                imageView.setImageResource(R.drawable.common_indicator_selected)
            } else {
                imageView.setImageResource(R.drawable.common_indicator_normal)
            }
        }
    }

    //页面指示器
    private fun updateIndicatorStatus(pageIndex: Int) {
        // Highlights the dot whose index equals pageIndex; a pageIndex with no matching child
        // leaves all dots normal.
        val count = mBinding.llIndicator.childCount
        for (i in 0 until count) {
            val child = mBinding.llIndicator.getChildAt(i) as ImageView
            if (pageIndex == i) {
                child.setImageResource(R.drawable.common_indicator_selected)
            } else {
                child.setImageResource(R.drawable.common_indicator_normal)
            }
        }
    }

    private fun updateUI(position: Int) {
        // Positions past the end, for example 3 with three types, return and leave the current
        // visuals unchanged.
        if (position > mCardTypeList.size - 1) {
            return
        }
        // A code without a branch also leaves the previous background, image and text in place.
        when (mCardTypeList[position].cardType) {
            //志愿卡 5034
            "5034" -> {
                mBinding.vTopBg.setBackgroundResource(R.drawable.bg_volunteer_card)
                mBinding.ivCardBg.setImageResource(R.drawable.icon_volunteer_card)
                mBinding.tvProcessTitle.text = "志愿卡办理须知"
                mBinding.tvProcessDetail.text = Html.fromHtml(getString(R.string.volunteer_card_manual))
            }
            //热血卡 5033
            "5033" -> {
                mBinding.vTopBg.setBackgroundResource(R.drawable.bg_blood_donation_card)
                mBinding.ivCardBg.setImageResource(R.drawable.icon_blood_donation_card)
                mBinding.tvProcessTitle.text = "热血卡办理须知"
                mBinding.tvProcessDetail.text = Html.fromHtml(getString(R.string.blood_donation_card_manual))
            }
            //荣军卡  5007
            "5007" -> {
                mBinding.vTopBg.setBackgroundResource(R.drawable.bg_soldier_card)
                mBinding.ivCardBg.setImageResource(R.drawable.icon_soldier_card_type)
                mBinding.tvProcessTitle.text = "荣军卡办理须知"
                mBinding.tvProcessDetail.text = Html.fromHtml(getString(R.string.soldier_card_manual))
            }
            //好人卡  5020
            "5020" -> {
                mBinding.vTopBg.setBackgroundResource(R.drawable.bg_nice_guy_card)
                mBinding.ivCardBg.setImageResource(R.drawable.icon_nice_guy_card)
                mBinding.tvProcessTitle.text = "好人卡办理须知"
                mBinding.tvProcessDetail.text = Html.fromHtml(getString(R.string.nice_guy_card_manual))
            }
            //寿星卡  5022
            "5022" -> {
                mBinding.vTopBg.setBackgroundResource(R.drawable.bg_longevity_card)
                mBinding.ivCardBg.setImageResource(R.drawable.icon_longevity_card)
                mBinding.tvProcessTitle.text = "寿星卡办理须知"
                mBinding.tvProcessDetail.text = Html.fromHtml(getString(R.string.longevity_card_manual))
            }
            //爱心卡  5023
            "5023" -> {
                mBinding.vTopBg.setBackgroundResource(R.drawable.bg_heartfelt_card)
                mBinding.ivCardBg.setImageResource(R.drawable.icon_heartfelt_card)
                mBinding.tvProcessTitle.text = "爱心卡办理须知"
                mBinding.tvProcessDetail.text = Html.fromHtml(getString(R.string.heartfelt_card_manual))
            }
            //希望卡  5024
            "5024" -> {
                mBinding.vTopBg.setBackgroundResource(R.drawable.bg_hope_card)
                mBinding.ivCardBg.setImageResource(R.drawable.icon_hope_card)
                mBinding.tvProcessTitle.text = "希望卡办理须知"
                mBinding.tvProcessDetail.text = Html.fromHtml(getString(R.string.hope_card_manual))
            }
        }
    }

    //未添加绑定设备ic卡
    private fun showBindDeviceDialog(positiveText: String = "继续开通", negativeText: String = "暂不开通") {
        // The title is empty; positive asks the view model to register and open the selected card,
        // and negative only dismisses.
        val dialog = DialogFactory.createAlertDialog(
            "",
            getString(com.fenvolin.buscode.R.string.bind_device_dialog_content),
            positiveText,
            negativeText,
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(v: View) {
                    // Read when the button is tapped, so the card opened is whichever type is
                    // selected at that moment.
                    val cardType = mCardTypeList[mSelectedPosition]
                    mViewModel?.registerAndOpenCard(cardType.cardType)
                }

                override fun onNegativeClick(v: View) {

                }
            }
        )
        dialog.show(supportFragmentManager)
    }

    //未实名提示
    private fun showCertDialog() {
        val dialog = DialogFactory.createAlertDialog(
            "实名认证提示",
            "完成实名认证后才能开通该卡片",
            "去实名",
            "暂不开通",
            object :
                CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(v: View) {
                    // Only navigates to the user info screen; the user has to press continue again
                    // afterwards.
                    ARouter.getInstance().build("/user_center/UserInfoActivity").navigation()
                }

                override fun onNegativeClick(v: View) {

                }

            })
        dialog.show(supportFragmentManager)
    }

    //未交押金提示
    private fun showPayDeposit() {
        val dialog = DialogFactory.createAlertDialog(
            "提示",
            "开通该卡片需先缴纳押金",
            "缴纳押金",
            "暂不开通",
            object :
                CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(v: View) {
                    // Only navigates to the deposit screen; the card is not opened automatically
                    // after payment.
                    ARouter.getInstance().build("/bus_code/PayDepositActivity").navigation()
                }

                override fun onNegativeClick(v: View) {

                }

            })
        dialog.show(supportFragmentManager)
    }

    private fun checkOpenQualify(cardType: String) {
        //判断是否有绑定相同类型Ic卡
        val canAdd = mCardList.find {
            it.cardType == cardType
        } == null
        if (canAdd) {
            showBindDeviceDialog()
        } else {
            ToastUtil.showShort("您已经领取过该卡片")
        }
    }

    private fun showOpenSuccess() {
        val dialog = DialogFactory.createAlertDialog(
            "提示",
            "卡片开通成功",
            "去使用",
            "返回",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(v: View) {
                    // "Use" jumps to the native tab screen with index 2.
                    SchemeUtils.startCommonJump(
                        "/app/native/tab",
                        false,
                        hashMapOf("index" to 2)
                    )
                }

                override fun onNegativeClick(v: View) {

                }
            })
        dialog.show(supportFragmentManager)
    }

    private fun gotoShare(type: String, index: String) {
        val shareDialog = DialogFactory.createShareDialog(
            0,
            "十堰公交",
            "移动便捷乘车，实时查看车辆位置",
            AppConfig.APP_SHARE_URL + "?path=shiyan://start/native/specialCard?type=$type&selectIndex=$index"
        )
        shareDialog.show(supportFragmentManager)
    }

    companion object {
        const val TYPE_PHYSICAL_CARD = "TYPE_PHYSICAL_CARD"
        const val TYPE_ELECTRIC_CARD = "TYPE_ELECTRIC_CARD"

        /**
         * Item order sets the positions that selectIndex and mSelectedPosition refer to, so
         * reordering changes what shared links open.
         */
        private val physicCardTypeList = listOf(
            CardType("寿星卡", R.drawable.selector_longevity_card, "5022"),
            CardType("希望卡", R.drawable.selector_hope_card, "5024"),
            CardType("爱心卡", R.drawable.selector_heartfelt_card, "5023")
        )
        private val electricCardTypeList = listOf(
            CardType("荣军卡", R.drawable.selector_soldier_card, "5007"),
            CardType("好人卡", R.drawable.selector_nice_guy_card, "5020"),
            CardType("热血卡", R.drawable.selector_blood_donation_card, "5033")
        )
    }


}
