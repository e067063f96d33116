/*
 * Draws a drawable as a row divider in a vertical list. getItemOffsets reserves room below each
 * row, and onDraw paints the drawable for the rows on screen. Both use the same position test, so
 * space and drawing apply to the same rows.
 */
package com.fenvolin.basemodule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider drawable below every row but the last, inset by leftPx and rightPx from the list's
 * edges. The drawable's intrinsic height is the divider's height.
 */
class CustomDividerItemDecoration(
    context: Context,
    @DrawableRes drawableRes: Int,
    private val leftPx: Int,
    private val rightPx: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Null when the resource can't be loaded; then no room is reserved and nothing is drawn.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, drawableRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items last is 4, so positions 0 to 3 get a divider. A missing or empty adapter
        // gives -1, so no row gets one, and a view without an adapter position (-1) gets none
        // either.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (position in 0 until last) divider?.intrinsicHeight ?: 0 else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) !in 0 until last) continue
            // The divider starts below the row's bottom margin.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            // It spans the list's width inside its padding, less leftPx on the left and rightPx on
            // the right.
            d.setBounds(parent.paddingLeft + leftPx, top, parent.width - parent.paddingRight - rightPx, top + d.intrinsicHeight)
            d.draw(c)
        }
    }
}
