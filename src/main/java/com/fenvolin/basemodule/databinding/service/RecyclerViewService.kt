/*
 * Wires a single-layout list view model to its adapter and to paging. onViewBound places refresh
 * and load-more listeners in rvm, passes rvm's click listeners, header and footer to the adapter,
 * and builds an empty view. refresh and loadNextPage are private, so implementers only supply
 * loadData, which reads the page from rvm.pageInfo.
 */
package com.fenvolin.basemodule.databinding.service

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.databinding.viewmodel.RecyclerViewModel

/**
 * RecyclerView 列表基础服务
 *
 * 逻辑处理
 * 1、对rvm里的相关监听实现，提供统一绑定
 * 2、id、操作封装好了，只需实现数据加载即可
 */
interface RecyclerViewService<T, V : ViewDataBinding> : IBindViewService {
    var rvm: RecyclerViewModel<T, V>?

    fun loadData() {}

    /**
     * Each adapter setting is copied only when it is non-null at this moment. Values set on rvm
     * after this call are not passed on by this code.
     */
    override fun onViewBound(context: Context) {
        rvm?.refreshListener = OnRefreshListener {
            refresh()
        }
        rvm?.loadMoreListener = OnLoadMoreListener {
            loadNextPage()
        }
        // adapter 相关绑定
        rvm?.onItemClickListener?.let {
            rvm?.adapter?.setOnItemClickListener(it)
        }
        rvm?.onItemChildClickListener?.let {
            rvm?.adapter?.setOnItemChildClickListener(it)
        }
        rvm?.headerView?.let {
            rvm?.adapter?.setHeaderView(it)
        }
        rvm?.footView?.let {
            rvm?.adapter?.setFooterView(it)
        }
        configEmptyView(context)
    }

    private fun configEmptyView(context: Context) {
        // The empty view is built only when both the text and the image are set. The !! below
        // depends on this check of emptyViewRes.
        if (rvm?.emptyStr != null && rvm?.emptyViewRes != null){
            val emptyView = LayoutInflater.from(context).inflate(R.layout.common_empty_view,null)
            val tvRetry = emptyView.findViewById<TextView>(R.id.tv_retry)
            tvRetry.text = rvm?.emptyStr
            val ivImage = emptyView.findViewById<ImageView>(R.id.iv_image)
            ivImage.setImageResource(rvm?.emptyViewRes!!)
            rvm?.adapter?.setEmptyView(emptyView)
        }
    }


    /**
     * Load-more is turned off and the page is reset to 1 before reloading.
     */
    private fun refresh() {
        rvm?.adapter?.loadMoreModule?.isEnableLoadMore = false
        rvm?.pageInfo?.value?.reset()
        loadData()
    }

    /**
     * Page state is unchanged here, so loadData receives whatever page it last set.
     */
    private fun loadNextPage() {
        loadData()
    }

    class PageInfo {
        companion object {
            const val FIRST_PAGE = 1
        }

        var page = FIRST_PAGE
        var pageSize = 10

        fun nextPage() {
            page++
        }

        fun reset() {
            page = FIRST_PAGE
        }

        fun isFirstPage(): Boolean {
            return page == FIRST_PAGE
        }
    }

}
