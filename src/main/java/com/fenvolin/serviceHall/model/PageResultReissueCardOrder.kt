/*
 * A page of ReissueOrderData records plus current, pages, size and total, each nullable and
 * defaulting to null.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageResultReissueCardOrder(
    val current: Int? = null,
    val pages: Int? = null,
    val records: List<ReissueOrderData>? = null,
    val size: Int? = null,
    val total: Int? = null
)
