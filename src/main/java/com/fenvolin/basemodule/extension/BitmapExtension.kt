/*
 * Converts between bitmaps and bytes or drawable resources. The two extensions share no state and
 * do not call each other.
 */
package com.fenvolin.basemodule.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream

/**
 * Encodes as PNG into memory. With needRecycle left at true, the receiver is recycled after
 * encoding, so the caller must not draw or reuse it afterwards.
 */
fun Bitmap.toByteArray(needRecycle: Boolean = true): ByteArray {
    val baos = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, baos)
    if (needRecycle) {
        recycle()
    }
    return baos.toByteArray()
}

fun Context.drawableToBitmap(@DrawableRes drawableId: Int): Bitmap? {
    val drawable: Drawable = ContextCompat.getDrawable(this, drawableId) ?: return null
    // Bitmap-backed drawables hand back their own bitmap and skip drawing.
    if (drawable is BitmapDrawable) {
        return drawable.bitmap
    }
    // Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1. Such
    // drawables are therefore rendered into a 1x1 bitmap.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
