package com.fenvolin.buslineplan.utils

import com.fenvolin.basemodule.extension.decimalFormat
import com.squareup.moshi.Moshi

/**
 * A distance in metres as text: whole metres below 1000 ("850m"), else km with one decimal
 * ("2.4km").
 */
fun Float.getFormatDistance(): String {
    return if (this < 1000) "${this.toInt()}m" else "${(this / 1000).decimalFormat(1)}km"
}

/**
 * An object's JSON fields as a map, through its Moshi adapter, for request bodies. Null fields
 * are left out.
 */
@Suppress("UNCHECKED_CAST")
fun convertToMap(any: Any): Map<String, Any> =
    Moshi.Builder().build().adapter(any.javaClass).toJsonValue(any) as Map<String, Any>

@JvmName("convertToMapOf")
fun Any.convertToMap(): Map<String, Any> = convertToMap(this)
