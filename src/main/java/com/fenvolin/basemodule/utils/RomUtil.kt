package com.fenvolin.basemodule.utils

import com.blankj.utilcode.util.RomUtils

/**
 * Phone maker checks.
 */
object RomUtil {
    /**
     * Whether this is a Huawei (EMUI) phone.
     */
    fun isEmui(): Boolean = RomUtils.isHuawei()
}
