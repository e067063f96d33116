/*
 * Moshi-mapped holder for a payment URL and an order number, both nullable.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ABCPayParamInfo(
    val paymentURL: String?,
    val orderNo: String?
)
