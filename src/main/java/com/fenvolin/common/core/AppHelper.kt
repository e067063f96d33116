/*
 * Gives Android helpers that reach into framework internals by reflection. It lists the process's
 * activities from the activity thread's record map, saves and later restores a window's soft-input
 * mode around activity teardown, and clears input-method-manager fields that still point at a
 * given window's views. The activity lookup reads the activity thread from a static field and
 * falls back to a static method. Reflection failures are logged or swallowed, so callers get an
 * empty or partial result rather than an exception.
 */
package com.fenvolin.common.core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.fenvolin.basemodule.base.BaseApp
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.LinkedList

object AppHelper {

    /**
     * Returns every activity in the thread's record map, with the first record found not paused
     * moved to the front; the others keep map order. Example: records A (paused), B (running), C
     * (paused) give [B, A, C]. If the thread cannot be found, the !! throws inside the try and the
     * catch leaves the list empty.
     */
    fun getActivitiesByReflect(): List<Activity> {
        val list: LinkedList<Activity> = LinkedList<Activity>()
        var temp: Activity? = null
        try {
            val activityThread: Any = getActivityThread()!!
            val mActivitiesField: Field = activityThread.javaClass.getDeclaredField("mActivities")
            mActivitiesField.setAccessible(true)
            val o: Any? = mActivitiesField.get(activityThread)
            if (o !is Map<*, *>) {
                return list
            }
            for (activityRecord in o.values) {
                val activityRecordClass: Class<*> = activityRecord!!.javaClass
                val activityField: Field = activityRecordClass.getDeclaredField("activity")
                activityField.setAccessible(true)
                val activity: Activity = activityField.get(activityRecord) as Activity
                // Once a running activity is chosen, later records are added without checking
                // their paused flag, so only the first running one is promoted.
                if (temp == null) {
                    val pausedField: Field = activityRecordClass.getDeclaredField("paused")
                    pausedField.setAccessible(true)
                    if (!pausedField.getBoolean(activityRecord)) {
                        temp = activity
                        continue
                    }
                    list.add(activity)
                    continue
                }
                list.add(activity)
            }
        } catch (e: Exception) {
            Log.e("UtilsActivityLifecycle", "getActivitiesByReflect: " + e.message)
        }
        // This runs after the catch too, so an activity chosen before a failure still heads the
        // partial list.
        if (temp != null) {
            list.addFirst(temp)
        }
        return list
    }

    /**
     * Prefers the static field and calls the static method only when the field lookup returns null
     * or fails.
     */
    private fun getActivityThread(): Any? {
        val activityThread: Any? = getActivityThreadInActivityThreadStaticField()
        return if (activityThread == null) getActivityThreadInActivityThreadStaticMethod() else activityThread
    }

    private fun getActivityThreadInActivityThreadStaticField(): Any? {
        try {
            val activityThreadClass: Class<*> = Class.forName("android.app.ActivityThread")
            val sCurrentActivityThreadField: Field =
                activityThreadClass.getDeclaredField("sCurrentActivityThread")
            sCurrentActivityThreadField.setAccessible(true)
            return sCurrentActivityThreadField.get(null)
        } catch (e: Exception) {
            Log.e("UtilsActivityLifecycle", "getActivityThreadInActivityThreadStaticField: " + e.message)
        }
        return null
    }

    private fun getActivityThreadInActivityThreadStaticMethod(): Any? {
        try {
            val activityThreadClass: Class<*> = Class.forName("android.app.ActivityThread")
            val m: Method = activityThreadClass.getMethod("currentActivityThread")
            return m.invoke(null)
        } catch (e: Exception) {
            Log.e("UtilsActivityLifecycle", "getActivityThreadInActivityThreadStaticMethod: " + e.message)
        }
        return null
    }

    /**
     * @param isSave true: saved and set SOFT_INPUT_STATE_ALWAYS_HIDDEN
     * false: reset
     */
    fun processHideSoftInputOnActivityDestroy(activity: Activity, isSave: Boolean) {
        try {
            if (isSave) {
                val window = activity.window
                val softInputMode = window.attributes.softInputMode
                // The tag key -123 must match the read in the reset branch. Saving has to happen
                // first, or the reset finds no tag and returns.
                window.decorView.setTag(-123, softInputMode)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            } else {
                val tag: Any = activity.window.decorView.getTag(-123) ?: return
                val softInputMode: Int = tag as Int
                // Restores the saved mode on the main looper after 100 ms rather than at once, and
                // ignores any failure at that point.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    try {
                        activity.window?.setSoftInputMode(softInputMode)
                    } catch (ignored: Exception) {
                    }
                }, 100)
            }
        } catch (ignore: Exception) {
        }
    }

    fun fixSoftInputLeaks(activity: Activity) {
        fixSoftInputLeaks(activity.window)
    }

    /**
     * Nulls each listed field only when its view lives in the same view tree as this window, so
     * views of other windows stay referenced. A field name missing from the InputMethodManager
     * class throws and is skipped by the per-field catch. The app context must be set, because its
     * !! sits outside any try.
     */
    fun fixSoftInputLeaks(window: Window) {
        val imm =
            BaseApp.appContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                ?: return
        val leakViews = arrayOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")
        for (leakView in leakViews) {
            try {
                val leakViewField: Field = InputMethodManager::class.java.getDeclaredField(leakView)
                if (!leakViewField.isAccessible) {
                    leakViewField.isAccessible = true
                }
                val view: View = leakViewField.get(imm) as? View ?: continue
                if (view.rootView === window.decorView.rootView) {
                    leakViewField.set(imm, null)
                }
            } catch (ignore: Throwable) {
            }
        }
    }

}
