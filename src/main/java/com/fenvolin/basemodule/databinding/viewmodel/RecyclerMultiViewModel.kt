/*
 * Bundles what a data-bound RecyclerView with several item layouts needs: decoration, layout
 * manager, refresh and load-more listeners, the layout ids, the binding variable id and the
 * LiveData list. The adapter is built once, at construction, from layoutResIdArray and variableId.
 */
package com.fenvolin.basemodule.databinding.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.fenvolin.basemodule.databinding.adapter.BaseRecyclerBindingMultiAdapter
import com.fenvolin.basemodule.databinding.service.RecyclerViewService
import com.fenvolin.basemodule.model.BaseMultiItemEntity
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RecyclerMultiViewModel<T, V : ViewDataBinding>(

    var decoration: RecyclerView.ItemDecoration? = null, //RecyclerView 必要条件1 ：分割线
    var layoutManager: LinearLayoutManager? = null, //RecyclerView 必要条件2 ：布局管理器
    var refreshListener: OnRefreshListener? = null, //RecyclerView 必要条件3 ：刷新监听事件
    var loadMoreListener: OnLoadMoreListener? = null, //RecyclerView 必要条件4 ：加载更多监听事件
    var layoutResIdArray: IntArray,
    var variableId: Int,
    var data: LiveData<MutableList<T>>
) {

    /**
     * Starts holding a fresh PageInfo; being a nullable var, holders may swap or clear it.
     */
    var pageInfo: MutableLiveData<RecyclerViewService.PageInfo>? =
        MutableLiveData(RecyclerViewService.PageInfo())


    /**
     * Items are typed BaseMultiItemEntity<T>, unlike data, which holds plain T.
     */
    var adapter: BaseRecyclerBindingMultiAdapter<BaseMultiItemEntity<T>, V> =
        object : BaseRecyclerBindingMultiAdapter<BaseMultiItemEntity<T>, V>(layoutResIdArray) {

            // Copied at construction, so later reassigning variableId does not change what the
            // adapter reports.
            private val initVariable = variableId
            override fun getInitVariable(): Int {
                return initVariable
            }
        }

}
