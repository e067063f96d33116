/*
 * Holds the setup for a data-bound RecyclerView with one item layout: decoration, layout manager,
 * refresh and load-more listeners, item and child click listeners, optional header, footer and
 * empty view or text, and the LiveData list. Its adapter is created once from layoutResId and
 * variableId, and pageInfo starts as a new PageInfo wrapped in MutableLiveData.
 */
package com.fenvolin.basemodule.databinding.viewmodel

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.fenvolin.basemodule.databinding.adapter.BaseRecyclerBindingAdapter
import com.fenvolin.basemodule.databinding.service.RecyclerViewService
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * layoutResId, variableId and data have no defaults and must be passed; the click listeners,
 * childClickId, header, footer and emptyViewRes are vals fixed after construction.
 */
class RecyclerViewModel<T, V : ViewDataBinding>(
    var decoration: RecyclerView.ItemDecoration? = null, //RecyclerView 必要条件1 ：分割线
    var layoutManager: LinearLayoutManager? = null, //RecyclerView 必要条件2 ：布局管理器
    var refreshListener: OnRefreshListener? = null, //RecyclerView 必要条件3 ：刷新监听事件
    var loadMoreListener: OnLoadMoreListener? = null, //RecyclerView 必要条件4 ：加载更多监听事件
    var layoutResId: Int,
    var variableId: Int,
    val onItemClickListener: OnItemClickListener? = null,
    val onItemChildClickListener: OnItemChildClickListener? = null,
    val childClickId: IntArray? = null,
    val headerView: View? = null,
    val footView: View? = null,
    val emptyViewRes: Int? = null,
    var emptyStr: String? = null,
    var data: LiveData<MutableList<T>>
    ){

    /**
     * Nullable var starting with a default PageInfo, so it can be replaced or cleared later.
     */
    var pageInfo: MutableLiveData<RecyclerViewService.PageInfo>? =
        MutableLiveData(RecyclerViewService.PageInfo())

    /**
     * Built from the layoutResId given at construction; reassigning layoutResId afterwards does
     * not rebuild this adapter.
     */
    var adapter: BaseRecyclerBindingAdapter<T, V> = object : BaseRecyclerBindingAdapter<T, V>(layoutResId) {

        // Captures variableId once, so the adapter keeps reporting the original id even if
        // variableId is reassigned.
        private val initVariable = variableId
        override fun getInitVariable(): Int {
            return initVariable
        }
    }
}
