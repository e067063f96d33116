/*
 * Clips this layout's drawing to one rounded-rectangle Path. setRadius and onSizeChanged rebuild
 * the path from the current size and radius. dispatchDraw clips the children to it, and draw also
 * clips the background while mClipBackground is set. A radius of 0 or less draws everything
 * unclipped.
 */
package com.fenvolin.basemodule.widget.roundcorner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * RelativeLayout whose children are clipped to rounded corners; with setClipBackground(true) its
 * own background is clipped too.
 */
open class RCRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mRadius = 0f
    private var mClipBackground = false
    private val mClipPath = Path()
    private val mRect = RectF()

    /**
     * Corner radius in px.
     */
    fun setRadius(radius: Int) {
        mRadius = radius.toFloat()
        updatePath()
        invalidate()
    }

    fun setClipBackground(clipBackground: Boolean) {
        // Only draw reads this flag, so the path needs no rebuild here.
        mClipBackground = clipBackground
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
    }

    private fun updatePath() {
        // Uses the current width and height, so before the first layout this gives an empty
        // rectangle until onSizeChanged runs it again.
        mRect.set(0f, 0f, width.toFloat(), height.toFloat())
        mClipPath.reset()
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        if (mClipBackground && mRadius > 0) {
            // Restoring to the saved count removes the clip before the parent draws anything after
            // this view.
            val count = canvas.save()
            canvas.clipPath(mClipPath)
            super.draw(canvas)
            canvas.restoreToCount(count)
        } else {
            super.draw(canvas)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (mRadius > 0) {
            val count = canvas.save()
            canvas.clipPath(mClipPath)
            super.dispatchDraw(canvas)
            canvas.restoreToCount(count)
        } else {
            super.dispatchDraw(canvas)
        }
    }
}
