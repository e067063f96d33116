/*
 * Starts an activity for a result and hands the result to a callback. A BaseActivity does this
 * through its own callback overload. Any other activity goes through a ResultHelperFragment, which
 * is looked up under a fixed tag and added only when it is not found, so later calls reuse the
 * same instance.
 */
package com.fenvolin.basemodule.core

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager
import android.content.Intent
import com.fenvolin.basemodule.base.BaseActivity

object ActivityResultHelper {
    fun startActivityForResult(activity: Activity, intent: Intent, callBack: ActivityResultCallBack) {
        if (activity is BaseActivity) {
            activity.startActivityForResult(intent, callBack)
        } else {
            // Other activities get a headless fragment that receives the result
            val fragmentManager: FragmentManager = activity.fragmentManager
            val tag = "ResultHelperFragment"
            var fragment: ResultHelperFragment? = fragmentManager.findFragmentByTag(tag) as ResultHelperFragment?
            if (fragment == null) {
                fragment = ResultHelperFragment()
                fragmentManager.beginTransaction()
                        .add(fragment, tag)
                        .commit()
                // Runs the add at once, so the fragment is attached before it starts the activity
                // below.
                fragmentManager.executePendingTransactions()
            }
            fragment.startActivityForResult(intent, callBack)
        }
    }

}
