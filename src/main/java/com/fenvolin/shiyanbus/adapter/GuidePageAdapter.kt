/*
 * Pages through a list of drawable resource ids, inflating one item_guide_page view per id. Only
 * the last page shows its confirm button, and every page's button gets the same shared listener.
 * The inflated view itself serves as the page key, which isViewFromObject relies on.
 */
package com.fenvolin.shiyanbus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.fenvolin.shiyanbus.R

class GuidePageAdapter(private var mData: List<Int>?) : PagerAdapter() {

    private var onBtnClickListner: View.OnClickListener? = null

    fun setOnBtnClickListner(onBtnClickListner: View.OnClickListener?) {
        this.onBtnClickListner = onBtnClickListner
    }

    /**
     * Replaces only the list reference. The pager sees a new count once the adapter is notified.
     */
    fun setData(data: List<Int>?) {
        mData = data
    }

    /**
     * A null list gives zero pages, so instantiateItem is not asked for any position.
     */
    override fun getCount(): Int = mData?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val item = mData!![position]
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_guide_page, container, false)
        val ivGuide = view.findViewById<ImageView>(R.id.iv_guide)
        val btnConfirm = view.findViewById<Button>(R.id.btn_confirm_open)
        ivGuide.setImageResource(item)
        // For three images the button is visible only at position 2.
        btnConfirm.visibility = if (position != mData!!.size - 1) View.GONE else View.VISIBLE
        // The listener in place when the page is inflated is the one attached, so a listener set
        // later reaches only pages built afterwards.
        btnConfirm.setOnClickListener(onBtnClickListner)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity matches because instantiateItem returns the very view it added.
        return view === `object`
    }
}
