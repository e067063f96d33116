/*
 * Maps numeric error codes to Chinese prompt text. Any code that is not listed, including zero or
 * negative values, gets the generic "未知错误" message, so the result is never empty.
 */
package com.fenvolin.basemodule.extension

/**
 *  错误码对应的提示文字
 */
fun Int.errMsg(): String {

    return when (this) {
        360001 -> {
            "参数错误，请联系管理员"
        }
        369999 -> {
            "系统异常，请联系管理员"
        }
        360025 -> {
            "二维码错误，请检查重试"
        }
        360026 -> {
            "该票已核销"
        }
        360027 -> {
            "非本线路车票，请检查重试"
        }
        360028 -> {
            "非本班次车票，请检查重试"
        }
        360029 -> {
            "非本车辆，请检查重试"
        }
        360030 -> {
            "非今日车票，请检查重试"
        }
        360031 -> {
            "二维码失效，请刷新"
        }
        else -> {
            "未知错误，请联系管理员"
        }
    }
}
