/*
 * Feeds ViewPager2 the main screen's five tabs. The fragments are created once, in order, in init.
 * createFragment then hands back those same prebuilt instances by position.
 */
package com.fenvolin.shiyanbus.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenvolin.basemodule.base.BaseFragment
import com.fenvolin.buscode.ui.fragment.BusCodeFragment
import com.fenvolin.buslive.fragment.NearByStationFragment
import com.fenvolin.serviceHall.ui.fragment.ServiceHallFragment
import com.fenvolin.shiyanbus.fragment.HomeFragment
import com.fenvolin.usercenter.ui.fragment.UserCenterFragment

/**
 * The FragmentManager is forced non-null, so passing null throws here.
 */
class MainFragmentAdapter(fm: FragmentManager?, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm!!, lifecycle) {

    private val fragmentList = mutableListOf<BaseFragment>()

    init {
        fragmentList.add(HomeFragment())
        fragmentList.add(ServiceHallFragment())
        fragmentList.add(BusCodeFragment())
        fragmentList.add(NearByStationFragment())
        fragmentList.add(UserCenterFragment())
    }

    override fun createFragment(position: Int): Fragment = fragmentList[position]

    /**
     * The fixed count must stay equal to the number of fragments added in init, or createFragment
     * indexes past the list.
     */
    override fun getItemCount() = 5
}
