/*
 * Data binding adapters for ImageView. A URL is loaded through Coil with crossfade, a placeholder
 * and an optional circle or rounded-corner transform, while a resource id or bitmap is set
 * directly on the view.
 */
package com.fenvolin.basemodule.databinding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.fenvolin.basemodule.extension.getPx

object ImageBindingAdapter {
    @BindingAdapter(
        value = ["imageUrl", "placeholder", "circle", "roundRadius", "centerCrop"], requireAll = false
    )
    /**
     * With requireAll false, attributes left out of the layout arrive as data binding defaults:
     * null for url and placeholder, false for circle, and 0 for roundRadius.
     */
    @JvmStatic
    fun setImageUrl(
        imageView: ImageView, url: String?, placeholder: Drawable?, circle: Boolean, roundRadius: Int, isCenterCrop: Boolean = true
    ) {
        // The request targets the view itself, so Coil writes the loaded image into it once
        // loading finishes.
        Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).data(url).target(imageView).apply {
            crossfade(true)
            placeholder(placeholder)
            // Circle takes precedence, and roundRadius is read only when circle is false. A radius
            // of 0 means no rounding, while a value such as 8 is passed through getPx and
            // converted to a float before Coil applies it.
            if (circle) {
                transformations(CircleCropTransformation())
            } else {
                if (roundRadius != 0) {
                    transformations(RoundedCornersTransformation(getPx(roundRadius).toFloat()))
                }
            }
        }.build())
    }

    @BindingAdapter(value = ["resId"])
    @JvmStatic
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @BindingAdapter(value = ["bitmap"])
    @JvmStatic
    fun setBitmap(view: ImageView, bitmap: Bitmap?) {
        view.setImageBitmap(bitmap)
    }
}
