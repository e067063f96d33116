package com.fenvolin.buslineplan.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior as MaterialBottomSheetBehavior

/**
 * Material's bottom sheet with a half-expanded stop, the last settled state (lastStatus) and a
 * callback that also gets the sheet's top edge in pixels while it slides.
 */
class BottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    MaterialBottomSheetBehavior<V>(context, attrs) {

    init {
        // The half-expanded stop only exists when the sheet does not fit its content.
        isFitToContents = false
    }

    companion object {
        const val STATE_DRAGGING = MaterialBottomSheetBehavior.STATE_DRAGGING
        const val STATE_SETTLING = MaterialBottomSheetBehavior.STATE_SETTLING
        const val STATE_EXPANDED = MaterialBottomSheetBehavior.STATE_EXPANDED
        const val STATE_COLLAPSED = MaterialBottomSheetBehavior.STATE_COLLAPSED
        const val STATE_HIDDEN = MaterialBottomSheetBehavior.STATE_HIDDEN
        const val STATE_HALF_EXPANDED = MaterialBottomSheetBehavior.STATE_HALF_EXPANDED

        /**
         * The behavior of a view laid out in a CoordinatorLayout with this class as its
         * layout_behavior.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): BottomSheetBehavior<V> {
            val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            require(behavior is BottomSheetBehavior<*>) { "The view is not associated with BottomSheetBehavior" }
            return behavior as BottomSheetBehavior<V>
        }
    }

    abstract class BottomSheetCallback {
        abstract fun onStateChanged(view: View, status: Int)

        abstract fun onSlide(view: View, slideOffset: Float, value: Float)
    }

    // The last state the sheet settled in (expanded, half expanded, collapsed or hidden).
    var lastStatus: Int = STATE_COLLAPSED

    private var mCallback: MaterialBottomSheetBehavior.BottomSheetCallback? = null

    fun setBottomSheetCallback(callback: BottomSheetCallback?) {
        mCallback?.let { removeBottomSheetCallback(it) }
        mCallback = callback?.let {
            object : MaterialBottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState != STATE_DRAGGING && newState != STATE_SETTLING) {
                        lastStatus = newState
                    }
                    it.onStateChanged(bottomSheet, newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    it.onSlide(bottomSheet, slideOffset, bottomSheet.top.toFloat())
                }
            }
        }
        mCallback?.let { addBottomSheetCallback(it) }
    }
}
