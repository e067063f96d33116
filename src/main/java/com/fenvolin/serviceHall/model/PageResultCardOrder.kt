package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass

/**
 * 公交卡订单分页结果
 */
@JsonClass(generateAdapter = true)
data class PageResultCardOrder(
    val current: Int? = null,
    val orders: MutableList<OrderItem>? = null,
    val pages: Int? = null,
    val records: MutableList<CardOrder>? = null,
    val size: Int? = null,
    val total: Int? = null,
)
