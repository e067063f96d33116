/*
 * Generic list adapter that binds each item into a data-binding row layout under one
 * caller-supplied variable id.
 */
package com.fenvolin.basemodule.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class BaseQuickBindingAdapter<T, V : ViewDataBinding>(
    layoutResId: Int,
    val variableId: Int
) : BaseQuickAdapter<T, BaseDataBindingHolder<V>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<V>, item: T) {
        // When the holder has no generated binding, the row stays unbound.
        holder.dataBinding?.setVariable(variableId, item)
    }
}
