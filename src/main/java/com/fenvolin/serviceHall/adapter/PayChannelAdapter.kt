/*
 * Lists payment channels with one selected channel. For channel type "5" only, it also shows
 * discount text and a remaining-count group taken from recharge event data. Both setters store
 * their state and then refresh the whole list, so every row rebinds against the new selection or
 * event data.
 */
package com.fenvolin.serviceHall.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.model.DiscountInfoNew
import com.fenvolin.serviceHall.model.PayChannelInfo
import com.fenvolin.serviceHall.model.RechargeEventInfo

class PayChannelAdapter(layoutResId: Int) :
    BaseQuickAdapter<PayChannelInfo, BaseViewHolder>(layoutResId) {

    /**
     * Compared with each row's adapter position in convert; 0 selects the first channel by
     * default.
     */
    private var selectedPosition = 0
    private var mRechargeEventInfo: RechargeEventInfo? = null
    private var mDiscountInfo: DiscountInfoNew? = null

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setRechargeEvent(rechargeEventInfo: RechargeEventInfo?, discountInfo: DiscountInfoNew?) {
        mRechargeEventInfo = rechargeEventInfo
        mDiscountInfo = discountInfo
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PayChannelInfo) {
        val tvRechargeChannel = holder.getView<TextView>(R.id.recharge_channel_name)
        val payIcon = holder.getView<ImageView>(R.id.iv_recharge_channel)
        val selectedIcon = holder.getView<ImageView>(R.id.selected_recharge_channel)
        val rechargeGroup = holder.getView<Group>(R.id.discount_info_group)
        val tvDiscountCount = holder.getView<TextView>(R.id.tv_discount_count)
        val discountInfoTv = holder.getView<TextView>(R.id.discount_info)
        // Rows are recycled, so both discount views are hidden first and shown again only when
        // this row qualifies.
        rechargeGroup.visibility = View.GONE
        discountInfoTv.visibility = View.GONE
        if (selectedPosition == getItemPosition(item)) {
            selectedIcon.setImageResource(R.drawable.icon_pay_channel_choose)
        } else {
            selectedIcon.setImageResource(R.drawable.icon_pay_channel_default)
        }
        tvRechargeChannel.text = item.payTypeName
        // Coil loads the icon from the URL into the ImageView asynchronously.
        payIcon.load(item.iconUrl)
        if (item.payType == "5") {
            // Nothing is shown unless discount info is present and hasDiscount is true. For
            // example, with blank text and an event whose leftTotalCount is 3, the text stays
            // hidden while the group appears showing "3". With no event, only the text can show.
            mDiscountInfo?.let {
                if (it.hasDiscount) {
                    if (!it.text.isNullOrBlank()) {
                        discountInfoTv.visibility = View.VISIBLE
                        discountInfoTv.text = mDiscountInfo!!.text
                    } else {
                        discountInfoTv.visibility = View.GONE
                    }

                    if (mRechargeEventInfo != null) {
                        rechargeGroup.visibility = View.VISIBLE
                        tvDiscountCount.text = mRechargeEventInfo!!.leftTotalCount.toString()
                    } else {
                        rechargeGroup.visibility = View.GONE
                    }
                }
            }
        }
    }
}
