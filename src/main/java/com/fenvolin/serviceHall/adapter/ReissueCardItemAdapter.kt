/*
 * Shows each bound card as a row with a type icon and label, card number and bind time. It marks
 * at most one row as selected and reveals a details section for cards whose replacedStatus is "2".
 * The selection starts at -1, so nothing is highlighted until setSelectedPosition stores an index
 * and redraws the whole list.
 */
package com.fenvolin.serviceHall.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.model.CardLost
import com.fenvolin.serviceHall.utils.cardImgResId
import com.fenvolin.serviceHall.utils.cardTypeStr

class ReissueCardItemAdapter(layoutResId: Int) : BaseQuickAdapter<CardLost, BaseViewHolder>(layoutResId) {
    /**
     * -1 matches no adapter position, meaning no card is selected.
     */
    private var mSelectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: CardLost) {
        val ivCardType = holder.getView<ImageView>(R.id.iv_card_type)
        val tvCardType = holder.getView<TextView>(R.id.tv_card_type)
        val tvCardNo = holder.getView<TextView>(R.id.tv_card_no)
        val tvBindTime = holder.getView<TextView>(R.id.tv_bind_time)
        val ivChecked = holder.getView<ImageView>(R.id.iv_checked)
        val llDetails = holder.getView<LinearLayout>(R.id.ll_details)
        ivCardType.setImageResource(cardImgResId(item.cardType))
        tvCardType.text = cardTypeStr(item.cardType)
        tvCardNo.text = item.cardNo
        tvBindTime.text = item.createTime
        // Both branches reset the background and check-mark visibility, so a recycled row never
        // keeps a previous row's selected look.
        if (mSelectedPosition == getItemPosition(item)) {
            holder.itemView.setBackgroundResource(R.drawable.bg_selected_card)
            ivChecked.visibility = View.VISIBLE
        } else {
            holder.itemView.setBackgroundResource(R.drawable.common_radius12_white_bg)
            ivChecked.visibility = View.GONE
        }
        // Any other value, including null, hides the details section.
        if ("2" == item.replacedStatus) {
            llDetails.visibility = View.VISIBLE
        } else {
            llDetails.visibility = View.GONE
        }
    }
    fun setSelectedPosition(position: Int) {
        mSelectedPosition = position
        // Redraws every row, because both the old and the new selected rows need rebinding.
        notifyDataSetChanged()
    }
}
