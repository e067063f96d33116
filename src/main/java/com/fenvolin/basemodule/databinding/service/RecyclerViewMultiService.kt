/*
 * Links a multi-layout list view model to paging. onViewBound puts refresh and load-more listeners
 * into rvm, and these call refresh and loadNextPage, both of which end in loadData. rvm has to be
 * set before onViewBound, because a null rvm leaves both listeners unset.
 */
package com.fenvolin.basemodule.databinding.service

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenvolin.basemodule.databinding.viewmodel.RecyclerMultiViewModel

/**
 * RecyclerView 多布局服务，根据列表实现
 *
 * 逻辑处理
 * 1、对rvm里的刷新加载监听实现
 *
 */
interface RecyclerViewMultiService<T, V : ViewDataBinding> : IBindViewService {
    var rvm: RecyclerMultiViewModel<T, V>?

    fun loadData() {}

    fun loadNextPage() {
        loadData()
    }

    override fun onViewBound(context: Context) {
        rvm?.refreshListener = OnRefreshListener {
            refresh()
        }
        rvm?.loadMoreListener = OnLoadMoreListener {
            loadNextPage()
        }
    }

    /**
     * Load-more is turned off and the page is reset before loading, so loadData sees page 1.
     * Nothing here turns load-more back on.
     */
    fun refresh() {
        rvm?.adapter?.run {
            this.loadMoreModule.isEnableLoadMore = false
        }
        rvm?.pageInfo?.value?.reset()
        loadData()
    }

    /**
     * Example: after reset, two nextPage calls make page 3 and isFirstPage false. No code here
     * calls nextPage.
     */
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
