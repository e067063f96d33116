/*
 * Keeps one number, mOffset, the scroll distance in pixels from the start of the first page, and
 * derives every child position from it. onLayoutChildren reports a changed page count, clamps
 * mOffset to the current range, lays out all items through fill and reports the page shown.
 * Scrolls move mOffset within 0 to maxOffset and shift the attached children by the same amount.
 * The listener hears a page only when the rounded page index changes, on layout or when a scroll
 * comes to rest.
 */
package com.fenvolin.basemodule.widget.pagerlayoutmanager

import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out in pages of [rows] x [columns] cells, filled row by row, the pages side by
 * side ([orientation] 1, HORIZONTAL) or one below the other (0, VERTICAL). Each cell is the
 * list's width / columns by its height / rows. The page listener hears the number of pages and the
 * page that a scroll ends on.
 */
class PagerGridLayoutManager(
    private val rows: Int,
    private val columns: Int,
    private val orientation: Int
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }

    interface PageListener {
        fun onPageSizeChanged(pageSize: Int)
        fun onPageSelect(pageIndex: Int)
    }

    private var mPageListener: PageListener? = null
    private var mOffset = 0
    /**
     * The -1 start values make the first layout report the page count, even 0, and then page 0
     * once there is a page.
     */
    private var mPageCount = -1
    private var mPageIndex = -1

    /**
     * With 2 rows and 4 columns a page holds 8 items.
     */
    private val pageItems get() = rows * columns

    fun setPageListener(pageListener: PageListener?) {
        mPageListener = pageListener
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollHorizontally() = orientation == HORIZONTAL

    override fun canScrollVertically() = orientation == VERTICAL

    /** The width (horizontal) or height (vertical) of one page. */
    internal fun pageLength() = if (orientation == HORIZONTAL) width - paddingLeft - paddingRight
    else height - paddingTop - paddingBottom

    /**
     * Rounds up: 17 items at 8 per page give (17 + 7) / 8 = 3 pages.
     */
    internal fun pageCount() = if (itemCount == 0) 0 else (itemCount + pageItems - 1) / pageItems

    internal fun offset() = mOffset

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val count = pageCount()
        if (count != mPageCount) {
            mPageCount = count
            mPageListener?.onPageSizeChanged(count)
        }
        // Clamped because the items or the size may have shrunk since the last scroll.
        mOffset = mOffset.coerceIn(0, maxOffset())
        fill(recycler)
        selectPage()
    }

    /**
     * With 3 pages of 1000 px the offset runs from 0 to 2000, the start of the last page.
     */
    private fun maxOffset() = maxOf(0, (pageCount() - 1) * pageLength())

    /** Lays out every item; the grids this serves hold a few pages of entries. */
    private fun fill(recycler: RecyclerView.Recycler) {
        // Every view is scrapped and placed again, so each run of fill lays out all items, on
        // screen or not.
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0 || width == 0 || height == 0) return
        val cellWidth = (width - paddingLeft - paddingRight) / columns
        val cellHeight = (height - paddingTop - paddingBottom) / rows
        for (position in 0 until itemCount) {
            val page = position / pageItems
            // Position 13 with 2 rows and 4 columns lands on page 1, row (13 % 8) / 4 = 1, column
            // 13 % 4 = 1.
            val row = position % pageItems / columns
            val column = position % columns
            var left = paddingLeft + column * cellWidth
            var top = paddingTop + row * cellHeight
            // Pages sit one after another along the scroll axis, shifted back by mOffset: with
            // 1000 px pages and mOffset 400, page 1 starts 600 px past the padding.
            if (orientation == HORIZONTAL) left += page * pageLength() - mOffset
            else top += page * pageLength() - mOffset
            val view = recycler.getViewForPosition(position)
            addView(view)
            val params = view.layoutParams as RecyclerView.LayoutParams
            // The cell size is written into the params before measuring, so each child fills
            // exactly one cell.
            params.width = cellWidth
            params.height = cellHeight
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, left, top, left + cellWidth, top + cellHeight)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dy, recycler)

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        // Only the part of delta that fits in range is consumed: at offset 1900 of 2000, a delta
        // of 300 consumes 100, and the returned value tells RecyclerView the edge was reached.
        val target = (mOffset + delta).coerceIn(0, maxOffset())
        val consumed = target - mOffset
        mOffset = target
        // Children move opposite to the offset: a forward scroll of 100 moves them back 100 px.
        if (orientation == HORIZONTAL) offsetChildrenHorizontal(-consumed) else offsetChildrenVertical(-consumed)
        // Attached views are only moved, which works because fill placed every item; a new layout
        // runs only when nothing is attached.
        if (consumed != 0 && childCount == 0) fill(recycler)
        return consumed
    }

    override fun onScrollStateChanged(state: Int) {
        // Selection waits for the scroll to stop, so a drag across pages reports only the page it
        // ends on.
        if (state == RecyclerView.SCROLL_STATE_IDLE) selectPage()
    }

    private fun selectPage() {
        val length = pageLength()
        // Rounds to the nearest page: with 1000 px pages, offsets 0 to 499 give page 0 and 500 to
        // 1499 give page 1.
        val index = if (length <= 0) 0 else (mOffset + length / 2) / length
        if (pageCount() > 0 && index != mPageIndex) {
            mPageIndex = index
            mPageListener?.onPageSelect(index)
        }
    }

    override fun scrollToPosition(position: Int) {
        // Jumps to the start of the page holding the position, not to the item: position 13 at 8
        // per page and 1000 px pages sets mOffset to 1000.
        mOffset = (position / pageItems * pageLength()).coerceIn(0, maxOffset())
        requestLayout()
    }

    /** Distance from the current offset to the start of the page holding [position]. */
    internal fun distanceToPage(position: Int) = position / pageItems * pageLength() - mOffset

    /**
     * A page past the end gives the first position of the last page; an empty list gives 0.
     */
    internal fun firstPositionOfPage(page: Int) = page.coerceIn(0, maxOf(0, pageCount() - 1)) * pageItems

    internal fun positionOf(view: View) = getPosition(view)

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
        // The sign of the distance to the target's page picks the direction, along the one axis
        // this manager scrolls.
        val direction = if (distanceToPage(targetPosition) < 0) -1f else 1f
        return if (orientation == HORIZONTAL) PointF(direction, 0f) else PointF(0f, direction)
    }

    /**
     * Scrollbars see the content as pageCount pages of one page length each, with mOffset as the
     * position inside it.
     */
    override fun computeHorizontalScrollOffset(state: RecyclerView.State) = mOffset
    override fun computeHorizontalScrollRange(state: RecyclerView.State) = pageCount() * pageLength()
    override fun computeHorizontalScrollExtent(state: RecyclerView.State) = pageLength()
    override fun computeVerticalScrollOffset(state: RecyclerView.State) = mOffset
    override fun computeVerticalScrollRange(state: RecyclerView.State) = pageCount() * pageLength()
    override fun computeVerticalScrollExtent(state: RecyclerView.State) = pageLength()
}
