/*
 * Reads typed values from a Map<String, *>, falling back to the caller's default, or to null, when
 * the key is missing or maps to null. Numeric and boolean getters convert value.toString(), so
 * both 42 and "42" work. getString, getSerializable and getParcelable cast instead, so they never
 * convert a value.
 */
package com.fenvolin.basemodule.extension

import android.os.Parcelable
import java.io.Serializable

/**
 * @desc Map<String, *>类型数据获取参数
 */

fun Map<String, *>.getInt(
    key: String,
    defaultValue: Int
): Int {
    // A missing key and a stored null both return defaultValue. A value such as "3.5" throws
    // NumberFormatException and also gets defaultValue.
    val value = this[key] ?: return defaultValue
    return try {
        value.toString().toInt()
    } catch (e: NumberFormatException) {
        defaultValue
    }
}

fun Map<String, *>.getString(
    key: String,
    defaultValue: String
): String {
    val value = this[key] ?: return defaultValue
    return try {
        // Because this is a cast, a stored 5 returns defaultValue rather than "5".
        value as String
    } catch (e: ClassCastException) {
        defaultValue
    }
}

fun Map<String, *>.getBoolean(
    key: String,
    defaultValue: Boolean
): Boolean {
    val value = this[key] ?: return defaultValue
    return try {
        // toBoolean gives true only for "true" in any case. Any other text gives false rather than
        // defaultValue, because nothing here throws.
        value.toString().toBoolean()
    } catch (e: ClassCastException) {
        defaultValue
    }
}

fun Map<String, *>.getLong(
    key: String,
    defaultValue: Long
): Long {
    val value = this[key] ?: return defaultValue
    return try {
        // Text with a decimal point, such as "12.0", fails to parse and returns defaultValue.
        value.toString().toLong()
    } catch (e: NumberFormatException) {
        defaultValue
    }
}

fun Map<String, *>.getFloat(
    key: String,
    defaultValue: Float
): Float {
    val value = this[key] ?: return defaultValue
    return try {
        value.toString().toFloat()
    } catch (e: NumberFormatException) {
        defaultValue
    }
}

fun Map<String, *>.getDouble(
    key: String,
    defaultValue: Double
): Double {
    val value = this[key] ?: return defaultValue
    return try {
        value.toString().toDouble()
    } catch (e: NumberFormatException) {
        defaultValue
    }
}

fun Map<String, *>.getSerializable(key: String): Serializable? {
    val value = this[key] ?: return null
    return try {
        value as Serializable
    } catch (e: ClassCastException) {
        null
    }
}


fun Map<String, *>.getParcelable(key: String): Parcelable? {
    val value = this[key] ?: return null
    return try {
        value as Parcelable
    } catch (e: ClassCastException) {
        null
    }
}

fun Map<String, *>.getAny(key: String): Any? {
    // Returns the raw value without conversion; a missing key and a stored null both give null.
    return this[key]
}
