/*
 * Turns one AMap BusPath into map drawings. addToMap walks the path's steps in order, adding
 * markers and polylines to the AMap and collecting every drawn coordinate in points, which bounds
 * then wraps. Call addToMap before reading bounds.
 */
package com.fenvolin.buslineplan.map

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPath
import com.fenvolin.buslineplan.R

/**
 * Draws one bus plan on the map: start and end markers, each walk as a grey line, each ride as a
 * line in the theme colour with markers at the stops where it is boarded and left.
 */
class BusRouteOverlay(
    private val context: Context,
    private val aMap: AMap,
    private val busPath: BusPath,
    private val start: LatLonPoint,
    private val target: LatLonPoint
) {
    /**
     * Holds every coordinate drawn, as LatLng, and is filled by addMarker and addLine.
     */
    private val points = ArrayList<LatLng>()

    /**
     * The box around every point drawn; valid after addToMap.
     */
    val bounds: LatLngBounds
        get() {
            val builder = LatLngBounds.builder()
            points.forEach { builder.include(it) }
            return builder.build()
        }

    fun addToMap() {
        // Clearing first keeps bounds to this drawing alone, but shapes from a previous call stay
        // on the map.
        points.clear()
        addMarker(start, "起点", R.drawable.line_plan_icon_poi)
        // If steps is null, only the start and end markers are drawn.
        busPath.steps?.forEach { step ->
            step.walk?.let { walk ->
                addLine(listOf(walk.origin, walk.destination), Color.GRAY)
            }
            // Only the first bus line of a step is drawn. A step without one moves on to the next
            // step after its walk line.
            val line = step.busLines?.firstOrNull() ?: return@forEach
            addLine(line.polyline, ContextCompat.getColor(context, R.color.theme))
            addMarker(line.departureBusStation.latLonPoint, line.departureBusStation.busStationName, R.drawable.icon_bus_dep)
            // The stop where the ride is left uses the same icon as the boarding stop.
            addMarker(line.arrivalBusStation.latLonPoint, line.arrivalBusStation.busStationName, R.drawable.icon_bus_dep)
        }
        addMarker(target, "终点", R.drawable.line_plan_icon_pick_location)
    }

    private fun addMarker(point: LatLonPoint, title: String?, icon: Int) {
        val latLng = LatLng(point.latitude, point.longitude)
        points.add(latLng)
        aMap.addMarker(
            MarkerOptions().position(latLng).title(title)
                .icon(BitmapDescriptorFactory.fromResource(icon))
        )
    }

    private fun addLine(linePoints: List<LatLonPoint>?, color: Int) {
        // A null or empty list draws nothing and adds no points to bounds.
        if (linePoints.isNullOrEmpty()) return
        val latLngs = linePoints.map { LatLng(it.latitude, it.longitude) }
        points.addAll(latLngs)
        aMap.addPolyline(PolylineOptions().addAll(latLngs).color(color).width(12f))
    }
}
