/*
 * Shows the user's messages in one list split across two tabs, and reloads them from the view
 * model on every resume. Each incoming item is wrapped with type 1 when its source is 1 and type 2
 * otherwise; tab 1 shows type 1 and tab 0 shows type 2. currentSelectedTab is the shared state
 * that the LiveData observer, the item click handler and the title-bar option all read to pick the
 * right subset. Switching tabs recolors the labels, slides and pops an indicator, then refills the
 * adapter from the cached mDataList without a new request. Only inner workers see the tab
 * selector; everyone else stays on tab 1.
 */
package com.fenvolin.shiyanbus

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.fenvolin.basemodule.BR
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.CommonEmptyViewBinding
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.model.BaseMultiItemEntity
import com.fenvolin.basemodule.model.EmptyViewInfo
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.widget.SpaceItemDecoration
import com.fenvolin.shiyanbus.adapter.MessageAdapter
import com.fenvolin.shiyanbus.databinding.ActivityMessageListBinding
import com.fenvolin.shiyanbus.model.MessageItem
import com.fenvolin.shiyanbus.viewmodel.MessageListViewModel

class MessageListActivity : BaseBindingActivity<ActivityMessageListBinding, MessageListViewModel>() {

    /**
     * Created in initAdapter and null before that, so list refreshes go through safe calls.
     */
    private var mAdapter: MessageAdapter? = null
    /**
     * Holds every message of both types. The adapter only ever receives a filtered copy, so a
     * click re-filters this list to map a position back to its item.
     */
    private var mDataList: MutableList<BaseMultiItemEntity<MessageItem>> = mutableListOf()
    /**
     * Starts at 1, so users without the selector see only type 1 messages; inner workers are
     * switched to 0 in initViews.
     */
    private var currentSelectedTab = 1 // 0: 服务过程, 1: 订单支付

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so coming back from a message's target page refreshes its read
        // state.
        mViewModel?.getAllMessageList()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val textView = TextView(this)
        textView.textSize = 14.toFloat()
        textView.setTextColor(textView.resources.getColor(R.color.theme))
        textView.text = "全部已读"
        titleBar?.addOption(textView)
        // "Mark all read" acts only on the visible tab. Tab 0 checks type 2 items and tab 1 checks
        // type 1 items, and readMessage is called with a null id and that type only when at least
        // one of them has readState 1; otherwise the click does nothing.
        titleBar?.setOnOptionItemClickListener { _, _ ->
            if (currentSelectedTab == 0) {
                val hasUnreadItems = mDataList.filter { it.itemType == 2 }.any { it.item.readState == 1 }
                if (hasUnreadItems) {
                    mViewModel?.readMessage(null, 2)
                }
            } else {
                val hasUnreadItems = mDataList.filter { it.itemType == 1 }.any { it.item.readState == 1 }
                if (hasUnreadItems) {
                    mViewModel?.readMessage(null, 1)
                }
            }
        }

        // Must run before selectTab below, because selectTab fills mAdapter and the safe call
        // would silently skip the list while mAdapter is still null.
        initAdapter()

        mBinding.tvProcessMessage.setOnClickListener {
            if (currentSelectedTab != 0) {
                selectTab(0)
            }
        }

        mBinding.tvPayMessage.setOnClickListener {
            if (currentSelectedTab != 1) {
                selectTab(1)
            }
        }

        // Calling selectTab(0) also sets the label colors and moves the indicator, which assigning
        // currentSelectedTab alone would not do.
        if (CacheDataUtil.isInnerWorker()) {
            mBinding.clSelector.visibility = View.VISIBLE
            selectTab(0) // Default to first tab
        } else {
            mBinding.clSelector.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        // Each emission replaces mDataList entirely. For example, sources [1, 3, 1] become types
        // [1, 2, 1]; tab 0 then lists the single source-3 message and tab 1 the other two.
        mViewModel?.mMessageListLiveData?.observe(this) {
            val typeList = mutableListOf<BaseMultiItemEntity<MessageItem>>()
            for (messageItem in it) { // 遍历原始列表
                if (messageItem.source == 1) {
                    // source 等于 1，类型设为 1 (订单支付)
                    typeList.add(BaseMultiItemEntity(1, messageItem))
                } else {
                    // source 不为 1，类型设为 2 (服务过程)
                    typeList.add(BaseMultiItemEntity(2, messageItem))
                }
            }

            mDataList.clear()
            mDataList.addAll(typeList)

            // Re-shows whichever tab is current, so a reload does not change the selected tab.
            if (currentSelectedTab == 0) {
                showProcessMessages()
            } else {
                showPaymentMessages()
            }
        }
    }

    private fun initAdapter() {
        mAdapter = MessageAdapter()
        mBinding.rvList.adapter = mAdapter
        val spec = SpaceItemDecoration(12.getPx())
        mBinding.rvList.addItemDecoration(spec)
        mAdapter?.setEmptyView(initEmptyView())
        mAdapter?.addFooterView(initFootView())
        // The click position is relative to the list last passed to setList, so the same filter is
        // rebuilt here to find the item. This works only while mDataList keeps the order it had
        // when that list was set.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val data = if (currentSelectedTab == 0) {
                mDataList.filter { bean -> bean.itemType == 2 }
            } else {
                mDataList.filter { bean -> bean.itemType == 1 }
            }

            val messageItem = data[position]
            // Type 1 messages open a uniapp ride-detail page through a built scheme URL that
            // carries the item's content as data; other messages jump to their own link.
            if (messageItem.itemType == 1) {
                val url = "shiyan://uniapp?appId=__UNI__APP_ID_PLACEHOLDER&page=pages/rideHistory/rideDetail?action=redirect&data=${messageItem.item.content}&from=message"
                SchemeUtils.startCommonJump(url)
            } else {
                SchemeUtils.startCommonJump(messageItem.item.link)
            }

            // Unread items (readState 1) are marked read by id, with the type matching the current
            // tab: 2 for tab 0, 1 for tab 1.
            if (messageItem.item.readState == 1) {
                mViewModel?.readMessage(messageItem.item.id, if (currentSelectedTab == 0) 2 else 1)
            }
        }
    }

    private fun selectTab(position: Int) {
        currentSelectedTab = position

        if (position == 0) {
            mBinding.tvProcessMessage.setTextColor(resources.getColor(R.color.theme))
            mBinding.tvProcessMessage.paint.isFakeBoldText = true
            // The unselected label gets translucent black without fake bold; the selected one gets
            // the theme color and bold.
            mBinding.tvPayMessage.setTextColor(Color.parseColor("#8C000000"))
            mBinding.tvPayMessage.paint.isFakeBoldText = false
        } else {
            mBinding.tvProcessMessage.setTextColor(Color.parseColor("#8C000000"))
            mBinding.tvPayMessage.setTextColor(resources.getColor(R.color.theme))
            mBinding.tvPayMessage.paint.isFakeBoldText = true
            mBinding.tvProcessMessage.paint.isFakeBoldText = false
        }

        animateIndicator(position)
        onTabSelected(position)
    }

    private fun animateIndicator(position: Int) {
        // clone copies the selector's current constraints, so only the indicator's start and end
        // anchors are changed.
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.clSelector)

        if (position == 0) {
            constraintSet.connect(R.id.v_indicator, ConstraintSet.START, R.id.tv_process_message, ConstraintSet.START)
            constraintSet.connect(R.id.v_indicator, ConstraintSet.END, R.id.tv_process_message, ConstraintSet.END)
        } else if (position == 1) {
            constraintSet.connect(R.id.v_indicator, ConstraintSet.START, R.id.tv_pay_message, ConstraintSet.START)
            constraintSet.connect(R.id.v_indicator, ConstraintSet.END, R.id.tv_pay_message, ConstraintSet.END)
        }

        val changeBounds = ChangeBounds()
        changeBounds.duration = 300
        changeBounds.interpolator = DecelerateInterpolator()

        // Must come before applyTo so the constraint change is captured and animated over 300 ms
        // instead of jumping.
        TransitionManager.beginDelayedTransition(mBinding.clSelector, changeBounds)

        constraintSet.applyTo(mBinding.clSelector)

        animateIndicatorScale()
    }

    private fun animateIndicatorScale() {
        // The indicator grows from 80% to full size in 200 ms, alongside the slide; the overshoot
        // lets it briefly exceed 1.0 before settling.
        val scaleX = ObjectAnimator.ofFloat(mBinding.vIndicator, "scaleX", 0.8f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(mBinding.vIndicator, "scaleY", 0.8f, 1.0f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 200
        animatorSet.interpolator = OvershootInterpolator()
        animatorSet.start()
    }

    /**
     * Positions other than 0 and 1 leave the list unchanged.
     */
    private fun onTabSelected(position: Int) {
        if (position == 0) {
            showProcessMessages()
        } else if (position == 1) {
            showPaymentMessages()
        }
    }

    /**
     * Tab 0 lists type 2 items, that is, messages whose source is not 1.
     */
    private fun showProcessMessages() {
        val data = mDataList.filter { it.itemType == 2 }
        mAdapter?.setList(data)
    }

    private fun showPaymentMessages() {
        val data = mDataList.filter { it.itemType == 1 }
        mAdapter?.setList(data)
    }

    /**
     * Inflated without a parent and bound through BR.emptyModel to the empty-state icon and texts,
     * then registered as the adapter's empty view.
     */
    private fun initEmptyView(): View {
        val emptyViewBinding = DataBindingUtil.inflate<CommonEmptyViewBinding>(LayoutInflater.from(this), R.layout.common_empty_view, null, false)
        emptyViewBinding.setVariable(BR.emptyModel, EmptyViewInfo(R.drawable.common_icon_empty, "暂无消息通知", "当前暂无任何消息通知记录"))
        return emptyViewBinding.root
    }

    override fun getTitleBarType(): Int = 2

    override fun getTitleBarMode(): Int = 2

    /**
     * Inflated with no parent; initAdapter adds it as the list footer.
     */
    private fun initFootView(): View {
        return LayoutInflater.from(this).inflate(R.layout.common_footer_view, null, false)
    }

    override fun getDefaultTitle() = "我的消息"

    override fun getLayoutRes() = R.layout.activity_message_list

    override fun getInitVariableId() = 0
}
