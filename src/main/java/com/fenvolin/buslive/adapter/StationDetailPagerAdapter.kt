/*
 * Shows a fixed list of views as ViewPager pages, using each view itself as its page key. Calling
 * notifyDataSetChanged raises isNotify for the length of the super call. During that call
 * getItemPosition returns POSITION_NONE, so the pager removes every page and creates it again.
 */
package com.fenvolin.buslive.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class StationDetailPagerAdapter(private val mPagerViews: List<View>) : PagerAdapter() {

    private var isNotify = false

    override fun getCount(): Int {
        return mPagerViews.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Adds the view at full width and its own height, and returns the view itself.
     * isViewFromObject then matches it by identity.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = mPagerViews[position]
        container.addView(v, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, v: Any) {
        container.removeView(v as View)
    }

    override fun notifyDataSetChanged() {
        isNotify = true
        super.notifyDataSetChanged()
        isNotify = false
    }

    override fun getItemPosition(v: Any): Int {
        // Outside a notify call, the default result keeps existing pages where they are.
        return if (isNotify) PagerAdapter.POSITION_NONE else super.getItemPosition(v)
    }
}
