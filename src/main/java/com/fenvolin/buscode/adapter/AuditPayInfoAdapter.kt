/*
 * Shows fee options as rows of month count and price, and highlights one row by setting its
 * selected state and recolouring both texts. Which row is highlighted comes from a stored index
 * that convert compares with each row's position.
 */
package com.fenvolin.buscode.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.buscode.R
import com.fenvolin.buscode.model.FeeInfoItem

class AuditPayInfoAdapter(layoutResId: Int) :
    BaseQuickAdapter<FeeInfoItem, BaseViewHolder>(layoutResId) {


    /**
     * Index of the highlighted option; 0 by default, so the first fee starts highlighted.
     */
    private var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: FeeInfoItem) {
        val tvPayMonthCount = holder.getView<TextView>(R.id.tv_pay_month_count)
        val tvPayAmount = holder.getView<TextView>(R.id.tv_pay_amount)
        val llItem = holder.itemView as LinearLayout
        if (selectedPosition == getItemPosition(item)) {
            llItem.isSelected = true
            tvPayMonthCount?.setTextColor(Color.parseColor("#28A3EA"))
            tvPayAmount?.setTextColor(Color.parseColor("#28A3EA"))
        } else {
            llItem.isSelected = false
            tvPayMonthCount?.setTextColor(Color.BLACK)
            tvPayAmount?.setTextColor(Color.parseColor("#8C000000"))
        }
        // amount is divided by 100 and printed with two decimals, so an amount of 1250 shows as
        // "12.50元".
        tvPayAmount?.text = String.format("%.2f元", item.amount / 100.0)
        tvPayMonthCount?.text = "${item.month}个月"

    }

    /**
     * Stores the index only; a row changes its highlight when convert runs for it again.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position

    }

}
