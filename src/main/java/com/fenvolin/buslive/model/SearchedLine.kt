/*
 * One line of a keyword search answer, read by Moshi; a key the JSON leaves out keeps its property
 * null.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchedLine {
    @Json(name = "endStop")
    var endStation: String? = null

    @Json(name = "lastHour")
    var endTime: String? = null

    var lineId: String? = null

    /**
     * The JSON key "lineName" fills lineNum, and "earlyHour" and "lastHour" below fill startTime
     * and endTime.
     */
    @Json(name = "lineName")
    var lineNum: String? = null

    var price: String? = null

    @Json(name = "startStop")
    var startStation: String? = null

    @Json(name = "earlyHour")
    var startTime: String? = null
}
