/*
 * Converts values to text and back. Nullable Int and Float become fixed-decimal strings, Base64
 * text becomes a Bitmap, cents become yuan, milliseconds become minutes and seconds, and bytes
 * become Base64.
 */
package com.fenvolin.basemodule.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @desc null转0.00
 */

inline fun Int?.decimalFormat(count: Int? = 2): String {
    // A null receiver prints as zero, so null gives "0.00" and 5 gives "5.00".
    return String.format("%.${count}f", this?.toFloat() ?: 0f)
}

inline fun Float?.decimalFormat(count: Int? = 2): String {
    return String.format("%.${count}f", this ?: 0f)
}


/**
 * @desc 根据 Base64 字符串转成 Bitmap
 */
fun String.base64ToBitmap(): Bitmap {
    // Text before the first comma is dropped as a header, so "data:image/png;base64,AAAA" decodes
    // only "AAAA".
    return if (this.contains(",")) {
        this.split(",").toTypedArray()[1].run {
            Base64.decode(this, Base64.DEFAULT)
        }.run {
            BitmapFactory.decodeByteArray(this, 0, size)
        }
    } else {
        Base64.decode(this, Base64.DEFAULT).run {
            BitmapFactory.decodeByteArray(this, 0, size)
        }
    }
}

fun Int.toYuan(): String {
    // Going through the string form of the double keeps binary noise out of the BigDecimal, so
    // 1999 becomes "19.99".
    return BigDecimal((this / 100.00).toString())
        .setScale(2, RoundingMode.HALF_UP)
        .toPlainString()
}

fun Long.formatDuration(): String {
    // Minutes are not capped at 60, so 125000 ms gives 125 s and "02分05秒".
    val duration = this / 1000
    val minutes = duration / 60
    val seconds = duration % 60

    return String.format("%02d分%02d秒", minutes, seconds)
}

fun ByteArray.toBase64Str(): String {
    return Base64.encodeToString(this, Base64.NO_WRAP)
}
