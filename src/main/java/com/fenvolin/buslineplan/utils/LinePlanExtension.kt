package com.fenvolin.buslineplan.utils

import com.fenvolin.buslive.utils.formatDistance
import com.squareup.moshi.Moshi

/**
 * A distance in metres as text, as buslive's formatDistance gives it ("850m", "2.4km").
 */
fun Float.getFormatDistance(): String = formatDistance

/**
 * An object's JSON fields as a map, through its Moshi adapter, for request bodies. Null fields
 * are left out.
 */
@Suppress("UNCHECKED_CAST")
fun convertToMap(any: Any): Map<String, Any> =
    Moshi.Builder().build().adapter(any.javaClass).toJsonValue(any) as Map<String, Any>

@JvmName("convertToMapOf")
fun Any.convertToMap(): Map<String, Any> = convertToMap(this)
