/*
 * Lists deduction channels, each with an icon, a name and a status label, and hands the tapped
 * channel to channelOnClick. Entries named "押金" use a bundled icon and the "已缴纳"/"未缴纳" wording.
 * All other entries load their icon from iconUrl through Coil and use "已开通"/"未开通".
 */
package com.fenvolin.buscode.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.buscode.R
import com.fenvolin.buscode.model.ChannelInfoBody

class DeductionChannelsAdapter(layoutResId: Int, private val channelOnClick: (ChannelInfoBody) -> Unit) :
    BaseQuickAdapter<ChannelInfoBody, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ChannelInfoBody) {
        val payIcon = holder.getView<ImageView>(R.id.pay_icon)
        val channelName = holder.getView<TextView>(R.id.channel_name)
        val activeStatus = holder.getView<TextView>(R.id.active_status)
        if (item.payTypeName == "押金") {
            payIcon.setImageResource(R.drawable.icon_deposit_channel)
            channelName.text = item.payTypeName
            // A state of 1 selects the done label and its colour; any other value, 0 included,
            // selects the pending label with the other colour.
            if (item.state == 1){
                activeStatus.text = "已缴纳"
                activeStatus.setTextColor(Color.parseColor("#A0A8BA"))
            }else{
                activeStatus.text = "未缴纳"
                activeStatus.setTextColor(Color.parseColor("#28A3EA"))
            }
        } else {
            // This load is asynchronous, unlike the branch above, which sets the bundled image
            // directly.
            val imageLoader = Coil.imageLoader(payIcon.context)
            imageLoader.enqueue(
                ImageRequest.Builder(payIcon.context)
                    .data(item.iconUrl)
                    .target(payIcon).build()
            )
            channelName.text = item.payTypeName
            if (item.state == 1){
                activeStatus.text = "已开通"
                activeStatus.setTextColor(Color.parseColor("#A0A8BA"))
            }else{
                activeStatus.text = "未开通"
                activeStatus.setTextColor(Color.parseColor("#28A3EA"))
            }
        }
        // The listener is reassigned on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            channelOnClick(item)
        }
    }
}
