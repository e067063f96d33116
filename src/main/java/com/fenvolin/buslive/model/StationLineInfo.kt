/*
 * Holds one bus line's live state at a station, read through a Moshi-generated adapter, with
 * separate fields for the positive and negative directions. Each direction's stop count also works
 * as a status code: positive values are real stop counts, 0 and -1 mark a bus at or near the
 * station, -2 marks none sent yet, and -3 defers to that direction's first and last bus times. The
 * computed properties and methods turn this one code into display text, a color resource or a
 * parameter map, so a new code value has to be handled in each of them.
 */
package com.fenvolin.buslive.model

import android.text.TextUtils
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.utils.TimeFormatUtils
import com.fenvolin.buslive.R
import com.squareup.moshi.JsonClass
import java.util.HashMap

/**
 * positiveEarlyTime
 * positiveLastTime
 * negativeEarlyTime
 * negativeLastTime
 * 上下行的首末车时间
 */
@JsonClass(generateAdapter = true)
data class StationLineInfo(
    var earlyHour: String? = null,
    var lastHour: String? = null,
    var lineName: String? = null,
    var positiveLineId: String? = null,
    var positiveNextStationName: String? = null,
    var positiveEndStationName: String? = null,
    var positiveStopsFromCurrentStation: Int? = null,
    var negativeLineId: String? = null,
    var negativeNextStationName: String? = null,
    var negativeEndStationName: String? = null,
    var negativeStopsFromCurrentStation: Int? = null,
    var negativeBusList: List<BusTime>? = null,
    var positiveBusList: List<BusTime>? = null,
    var isPositiveCollect: Boolean = false,//正向线路是否收藏
    var isNegativeCollect: Boolean = false,//反向线路是否收藏
    var isCollected: Boolean = false,//线路是否收藏
    var positiveEarlyTime: String? = null,//上行早班车发车时间
    var positiveLastTime: String? = null,//上行晚班车发车时间
    var negativeEarlyTime: String? = null,//下行早班车发车时间
    var negativeLastTime: String? = null//下行晚班车发车时间
) {
    /**
     * Maps the positive stop code to display text. For -3 the text comes from
     * TimeFormatUtils.checkTimeRange, given the current time and this direction's first and last
     * bus times. A count of 3 gives "3站", while null or any other negative value gives "暂无车辆数据".
     */
    val positiveStopsFromCurrentStationText: String
        get() =
            when (positiveStopsFromCurrentStation) {
                0 -> "到站"
                -1 -> "即将到站"
                -2 -> "暂未发车"
                -3 -> TimeFormatUtils.checkTimeRange(
                    System.currentTimeMillis(),
                    positiveEarlyTime,
                    positiveLastTime
                )
                else -> if (positiveStopsFromCurrentStation != null && positiveStopsFromCurrentStation!! > 0) "${positiveStopsFromCurrentStation}站" else "暂无车辆数据"
            }

    /**
     * Does the same as the positive text property, using the negative direction's stop code and
     * times.
     */
    val negativeStopsFromCurrentStationText: String
        get() =
            when (negativeStopsFromCurrentStation) {
                0 -> "到站"
                -1 -> "即将到站"
                -2 -> "暂未发车"
                -3 -> TimeFormatUtils.checkTimeRange(
                    System.currentTimeMillis(),
                    negativeEarlyTime,
                    negativeLastTime
                )
                else -> if (negativeStopsFromCurrentStation != null && negativeStopsFromCurrentStation!! > 0) "${negativeStopsFromCurrentStation}站" else "暂无车辆数据"
            }


    /**
     * 是否有下行
     */
    fun hasNegativeDir() = !TextUtils.isEmpty(negativeLineId)

    /**
     * 是否有上行
     */
    fun hasPositiveDir() = !TextUtils.isEmpty(positiveLineId)

    /**
     * Uses the positive direction whenever positiveLineId is non-empty, otherwise the negative
     * one. A null count is returned as -3.
     */
    fun getStopsFromCurrentStation() = if (hasPositiveDir()) {
        positiveStopsFromCurrentStation ?: -3
    } else {
        negativeStopsFromCurrentStation ?: -3
    }

    /**
     * Returns a color resource id based on the positive stop code alone. 0 and -1 each get their
     * own color, positive counts get another, and null, -2, -3 or other negatives share the gray
     * text color.
     */
    val busStatus: Int get() {
        return when (positiveStopsFromCurrentStation) {
            0 -> R.color.app_red
            -1 -> R.color.app_yellow
            else -> {
                if ((positiveStopsFromCurrentStation != null && positiveStopsFromCurrentStation!! > 0)) {
                    R.color.app_green
                } else {
                    R.color.text_normal_gray
                }
            }
        }
    }

    fun getBusStatusNegative(): Int {
        return when (negativeStopsFromCurrentStation) {
            0 -> R.color.app_red
            -1 -> R.color.app_yellow
            else -> {
                if ((negativeStopsFromCurrentStation != null && negativeStopsFromCurrentStation!! > 0)) {
                    R.color.app_green
                } else {
                    R.color.text_normal_gray
                }
            }
        }
    }
    /**
     * Returns an empty string for a null name and adds 路 only when the name lacks it, so "12"
     * becomes "12路" while "12路" stays as it is.
     */
    val formatLineName: String? get() {
        if (lineName == null) return ""
        return if (lineName?.contains("路") == true) lineName else "${lineName}路"
    }

    /**
     * Builds a map with the keys internal_stations_info, text_color and show_signal from a stop
     * code, for example the value returned by getStopsFromCurrentStation. text_color stays
     * "#313131" unless a case below replaces it.
     */
    fun getInternalStationsParams(stopsFromCurrentStation: Int): Map<String, String> {
        val resultMap = HashMap<String, String>()
        var internalStationsInfo = ""
        var colorTextInfo = "#313131"
        var showSignal = "0"
        when {
            // Only positive counts set show_signal to "1". For example, 4 formats
            // R.string.internal_station with 4.
            stopsFromCurrentStation > 0 -> {
                internalStationsInfo = BaseApp.appContext.getString(R.string.internal_station,stopsFromCurrentStation)
                colorTextInfo = "#00B076"
                showSignal = "1"
            }
            stopsFromCurrentStation == -1 -> {
                internalStationsInfo = BaseApp.appContext.getString(R.string.arriving)
                colorTextInfo = "#FE6D12"
            }
            stopsFromCurrentStation == 0 -> {
                internalStationsInfo = BaseApp.appContext.getString(R.string.arrived)
                colorTextInfo = "#FE6D12"
            }
            stopsFromCurrentStation == -2 -> {
                internalStationsInfo = BaseApp.appContext.getString(R.string.not_send_up)
            }
            stopsFromCurrentStation == -3 -> {
                internalStationsInfo =
                    BaseApp.appContext.getString(R.string.no_internal_stations_data)
            }
            else -> {
                // Codes below -3 give empty text, the default color and no signal.
                internalStationsInfo = ""
                showSignal = "0"
            }
        }

        resultMap["internal_stations_info"] = internalStationsInfo
        resultMap["text_color"] = colorTextInfo
        resultMap["show_signal"] = showSignal
        return resultMap
    }
}
