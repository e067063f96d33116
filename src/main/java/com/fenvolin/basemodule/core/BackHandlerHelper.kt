package com.fenvolin.basemodule.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Hands a back press to the visible child fragments that implement BackHandler, newest first.
 * Returns true when one of them took it.
 */
object BackHandlerHelper {

    fun handleBackPress(activity: FragmentActivity): Boolean {
        return handleBackPress(activity.supportFragmentManager)
    }

    fun handleBackPress(fragment: Fragment): Boolean {
        return handleBackPress(fragment.childFragmentManager)
    }

    private fun handleBackPress(fragmentManager: FragmentManager): Boolean {
        val fragments = fragmentManager.fragments
        for (i in fragments.indices.reversed()) {
            val child = fragments[i]
            if (child is BackHandler && child.isAdded && child.isVisible && child.userVisibleHint
                && child.onBackPressed()
            ) {
                return true
            }
        }
        // A fragment that does not take the press lets its own back stack pop first.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }
}
