package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass

/**
 * 公交卡挂失订单分页结果
 */
@JsonClass(generateAdapter = true)
data class PageResultCardLost(
    val current: Long? = null,
    val orders: MutableList<OrderItem>? = null,
    val pages: Long? = null,
    val records: MutableList<CardLost>? = null,
    val size: Long? = null,
    val total: Long? = null,
)
