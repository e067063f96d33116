/*
 * Tracks the app's activities and foreground state through the activity lifecycle callbacks
 * registered in onCreate, and exposes the instance and its context statically through the
 * companion. Created and resumed activities move to the front of mActivityList, so getTopActivity
 * returns the most recent live one. Start and stop counters decide when the app has gone to
 * background, and that is reported to the registered AppStateListener objects. exitApp notifies
 * listeners, finishes the listed activities, then kills the process on the main handler.
 */
package com.fenvolin.basemodule.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.core.AppStateListener
import com.fenvolin.basemodule.extension.i
import com.fenvolin.common.core.AppHelper
import java.util.LinkedList

open class BaseApp : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Stays null until onCreate, so registering, unregistering or exiting before then throws at
     * the !! checks.
     */
    private var mAppStateListeners: MutableList<AppStateListener>? = null
    private val mActivityList: LinkedList<Activity> = LinkedList<Activity>()
    /**
     * Main-looper handler shared by runOnUIThread and exitApp; exitApp clears its queue just
     * before killing the process.
     */
    private val mHandler:Handler = Handler(Looper.getMainLooper())
    private var mIsBackground = false
    /**
     * Goes negative while an activity that stopped for a configuration change waits to restart;
     * see onActivityStarted.
     */
    private var mConfigCount = 0
    private var mForegroundCount = 0
    /**
     * Wall-clock time of the last pause, or 0 if no activity has paused yet; read by isHotStart.
     */
    private var mBackgroundTime = 0L

    companion object{
        @get:JvmName("appContextValue")
        lateinit var appContext: Context
            private set
        // Read both as properties (appContext, baseApp) and as getAppContext()/getBaseApp().
        fun getAppContext(): Context = appContext
        fun getBaseApp(): BaseApp? = baseApp
        private val LOCK = Any()
        /**
         * Checked on every resume; when false, the hot-start ad route is never opened.
         */
        var shouldShowHotAd = true
        @get:JvmName("baseAppValue")
        var baseApp: BaseApp? = null
            private set
        var isDebug:Boolean = false

        /**
         * Runs preExit at once and kills the process 300 ms later on the main handler; if baseApp
         * is still null, the !! throws and the exception is only printed.
         */
        fun exitApp() {
            try {
                val app = baseApp
                val handler = app!!.mHandler
                app.preExit()
                app.runOnUIThreadDelay({
                    handler.removeCallbacksAndMessages(null)
                    android.os.Process.killProcess(android.os.Process.myPid())
                }, 300)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        baseApp = this
        appContext = applicationContext
        mAppStateListeners = ArrayList()
        registerActivityLifecycleCallbacks(this)
        ARouter.init(this)
    }

    fun registerAppListener(appStateListener: AppStateListener) {
        // Duplicates are ignored, so each listener gets every callback once.
        if (!mAppStateListeners!!.contains(appStateListener)) {
            mAppStateListeners!!.add(appStateListener)
        }
    }

    fun unregisterAppListener(appStateListener: AppStateListener) {
        mAppStateListeners!!.remove(appStateListener)
    }

    private fun unregisterAllAppListener() {
        mAppStateListeners!!.clear()
    }

    /**
     * Listeners hear onAppPreExit before they are removed, and activities are finished last.
     */
    open fun preExit() {
        callAppPreExit()
        unregisterAllAppListener()
        finishAllActivities()
    }

    fun runOnUIThread(task: Runnable) {
        runOnUIThreadDelay(task, 0)
    }

    fun runOnUIThreadDelay(task: Runnable, delays: Int) {
        // Negative delays are clamped to 0, so -5 posts the same way runOnUIThread does.
        val delay = if (delays < 0) 0 else delays
        mHandler.postDelayed(task, delay.toLong())
    }

    fun isAppForeground(): Boolean {
        return !mIsBackground
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setTopActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (!mIsBackground) {
            setTopActivity(activity)
        }
        // A start that follows a configuration-change stop pays back mConfigCount instead of
        // counting a new foreground activity. A rotation goes stop to -1, then start back to 0,
        // and leaves mForegroundCount unchanged.
        if (mConfigCount < 0) {
            ++mConfigCount
        } else {
            ++mForegroundCount
        }
    }

    override fun onActivityResumed(activity: Activity) {
        setTopActivity(activity)
        // Only the first resume after going to background flips the flag and tells listeners the
        // app is in the foreground.
        if (mIsBackground) {
            mIsBackground = false
            callAppStates(activity, true)
        }
        AppHelper.processHideSoftInputOnActivityDestroy(activity, false)
        // Example: paused at t and resumed at t+200000 ms gives 200000 > 180000, so the hotAd
        // route opens. A resume with no earlier pause has mBackgroundTime 0 and never opens it.
        if (isHotStart() && shouldShowHotAd) {
            ARouter.getInstance().build("/base_module/hotAd").navigation()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Every pause resets this time, including moves between this app's own activities.
        mBackgroundTime = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {
        // Configuration-change stops only decrement mConfigCount, so a rotation never reports
        // background.
        if (activity.isChangingConfigurations) {
            --mConfigCount
        } else {
            --mForegroundCount
            // Example: two started activities that both stop normally take the count from 2 to 0,
            // and background is reported once, on the second stop.
            if (mForegroundCount <= 0) {
                mIsBackground = true
                callAppStates(activity, false)
            }
        }
        AppHelper.processHideSoftInputOnActivityDestroy(activity, true)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        mActivityList.remove(activity)
        AppHelper.fixSoftInputLeaks(activity)
    }

    private fun callAppPreExit() {
        if (mAppStateListeners!!.isEmpty()) {
            return
        }
        for (appListeners in mAppStateListeners!!) {
            appListeners.onAppPreExit()
        }
    }

    private fun callAppStates(activity: Activity, foreground: Boolean) {
        if (mAppStateListeners!!.isEmpty()) {
            return
        }
        for (appListeners in mAppStateListeners!!) {
            if (foreground) {
                appListeners.onAppForeground(activity)
            } else {
                appListeners.onAppBackground(activity)
            }
        }
    }

    /**
     * Returns a new LinkedList copy, so callers cannot change mActivityList. When the list is
     * empty, it is first filled from AppHelper.getActivitiesByReflect.
     */
    fun getActivityList(): List<Activity> {
        if (!mActivityList.isEmpty()) {
            return LinkedList(mActivityList)
        }
        val reflectActivityList = AppHelper.getActivitiesByReflect()
        mActivityList.addAll(reflectActivityList)
        return LinkedList<Activity>(mActivityList)
    }

    /**
     * The same as getTopActivity(), read as a property.
     */
    val topActivity: Activity?
        @JvmName("topActivityValue") get() = getTopActivity()

    /**
     * Walks the list front to back, which setTopActivity keeps most-recent-first, and returns the
     * first activity that is neither finishing nor destroyed, or null.
     */
    fun getTopActivity(): Activity? {
        val activities = getActivityList()
        for (activity in activities) {
            if (!isActivityAlive(activity)) {
                continue
            }
            return activity
        }
        return null
    }

    private fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    private fun isHotStart(): Boolean {
        i("mBackgroundTime: $mBackgroundTime, currentTime: ${System.currentTimeMillis()}","AAA")
        // hot start: more than three minutes since the last pause
        return mBackgroundTime != 0L && (System.currentTimeMillis() - mBackgroundTime) > 180000L
    }

    /**
     * Moves the activity to the front, or adds it there if absent, so it never appears twice.
     */
    private fun setTopActivity(activity: Activity) {
        if (mActivityList.contains(activity)) {
            if (mActivityList.first != activity) {
                mActivityList.remove(activity)
                mActivityList.addFirst(activity)
            }
        } else {
            mActivityList.addFirst(activity)
        }
    }

    private fun finishAllActivities() {
        val list = getActivityList()
        for (activity in list) {
            activity.finish()
        }
    }

    /**
     * Scans the running processes for the entry whose pid matches this process and returns its
     * name, or null when none matches.
     */
    protected fun getCurrentProcessName(): String? {
        val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processIterator = manager.runningAppProcesses.iterator()
        var process: ActivityManager.RunningAppProcessInfo?
        do {
            if (!processIterator.hasNext()) {
                return null
            }
            process = processIterator.next()
        } while (process!!.pid != android.os.Process.myPid())
        return process!!.processName
    }
}
