package com.fenvolin.usercenter.widget

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span drawn without the link underline; its colour comes from a ForegroundColorSpan
 * set on the same range.
 */
abstract class ClickableSpanWithoutUnderLine : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
