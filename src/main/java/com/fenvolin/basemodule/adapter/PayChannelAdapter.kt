/*
 * Lists payment channel entries, binding each one through data binding into the row layout the
 * caller supplies.
 */
package com.fenvolin.basemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.BR
import com.fenvolin.basemodule.databinding.ItemPayChannelBinding
import com.fenvolin.basemodule.model.UserPayChannelInfo

class PayChannelAdapter(layoutResId: Int) :
    BaseQuickAdapter<UserPayChannelInfo, BaseDataBindingHolder<ItemPayChannelBinding>>(layoutResId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPayChannelBinding>,
        item: UserPayChannelInfo
    ) {
        // The row layout must declare a variable named item, or setVariable binds nothing.
        holder.dataBinding?.setVariable(BR.item, item)
    }


}
