/*
 * Feeds a ViewPager2 two LostCardFragment pages, built with the arguments "0" and "1"
 * respectively.
 */
package com.fenvolin.serviceHall.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenvolin.basemodule.base.BaseFragment
import com.fenvolin.serviceHall.ui.fragment.LostCardFragment

class ReissueFragmentAdapter(fm: FragmentManager?, lifecycle: Lifecycle)
    : FragmentStateAdapter(fm!!, lifecycle) {
    private val fragmentList :MutableList<BaseFragment> = mutableListOf()

    /**
     * Both pages are created once and reused by createFragment. getItemCount's fixed 2 must match
     * this list when pages are added or removed.
     */
    init {
        fragmentList.add(LostCardFragment.newInstance("0"))
        fragmentList.add(LostCardFragment.newInstance("1"))
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return 2
    }
}
