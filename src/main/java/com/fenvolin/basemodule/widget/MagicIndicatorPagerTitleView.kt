/*
 * A pager title view for MagicIndicator that applies an optional text size and fake-bold flag when
 * its tab is selected or deselected. A null setting leaves that property as it is.
 */
package com.fenvolin.basemodule.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MagicIndicatorPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    var normalTextSize: Float? = null
    var selectedTextSize: Float? = null
    var normalBoldStyle:Boolean? = null
    var selectedBoldStyle:Boolean?=null
    // The same flags set by call, as setNormalBoldStyle(false) / setSelectedBoldStyle(true).
    fun setNormalBoldStyle(bold: Boolean) { normalBoldStyle = bold }
    fun setSelectedBoldStyle(bold: Boolean) { selectedBoldStyle = bold }
    override fun onSelected(index: Int, totalCount: Int) {
        selectedTextSize?.let { textSize = it }
        selectedBoldStyle?.let { paint.isFakeBoldText = it }
    }
    override fun onDeselected(index: Int, totalCount: Int) {
        normalTextSize?.let { textSize = it }
        normalBoldStyle?.let { paint.isFakeBoldText = it }
    }
    companion object {
        /**
         * Builds the view and runs block on it, so fields can be set inline before the view is
         * returned.
         */
        fun create(context: Context, block:MagicIndicatorPagerTitleView.()-> Unit):MagicIndicatorPagerTitleView{
            return MagicIndicatorPagerTitleView(context).apply (block)
        }
    }

}
