package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass

/**
 * The line id of the real-time service for a map line id.
 */
@JsonClass(generateAdapter = true)
class BusLineIdRes {
    var realLineId: String? = null
}
