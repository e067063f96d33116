package com.fenvolin.buslive.utils

import com.fenvolin.buslive.model.StationLineInfo

object BusUtil {
    /**
     * The line name as a title: "1" becomes "1路", a name that already holds 路 stays as it is.
     */
    @JvmStatic
    fun getLineName(lineName: String?): String? {
        if (lineName.isNullOrEmpty()) return lineName
        return if (lineName.contains("路")) lineName else "${lineName}路"
    }

    /**
     * The names of the lines at a stop, joined, e.g. "1路、5路".
     */
    @JvmStatic
    fun getBusLineNames(lines: List<StationLineInfo>): String {
        return lines.joinToString("、") { it.formatLineName ?: "" }
    }
}
