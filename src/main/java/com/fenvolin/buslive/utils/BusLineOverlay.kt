package com.fenvolin.buslive.utils

import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.busline.BusLineItem
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.BusLive

/**
 * Draws one bus line on the map: its route, a marker for every stop (start and end with their own
 * icons) and a marker for every bus in busInfo. The bus list is read each time the buses are
 * drawn, so a caller may refill it and call addCarToMap again.
 */
class BusLineOverlay(
    private val map: AMap?,
    private val busLine: BusLineItem,
    private val busInfo: ArrayList<BusLive>
) {
    private val stationMarkers = mutableListOf<Marker>()
    private val carMarkers = mutableListOf<Marker>()
    private var route: Polyline? = null

    fun addToMap() {
        val amap = map ?: return
        route = amap.addPolyline(
            PolylineOptions()
                .addAll(busLine.directionsCoordinates.map { LatLng(it.latitude, it.longitude) })
                .color(Color.parseColor("#2D7CF6"))
                .width(18f)
        )
        val stations = busLine.busStations
        stations.forEachIndexed { index, station ->
            val icon = when (index) {
                0 -> R.drawable.icon_start_station
                stations.size - 1 -> R.drawable.icon_end_station
                else -> R.drawable.icon_station_arrow
            }
            stationMarkers.add(
                amap.addMarker(
                    MarkerOptions()
                        .position(LatLng(station.latLonPoint.latitude, station.latLonPoint.longitude))
                        .title(station.busStationName)
                        .snippet(busLine.busLineName)
                        .icon(BitmapDescriptorFactory.fromResource(icon))
                        .anchor(0.5f, 0.5f)
                )
            )
        }
        addCarToMap()
    }

    fun removeFromMap() {
        route?.remove()
        route = null
        stationMarkers.forEach { it.remove() }
        stationMarkers.clear()
        removeMarker()
    }

    /**
     * A marker for each bus at its reported point; buses without a point are left out.
     */
    fun addCarToMap() {
        val amap = map ?: return
        busInfo.filter { it.latitude != 0.0 && it.longitude != 0.0 }.forEach { bus ->
            carMarkers.add(
                amap.addMarker(
                    MarkerOptions()
                        .position(LatLng(bus.latitude, bus.longitude))
                        .title(bus.busNo)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_live_icon_bus))
                        .anchor(0.5f, 0.5f)
                )
            )
        }
    }

    fun removeMarker() {
        carMarkers.forEach { it.remove() }
        carMarkers.clear()
    }
}
