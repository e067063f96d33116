/*
 * Holds a nullable list of OrderInfo records that defaults to null and is serializable.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderListResp(var records: List<OrderInfo>? = null):Serializable
