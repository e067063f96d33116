/*
 * Shows handling records as three swipeable pages under a tab strip labelled from the tabs list.
 * initViews injects the starting index and builds the pager and tabs, and onResume moves the pager
 * to mCurrentPosition. Page changes write the index back and bold the selected label, so resuming
 * reopens the last page shown.
 */
package com.fenvolin.serviceHall.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.RecordFragmentAdapter
import com.fenvolin.serviceHall.databinding.ActivityFormalitiesRecordBinding
import com.fenvolin.serviceHall.viewmodel.FormalitiesViewModel

/**
 * Description:办理记录
 */
class FormalitiesRecordActivity : BaseBindingActivity<ActivityFormalitiesRecordBinding, FormalitiesViewModel>() {

    /**
     * Starting page index, assigned directly by the ARouter injector from the record_position
     * extra, which is why it is a public JvmField.
     */
    @JvmField
    @Autowired(name = "record_position")
    var mCurrentPosition = 0

    /**
     * Tab labels indexed by page position; a page position past the list's end would throw in the
     * tab strategy below.
     */
    private val tabs = listOf("在线办理", "挂失补办", "在线充值")

    private var mFragmentAdapter: RecordFragmentAdapter? = null


    override fun getLayoutRes(): Int {
        return R.layout.activity_formalities_record
    }

    override fun getInitVariableId(): Int
        = 0

    override fun getDefaultTitle(): String
        = "办理记录"

    override fun getTitleBarMode(): Int
        = 2

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume; for example, record_position 2 opens the third page, 在线充值.
        mBinding.viewpager.currentItem = mCurrentPosition
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        initTabBar()
    }

    private fun initTabBar() {
        mFragmentAdapter = RecordFragmentAdapter(supportFragmentManager, lifecycle)
        mBinding.viewpager.adapter = mFragmentAdapter
        // -1 is ViewPager2's default limit, which leaves offscreen page retention to its
        // RecyclerView.
        mBinding.viewpager.offscreenPageLimit = -1
        mBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Remembered so that onResume restores this page instead of the launch index.
                mCurrentPosition = position
                val tabLayout = mBinding.tabLayout
                val tabCount = tabLayout.tabCount
                // Bold only the label of the selected tab
                for (i in 0 until tabCount) {
                    val tabAt = tabLayout.getTabAt(i)
                    val view = tabAt?.customView
                    var customTextView: TextView? = null
                    if (view is TextView) {
                        customTextView = view
                    }
                    // Tabs whose custom view is not a TextView are skipped by the null-safe calls.
                    if (tabAt != null && tabAt.position == position) {
                        customTextView?.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        customTextView?.typeface = Typeface.DEFAULT
                    }
                }
            }
        })
        // attach() links tab taps and swipes and calls the strategy once per page to build its
        // label view.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val textView =
                    TextView(this@FormalitiesRecordActivity).apply {
                        // ColorStateList uses the first matching state set, and the empty set
                        // matches any state, so it must stay last as the unselected fallback.
                        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
                        val colors = intArrayOf(Color.parseColor("#28A3EA"), Color.parseColor("#8C000000"))
                        val colorStateList = ColorStateList(states, colors)
                        text = tabs[position]
                        textSize = 14f
                        setTextColor(colorStateList)
                        gravity = Gravity.CENTER
                    }
                tab.customView = textView
            }).attach()
    }
}
