/*
 * Moshi maps three JSON keys onto nullable properties that default to null, so any key may be
 * missing.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineDetailResponse(
    @Json(name = "lineDetailBaseDto") var line: BusLine? = null,
    @Json(name = "stopDetailList") var stations: List<BusStop>? = null,
    @Json(name = "lineBusDtoList") var busInfo: List<BusLive>? = null
)
