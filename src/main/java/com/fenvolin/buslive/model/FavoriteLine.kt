/*
 * Holds a line id and station id pair, serialized under the short keys l and s.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteLine(
		@Json(name = "l") var lineId: String? = null,
		@Json(name = "s") var stationId: String? = null
)
