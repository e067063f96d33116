/*
 * Holds the stop of a station-detail answer under the same JSON keys as a searched stop; a
 * latitude or longitude the answer leaves out reads as 0.0.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The stop of a station-detail answer ("stopDto").
 */
@JsonClass(generateAdapter = true)
class StationBaseInfo {
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    @Json(name = "stopId")
    var stationId: String? = null

    @Json(name = "stopName")
    var stationName: String? = null
}
