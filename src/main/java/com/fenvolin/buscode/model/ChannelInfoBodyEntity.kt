package com.fenvolin.buscode.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Gives a ChannelInfoBody the itemType that a MultiItemEntity needs.
 */
class ChannelInfoBodyEntity constructor(override val itemType: Int) : ChannelInfoBody(), MultiItemEntity
