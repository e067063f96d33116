/*
 * Base list adapter that puts each item into its row's data binding and adds load-more support.
 * convert stores the item under the binding variable id returned by getInitVariable, and skips the
 * row when dataBinding is null.
 */
package com.fenvolin.basemodule.databinding.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseRecyclerBindingAdapter<T, V : ViewDataBinding>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<V>>(layoutResId), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<V>, item: T) {
        holder.dataBinding?.setVariable(getInitVariable(), item)
    }

    private var mOnLoadMoreListener: OnLoadMoreListener? = null


    /**
     * Only the first listener is kept and passed to loadMoreModule. Later calls do nothing, so the
     * listener cannot be replaced.
     */
    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        if (mOnLoadMoreListener == null) {
            mOnLoadMoreListener = onLoadMoreListener
            loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
        }
    }

    /**
     * 0 (BR._all) binds nothing, for subclasses that bind the item in their own convert.
     */
    open fun getInitVariable(): Int = 0
}
