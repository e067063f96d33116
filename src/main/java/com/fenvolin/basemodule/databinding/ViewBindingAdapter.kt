/*
 * Binding adapters for common View attributes: visibility, enabled state, text color, clicks,
 * backgrounds and outlines. Clicks, backgrounds and outlines are handed to extension functions
 * such as clickWithTrigger, radiusBgWithBorder and coverOutline.
 */
package com.fenvolin.basemodule.databinding

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.fenvolin.basemodule.extension.clickWithTrigger
import com.fenvolin.basemodule.extension.coverOutline
import com.fenvolin.basemodule.extension.radiusBgWithBorder

object ViewBindingAdapter {
    @BindingAdapter(value = ["isVisible"])
    @JvmStatic
    fun isVisible(view: View, isVisible: Boolean) {
        // False sets GONE, so the view gives up its layout space.
        view.isVisible = isVisible
    }

    @BindingAdapter(value = ["isInVisible"])
    @JvmStatic
    fun isInVisible(view: View, isInVisible: Boolean) {
        // True sets INVISIBLE, so the view is hidden but keeps its layout space.
        view.isInvisible = isInVisible
    }

    @BindingAdapter(value = ["hexRes", "resId"], requireAll = false)
    @JvmStatic
    fun setSrc(view: TextView, hexRes: String?, resId: Int?) {
        // hexRes wins when both are bound. Color.parseColor accepts a string such as "#FF0000" and
        // throws IllegalArgumentException on one it cannot parse.
        if (hexRes != null) {
            view.setTextColor(Color.parseColor(hexRes))
        } else if (resId != null) {
            view.setTextColor(view.resources.getColor(resId))
        }
    }

    @BindingAdapter(value = ["android:onClick"])
    @JvmStatic
    fun setOnClick(view: View, onClickListener: View.OnClickListener) {
        // Binding the standard android:onClick attribute here routes every bound click through
        // clickWithTrigger instead of a plain listener.
        view.clickWithTrigger {
            onClickListener.onClick(it)
        }
    }

    @BindingAdapter(value = ["bgRadius", "bgColor", "borderColor", "borderWidth"], requireAll = false)
    @JvmStatic
    fun setBackGround(view: View, radius: Int, color: Int, borderColor: Int, borderWidth: Int? = null) {
        // With requireAll false, any of these attributes left out of the layout arrive as data
        // binding defaults rather than the Kotlin default.
        view.radiusBgWithBorder(radius, color, borderColor, borderWidth)
    }


    @BindingAdapter(value = ["isEnabled"], requireAll = true)
    @JvmStatic
    fun isEnable(view: View, isEnabled:Boolean) {
        view.isEnabled = isEnabled
    }

    @BindingAdapter("coverRadius")
    @JvmStatic
    fun coverOutline(view: View, radius: Int) {
        view.coverOutline(radius)
    }
}
