/*
 * Supplies three record pages to a ViewPager2: online processing, reissue-card orders and recharge
 * records, in that order.
 */
package com.fenvolin.serviceHall.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenvolin.basemodule.base.BaseFragment
import com.fenvolin.serviceHall.ui.fragment.OnlineProcessingFragment
import com.fenvolin.serviceHall.ui.fragment.RechargeRecordFragment
import com.fenvolin.serviceHall.ui.fragment.ReissueCardOrderFragment

class RecordFragmentAdapter(fm: FragmentManager?, lifecycle: Lifecycle)
    : FragmentStateAdapter(fm!!, lifecycle) {
    private val fragmentList :MutableList<BaseFragment> = mutableListOf()

    /**
     * The fragments are created once here, and createFragment returns these same instances. The
     * fixed count of 3 in getItemCount must match this list, or a position past its end will
     * throw.
     */
    init {
        fragmentList.add(OnlineProcessingFragment())
        fragmentList.add(ReissueCardOrderFragment())
        fragmentList.add(RechargeRecordFragment())
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return 3
    }
}
