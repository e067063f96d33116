/*
 * Wraps an optional list of RechargeOrderInfo records, null until set, for JSON and Java
 * serialization.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderListResp(
    /**
     * 列表数据
     */
    var records: List<RechargeOrderInfo>? = null
) : Serializable
