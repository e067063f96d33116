/*
 * Shows a paged message list from HomeViewModel.getMessageList and tracks which messages have been
 * read by storing their ids through CacheDataUtil. refresh records whether the pending request
 * reloads the first page or loads the next one, and the observer uses that flag to replace or
 * append mNoticeInfos. dealRedPoint recomputes each item's pointFlag from the stored ids after
 * every data change and every mark-as-read action, and setList then redraws the list. A title-bar
 * option marks all loaded items read, and tapping an item opens it and marks it read.
 */
package com.fenvolin.shiyanbus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.fenvolin.basemodule.BR
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.CommonEmptyViewBinding
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.model.EmptyViewInfo
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.shiyanbus.adapter.NoticeAdapter
import com.fenvolin.shiyanbus.databinding.ActivityNoticeBinding
import com.fenvolin.shiyanbus.viewmodel.HomeViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

class NoticeActivity : BaseBindingActivity<ActivityNoticeBinding, HomeViewModel>() {

    private var mNoticeAdapter: NoticeAdapter? = null
    private var mNoticeInfos: MutableList<ConfigBlock> = mutableListOf()
    /**
     * Set by refresh and read by the observer to choose between the reload and append branches.
     */
    private var isRefresh = true
    private var mPageNum = 1;

    override fun initViews(savedInstanceState: Bundle?) {
        val tvSetRead = TextView(this).apply {
            text = "全部已读"
            textSize = 14f
            setTextColor(resources.getColor(R.color.common_text_black))
        }
        // Merges the ids of all loaded items into the stored list, skipping null ids and ids
        // already present. For example, stored [a] with loaded items a, b and null gives [a, b].
        titleBar?.addOption(tvSetRead)?.setOnOptionItemClickListener { _, _ ->
            showLoadingDialog()
            var noticeIDs = CacheDataUtil.getNoticeIDs() ?: mutableListOf()
            for (configBlock in mNoticeInfos) {
                if (configBlock.id != null && !noticeIDs.contains(configBlock.id)) {
                    noticeIDs.add(configBlock.id!!)
                }
            }
            CacheDataUtil.setNoticeIDs(noticeIDs)
            dealRedPoint()
            dismissLoadingDialog()
            mNoticeAdapter!!.setList(mNoticeInfos)
        }

        mBinding.refreshLayout.setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(MaterialHeader(this))
            .setRefreshFooter(ClassicsFooter(this))
            .setOnRefreshListener {
                refresh(true)
            }.setOnLoadMoreListener {
                refresh(false)
            }

        initAdapter()
        // The loading dialog shown here is dismissed by the observer when the first page arrives.
        showLoadingDialog()
        refresh(true)
    }

    private fun initAdapter() {
        mNoticeAdapter = NoticeAdapter(R.layout.item_message)
        mBinding.rvNotice.adapter = mNoticeAdapter
        // Opens the item first. Saving, recomputing flags and redrawing happen only when the item
        // has an id that is not stored yet.
        mNoticeAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ConfigBlock
            SchemeUtils.startPage(item)
            var noticeIDs = CacheDataUtil.getNoticeIDs() ?: mutableListOf()
            if (item.id != null && !noticeIDs.contains(item.id!!)) {
                noticeIDs.add(item.id!!)
                CacheDataUtil.setNoticeIDs(noticeIDs)
                dealRedPoint()
                mNoticeAdapter!!.setList(mNoticeInfos)
            }
        }
    }

    override fun initData() {
        mViewModel?.mNoticeLiveData?.observe(this,
            Observer { result ->
                dismissLoadingDialog()
                if (isRefresh) {
                    mBinding.refreshLayout.finishRefresh()
                    // An empty first page clears the backing list, installs the empty view and
                    // stops before touching read flags or the last-read time.
                    if (result.isNullOrEmpty()) {
                        mNoticeInfos.clear()
                        mNoticeAdapter?.setEmptyView(initEmptyView())
                        return@Observer
                    }
                    // Later pages append into this same object, so the cast needs the posted value
                    // to really be a MutableList.
                    mNoticeInfos = result as MutableList<ConfigBlock>
                    dealRedPoint()
                    // The last-read timestamp is updated only when a non-empty first page is
                    // loaded.
                    CacheDataUtil.setHomePageMessageLastReadDate(System.currentTimeMillis())
                    mNoticeAdapter?.setList((mNoticeInfos))
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    if (result.isNullOrEmpty()) {
                        ToastUtil.showShort("没有更多数据了")
                        return@Observer
                    }
                    mNoticeInfos.addAll(result)
                    dealRedPoint()
                    mNoticeAdapter?.setList((mNoticeInfos))
                }
            })
    }

    /**
     * If no ids are stored, it returns without changing flags, so items keep the pointFlag they
     * arrived with. Otherwise an item is flagged when its id is null or not stored. For example,
     * stored [a] with items a and b gives a false and b true.
     */
    private fun dealRedPoint() {
        val noticeIDs = CacheDataUtil.getNoticeIDs()
        if (noticeIDs.isNullOrEmpty()) return
        for (configBlock in mNoticeInfos) {
            configBlock.pointFlag = configBlock.id == null || !noticeIDs.contains(configBlock.id)
        }
    }

    /**
     * true resets the page to 1 and false increments it, so two load-mores after a refresh request
     * pages 2 and then 3.
     */
    private fun refresh(mIsRefresh: Boolean) {
        isRefresh = mIsRefresh
        if (isRefresh) {
            mPageNum = 1;
        } else {
            mPageNum++
        }
        mViewModel?.getMessageList(mPageNum)
    }


    /**
     * Builds a fixed-text empty view that is installed only when a first-page reload returns
     * nothing.
     */
    private fun initEmptyView(): View {
        val binding: CommonEmptyViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.common_empty_view,
            null,
            false
        )
        binding.setVariable(
            BR.emptyModel, EmptyViewInfo(
                R.drawable.common_icon_empty, "暂无消息通知", "当前暂时没有收到任何消息通知哦"
            )
        )
        return binding.root
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_notice
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String = "消息中心"

}
