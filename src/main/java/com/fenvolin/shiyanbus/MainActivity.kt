/*
 * Hosts the main screen: a non-swipeable pager of five fragment tabs driven by a bottom tab bar,
 * built from parallel arrays of selected icons, normal icons and titles. The tab to show comes
 * from the intent's "index" extra and is kept in navTabPosition. navigate applies it once the
 * pager's adapter is attached, and taps on the tab bar write back to the same field. An
 * ACTION_VIEW intent's URI is handed to SchemeUtils for routing. Startup also checks for updates,
 * loads reminders and caches the view model's app list, and exiting takes a second back press
 * within two seconds.
 */
package com.fenvolin.shiyanbus

import android.content.Intent
import android.os.Bundle
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.manager.NewUpdateManager
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.shiyanbus.adapter.MainFragmentAdapter
import com.fenvolin.shiyanbus.databinding.ActivityMainBinding
import com.fenvolin.shiyanbus.viewmodel.MainViewModel

class MainActivity : BaseBindingActivity<ActivityMainBinding, MainViewModel>() {

    private var mFragmentAdapter: MainFragmentAdapter? = null

    /**
     * Set by the first back press the base class does not handle and cleared 2000 ms later; a
     * second press while it is true exits.
     */
    private var mIsPrepareExit = false

    /**
     * Tab index to show; -1 when the intent has no "index" extra, which navigate treats as no
     * change.
     */
    var navTabPosition = 0

    /**
     * Entry i here, in normalIcons and in titles describes the same tab, so the three arrays must
     * keep the same length and order.
     */
    private val selectIcons = intArrayOf(
        R.drawable.icon_tabbar_home_focus,
        R.drawable.tabbar_icon_service_hall_focus,
        R.drawable.icon_tabbar_bus_code_default,
        R.drawable.tabbar_icon_circle_focus,
        R.drawable.tabbar_icon_personal_focus
    )

    private val normalIcons = intArrayOf(
        R.drawable.icon_tabbar_home_default,
        R.drawable.tabbar_icon_service_hall_default,
        R.drawable.icon_tabbar_bus_code_default,
        R.drawable.tabbar_icon_circle_default,
        R.drawable.tabbar_icon_personal_default
    )

    private val titles = arrayOf("首页", "网上营业厅", "乘车", "实时公交", "我的")


    override fun getLayoutRes(): Int = R.layout.activity_main
    override fun getInitVariableId(): Int = 0

    override fun getTitleBarType(): Int = 0

    override fun getDataFromIntent(intent: Intent?) {
        super.getDataFromIntent(intent)
        navTabPosition = getIntExtra("index", -1)
        if (intent?.action == Intent.ACTION_VIEW) {
            val uri = intent.data
            if (uri != null) {
                SchemeUtils.startCommonJump(uri.toString())
            }

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        navigate()
    }

    private fun navigate() {
        // With five titles only 0 to 4 pass, so the default -1 returns without moving.
        if (navTabPosition < 0 || navTabPosition >= titles.size) return
        getMBinding().viewpager.setCurrentItem(navTabPosition, false)
        getMBinding().tabBar.switchTabViewState(navTabPosition)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        getMBinding().viewpager.isUserInputEnabled = false
        initTabBar()
        // A cold start with "index" opens that tab too, not only a later intent.
        navigate()
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.getCustomConfig()
    }

    private fun initTabBar() {
        mFragmentAdapter = MainFragmentAdapter(supportFragmentManager, lifecycle)
        getMBinding().viewpager.adapter = mFragmentAdapter
        // A limit of five keeps every tab's page alive once it has been created.
        getMBinding().viewpager.offscreenPageLimit = 5
        getMBinding().tabBar.setIcons(selectIcons, normalIcons)
            .setTabTitles(titles)
            .setViewPager(getMBinding().viewpager)
            .onTabCallBack { _, i ->
                navTabPosition = i
            }
    }

    override fun initData() {
        checkUpdate()
        mViewModel?.initRemind()
        mViewModel?.uniAppLiveData?.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                return@observe
            }
            CacheDataUtil.setUniAppList(list)
        }
    }

    private fun checkUpdate() {
        val newUpdateManager = NewUpdateManager.Builder(this)
            .isAutoInstall(true)
            .build()
        newUpdateManager.setDialogCheckListener {
        }
        newUpdateManager.check()
    }

    override fun onInterceptBackPressed(): Boolean {
        // The base class gets the first chance; if it handles the press, the exit logic is
        // skipped.
        val result = super.onInterceptBackPressed()
        if (result) {
            return result
        }
        if (!mIsPrepareExit) {
            mIsPrepareExit = true
            ToastUtil.showShort("再按一次退出APP")
            mHandler.postDelayed({ mIsPrepareExit = false }, 2000)
        } else {
            App.exit()
        }
        return true
    }
}
