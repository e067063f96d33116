/*
 * Holds the nullable payment URL and order number returned by pay responses.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ABCPayParamInfo(
    val paymentURL: String?,
    val orderNo: String?
)
