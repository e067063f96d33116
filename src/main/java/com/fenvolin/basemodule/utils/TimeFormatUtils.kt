package com.fenvolin.basemodule.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Conversions of time texts between patterns, and time texts for display.
 */
object TimeFormatUtils {

    /**
     * The time text read in [fromPattern], written in [toPattern]; "" when it is null or does not
     * read in [fromPattern].
     */
    fun transferFormat(time: String?, fromPattern: String, toPattern: String): String {
        if (time.isNullOrEmpty()) return ""
        return try {
            val date = SimpleDateFormat(fromPattern, Locale.CHINA).parse(time) ?: return ""
            SimpleDateFormat(toPattern, Locale.CHINA).format(date)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Same as [transferFormat].
     */
    fun format(time: String?, fromPattern: String, toPattern: String): String =
        transferFormat(time, fromPattern, toPattern)

    /**
     * How long ago [time] (epoch ms) was: "刚刚" under a minute, "N分钟前" under an hour, "N小时前"
     * under a day, otherwise its month, day, hour and minute ("MM-dd HH:mm").
     */
    fun convertMDHMTimeLag(time: Long): String {
        val lag = System.currentTimeMillis() - time
        return when {
            lag < 60_000L -> "刚刚"
            lag < 3_600_000L -> "${lag / 60_000L}分钟前"
            lag < 86_400_000L -> "${lag / 3_600_000L}小时前"
            else -> SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(time)
        }
    }

    /**
     * The service-hours text of a line at [now] (epoch ms), from its first and last departure
     * times ("HH:mm"): before the first "未到首班车时间 06:00", after the last "已过末班车时间 21:00",
     * in between "首末班 06:00-21:00"; "暂无车辆数据" when either time is missing or unreadable.
     */
    fun checkTimeRange(now: Long, earlyTime: String?, lastTime: String?): String {
        val early = minuteOfDay(earlyTime)
        val last = minuteOfDay(lastTime)
        if (early == null || last == null) return "暂无车辆数据"
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = now
        val current = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        return when {
            current < early -> "未到首班车时间 $earlyTime"
            current > last -> "已过末班车时间 $lastTime"
            else -> "首末班 $earlyTime-$lastTime"
        }
    }

    private fun minuteOfDay(time: String?): Int? {
        val parts = time?.trim()?.split(":") ?: return null
        if (parts.size < 2) return null
        val hour = parts[0].toIntOrNull() ?: return null
        val minute = parts[1].toIntOrNull() ?: return null
        return hour * 60 + minute
    }
}
