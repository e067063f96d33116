/*
 * Moshi maps a stop's JSON keys onto properties; when a key is absent, the strings and list
 * default to null and the coordinates to 0.0.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearByStation(
        @Json(name = "stopId") var stationId: String? = null,
        @Json(name = "stopName") var stationName: String? = null,
        var longitude: Double = 0.0,
        var latitude: Double = 0.0,
        @Json(name = "lineList") var stationLines: List<StationLineInfo>? = null
)
