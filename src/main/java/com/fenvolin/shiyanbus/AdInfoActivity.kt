/*
 * Shows the cached open-screen ad with a skip label counting 3, 2, 1, then moves on. Without a
 * cached ad it moves on at once. Every exit goes through next(), which cancels the countdown and
 * routes to the main tabs or to the permissions screen depending on
 * CacheDataUtil.asRequestPermissions().
 */
package com.fenvolin.shiyanbus

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.shiyanbus.databinding.ActivityAdInfoBinding

/**
 * The splash ad cached in CacheDataUtil.openAdInfo, shown for a few seconds or until skipped; a tap opens its
 * link over the screens that follow.
 */
class AdInfoActivity : BaseBindingActivity<ActivityAdInfoBinding, BaseViewModel>() {

    private var mSeconds = 3

    /**
     * Shows the current count, lowers it and reposts itself every second. With mSeconds at 3, the
     * label shows 3, 2, 1, and the fourth run, about three seconds in, calls next().
     */
    private val mCountDown = object : Runnable {
        override fun run() {
            if (mSeconds <= 0) {
                next()
                return
            }
            mBinding.tvSkip.text = "跳过 $mSeconds"
            mSeconds--
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_ad_info

    override fun getInitVariableId(): Int = 0

    override fun getTitleBarType(): Int = 0

    override fun initViews(savedInstanceState: Bundle?) {
        // A cached ad that was cleared leaves nothing to show, so this skips straight on.
        val adInfo = CacheDataUtil.openAdInfo
        if (adInfo == null) {
            next()
            return
        }
        // With an empty URL, the image view stays blank but the countdown still runs.
        if (!adInfo.bannerImageUrl.isNullOrEmpty()) {
            Glide.with(this).load(adInfo.bannerImageUrl).into(mBinding.ivAd)
        }
        mBinding.ivAd.setOnClickListener {
            next()
            SchemeUtils.startPage(adInfo)
        }
        mBinding.tvSkip.setOnClickListener { next() }
        // The first tick runs immediately so the label is set before the first delay.
        mCountDown.run()
    }

    private fun next() {
        // The timer and the taps can each reach this; the guard stops a second navigation once
        // finish() has been called.
        if (isFinishing) return
        mHandler.removeCallbacks(mCountDown)
        // asRequestPermissions() being true leads to the tabs, and false leads to the permissions
        // screen.
        val path = if (CacheDataUtil.asRequestPermissions()) "/app/native/tab" else "/app/RequestPermissionsActivity"
        ARouter.getInstance().build(path).navigation()
        finish()
    }
}
