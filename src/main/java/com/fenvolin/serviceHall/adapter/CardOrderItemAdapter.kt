/*
 * Binds one CardOrder to a list row with its order number, handling time, a status label and an
 * action button chosen by the order's numeric status.
 */
package com.fenvolin.serviceHall.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.model.CardOrder
import com.fenvolin.serviceHall.utils.auditStatusStr
import com.fenvolin.serviceHall.utils.auditStatusTextColor

class CardOrderItemAdapter(layoutResId: Int) :
    BaseQuickAdapter<CardOrder, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: CardOrder) {
        val tvOrderId = holder.getView<TextView>(R.id.tv_order_id)
        val tvProcessingTime = holder.getView<TextView>(R.id.tv_processing_time)
        val tvProcessingStatus = holder.getView<TextView>(R.id.tv_processing_status)
        val tvMutableBtn = holder.getView<TextView>(R.id.tv_mutable_btn)
        tvOrderId.text = "订单编号: ${item.id}"
        tvProcessingTime.text = "办理时间: ${item.createTime}"
        // A null expressStatus or status is passed as 0, and the label stays null when auditState
        // is null.
        tvProcessingStatus.text = item.auditState?.auditStatusStr(
            item.expressStatus ?: 0,
            item.status ?: 0
        )
        item.auditState?.let { tvProcessingStatus.setTextColor(it.auditStatusTextColor()) }
        // Runs after the label is set so that status 1 can overwrite both its text and its color.
        // Status 1 shows a handle button and an orange pending label whatever auditState says. Any
        // other status, null included, keeps the computed label and shows a view button.
        when (item.status) {
            // Order waiting to be handled
            1 -> {
                tvMutableBtn.setBackgroundResource(R.drawable.bg_btn_handle)
                tvMutableBtn.text = "去办理"
                tvMutableBtn.setTextColor(Color.parseColor("#FFFFFF"))
                tvProcessingStatus.text = "待办理"
                tvProcessingStatus.setTextColor(Color.parseColor("#FE6D12"))
            }
            else -> {
                tvMutableBtn.setBackgroundResource(R.drawable.bg_btn_view)
                tvMutableBtn.text = "查看"
                tvMutableBtn.setTextColor(Color.parseColor("#BF000000"))
            }
        }
    }
}
