/*
 * Supplies the loading screen the SDK shows while a mini program starts: a white frame with a
 * centered black "加载中..." label. The SDK later closes the splash, and the same frame is then
 * removed from its root view.
 */
package com.fenvolin.uniappmodule

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView

class MySplashView : IDCUniMPAppSplashView {

    /**
     * Kept so onCloseSplash can remove the frame built by the latest getSplashView call.
     */
    var splashView: FrameLayout? = null
    override fun getSplashView(context: Context, appid: String, extra1: String?, extra2: String?): View {
        splashView = FrameLayout(context)
        splashView!!.setBackgroundColor(Color.WHITE)
        val textView = TextView(context)
        textView.text = "加载中..."
        textView.setTextColor(Color.BLACK)
        textView.textSize = 20f
        textView.gravity = Gravity.CENTER
        // Full width, 100 pixels tall, centered in the frame.
        val fl = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100)
        fl.gravity = Gravity.CENTER
        splashView!!.addView(textView, fl)
        return splashView!!
    }

    override fun onCloseSplash(rootView: ViewGroup) {
        rootView.removeView(splashView)
    }
}
