/*
 * Shows card types as selectable tiles. The tile whose adapter position equals selectedPosition is
 * drawn black and bold with its highlight shown, and every other tile is drawn in translucent
 * black. A secondary type label appears only for a fixed set of card type codes.
 */
package com.fenvolin.serviceHall.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.model.CardType

class CardTypeAdapter(resId: Int) : BaseQuickAdapter<CardType, BaseViewHolder>(resId) {

    /**
     * Starts at 0, so the first tile is highlighted until it changes. Writing it does not refresh
     * the list, so the caller must notify the adapter before the change shows.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: CardType) {
        val tvCardName = holder.getView<TextView>(R.id.tv_card_name)
        val ivCardType = holder.getView<ImageView>(R.id.iv_card_type)
        val bgSelected = holder.getView<View>(R.id.bg_selected)
        val tvType = holder.getView<TextView>(R.id.tv_card_type)

        tvCardName.text = item.cardName
        ivCardType.setImageResource(item.cardImgResId)

        if (selectedPosition == getItemPosition(item)) {
            bgSelected.visibility = View.VISIBLE
            tvCardName.setTextColor(Color.parseColor("#000000"))
            tvType.setTextColor(Color.parseColor("#000000"))
            tvCardName.paint.isFakeBoldText = true
            tvType.paint.isFakeBoldText = true
            ivCardType.isSelected = true
        } else {
            // INVISIBLE rather than GONE keeps the highlight's space, so the tile layout stays the
            // same when the selection moves.
            bgSelected.visibility = View.INVISIBLE
            tvCardName.setTextColor(Color.parseColor("#59000000"))
            tvCardName.paint.isFakeBoldText = false
            tvType.setTextColor(Color.parseColor("#59000000"))
            tvType.paint.isFakeBoldText = false
            ivCardType.isSelected = false
        }

        if (item.cardType == "5007" || item.cardType == "5006" || item.cardType == "5020" || item.cardType == "5033" || item.cardType == "5034") {
            tvType.visibility = View.VISIBLE
        } else {
            tvType.visibility = View.GONE
        }
    }

    /**
     * The property already produces a JVM setter named setSelectedPosition, so this function needs
     * a different JVM name to avoid a clash. It has the same effect as assigning the property.
     */
    @JvmName("selectPosition")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
