/*
 * Binds the JSON keys stopDto and lineList to a nullable StationBaseInfo and StationLineInfo list.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationDetail(
        @Json(name = "stopDto")
        var station: StationBaseInfo? = null,
        @Json(name = "lineList")
        var lines: List<StationLineInfo>? = null
)
