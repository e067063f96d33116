/*
 * Stores and reads app settings in one private SharedPreferences file, fetched through
 * BaseApp.appContext every time the sp getter is read. Writes commit with apply, so reads in the
 * same process see the new value at once while the disk write runs in the background. A value must
 * be read with the getter for the type that put stored; a Long read back through getInt throws
 * ClassCastException.
 */
package com.fenvolin.basemodule.utils

import android.content.Context
import android.content.SharedPreferences
import com.fenvolin.basemodule.base.BaseApp

/**
 * Key-value store of the app on one SharedPreferences file. put picks the type from the value; a
 * null value removes the key.
 */
object SpUtil {
    /**
     * The file name; values stored under any other name are not seen here.
     */
    private const val SP_NAME = "sp_util"

    private val sp: SharedPreferences
        get() = BaseApp.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        // Types not listed, such as a Double, are saved as their toString text and read back only
        // with getString: 1.5 comes back as "1.5".
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getString(key: String, defValue: String = ""): String {
        // The elvis turns a null from the platform call into the default.
        return sp.getString(key, defValue) ?: defValue
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return sp.getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long = 0L): Long {
        return sp.getLong(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return sp.getBoolean(key, defValue)
    }

    fun removeValueForKey(key: String) {
        sp.edit().remove(key).apply()
    }
}
