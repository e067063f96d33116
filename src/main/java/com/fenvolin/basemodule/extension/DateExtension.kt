/*
 * Formats a Date as text in fixed patterns and parses "yyyy-MM-dd" text back to a Date. Each
 * getter builds a new SimpleDateFormat per call. firstDay and lastDay copy the date into a
 * Calendar, move its day of month, then format the result through ymd.
 */
package com.fenvolin.basemodule.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

val Date.ymd: String
    get() = SimpleDateFormat("yyyy-MM-dd").format(this)

val Date.ym: String
    get() = SimpleDateFormat("yyyy-MM").format(this)
/**
 * 格式化为：yyyy-MM-dd HH:mm:ss
 */


val Date.fullTime: String
    get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(this)
/**
 * 当月第一天
 */


val Date.firstDay: String
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar.time.ymd
        return calendar.time.ymd
    }
/**
 * 当月最后一天
 */

val Date.lastDay: String
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        // getActualMaximum gives the real length of this month, so February in a leap year gives
        // 29 and April gives 30.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DATE)
        calendar.time.ymd
        return calendar.time.ymd
    }

/**
 * "yyyy-MM-dd" ->  Date
 */
val String.parseToDate: Date
    /**
     * Throws ParseException when the text does not start with a date in this pattern.
     */
    @Throws(ParseException::class)
    get() = SimpleDateFormat("yyyy-MM-dd").parse(this)
