/*
 * Shows a paged list of cards for one of two modes: reporting a card lost or requesting a reissue,
 * chosen from the fragment arguments. Each time the fragment becomes visible or is pulled down,
 * refresh clears the selection and the list and asks ReissueViewModel for page 1; pulling up asks
 * for the next page. The list observer appends each page to mRecordList and uses mPageNum to
 * decide which refresh animation to end. Tapping a row stores the selection, and the action button
 * checks it before opening a confirm dialog that either calls the view model or navigates through
 * ARouter.
 */
package com.fenvolin.serviceHall.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingFragment
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.utils.DateUtil
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.SpaceItemDecoration
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.ReissueCardItemAdapter
import com.fenvolin.serviceHall.databinding.FragmentLostCardBinding
import com.fenvolin.serviceHall.model.CardLost
import com.fenvolin.serviceHall.model.ReissueOrderData
import com.fenvolin.serviceHall.viewmodel.ReissueViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

class LostCardFragment : BaseBindingFragment<FragmentLostCardBinding, ReissueViewModel>() {

    /**
     * Holds TYPE_LOST or TYPE_REISSUE and selects which selection fields, button text and
     * empty-view text are used.
     */
    private var type: String = TYPE_LOST
    private var mAdapter: ReissueCardItemAdapter? = null
    /**
     * Shared backing list for every loaded page; the adapter is handed this same list, so clearing
     * it in refresh also empties what the item click handlers read by position.
     */
    private var mRecordList: MutableList<CardLost> = mutableListOf()
    /**
     * Page last requested; the LiveData observer reads it to tell a first-page result from a
     * load-more result.
     */
    private var mPageNum = 1
    /**
     * Selection for reissue mode, paired with mReissuePosition; lost mode uses mSelectedItem and
     * mSelectedPosition instead, and -1 means nothing is selected.
     */
    private var mReissueItem: CardLost? = null
    private var mSelectedItem: CardLost? = null // 记录当前选中的卡片
    private var mSelectedPosition = -1 // 选中位置
    private var mReissuePosition = -1

    override fun getLayoutRes(): Int {
        return R.layout.fragment_lost_card
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        refresh()
    }

    override fun initViewModel(): ReissueViewModel {
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        return ViewModelProvider(this, viewModelFactory)[ReissueViewModel::class.java]

    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing key gives an empty type, which matches neither branch below, so the button
            // keeps its layout text and has no tag.
            type = it.getString(ARG_TYPE, "")
        }
        if (type == TYPE_LOST) {
            mBinding.tvMutableBtn.text = "申请挂失"
            mBinding.tvMutableBtn.tag = "lost"
            mBinding.tvPrompt.visibility = View.GONE
        } else if (type == TYPE_REISSUE) {
            mBinding.tvMutableBtn.text = "申请补办"
            mBinding.tvMutableBtn.tag = "reissue"
            mBinding.tvPrompt.visibility = View.VISIBLE
        }
        mBinding.tvMutableBtn.setOnClickListener {
            // The click handler dispatches on the view tag set above rather than on type.
            if (it.tag == "lost") {  // 检查是否选中了卡片
                val selectedCard = mSelectedItem ?: run {
                    ToastUtil.showShort("请先选中需要挂失的卡片")
                    return@setOnClickListener
                }
                showConfirmLostDialog(selectedCard)  // 显示确认弹窗
            } else if (it.tag == "reissue") {
                if (mReissueItem == null) {
                    ToastUtil.showShort("请先选中需要补办的卡片")
                    return@setOnClickListener
                }
                // Card type "5024" gets two extra checks: its lostTime must be present, and
                // DateUtil.isWithinDays with 6 must be false.
                if (mReissueItem!!.cardType == "5024" && mReissueItem!!.lostTime.isNullOrBlank()) {
                    ToastUtil.showShort("挂失时间为空，请联系客服处理")
                    return@setOnClickListener
                }
                // The lostTime!! here relies on the previous check having returned for a null or
                // blank value.
                if (mReissueItem!!.cardType == "5024" && (DateUtil.isWithinDays(mReissueItem!!.lostTime!!, 6))){
                    ToastUtil.showShort("希望卡补办需挂失完成6天后办理")
                    return@setOnClickListener
                }
                showConfirmReissueDialog(mReissueItem!!)
            }
        }
        mBinding.refreshLayout.setEnableRefresh(true).setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(requireContext()))//设置 Header 为 Material 样式
            .setRefreshFooter(ClassicsFooter(requireContext()))//设置 Footer 为 经典 样式
            .setOnRefreshListener {
                refresh()
            }.setOnLoadMoreListener {
                refresh(true)
            }

        initAdapter()
    }

    /**
     * Data reaches this fragment only through these two observers; refresh and the dialogs only
     * trigger requests.
     */
    override fun initData() {
        super.initData()
        mViewModel?.mCardLostListLiveData?.observe(this) {
            // Example: page 1 returns 10 rows, so mRecordList holds 10 and the refresh ends; page
            // 2 returns 5, giving 15 and ending the load-more; an empty page 3 ends with no more
            // data.
            if (!(it.isNullOrEmpty())) {
                mRecordList.addAll(it)
                mAdapter?.setList(mRecordList)
                if (mPageNum == 1) {
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            } else {
                // An empty first page clears the adapter so the empty view from initEmptyView
                // shows.
                if (mPageNum == 1) {
                    mAdapter?.setList(mutableListOf())
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        // Fires after a cardLost request; the list is reloaded whatever the result, and a hint
        // toast appears only on true.
        mViewModel?.mCardLostStatus?.observe(this) { it ->
            if (it) {
                ToastUtil.showShort("如需补办卡片请在【已挂失】中选择补办")
            }
            refresh()
        }
    }

    private fun initAdapter() {
        mAdapter = ReissueCardItemAdapter(R.layout.item_reissue_card)
        mBinding.rvEvents.adapter = mAdapter
        mBinding.rvEvents.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvEvents.addItemDecoration(SpaceItemDecoration(12.px))
        mAdapter?.setEmptyView(initEmptyView())
        // 添加子点击事件（点击"查看详情"）
        mAdapter?.addChildClickViewIds(R.id.ll_details)

        // Item 点击事件（选中逻辑）
        mAdapter?.setOnItemClickListener { _, view, position ->
            if (type == TYPE_LOST) {
                // Rows with status "1" and replacedStatus "2" cannot be selected; the stored item
                // is put back to the row at the previous position, or null when that position is
                // -1.
                mSelectedItem = mRecordList.getOrNull(position)  // 记录选中项
                if (mSelectedItem?.status == "1" && mSelectedItem?.replacedStatus == "2"){
                    mSelectedItem = mRecordList.getOrNull(mSelectedPosition)
                    ToastUtil.showShort("该卡已补办")
                    return@setOnItemClickListener
                }
                mSelectedPosition = position
                mAdapter?.setSelectedPosition(position)

            } else if (type == TYPE_REISSUE) {
                // Same rejection rule as lost mode, applied to the reissue selection fields.
                mReissueItem = mRecordList.getOrNull(position)  // 记录选中项
                if (mReissueItem?.status == "1" && mReissueItem?.replacedStatus == "2"){
                    mReissueItem = mRecordList.getOrNull(mReissuePosition)
                    ToastUtil.showShort("该卡已补办")
                    return@setOnItemClickListener
                }
                mReissuePosition = position
                mAdapter?.setSelectedPosition(position)
            }
        }

        // 子项点击事件（点击"查看详情"）
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_details -> {
                    // Builds the same ReissueOrderData shape as the reissue dialog, with
                    // lastOrderNo as the order id.
                    val data = ReissueOrderData()
                    // mRecordList is emptied while a refresh is in flight, so the row may be gone.
                    val record = mRecordList.getOrNull(position) ?: return@setOnItemChildClickListener
                    data.cardNo = record.cardNo
                    data.cardType = record.cardType
                    data.id = record.lastOrderNo
                    data.name = record.name
                    ARouter.getInstance().build("/service_hall/ReissueDetailActivity")
                        .withSerializable("reissue_order_info", data)
                        .navigation()
                }
            }
        }
    }

    /**
     * Load-more increments the page before requesting, so the observer sees mPageNum above 1 and
     * ends the footer animation instead of the header.
     */
    private fun refresh(loadMore: Boolean = false) {
        if (loadMore) {
            mPageNum++
            mViewModel?.cardLostList(mPageNum, type)
        } else {
            // Selections are reset together with the list because the stored positions would
            // otherwise point at rows that are about to be replaced.
            mSelectedPosition = -1
            mReissuePosition = -1
            mReissueItem = null
            mSelectedItem = null
            mPageNum = 1
            mAdapter?.setSelectedPosition(-1)
            mRecordList.clear()
            mViewModel?.cardLostList(mPageNum, type)
        }
    }

    /**
     * The bind link is shown only in lost mode, though its click listener is set in both modes.
     */
    private fun initEmptyView(): View {
        val emptyView = View.inflate(requireActivity(), R.layout.layout_lost_empty_view, null)
        val tvPrompt = emptyView.findViewById<TextView>(R.id.tv_prompt)
        val tvBind = emptyView.findViewById<TextView>(R.id.tv_bind)
        if (type == TYPE_LOST) {
            tvPrompt.text = "绑定寿星卡，爱心卡，希望卡后可线上申请挂失补办"
            tvBind.visibility = View.VISIBLE
        } else {
            tvPrompt.text = "挂失后可线上申请补办"
            tvBind.visibility = View.GONE
        }
        tvBind.setOnClickListener {
            ARouter.getInstance().build("/service_hall/BindCardActivity").navigation()
        }
        return emptyView
    }

    // 挂失确认弹窗（点击"挂失"时弹出）
    private fun showConfirmLostDialog(cardInfo: CardLost) {
        DialogFactory.createAlertDialog(
            title = "挂失操作确认",
            message = "挂失申请提交后，原卡即停用\n*希望卡挂失7日后（含提交挂失申请当日）补卡完成",
            positiveText = "立即挂失",
            negativeText = "取消",
            listener = object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View) {
                    // Nothing is sent when the card has no id; the outcome comes back through
                    // mCardLostStatus, which triggers refresh.
                    cardInfo.id?.let { mViewModel?.cardLost(it) }
                }
                override fun onNegativeClick(view: View) {
                }
            }
        ).show(requireActivity().supportFragmentManager)
    }

    private fun showConfirmReissueDialog(cardInfo: CardLost) {
        DialogFactory.createAlertDialog(
            title = "补办操作确认",
            message = "是否立即补办卡片",
            positiveText = "补办",
            negativeText = "取消",
            listener = object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View) {
                    // Cards with replacedStatus "1" or "2" and a non-blank lastOrderNo open the
                    // existing order's detail page; any other card opens the apply page with the
                    // whole CardLost passed along.
                    if ((cardInfo.replacedStatus == "1" || cardInfo.replacedStatus == "2") && !cardInfo.lastOrderNo.isNullOrBlank()) {
                        val data = ReissueOrderData().apply {
                            cardNo = cardInfo.cardNo
                            cardType = cardInfo.cardType
                            id = cardInfo.lastOrderNo
                            name = cardInfo.name
                        }
                        ARouter.getInstance().build("/service_hall/ReissueDetailActivity")
                            .withSerializable("reissue_order_info", data)
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/service_hall/ApplyReissueCardActivity")
                            .withSerializable("card_lost_info", cardInfo)
                            .navigation()
                    }
                }

                override fun onNegativeClick(view: View) {
                }
            }
        ).show(requireActivity().supportFragmentManager)
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    companion object {
        private const val ARG_TYPE = "arg_type"
        const val TYPE_LOST = "0"
        const val TYPE_REISSUE = "1"

        /**
         * Stores type under ARG_TYPE, which initViews reads back; pass TYPE_LOST or TYPE_REISSUE
         * so one of its branches applies.
         */
        fun newInstance(type: String): LostCardFragment {
            val fragment = LostCardFragment()
            val args = Bundle()
            args.putString(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}
