/*
 * Binding adapters that set a RecyclerView layout manager and feed bound data into a
 * BaseRecyclerBindingAdapter. When page info is bound, the first page replaces the list and later
 * pages append to it. A page shorter than the page size ends load-more; otherwise the page counter
 * advances.
 */
package com.fenvolin.basemodule.databinding

import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.fenvolin.basemodule.databinding.adapter.BaseRecyclerBindingAdapter
import com.fenvolin.basemodule.databinding.service.RecyclerViewService

object RecyclerViewBindingAdapter {

    @BindingAdapter(value = ["layoutManager"], requireAll = false)
    @JvmStatic
    fun setLayoutManager(view: RecyclerView, manager: RecyclerView.LayoutManager?) {
        // A null manager leaves the existing layout manager in place.
        manager?.let {
            view.layoutManager = it
        }
    }

    @BindingAdapter(
        value = ["data", "adapter", "onLoadMore", "page"], requireAll = false
    )
    @JvmStatic
    fun <T, V : ViewDataBinding> setRecyclerViewOption(
        view: RecyclerView, data: List<T>?, adapter: BaseRecyclerBindingAdapter<T, V>?, onLoadMoreListener: OnLoadMoreListener?, pageInfo: RecyclerViewService.PageInfo?
    ) {
        if (adapter == null && data == null) {
            return
        }
        // The adapter is attached only once. Later bindings still call the passed adapter, not the
        // one already on the view.
        if (view.adapter == null) {
            view.adapter = adapter
        }

        if (onLoadMoreListener != null) {
            // From here on the adapter attribute must be bound, because the !! calls throw when
            // only data is given.
            adapter!!.loadMoreModule.isEnableLoadMore = true
            adapter.setOnLoadMoreListener(onLoadMoreListener)
        }
        if (pageInfo == null) {
            adapter!!.setList(data)
        } else {
            if (pageInfo.isFirstPage()) {
                adapter!!.setList(data)
            } else {
                // A null later page returns early without changing the load-more state or the page
                // counter.
                adapter!!.addData(data ?: return)
            }
            if (data == null) {
                return
            }

            // With a page size of 20, a page of 12 items marks the end of loading. A page of 20
            // items completes this load and allows another.
            if (data.size < pageInfo.pageSize) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            // Advances the page so the next binding counts as a later page and appends.
            pageInfo.nextPage()
        }
    }
}
