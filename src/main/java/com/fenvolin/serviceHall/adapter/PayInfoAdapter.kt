/*
 * Renders each DiscountInfoNew as a payment-amount tile in yuan, with an optional discount label.
 * It highlights the tile whose adapter position equals selectedPosition. The selection lives only
 * in this adapter. setSelectedPosition just stores the index, so the caller must refresh the list
 * afterwards for the highlight to move.
 */
package com.fenvolin.serviceHall.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.model.DiscountInfoNew

class PayInfoAdapter(layoutResId: Int): BaseQuickAdapter<DiscountInfoNew, BaseViewHolder>(layoutResId) {
    // 选中项的位置索引
    private var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: DiscountInfoNew) {
        val tvPayAmount = holder.getView<TextView>(R.id.tv_recharge_pay_amount)
        val tvDiscount = holder.getView<TextView>(R.id.tv_recharge_discount)
        tvPayAmount.text = item.amount.toYuan() + "元"
        // Positions are compared through getItemPosition, and selectedPosition starts at 0, so the
        // first tile is highlighted until something else is chosen.
        if (selectedPosition == getItemPosition(item)) {
            tvPayAmount.isSelected = true
            tvPayAmount.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            tvPayAmount.isSelected = false
            tvPayAmount.setTextColor(Color.parseColor("#8C000000"))
        }
        // A discount of 1.0 means no reduction and hides the label. Otherwise it is shown in
        // tenths and truncated by toInt, e.g. 0.75 * 10 = 7.5 gives "7折".
        if (item.discount == 1.0 || !item.hasDiscount) {
            tvDiscount.visibility = View.GONE
        } else {
            tvDiscount.visibility = View.VISIBLE
            tvDiscount.text = "${(item.discount * 10).toInt()}折"
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
