/*
 * Draws a white bottom bar with a shadow and a raised bump at the centre of its top edge, and
 * builds one tab view per ViewPager2 page inside it. Tab selection stays in sync both ways: page
 * changes update the tabs, and tab clicks move the pager. setTabTitles and setIcons must come
 * before setViewPager, because the tabs read mTitles and drawableList while they are built.
 * mCurrentPage is shared by the pager callback, the click handler and tab creation. When the
 * adapter's data changes, tab views are recycled through a queue.
 */
package com.fenvolin.basemodule.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.extension.click
import com.fenvolin.basemodule.extension.getPx
import java.util.LinkedList
import java.util.Queue

/**
 *  类描述:   底部导航栏
 */
class BottomNavigationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var mTitles: Array<String>? = null
    private var drawableList: MutableList<Drawable>? = null
    /**
     * Index of the selected tab. createTabViews reads it to mark the initial selection, and
     * onPageSelected updates it.
     */
    var mCurrentPage = 0
    private var hasSetViewPager = false
    private var mViewPager2: ViewPager2? = null
    /**
     * Holds tab views detached during a rebuild. getItemView hands them out in first-in, first-out
     * order before it inflates any new view.
     */
    private val mViewCaches: Queue<View> = LinkedList()
    private var mTabCallBack: ((View, Int) -> Unit)? = null
    /**
     * The shadow layer (radius 10, offset 5 down) is what makes the filled white path look raised
     * above the content behind it.
     */
    val mPaint: Paint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        setShadowLayer(10f, 0f, 5f, Color.LTGRAY)
    }

    init {
        gravity = Gravity.BOTTOM
        val spaceCount = 5
        setPadding(0, 0, 0, spaceCount.getPx)
        // Without a background, LinearLayout skips onDraw, so this is needed for the custom path
        // to be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        val width = width
        // Start of the left flat edge. For width 1000: right = 500 - 100 = 400, so rightStart =
        // 425, and the right side mirrors this to 575.
        val right = width / 2 - width / 10

        val rightStart = right + 25
        // y of the flat top edge. The strip above it stays transparent except where the centre
        // bump rises.
        val h = 18.getPx.toFloat()
        val path = Path()
//        左底部
        path.moveTo(0f, h)
        path.lineTo(rightStart.toFloat(), h)
        // Curves from the flat edge up to the foot of the bump, 20 units left of centre and 8
        // above h.
        path.quadTo(
                width / 2f - 24.getPx,
                h,
                width / 2f - 20.getPx,
                h - 8.getPx
        )

        // The bump itself. Both control points sit at -2, above the view's top, so the peak rises
        // well above h across centre ±20.
        path.cubicTo(
                (width / 2).toFloat() - 10.getPx,
                (-2).getPx.toFloat(),
                (width / 2).toFloat() + 10.getPx,
                (-2).getPx.toFloat(),
                width / 2f + 20.getPx,
                h - 8.getPx
        )

        // Mirror image of the left curve, landing back on h at width - rightStart.
        path.quadTo(
                width / 2f + 24.getPx,
                h,
                (width - rightStart).toFloat(),
                h
        )
        path.lineTo(width.toFloat(), h)
        path.lineTo(width.toFloat(), height.toFloat())
        // drawPath fills the shape as if closed, so there is no explicit close back to (0, h).
        path.lineTo(0f, height.toFloat())
        canvas?.drawPath(path, mPaint)
        // Called after the path so the bar is painted beneath the tabs.
        super.onDraw(canvas)
    }

    fun setViewPager(viewPager2: ViewPager2): BottomNavigationView {
        mViewPager2 = viewPager2
        // Must be read before initTabViews so the tab marked selected matches the pager's current
        // page.
        mCurrentPage = viewPager2.currentItem
        initTabViews(viewPager2)
        mViewPager2?.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val lastPosition = mCurrentPage
                    mCurrentPage = position
                    // Keeps the tabs in step when the user swipes between pages.
                    switchTabViewState(mCurrentPage)
                }
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }
            })
        }
        hasSetViewPager = true
        return this
    }

    fun setTabTitles(titles: Array<String>): BottomNavigationView {
        mTitles = titles
        return this
    }

    fun setIcons(selectedIcons: IntArray, normalIcons: IntArray): BottomNavigationView {
        drawableList = mutableListOf()
        // Loops over normalIcons, so selectedIcons needs at least as many entries.
        normalIcons.forEachIndexed { index, _ ->
            val stateListDrawable = StateListDrawable()
            val unSelectedDrawable = resources.getDrawable(normalIcons[index], null)
            val selectedDrawable = resources.getDrawable(selectedIcons[index], null)
            stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_selected),
                    selectedDrawable
            ) // 还有很多状态需要事先添加进去如 focused、pressed
            // The empty state set matches everything. It is added after state_selected so the
            // selected drawable wins when both match.
            stateListDrawable.addState(IntArray(0), unSelectedDrawable)
            drawableList?.add(stateListDrawable)
        }
        return this
    }

    fun onTabCallBack(block: (view: View, index: Int) -> Unit): BottomNavigationView {
        mTabCallBack = block
        return this
    }

    private fun initTabViews(viewPager2: ViewPager2) {
        val adapter = viewPager2.adapter
        // With no adapter or no items, no tabs are built and no observer is registered, so later
        // data will not create tabs.
        if (adapter == null || adapter.itemCount == 0) {
            return
        }
        // Only a full onChanged (notifyDataSetChanged) triggers a rebuild; range notifications do
        // not.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                createTabViews(adapter.itemCount)
            }
        })
        createTabViews(adapter.itemCount)
    }

    private fun createTabViews(itemCount: Int) {
        if (itemCount == 0) {
            return
        }
        // Existing tabs go into the cache before removeAllViews, so the rebuild reuses them.
        for (i in 0 until childCount) {
            mViewCaches.offer(getChildAt(i))
        }
        removeAllViews()
        // Tab text turns the theme colour when selected and gray otherwise.
        val colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(
                        context.getColor(R.color.theme),
                        context.getColor(R.color.text_normal_gray)
                )
        )
        for (i in 0 until itemCount) {
            val tabView = getItemView()
            val tabNameText = tabView.findViewById<TextView>(R.id.tv_tab_name)
            val iconNormal = tabView.findViewById<ImageView>(R.id.iv_icon_normal)
            if (i == mCurrentPage) {
                iconNormal.isSelected = true
                tabNameText.isSelected = true
            }
            // A missing title array gives empty text. A shorter array fails at get(i).
            tabNameText.text = mTitles?.get(i) ?: ""
            tabNameText.setTextColor(colorStateList)
            iconNormal.background = drawableList?.get(i)
            // The third tab gets a larger 42 icon, which sits under the centre bump.
            if (i == 2) {
                iconNormal.layoutParams.height = 42.getPx
                iconNormal.layoutParams.width = 42.getPx
                iconNormal.scaleType = ImageView.ScaleType.FIT_XY
            }
            tabView.tag = i
            // Runs the callback first, then jumps the pager without animation. Updating the state
            // here also covers the case where no pager is set.
            tabView.click {
                mTabCallBack?.invoke(it, i)
                mViewPager2?.setCurrentItem(i, false)
                switchTabViewState(i)
            }
            // Zero width with weight 1 gives every tab an equal share of the bar's width.
            addView(tabView, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /**
     * Every child must contain both tv_tab_name and iv_icon_normal, or findViewById returns null
     * and the property write fails.
     */
    fun switchTabViewState(position: Int) {
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            val tabTitle = childAt.findViewById<TextView>(R.id.tv_tab_name)
            val iconNormal = childAt.findViewById<ImageView>(R.id.iv_icon_normal)
            iconNormal.isSelected = i == position
            tabTitle.isSelected = i == position
        }
    }

    private fun getItemView(): View {
        val tabView = mViewCaches.poll()
        if (tabView != null) {
            return tabView
        }
        return createItemView()
    }

    private fun createItemView(): View {
        // Passing this supplies the parent's layout params, while attachToRoot=false leaves adding
        // the view to addView.
        return LayoutInflater.from(context).inflate(R.layout.tab_bar_item_view, this, false)
    }

}
