package com.fenvolin.basemodule.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers. Dates travel as "yyyy-MM-dd" (pickers) or "yyyy-MM-dd HH:mm:ss" (stored times).
 */
object DateUtil {
    @JvmField
    val yyyy_MM_dd_HH_mm_ss = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    private val yyyy_MM_dd = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * The date `years` years before today, as "yyyy-MM-dd".
     */
    @JvmStatic
    fun getDiffYearDateBefore(years: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -years)
        return yyyy_MM_dd.format(calendar.time)
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    @JvmStatic
    fun getTodayDate(): String = yyyy_MM_dd.format(Date())

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    @JvmStatic
    fun getTodayDetailDate(): String = yyyy_MM_dd_HH_mm_ss.format(Date())

    /**
     * "yyyy-MM-dd" to a Calendar; an unreadable date gives today.
     */
    @JvmStatic
    fun transDateToCalendar(date: String): Calendar {
        val calendar = Calendar.getInstance()
        parse(date)?.let { calendar.time = it }
        return calendar
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") to a Date; null when unreadable.
     */
    @JvmStatic
    fun dateParseToTime(time: String?): Date? = parse(time)

    /**
     * Whether the date falls on today.
     */
    @JvmStatic
    fun isSameDay(date: Date?): Boolean {
        if (date == null) return false
        val today = Calendar.getInstance()
        val other = Calendar.getInstance().apply { time = date }
        return today.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Whether the date falls in the current week (weeks start on Monday).
     */
    @JvmStatic
    fun isSameWeekWithToday(date: Date?): Boolean {
        if (date == null) return false
        val today = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }
        val other = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            time = date
        }
        return today.getWeekYear() == other.getWeekYear() &&
                today.get(Calendar.WEEK_OF_YEAR) == other.get(Calendar.WEEK_OF_YEAR)
    }

    /**
     * The time in milliseconds, read with the given format; 0 when unreadable.
     */
    @JvmStatic
    fun transferTimestamp(time: String?, format: SimpleDateFormat): Long {
        if (time.isNullOrEmpty()) return 0L
        return try {
            format.parse(time)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * Whether less than `days` days have passed since the given time.
     */
    @JvmStatic
    fun isWithinDays(time: String, days: Int): Boolean {
        val date = parse(time) ?: return false
        return System.currentTimeMillis() - date.time < days * 24L * 60 * 60 * 1000
    }

    private fun parse(time: String?): Date? {
        if (time.isNullOrEmpty()) return null
        return try {
            yyyy_MM_dd_HH_mm_ss.parse(time)
        } catch (e: ParseException) {
            try {
                yyyy_MM_dd.parse(time)
            } catch (e: ParseException) {
                null
            }
        }
    }
}
