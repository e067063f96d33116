/*
 * Renders a list of pay channels, one row each with its name, an icon loaded from iconUrl and a
 * selection marker. convert compares the row's position with selectedPosition to pick the marker,
 * and callers change that index through setSelectedPosition.
 */
package com.fenvolin.buscode.adapter

import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.buscode.R

class AuditPayChannelAdapter(layoutResId: Int) :
    BaseQuickAdapter<UserPayChannelInfo, BaseViewHolder>(layoutResId) {

    /**
     * Index of the chosen row; it starts at 0, so the first channel shows as chosen until a caller
     * sets another index.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: UserPayChannelInfo) {
        val channelName = holder.getView<TextView>(R.id.channel_name)
        val channelIcon = holder.getView<ImageView>(R.id.channel_icon)
        val selectedChannel = holder.getView<ImageView>(R.id.selected_channel)
        if (selectedPosition == getItemPosition(item)) {
            selectedChannel.setImageResource(R.drawable.icon_pay_channel_choose)
        } else {
            selectedChannel.setImageResource(R.drawable.icon_pay_channel_default)
        }
        channelName.text = item.payTypeName
        // The icon is fetched asynchronously by the shared Coil loader and placed into channelIcon
        // when the request finishes.
        val imageLoader = Coil.imageLoader(channelIcon.context)
        imageLoader.enqueue(
            ImageRequest.Builder(channelIcon.context)
                .data(item.iconUrl)
                .target(channelIcon).build()
        )
    }

    /**
     * Only stores the index; a row shows the new marker once convert runs for it again.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position

    }

}
