/*
 * Model for a nearby station with its name, lines, coordinates and an Int distance, plus an
 * optional View carried alongside.
 */
package com.fenvolin.buslive.model

import android.view.View
import com.fenvolin.buslive.utils.getFormatDistance
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearStationData(
        var stationId: String ?= null,
        var stationName: String ?= null,
        var distance: Int = 0,
        var lines:String ?= null,
        var stationLineInfoDataList: List<StationLineInfo> ?= null,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var adView: View? = null
) {
        /**
         * Computed again on every read, so it follows later changes to distance.
         */
        val distanceText: String
                get() = getFormatDistance(distance)
}
