package com.fenvolin.buslive.utils

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

object AMapUtil {
    /**
     * Straight-line distance in metres between two points given as longitude, latitude.
     */
    @JvmStatic
    fun calculateLineDistance(lng1: Double, lat1: Double, lng2: Double, lat2: Double): Float {
        return AMapUtils.calculateLineDistance(LatLng(lat1, lng1), LatLng(lat2, lng2))
    }

    @JvmStatic
    fun getFormatDistance(distance: Float): String = distance.formatDistance
}

/**
 * A distance in whole metres as text, e.g. 850 gives "850m" and 2400 gives "2.4km".
 */
fun getFormatDistance(distance: Int): String = distance.toFloat().formatDistance
