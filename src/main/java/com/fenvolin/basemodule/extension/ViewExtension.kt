/*
 * Extension helpers for Android views. They inflate item layouts, resize and clamp views through
 * their layout params, and set margins. They add click listeners, including one that drops rapid
 * repeat clicks per view, and smooth-scroll a RecyclerView item to the centre. They also build
 * backgrounds from GradientDrawable, ViewOutlineProvider or StateListDrawable. The size helpers
 * read layoutParams, edit it and write it back, so the view must already have layout params; they
 * return the view itself for chaining.
 */
package com.fenvolin.basemodule.extension

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/**
 *
 * View的扩展函数
 */
fun ViewGroup.getItemView(layoutResId: Int): View {
    // Passing the parent with attachToRoot false lets the parent's LayoutParams type shape the
    // inflated root's layout attributes without adding it, which suits adapters that attach items
    // themselves.
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}

/**
 * 设置View的高度
 */
fun View.height(height: Int) = apply {
    val params: ViewGroup.LayoutParams = layoutParams
    params.height = height
    // Assigning the params back through the setter is what makes the view request a new layout;
    // editing the object alone would not.
    layoutParams = params
}

/**
 * 根据设置View的宽度和宽高比设置View的高度
 */
fun View.ratio(width: Int = resources.displayMetrics.widthPixels, aspectRatio: Float) = height((width / aspectRatio).toInt())

/**
 * 设置View的高度，并限制高度的范围
 */
fun View.limitHeight(h: Int, min: Int, max: Int) = apply {
    val params: ViewGroup.LayoutParams = layoutParams
    // Clamps into [min, max]: with min 100 and max 400, h 50 gives 100, h 500 gives 400 and h 250
    // stays 250.
    when {
        h < min -> params.height = min
        h > max -> params.height = max
        else -> params.height = h
    }
    layoutParams = params
}

/**
 * 设置View的宽度
 */
fun View.width(width: Int) = apply {
    val params: ViewGroup.LayoutParams = layoutParams
    params.width = width
    layoutParams = params
}

/**
 * 设置View的宽度，并限制宽度的范围
 */
fun View.limitWidth(w: Int, min: Int, max: Int) = apply {
    val params: ViewGroup.LayoutParams = layoutParams
    // Same clamping as limitHeight, applied to the width.
    when {
        w < min -> params.width = min
        w > max -> params.width = max
        else -> params.width = w
    }
    layoutParams = params
}

/**
 * 设置View的宽度和高度
 */
fun View.widthAndHeight(width: Int, height: Int) = apply {
    val params: ViewGroup.LayoutParams = layoutParams
    params.width = width
    params.height = height
    layoutParams = params
}

/**
 * 设置View的margin
 */
fun View.margin(leftMargin: Int = 0, topMargin: Int = 0, rightMargin: Int = 0, bottomMargin: Int = 0) = apply {
    // The cast needs the parent to supply MarginLayoutParams, otherwise it throws
    // ClassCastException; every side is overwritten, so an omitted argument resets that margin to
    // 0.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = leftMargin
    params.topMargin = topMargin
    params.rightMargin = rightMargin
    params.bottomMargin = bottomMargin
    layoutParams = params
}

/**
 * 设置View的点击事件
 */
fun View.click(action: (view: View) -> Unit) = setOnClickListener { action(it) }

/**
 * 各View上次触发点击的时间
 */
private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * 防重复点击：两次点击间隔小于time毫秒时忽略后一次
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The last time is kept per view in the weak map, so a view never clicked reads 0 and its
        // first click passes; entries go away once the view is garbage-collected.
        val last = lastClickTimes[this] ?: 0L
        // Only an accepted click updates the stored time, so with time 600, clicks at 0, 400 and
        // 700 ms run block at 0 and 700.
        if (now - last >= time) {
            lastClickTimes[this] = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

/**
 * 平滑滚动，使position处的item停在RecyclerView中间
 */
fun RecyclerView.scrollToCenter(position: Int) {
    // Without a layout manager there is nothing to scroll, so the call does nothing.
    val layoutManager = layoutManager ?: return
    val scroller = object : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Returns the gap between the box centre and the item centre: a box of 0..1000 and an
            // item at 700..900 give 500 - 800 = -300, moving the item back so its centre lands at
            // 500; snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
    scroller.targetPosition = position
    layoutManager.startSmoothScroll(scroller)
}

/**
 * 设置View的圆角背景
 */
fun View.radiusBg(color: String, radius: Int) {
    GradientDrawable().let {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        it.setColor(Color.parseColor(color))
        it.cornerRadius = radius.px.toFloat()
        background = it
    }
}

/**
 * 设置View的圆角背景
 */
fun View.radiusBg(color: Int, radius: Int) {
    GradientDrawable().let {
        it.setColor(color)
        it.cornerRadius = radius.px.toFloat()
        background = it
    }
}

/**
 * 带边框的圆角背景，未指定边框宽度时为1px换算值
 */
fun View.radiusBgWithBorder(radius: Int, bgColor:Int, borderColor: Int, borderWidth:Int? = null) {
    GradientDrawable().let {
        it.setColor(bgColor)
        // A null borderWidth falls back to 1.px; a given width is used as passed, unconverted.
        it.setStroke(borderWidth ?: 1.px, borderColor)
        it.cornerRadius = radius.px.toFloat()
        background = it
    }
}

/**
 * 环形背景
 */
fun View.ringBg(bgColor: String, strokeColor: String, outerRadius: Int, innerRadius: Int) {
    GradientDrawable().let {
        // As an oval, the stroke of width innerRadius is drawn over the filled disc, and
        // outerRadius sets the drawable's intrinsic width and height.
        it.shape = GradientDrawable.OVAL
        it.setColor(Color.parseColor(bgColor))//内部填充颜色
        it.setStroke(innerRadius, Color.parseColor(strokeColor))//空心圆，设置边框
        it.setSize(outerRadius, outerRadius)//外圆的尺寸
        background = it
    }
}

fun View.ringBg(bgColor: Int, strokeColor: Int, outerRadius: Int, innerRadius: Int) {
    GradientDrawable().let {
        it.shape = GradientDrawable.OVAL
        it.setColor(bgColor)// 内部填充颜色
        it.setStroke(innerRadius, strokeColor)//空心圆，设置边框
        it.setSize(outerRadius, outerRadius)//外圆的尺寸
        background = it
    }
}

/**
 * 裁剪成圆角
 */
fun View.coverOutline(radius: Int) {
    outlineProvider  = object : ViewOutlineProvider() {

        override fun getOutline(view: View?, outline: Outline?) {
            // Built from the view's size at the moment the outline is requested.
            outline?.setRoundRect(0, 0, view!!.width, view.height, radius.px.toFloat())

        }

    }

    // Without clipToOutline the outline only shapes shadows; with it, the view's drawing is
    // clipped to the rounded rectangle.
    clipToOutline = true
}

/**
 * 按下时显示selectedDrawable，其余状态显示normalDrawable
 */
fun View.statusDrawable(normalDrawable: Int, selectedDrawable: Int){
    val drawable = StateListDrawable()
    val normal= resources.getDrawable(normalDrawable,null)
    val selected= resources.getDrawable(selectedDrawable,null)
    // StateListDrawable uses the first state set that matches, and the empty set added next
    // matches any state, so the pressed entry has to come first.
    drawable.addState(intArrayOf(android.R.attr.state_pressed),selected)
    drawable.addState(intArrayOf(),normal)
    background = drawable
}
