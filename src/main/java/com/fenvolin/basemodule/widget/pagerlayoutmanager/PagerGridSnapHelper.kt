/*
 * Snaps a RecyclerView to page boundaries using only page geometry from PagerGridLayoutManager.
 * findSnapView and findTargetSnapPosition turn its scroll offset and page length into a page
 * index, then into that page's first adapter position. calculateDistanceToFinalSnap turns the
 * chosen view back into a pixel distance on the scrolling axis.
 */
package com.fenvolin.basemodule.widget.pagerlayoutmanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Makes a list laid out by [PagerGridLayoutManager] stop on whole pages: a fling moves one page in
 * its direction, a drag settles on the nearest page.
 */
class PagerGridSnapHelper : SnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val manager = layoutManager as? PagerGridLayoutManager ?: return intArrayOf(0, 0)
        val distance = manager.distanceToPage(manager.positionOf(targetView))
        return if (manager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val manager = layoutManager as? PagerGridLayoutManager ?: return null
        val length = manager.pageLength()
        if (length <= 0 || manager.itemCount == 0) return null
        // Adding half a page rounds to the nearest page: with a length of 1000, offset 1400 gives
        // page 1 and offset 1600 gives page 2.
        val page = (manager.offset() + length / 2) / length
        return manager.findViewByPosition(manager.firstPositionOfPage(page))
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val manager = layoutManager as? PagerGridLayoutManager ?: return RecyclerView.NO_POSITION
        val length = manager.pageLength()
        if (length <= 0 || manager.itemCount == 0) return RecyclerView.NO_POSITION
        val velocity = if (manager.canScrollHorizontally()) velocityX else velocityY
        val current = manager.offset() / length
        // Offset 1400 with length 1000 floors to page 1, so a forward fling targets page 2 and a
        // backward or zero-velocity fling targets page 1.
        val page = if (velocity > 0) current + 1 else current
        return manager.firstPositionOfPage(page)
    }
}
