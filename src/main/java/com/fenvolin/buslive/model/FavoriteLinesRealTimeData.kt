/*
 * Holds real-time data for one favorite line at one station, including its bus list, position,
 * price, earliest and latest hours and the nearBus and nextNearBus values. These are mapped from
 * JSON keys that differ from most of the property names.
 */
package com.fenvolin.buslive.model

import com.google.gson.annotations.Expose
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavoriteLinesRealTimeData {
	@Json(name = "stopId")
	var stationId: String? = null
	@Json(name = "lineId")
	var lineId: String? = null
	@Json(name = "endStop")
	var endStation: String? = null

	@Json(name = "startStop")
	var startStation: String? = null

	@Json(name = "stopName")
	var stationName: String? = null

	@Json(name = "lineName")
	var lineName: String? = null

	@Json(name = "price")
	var price: String? = null

	@Json(name = "rate")
	var rate: String? = null

	@Json(name = "busList")
	var busList: List<BusTime>? = null

	@Json(name = "latitude")
	var latitude: Double = 0.0

	@Json(name = "longitude")
	var longitude: Double = 0.0

	@Json(name = "preTime")
	var preTime: Int = 0

	/**
	 * Gson's Expose only takes effect for a Gson instance built with
	 * excludeFieldsWithoutExposeAnnotation; Moshi reads and writes this field, and the next one,
	 * by the Json name.
	 */
	@Expose
	@Json(name = "nearBus")
	var stopsFromCurrentStation: Int = 0

	@Expose
	@Json(name = "nextNearBus")
	var stopsFromNextStation: Int = 0

	@Json(name="earlyHour")
	var startTime:String? = null

	@Json(name="lastHour")
	var endTime:String? = null
}
