/*
 * Holds one bus's timing fields as nullable properties defaulting to null, with the annotation
 * letting Moshi supply its JSON adapter.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusTime(
    var arrived: String? = null,
    var busId: String? = null,
    var busOrder: String? = null,
    var busType: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var preTime: Int? = null,
    var rate: String? = null
)
