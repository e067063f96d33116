/*
 * Formats a distance in meters as text: under 1000 it prints whole meters, otherwise it divides by
 * 1000 and applies decimalFormat(1) with a "km" suffix, so 2500f becomes 2.5 before formatting.
 */
package com.fenvolin.buslive.utils

import com.fenvolin.basemodule.extension.decimalFormat

val Float.formatDistance: String
    get() {
        return when {
            this == 0.0f -> "0m"
            this < 100 -> "${this.toInt()}m"
            // A value strictly between 999 and 1000, such as 999.5, matches no meter branch and
            // falls through to the kilometer text.
            100 <= this && this <= 999 -> "${this.toInt()}m"
            1000 <= this && this <= 9999 -> "${(this/1000).decimalFormat(1)}km"
            10000 <= this && this <= 99999 -> "${(this/1000).decimalFormat(1)}km"
            else -> "${(this/1000).decimalFormat(1)}km"
        }

    }
