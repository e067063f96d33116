package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass

/**
 * A bus of a line with its forecast; every key may be absent.
 */
@JsonClass(generateAdapter = true)
data class ForecastBus(
    var busId: String? = null,
    var busType: String? = null,
    var busOrder: String? = null,
    var arrived: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    var preTime: String? = null,
    var rate: String? = null,
    var distance: String? = null,
    var state: Int? = null
)
