/*
 * Holds an order-creation response: an untyped params value and a payAmt string.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderResp(val params: Any?, val payAmt: String?)
