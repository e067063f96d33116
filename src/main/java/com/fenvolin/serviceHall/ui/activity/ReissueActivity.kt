/*
 * Hosts two paged tabs, one for each string in tabs, backed by ReissueFragmentAdapter in a
 * ViewPager2. TabLayoutMediator gives each tab a TextView whose colour follows the selected state.
 * A page-change callback makes the selected tab's text bold. The callback reads the custom views
 * the mediator created, so both must stay TextView-based.
 */
package com.fenvolin.serviceHall.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.ReissueFragmentAdapter
import com.fenvolin.serviceHall.databinding.ActivityReissueBinding
import com.fenvolin.serviceHall.viewmodel.ReissueViewModel

class ReissueActivity : BaseBindingActivity<ActivityReissueBinding, ReissueViewModel>() {

    private var mFragmentAdapter: ReissueFragmentAdapter? = null

    /**
     * Indexed by tab position, so its size must match the adapter's page count.
     */
    private val tabs = listOf("未挂失", "已挂失")

    override fun initViews(savedInstanceState: Bundle?) {
        initTabBar()
    }

    private fun initTabBar() {
        mFragmentAdapter = ReissueFragmentAdapter(supportFragmentManager, lifecycle)
        mBinding.viewpager.adapter = mFragmentAdapter
        // A limit of 2 keeps both pages created while the other one is shown.
        mBinding.viewpager.offscreenPageLimit = 2
        mBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Loops over all tabs so the tab that was bold before is reset to the default
                // typeface.
                for (i in 0 until mBinding.tabLayout.tabCount) {
                    val tabAt = mBinding.tabLayout.getTabAt(i)
                    val tv: TextView? = tabAt?.customView as? TextView
                    if (tabAt != null && tabAt.position == position) {
                        tv?.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tv?.typeface = Typeface.DEFAULT
                    }
                }
            }
        })
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewpager) { tab: TabLayout.Tab, position: Int ->
            val textView = TextView(this@ReissueActivity)
            // The empty state set matches any state, so it must stay last or the selected colour
            // would never apply.
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
            )
            val colors = intArrayOf(
                    Color.parseColor("#28A3EA"),
                    Color.parseColor("#8C000000")
            )
            val myList = ColorStateList(states, colors)
            // Setting customView replaces the tab's default text view.
            with(textView) {
                textView.text = tabs[position]
                textSize = 14f
                this.setTextColor(myList)
                gravity = Gravity.CENTER
                tab.customView = this
            }
        }.attach()
    }

    override fun getLayoutRes(): Int = R.layout.activity_reissue

    override fun getDefaultTitle(): String? = "挂失补办"

    override fun getInitVariableId(): Int = 0

    override fun getTitleBarMode(): Int = 2

}
