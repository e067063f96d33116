/*
 * Maps status codes, held as strings or ints, to Chinese display labels and to ARGB colors parsed
 * with Color.parseColor. Codes not listed fall back to "-", "未知状态", an empty string or a default
 * color, depending on the function.
 */
package com.fenvolin.basemodule.extension

import android.graphics.Color

/**
 *    desc   : 各种数据类型转换 扩展
 */

fun String.payTypeStr() = when (this) {
    "1" -> {
        "支付宝"
    }
    "2" -> {
        "微信"
    }
    "3" -> {
        "银联"
    }
    "5" -> {
        "农行"
    }
    else -> {
        "-"
    }

}

/**
 * 1 gives orange; any other value gives "#8C000000", which is black with alpha 0x8C (about 55%
 * opaque).
 */
fun Int.statusTextColor() = if (this == 1) Color.parseColor("#FE6D12") else Color.parseColor("#8C000000")

/**
 * A null receiver fails both checks and gets the default translucent black.
 */
fun String?.cardStatusTextColor() = if (this == "2") Color.parseColor("#28A3EA") else if (this == "3") Color.parseColor("#FE6D12") else Color.parseColor("#8C000000")

fun String.cardStatusText() = when (this) {
    "1" -> "办理成功"
    "2" -> "办理中"
    "3" -> "待办理"
    "4" -> "取消办理"
    "5" -> "拒绝办理"
    "-1" -> "系统失败"
    else -> "未知状态"
}

/**
 * 2 and 3 are orange; every other value is opaque black.
 */
fun Int.transStatusTextColor() = if (this == 2 || this == 3) Color.parseColor("#FE6D12") else Color.parseColor("#000000")


/**
 * 影卡属性文字扩展
 */
fun Int.transStatusText() = when (this) {
    1 -> "未圈存"
    2 -> "已圈存"
    3 -> "圈存失败"
    else -> "-"
}


/**
 * 影卡圈存订单状态
 */
fun Int.checkOrderStatus(): Boolean {
    // Returns true for every value except 1, including codes that are not listed.
    return this != 1

}

/**
 * 充值订单状态文字
 */
fun Int.payStatusText(): String {
    // Codes outside 1 to 7 return the empty string.
    var status = ""

    when (this) {
        1 -> status = "待支付"
        2 -> status = "已支付"
        3 -> status = "支付失败"
        4 -> status = "已取消"
        5 -> status = "退款中"
        6 -> status = "已退款"
        7 -> status = "退款失败"
    }
    return status
}
