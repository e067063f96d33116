/*
 * Mutable holder of two nullable lists, both defaulting to null.
 */
package com.fenvolin.buscode.model

import com.fenvolin.basemodule.model.UserPayChannelInfo

data class FeeAndChannelInfo(var feeList: List<FeeInfoItem>? = null, var channelInfo: List<UserPayChannelInfo>? = null)
