/*
 * Dims the camera preview outside a centred square window and draws white L-shaped marks on the
 * window's four corners. onSizeChanged works out the window and the mask path from the view's
 * size, and onDraw only paints them, so the shape follows each resize without being rebuilt on
 * every frame.
 */
package com.fenvolin.basemodule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.fenvolin.basemodule.extension.px

/**
 * Mask over the camera preview of the scan screen: dims everything except a centred square scan
 * window and marks the window's corners.
 */
class ScanOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Translucent black (alpha 0x99), so the preview stays visible under the mask.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#99000000") }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3.px.toFloat()
    }
    private val frame = RectF()
    private val maskPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The window is 70% of the shorter side, centred.
        val side = minOf(w, h) * 0.7f
        // For a 1080 x 1920 view, side is 756, left is 162 and top is 582.
        val left = (w - side) / 2
        val top = (h - side) / 2
        frame.set(left, top, left + side, top + side)
        // Reset first, or the rectangles from earlier sizes would pile up in the path.
        maskPath.reset()
        // With EVEN_ODD the window, covered by both rectangles, counts as outside the path, so the
        // mask fills the view with a hole where the window is.
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
        maskPath.addRect(frame, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(maskPath, maskPaint)
        // Each corner gets two strokes of this length that start at the corner, one along the
        // horizontal edge and one along the vertical edge.
        val len = 20.px.toFloat()
        with(frame) {
            canvas.drawLine(left, top, left + len, top, cornerPaint)
            canvas.drawLine(left, top, left, top + len, cornerPaint)
            canvas.drawLine(right, top, right - len, top, cornerPaint)
            canvas.drawLine(right, top, right, top + len, cornerPaint)
            canvas.drawLine(left, bottom, left + len, bottom, cornerPaint)
            canvas.drawLine(left, bottom, left, bottom - len, cornerPaint)
            canvas.drawLine(right, bottom, right - len, bottom, cornerPaint)
            canvas.drawLine(right, bottom, right, bottom - len, cornerPaint)
        }
    }
}
