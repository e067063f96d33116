/*
 * Multi-layout form of the binding adapter. The constructor links each item type to a layout,
 * convert stores the item on the binding under the id from getInitVariable, and load-more takes a
 * single listener.
 */
package com.fenvolin.basemodule.databinding.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseRecyclerBindingMultiAdapter<T : MultiItemEntity, V : ViewDataBinding>(layoutArr: IntArray) :
    BaseMultiItemQuickAdapter<T, BaseDataBindingHolder<V>>(null), LoadMoreModule {

    /**
     * The item type is the array index. With intArrayOf(a, b), type 0 uses layout a and type 1
     * uses layout b, so an entity's itemType picks the layout at that index.
     */
    init {
        for ((index, value) in layoutArr.withIndex()) {
            addItemType(index, value)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<V>, item: T) {
        holder.dataBinding?.setVariable(getInitVariable(), item)
    }

    private var mOnLoadMoreListener: OnLoadMoreListener? = null


    /**
     * The first listener wins. Any later call is ignored.
     */
    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        if (mOnLoadMoreListener == null) {
            mOnLoadMoreListener = onLoadMoreListener
            loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
        }
    }

    abstract fun getInitVariable(): Int
}
