/*
 * Day offsets from today that bound the selectable range, inclusive.
 */
package com.fenvolin.basemodule.widget.calendar

import java.io.Serializable

data class CalendarConfig(
    val selectableDayStart: Int = 3,
    val selectableDayEnd: Int = 15
) : Serializable
