/*
 * Pairs an optional asc flag with an optional column name.
 */
package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderItem(
    val asc: Boolean? = null,
    val column: String? = null
)
