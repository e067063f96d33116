package com.fenvolin.basemodule.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch feedback for views without a pressed-state background.
 */
object ViewStatusUtil {
    /**
     * Dims the view while it is pressed. The touch is not consumed, so clicks still fire.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setViewFocusChanged(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }
}
