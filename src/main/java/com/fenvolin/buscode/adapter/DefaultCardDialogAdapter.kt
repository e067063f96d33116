/*
 * Lists cards in a default-card picker with each card's icon and name. A check mark appears on the
 * card whose cardType equals ThirdCodeUtil.getDefaultCodeType().
 */
package com.fenvolin.buscode.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.basemodule.model.CardListItem
import com.fenvolin.buscode.R
import com.fenvolin.buscode.util.ThirdCodeUtil

class DefaultCardDialogAdapter(layoutResId: Int) :
    BaseQuickAdapter<CardListItem, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: CardListItem) {
        val ivCardIcon = holder.getView<ImageView>(R.id.iv_card_icon)
        val tvCardName = holder.getView<TextView>(R.id.tv_card_name)
        val ivCheckThis = holder.getView<ImageView>(R.id.iv_check_this)
        // Icon and name are set only when present; a null leaves that view as it was.
        item.iconResId?.let {
            ivCardIcon.setImageResource(it)
        }
        item.cardName?.let {
            tvCardName.text = it
        }
        if (item.cardType == ThirdCodeUtil.getDefaultCodeType()) {
            ivCheckThis.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so rows line up whether or not
            // they are marked.
            ivCheckThis.visibility = View.INVISIBLE
        }
    }
}
