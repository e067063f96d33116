/*
 * Binds each CardListItem to a card row in a BaseQuickAdapter list. convert looks up the row's
 * views, sets a status mask, then hides every optional section and turns back on only those the
 * card type calls for. Rows are recycled, so each call must write every view state it relies on;
 * the hiding step keeps one card's buttons from showing on the next row. Card status and card type
 * arrive as strings and are matched exactly, and values that match nothing get a hidden mask and
 * the default background.
 */
package com.fenvolin.usercenter.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.basemodule.model.CardListItem
import com.fenvolin.basemodule.widget.roundcorner.RCImageView
import com.fenvolin.usercenter.R

/**
 * layoutResId goes straight to BaseQuickAdapter, so that layout must contain every view id looked
 * up in convert.
 */
class CardInfoAdapter(layoutResId: Int) : BaseQuickAdapter<CardListItem, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: CardListItem) {
        val cardNo = holder.getView<TextView>(R.id.card_no)
        val bgCardInfo = holder.getView<RCImageView>(R.id.bg_card_info)
        val llFuncContainer = holder.getView<LinearLayout>(R.id.ll_func_container)
        val llAllCardInfo = holder.getView<LinearLayout>(R.id.ll_open_card)
        val clElectricCardDetail = holder.getView<ConstraintLayout>(R.id.cl_electric_card_detail)
        val ivNew = holder.getView<ImageView>(R.id.iv_new)
        val clMask = holder.getView<ConstraintLayout>(R.id.cl_mask)
        val ivTag = holder.getView<ImageView>(R.id.iv_tag)
        val llSwitchIcCardPush = holder.getView<LinearLayout>(R.id.ll_ic_card_push)
        val tvCardPushOption = holder.getView<TextView>(R.id.tv_card_push_option)
        //卡管店充值
        val clRecharge = holder.getView<ConstraintLayout>(R.id.cl_recharge)
        val ivRechargeNew = holder.getView<ImageView>(R.id.iv_recharge_new)

        // Status "4" and "3" show the mask with their own tag image. Any other status, null
        // included, hides the mask.
        when (item.cardStatus) {
            "4" -> {//挂失
                clMask.visibility = View.VISIBLE
                ivTag.setImageResource(R.drawable.icon_tag_lost)
            }
            "3" -> {//无效
                clMask.visibility = View.VISIBLE
                ivTag.setImageResource(R.drawable.icon_tag_invalid)
            }
            else -> {
                clMask.visibility = View.GONE
            }
        }

        cardNo.text = item.cardNo

        // Hide every optional section before the card-type switch, because a recycled holder still
        // carries the previous item's visibility. Each branch below only turns sections back on.
        llAllCardInfo.visibility = View.GONE
        clElectricCardDetail.visibility = View.GONE
        // The function container is set INVISIBLE, not GONE, so it still takes up its space in the
        // row while hidden.
        llFuncContainer.visibility = View.INVISIBLE
        clRecharge.visibility = View.GONE
        llSwitchIcCardPush.visibility = View.GONE

        when (item.cardType) {
            "5020" -> {
                bgCardInfo.setImageResource(R.drawable.me_bg_nice_guy_card)
            }
            "5024" -> {
                bgCardInfo.setImageResource(R.drawable.me_bg_hope_card)
                llFuncContainer.visibility = View.VISIBLE
                llSwitchIcCardPush.visibility = View.VISIBLE
                // Comparing with true treats a null icCardPush as off, so the label then offers to
                // turn bill push on.
                if (item.icCardPush == true) {
                    tvCardPushOption.text = "关闭账单推送"
                } else {
                    tvCardPushOption.text = "开启账单推送"
                }
                // Recharge is shown for this card type only.
                clRecharge.visibility = View.VISIBLE
            }
            "5022" -> {
                // Example: a relCardNo of null or "" shows the open-card section and leaves the
                // detail hidden. A relCardNo of "123" shows the detail instead.
                if (!item.relCardNo.isNullOrEmpty()) {//是否已绑卡
                    llAllCardInfo.visibility = View.GONE
                    clElectricCardDetail.visibility = View.VISIBLE
                } else {
                    llAllCardInfo.visibility = View.VISIBLE
                }
                bgCardInfo.setImageResource(R.drawable.me_bg_longevity_card)
                llFuncContainer.visibility = View.VISIBLE
                llSwitchIcCardPush.visibility = View.VISIBLE
                if (item.icCardPush == true) {
                    tvCardPushOption.text = "关闭账单推送"
                } else {
                    tvCardPushOption.text = "开启账单推送"
                }
            }
            "5023" -> {
                if (!item.relCardNo.isNullOrEmpty()) {//是否已绑卡
                    llAllCardInfo.visibility = View.GONE
                    clElectricCardDetail.visibility = View.VISIBLE
                } else {
                    llAllCardInfo.visibility = View.VISIBLE
                }
                bgCardInfo.setImageResource(R.drawable.me_bg_heartfelt_card)
                llFuncContainer.visibility = View.VISIBLE
                llSwitchIcCardPush.visibility = View.VISIBLE
                if (item.icCardPush == true) {
                    tvCardPushOption.text = "关闭账单推送"
                } else {
                    tvCardPushOption.text = "开启账单推送"
                }
            }
            "5021" -> {
                bgCardInfo.setImageResource(R.drawable.me_bg_employee_card)
                // Only an explicit false shows the container; true or null leaves it invisible.
                if (item.isEcard == false) {
                    llFuncContainer.visibility = View.VISIBLE
                } else {
                    llFuncContainer.visibility = View.INVISIBLE
                }
            }
            "5033" -> {
                bgCardInfo.setImageResource(R.drawable.me_bg_blood_donation_card)
            }
            "5034" -> {
                bgCardInfo.setImageResource(R.drawable.mg_bg_volunteer_card)
            }
            "5006" -> {
                bgCardInfo.setImageResource(R.drawable.me_bg_normal_card)
            }
            "5007"-> {
                bgCardInfo.setImageResource(R.drawable.me_bg_soldier_card)
            }
            else -> {
                // Any card type not listed, null included, gets the default background and no
                // extra sections.
                bgCardInfo.setImageResource(R.drawable.me_bg_default_card)
            }
        }
    }

}
