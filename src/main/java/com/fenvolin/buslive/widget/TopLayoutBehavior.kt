package com.fenvolin.buslive.widget

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Keeps its view at least offset pixels below the top of the CoordinatorLayout (under the status
 * bar and the title bar).
 */
class TopLayoutBehavior(private val offset: Int) : CoordinatorLayout.Behavior<View>() {

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        if (child.top < offset) {
            child.offsetTopAndBottom(offset - child.top)
        }
        return true
    }
}
