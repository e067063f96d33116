/*
 * Builds a data-bound list that mixes pay-channel rows with a default-channel row, each item's
 * type picking the layout registered in init. Pay-channel rows show a name, a circle-cropped icon
 * and a chosen marker, and they report taps through channelOnClick. The default-channel row
 * reports taps through defaultChannelOnClick. Both callbacks are optional, so if one is missing,
 * taps on its rows do nothing.
 */
package com.fenvolin.buscode.adapter

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.databinding.ItemSetDefaultPayChannelBinding
import com.fenvolin.buscode.BR
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.ItemDefaultChannelBinding
import com.fenvolin.buscode.model.ChannelInfoBodyEntity

class DefaultChannelDialogAdapter(
    private val channelOnClick: ((ChannelInfoBodyEntity) -> Unit)? = null,
    private val defaultChannelOnClick: (() -> Unit)? = null
) :
    BaseMultiItemQuickAdapter<ChannelInfoBodyEntity, BaseDataBindingHolder<ViewDataBinding>>(null) {

    init {
        addItemType(TYPE_PAY_CHANNEL, R.layout.item_set_default_pay_channel)
        addItemType(TYPE_DEFAULT_CHANNEL, R.layout.item_default_channel)
    }

    companion object {
        const val TYPE_PAY_CHANNEL = 1
        const val TYPE_DEFAULT_CHANNEL = 2
    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: ChannelInfoBodyEntity
    ) {
        // Each branch casts to the binding class of the layout registered for its type; an
        // unregistered type yields null and skips the binding below.
        val binding: ViewDataBinding? = when (holder.itemViewType) {
            TYPE_PAY_CHANNEL -> {
                val binding = holder.dataBinding as ItemSetDefaultPayChannelBinding
                binding.channelName.text = item.payTypeName
                Glide.with(context).load(item.iconUrl).circleCrop().into(binding.channelIcon)
                // A paySort of 1 marks the chosen channel; any other value shows the default
                // marker.
                if (item.paySort == 1)
                    binding.selectedChannel.setImageResource(R.drawable.icon_pay_channel_choose)
                else binding.selectedChannel.setImageResource(R.drawable.icon_pay_channel_default)

                binding.root.setOnClickListener {
                    channelOnClick?.invoke(item)
                }
                binding
            }
            TYPE_DEFAULT_CHANNEL -> {
                val binding = holder.dataBinding as ItemDefaultChannelBinding
                binding.root.setOnClickListener {
                    defaultChannelOnClick?.invoke()
                }
                binding
            }
            else -> null
        }

        // Binds the item to the layout's item variable for both row types.
        binding?.setVariable(BR.item, item)
    }


}
