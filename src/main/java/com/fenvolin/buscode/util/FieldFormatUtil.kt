package com.fenvolin.buscode.util

/**
 * 字段格式化
 */
object FieldFormatUtil {

    /**
     * The value written in radix, left-padded with "0" to width characters (never cut when
     * longer). E.g. 1700000000 in radix 16, width 8 gives "6553f100".
     */
    fun longToString(value: Long, radix: Int, width: Int): String {
        return value.toString(radix).padStart(width, '0')
    }
}
