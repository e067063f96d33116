/*
 * Serializable bus line record mapped by Moshi, where the JSON key direction fills reverseId and
 * currentTime fills b.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BusLine(
        var lineId: String? = null,
        @Json(name = "direction") var reverseId: String? = null,
        var endStop: String? = null,
        var startStop: String? = null,
        var earlyHour: String? = null,
        var lastHour: String? = null,
        var price: String? = null,
        var lineName: String? = null,
        var startStationName: String? = null,
        @Json(name = "currentTime") var b: String? = null,
        var mAsLast: Boolean = false
) : BusQueryMultipleItem, Serializable {
    /**
     * Returns 4 when mAsLast is true and 1 otherwise; e.g. a default BusLine() reports 1.
     */
    override val itemType: Int get() {
        return if (mAsLast) 4 else 1
    }
}
