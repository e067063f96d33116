/*
 * Lists order records, each row showing the order number, status text and colour, creation time
 * and an action button whose style depends on the card status.
 */
package com.fenvolin.buscode.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.basemodule.extension.cardStatusText
import com.fenvolin.basemodule.extension.cardStatusTextColor
import com.fenvolin.buscode.R
import com.fenvolin.buscode.model.NewOrderDetail

class AuditRecordItemAdapter(layoutResId: Int) :
    BaseQuickAdapter<NewOrderDetail, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: NewOrderDetail) {
        val tvOrderNo = holder.getView<TextView>(R.id.tv_order_no)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvCreateTime = holder.getView<TextView>(R.id.tv_create_time)
        val tvMutableBtn = holder.getView<TextView>(R.id.tv_mutable_btn)
        tvOrderNo.text = item.orderNo
        // Status text and colour both come from extension functions on the cardStatus string; when
        // cardStatus is null the text is set to null.
        tvStatus.text = item.cardStatus?.cardStatusText()
        tvStatus.setTextColor(item.cardStatus.cardStatusTextColor())
        tvCreateTime.text = item.orderCreateTime
        // Only status "3" gets the "去办理" button with the handle background and white text, and
        // every other status, null included, gets the "查看" style. Each branch sets background,
        // text and colour, so a recycled row never keeps the other style.
        if (item.cardStatus == "3") {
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
