package com.fenvolin.shiyanbus.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.shiyanbus.R

/**
 * Message-centre rows: title, time, and a red dot while pointFlag says the message is unread.
 */
class NoticeAdapter(layoutResId: Int) : BaseQuickAdapter<ConfigBlock, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ConfigBlock) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_time, item.createTime)
        holder.setGone(R.id.iv_unread_point, item.pointFlag != true)
    }
}
