/*
 * Blends two ARGB colors channel by channel, for example to animate a color change as a fraction
 * runs from 0 to 1.
 */
package com.fenvolin.basemodule.utils

import android.graphics.Color

object ColorUtil {
    /**
     * 按比例在起始颜色和结束颜色之间线性插值（含透明度）
     *
     * @return 插值后的颜色
     */
    fun getCurrentColor(fraction: Float, startColor: Int, endColor: Int): Int {
        val cr = Color.red(startColor)
        val cg = Color.green(startColor)
        val cb = Color.blue(startColor)
        val ca = Color.alpha(startColor)
        val dr = Color.red(endColor)
        val dg = Color.green(endColor)
        val db = Color.blue(endColor)
        val da = Color.alpha(endColor)
        // Each channel moves linearly and is cut down by toInt; with fraction 0.5, alpha going
        // from 0 to 255 gives 127.5, which is stored as 127.
        val currentA = ca + (da - ca) * fraction
        val currentR = cr + (dr - cr) * fraction
        val currentG = cg + (dg - cg) * fraction
        val currentB = cb + (db - cb) * fraction
        return Color.argb(currentA.toInt(), currentR.toInt(), currentG.toInt(), currentB.toInt())
    }
}
