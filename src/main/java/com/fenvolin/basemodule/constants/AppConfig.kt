package com.fenvolin.basemodule.constants

/**
 * App-wide constants: the log switch, the values stored for the user-centre settings, and the
 * links the app shares or opens.
 */
object AppConfig {
    /**
     * Gates every log helper in LogExtension.
     */
    const val IS_DEBUG = true

    /**
     * 到站提醒提前站数（不提前、提前一站、两站、三站）
     */
    const val USERCENTER_REMIND_AHEAD_0 = 0
    const val USERCENTER_REMIND_AHEAD_1 = 1
    const val USERCENTER_REMIND_AHEAD_2 = 2
    const val USERCENTER_REMIND_AHEAD_3 = 3

    /**
     * 实时公交自动刷新间隔，单位秒；0为手动刷新
     */
    const val USERCENTER_AUTO_SETTING_NONE = 0
    const val USERCENTER_AUTO_SETTING_10 = 10
    const val USERCENTER_AUTO_SETTING_15 = 15

    /**
     * 分享落地页，调用方在其后拼接 "?path=..."
     */
    const val APP_SHARE_URL = "https://app.transit.example/share"

    /**
     * 关于我们
     */
    const val ABOUT_US_URL = "https://app.transit.example/about"

    /**
     * 免密签约完成后回到App内的签约页
     */
    const val NATIVE_PAY_SIGN = "shiyan://start/native/paySign"
}
