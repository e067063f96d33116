/*
 * Holds one saved bus line record read from and written to JSON by Moshi, with @Json names mapping
 * most properties to their keys. Two read-only properties derive display values from
 * stopsFromCurrentStation: a color resource and a text label. Both use the same codes: 0 means
 * arrived, -1 means arriving soon, and a positive number is a count of stops away.
 */
package com.fenvolin.buslive.model

import com.google.gson.annotations.Expose
import com.fenvolin.buslive.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CollectedLine {
    /**
     * The JSON key id is held as remoteId, and later lineNo is held as lineId; the other keys
     * match their property names.
     */
    @Json(name = "id")
    var remoteId = 0

    @Json(name = "appKey")
    var appKey: String? = null

    @Json(name = "busiType")
    var busiType: String? = null

    @Json(name = "createTime")
    var createTime: String? = null

    @Json(name = "loginAccountId")
    var loginAccountId: String? = null

    @Json(name = "loginName")
    var loginName: String? = null

    @Json(name = "remind")
    var remind = 0

    @Json(name = "updateTime")
    var updateTime: String? = null

    @Expose
    @Json(name = "status")
    var status = 0

    @Json(name = "topStatus")
    var topStatus = 0

    @Json(name = "startBusStation")
    var startBusStation: String? = null

    @Json(name = "endBusStation")
    var endBusStation: String? = null

    @Json(name = "departureInfo")
    var departureInfo: String? = null

    @Json(name = "longitudeInfo")
    var longitudeInfo: String? = null

    @Json(name = "latitudeInfo")
    var latitudeInfo: String? = null

    var price: String? = null

    /**
     * Non-null with an empty default, unlike most String fields here.
     */
    @Json(name = "lineNo")
    var lineId: String = ""

    @Json(name = "collectionStationId")
    var collectionStationId = ""

    @Json(name = "collectionStation")
    var collectionStation: String? = null

    var stopsFromCurrentStation: Int? = null

    var lineName: String? = null

    /**
     * Maps the stop count to a color resource: 0 is red, -1 is yellow, and any positive count is
     * green; null, -2, -3 and every other negative value fall back to gray.
     */
    val busStatus: Int
        get() {
            val status = stopsFromCurrentStation
            return if (status != null && status == 0) {
                R.color.app_red
            } else if (status != null && status == -1) {
                R.color.app_yellow
            } else if (status != null && status in 1..Int.MAX_VALUE) {
                R.color.app_green
            } else {
                R.color.text_normal_gray
            }
        }
    /**
     * Chinese label for the same codes: 0 means arrived, -1 arriving soon, -2 not yet departed,
     * and -3, null and other negatives mean no vehicle data. For example, 3 gives "3站".
     */
    val stopsFromCurrentStationText: String
        get() {
            val status = stopsFromCurrentStation
            if (status != null && status == 0) {
                return "到站"
            } else if (status != null && status == -1) {
                return "即将到站"
            } else if (status != null && status == -2) {
                return "暂未发车"
            } else if (status != null && status == -3) {
                return "暂无车辆数据"
            } else if (status != null && status in 1..Int.MAX_VALUE) {
                return "${stopsFromCurrentStation}站"
            }
            return "暂无车辆数据"
        }
}
