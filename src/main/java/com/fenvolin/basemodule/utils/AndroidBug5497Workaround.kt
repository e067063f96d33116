/*
 * Reports whether the soft keyboard seems to be showing for an activity, without changing any
 * layout. Constructing an instance, which only assistActivity does, registers a global-layout
 * listener on the first child of the content frame. On each layout pass, the bottom of the visible
 * window frame is compared with the height of that child's parent. The callback fires only when
 * that bottom differs from the one seen on the previous pass.
 */
package com.fenvolin.basemodule.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Android Bug 5497 Workaround
 */
class AndroidBug5497Workaround private constructor(
        activity: Activity,
        private val keyboardVisible: ((Boolean) -> Unit)?,
) {
    private val mChildOfContent: View = (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
    /**
     * Starts at 0, so the first layout pass always counts as a change and fires the callback.
     */
    private var usableHeightPrevious = 0
    private val frameLayoutParams: FrameLayout.LayoutParams

    init {
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
        frameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow: Int = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard: Int = (mChildOfContent.parent as ViewGroup).height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // More than a quarter of the parent hidden means visible: parent 2000 and bottom 1200
            // give 800 > 500, so true; bottom 1900 gives 100, so false.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                keyboardVisible?.invoke(true)
            } else {
                // keyboard probably just became hidden
                keyboardVisible?.invoke(false)
            }
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        // The visible frame excludes the area the keyboard covers, so its bottom edge serves as
        // the usable height.
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }

    companion object {
        fun assistActivity(activity: Activity, keyboardVisible: ((Boolean) -> Unit)? = null) {
            // The instance is not stored, but the listener registered in init holds it, so it
            // keeps working after this returns.
            AndroidBug5497Workaround(activity, keyboardVisible)
        }
    }
}
