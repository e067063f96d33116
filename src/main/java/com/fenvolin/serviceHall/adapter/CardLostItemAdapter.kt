/*
 * Binds one ReissueOrderData to a list row: order number, creation time, a status label with its
 * color, and an action button whose style depends on the payment status.
 */
package com.fenvolin.serviceHall.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.model.ReissueOrderData
import com.fenvolin.serviceHall.utils.reissueStatusStr
import com.fenvolin.serviceHall.utils.reissueStatusTextColor

class CardLostItemAdapter(layoutResId: Int) :
    BaseQuickAdapter<ReissueOrderData, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ReissueOrderData) {
        val tvOrderId = holder.getView<TextView>(R.id.tv_order_id)
        val tvCreateTime = holder.getView<TextView>(R.id.tv_create_time)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvMutableBtn = holder.getView<TextView>(R.id.tv_mutable_btn)
        tvOrderId.text = "订单编号: ${item.id}"
        tvCreateTime.text = "创建时间: ${item.createTime}"
        // The status text comes from auditState together with expressStatus and payStatus as
        // numbers. A null expressStatus, or a payStatus that is null or not numeric such as "abc",
        // counts as 0. When auditState is null the text is set to null.
        tvStatus.text = item.auditState?.reissueStatusStr(
            item.expressStatus ?: 0,
            item.payStatus?.toIntOrNull() ?: 0
        )
        item.auditState?.let { tvStatus.setTextColor(it.reissueStatusTextColor()) }
        // Compared as the exact string "1"; any other value, null included, shows the view button.
        if (item.payStatus == "1") {
            tvMutableBtn.setBackgroundResource(R.drawable.bg_btn_handle)
            tvMutableBtn.text = "去办理"
            tvMutableBtn.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            tvMutableBtn.setBackgroundResource(R.drawable.bg_btn_view)
            tvMutableBtn.text = "查看"
            tvMutableBtn.setTextColor(Color.parseColor("#BF000000"))
        }
    }
}
