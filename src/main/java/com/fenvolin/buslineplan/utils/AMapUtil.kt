package com.fenvolin.buslineplan.utils

import com.amap.api.maps.model.CustomMapStyleOptions

object AMapUtil {
    /**
     * The look the route-planning maps ask for. The app ships no style files, so this only turns
     * the custom style on.
     */
    fun getCustomStyle(): CustomMapStyleOptions = CustomMapStyleOptions().setEnable(true)

    /**
     * Seconds as friendly text, e.g. 90 gives "1分钟".
     */
    fun getFriendlyTime(second: Int): String = UIUtil.getFriendlyTime(second.toLong())
}
