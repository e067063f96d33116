/*
 * Shows two kinds of message rows, bus ride notices and system notices. convert picks the layout's
 * binding by itemType and calls the matching bind method. Both kinds show the title, a relative
 * time built from createTime and an unread dot. Bus notices also parse their JSON content into
 * MessageRideInfo for the ride details. System notices show the raw send time, the content and a
 * source label.
 */
package com.fenvolin.shiyanbus.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.model.BaseMultiItemEntity
import com.fenvolin.basemodule.utils.DateUtil
import com.fenvolin.basemodule.utils.TimeFormatUtils
import com.fenvolin.serviceHall.utils.orderCardTypeStr
import com.fenvolin.shiyanbus.R
import com.fenvolin.shiyanbus.databinding.ItemBusNoticeBinding
import com.fenvolin.shiyanbus.databinding.ItemSystemNoticeBinding
import com.fenvolin.shiyanbus.model.MessageItem
import com.fenvolin.shiyanbus.model.MessageRideInfo

class MessageAdapter :
    BaseMultiItemQuickAdapter<BaseMultiItemEntity<MessageItem>, BaseDataBindingHolder<ViewDataBinding>>() {

    init {
        // Each item type is tied to its layout here. That is what makes the binding casts in
        // convert hold.
        addItemType(TYPE_BUS_NOTICE, R.layout.item_bus_notice)
        addItemType(TYPE_SYSTEM_NOTICE, R.layout.item_system_notice)
    }

    companion object {

        const val TYPE_BUS_NOTICE = 1
        const val TYPE_SYSTEM_NOTICE = 2
    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: BaseMultiItemEntity<MessageItem>
    ) {
        // Items of any other type are left unbound.
        when (item.itemType) {
            TYPE_BUS_NOTICE -> {
                val busNoticeBinding = holder.dataBinding as ItemBusNoticeBinding
                val dataPosition = getItemPosition(item)
                bindBusNoticeBinding(busNoticeBinding, item.item, dataPosition)
            }
            TYPE_SYSTEM_NOTICE -> {
                val systemNoticeBinding = holder.dataBinding as ItemSystemNoticeBinding
                val dataPosition = getItemPosition(item)
                bindSystemNoticeBinding(systemNoticeBinding, item.item, dataPosition)
            }
        }

    }


    private fun bindBusNoticeBinding(
        busNoticeBinding: ItemBusNoticeBinding,
        item: MessageItem,
        position: Int
    ) {
        busNoticeBinding.tvTitle.text = item.title
        // createTime is parsed only when it is non-blank. The parsed instant goes to the relative
        // formatter, with 0 used if the parse returns null.
        if (!item.createTime.isNullOrBlank()) {
            busNoticeBinding.tvSendTime.text =
                TimeFormatUtils.convertMDHMTimeLag(
                    DateUtil.yyyy_MM_dd_HH_mm_ss.parse(item.createTime)?.time ?: 0L
                )
        }
        // If the content does not yield a MessageRideInfo, the ride fields are not set.
        GsonUtils.fromJson(item.content, MessageRideInfo::class.java)?.run {
            // A card type name sent with the message wins. Otherwise the name comes from the
            // cardType code.
            busNoticeBinding.tvCardType.text = this.cardTypeName ?: this.cardType.orderCardTypeStr()
            busNoticeBinding.tvRidingTime.text = this.actualOrderTime
            busNoticeBinding.tvLineName.text = this.lineName
            busNoticeBinding.tvOrderAmount.text = "${this.payPrice?.toYuan()}元"
            // The price row is shown only for a non-null, nonzero payPrice, so a free ride (0)
            // hides it.
            if (this.payPrice != null && this.payPrice != 0) {
                busNoticeBinding.llPrice.visibility = View.VISIBLE
            } else {
                busNoticeBinding.llPrice.visibility = View.GONE
            }

        }
        // Only readState 1 shows the dot; every other value hides it.
        busNoticeBinding.ivUnreadPoint.visibility =
            if (item.readState == 1) View.VISIBLE else View.GONE
    }

    private fun bindSystemNoticeBinding(
        systemNoticeBinding: ItemSystemNoticeBinding,
        item: MessageItem,
        position: Int
    ) {
        systemNoticeBinding.tvTitle.text = item.title
        if (!item.createTime.isNullOrBlank()) {
            systemNoticeBinding.tvSendTime.text =
                TimeFormatUtils.convertMDHMTimeLag(
                    DateUtil.yyyy_MM_dd_HH_mm_ss.parse(item.createTime)?.time ?: 0L
                )
        }
        // Unlike tvSendTime, this shows the sendTime string exactly as received.
        systemNoticeBinding.tvPublishTime.text = item.sendTime
        systemNoticeBinding.tvContent.text = item.content
        systemNoticeBinding.tvPublishPlatform.text = getPlatformText(item.source)
        systemNoticeBinding.ivUnreadPoint.visibility =
            if (item.readState == 1) View.VISIBLE else View.GONE
    }

    /**
     * Maps source codes 1 to 3 to fixed platform labels, and any other code to an empty string.
     */
    private fun getPlatformText(platform: Int): String {
        return when (platform) {
            1 -> "自有平台"
            2 -> "简道云"
            3 -> "帆软"
            else -> ""
        }

    }

}
