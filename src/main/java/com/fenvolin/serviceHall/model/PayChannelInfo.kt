/*
 * One payment channel's fields, all nullable with null defaults; only feeList is mutable after
 * construction.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayChannelInfo(
    val payType: String? = null,
    val payTypeName: String? = null,
    val iconUrl: String? = null,
    val paySort: Int? = null,
    var feeList: List<DiscountInfoNew>? = null
)
