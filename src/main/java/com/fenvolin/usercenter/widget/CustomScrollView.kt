/*
 * Passes every scroll change of a NestedScrollView to at most one registered listener, after the
 * parent class has handled it.
 */
package com.fenvolin.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * A scroll view that reports each scroll to one listener as (view, scrollY, scrollX, oldScrollY).
 */
class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Null until setOnScrollLister is called; a later call replaces the earlier listener.
     */
    private var mOnScrollListener: ((view: View?, scrollY: Int, scrollX: Int, oldScrollY: Int) -> Unit)? = null

    fun setOnScrollLister(listener: (view: View?, scrollY: Int, scrollX: Int, oldScrollY: Int) -> Unit) {
        mOnScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The arguments are reordered: t (the new vertical offset) comes before l (the horizontal
        // one), and oldl is dropped.
        mOnScrollListener?.invoke(this, t, l, oldt)
    }
}
