/*
 * Binding adapter that attaches an onRefresh listener to a SmartRefreshLayout. A null listener
 * leaves any existing listener in place.
 */
package com.fenvolin.basemodule.databinding

import androidx.databinding.BindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

object RefreshLayoutBindingAdapter {

    @BindingAdapter(value = ["onRefresh"])
    @JvmStatic
    fun setRefreshLayoutOption(smartRefreshLayout: SmartRefreshLayout, onRefreshListener: OnRefreshListener?) {
        onRefreshListener?.let {
            smartRefreshLayout.setOnRefreshListener(it)
        }
    }
}
