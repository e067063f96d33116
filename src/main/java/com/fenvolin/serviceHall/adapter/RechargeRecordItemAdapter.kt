/*
 * Binds each recharge order to a row showing its order number, creation time, a status text and
 * colour, and one action button whose look and label depend on the status. The status text, colour
 * and order check all come from extension functions on the status integer, so this adapter only
 * chooses between two button styles.
 */
package com.fenvolin.serviceHall.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.basemodule.extension.checkOrderStatus
import com.fenvolin.basemodule.extension.payStatusText
import com.fenvolin.basemodule.extension.statusTextColor
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.model.RechargeOrderInfo

class RechargeRecordItemAdapter(layoutResId: Int) : BaseQuickAdapter<RechargeOrderInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: RechargeOrderInfo) {
        val tvOrderNo = holder.getView<TextView>(R.id.tv_order_no)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvCreateTime = holder.getView<TextView>(R.id.tv_create_time)
        val tvMutableBtn = holder.getView<TextView>(R.id.tv_mutable_btn)
        tvOrderNo.text = item.orderNo
        // A null status leaves the text null here, while the colour and the button check below
        // fall back to status 0.
        tvStatus.text = item.status?.payStatusText()
        tvStatus.setTextColor((item.status ?: 0).statusTextColor())
        tvCreateTime.text = item.createTime
        // When checkOrderStatus is true the button becomes a "查看" button with dark text. Otherwise
        // it becomes a "去支付" button with white text. Both branches set background, label and
        // colour because row views are recycled.
        if ((item.status ?: 0).checkOrderStatus()) {
            tvMutableBtn.setBackgroundResource(R.drawable.bg_btn_view)
            tvMutableBtn.text = "查看"
            tvMutableBtn.setTextColor(Color.parseColor("#BF000000"))
        } else {
            tvMutableBtn.setBackgroundResource(R.drawable.bg_btn_handle)
            tvMutableBtn.text = "去支付"
            tvMutableBtn.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
}
