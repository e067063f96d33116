/*
 * Fills flContainer with a VideoView for a video ad, or loads an image ad into tvInit with Coil;
 * both take their media from bannerImageUrl. finishDelay then closes the screen. The container's
 * click handler calls openAd, which leaves early when detailUrl is empty and otherwise opens the
 * page and finishes.
 */
package com.fenvolin.basemodule.ui

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.databinding.ActivityHotAdBinding
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.route.RouteConfig
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.SchemeUtils

/**
 * 热启动开屏：App 在后台超过 180 秒后回到前台时由 BaseApp 打开。底部是 logo，上方是缓存的开屏广告
 * （CacheDataUtil.openAdInfo，图片或视频），点击广告按它的链接跳转；展示 AD_DURATION 毫秒后关闭，
 * 没有缓存的广告时直接关闭。
 */
@Route(path = RouteConfig.HotAdActivity)
class HotAdActivity : BaseBindingActivity<ActivityHotAdBinding, BaseViewModel>() {

    companion object {
        const val AD_DURATION = 3000L
    }

    override fun getLayoutRes() = R.layout.activity_hot_ad

    override fun getInitVariableId() = 0

    override fun getTitleBarType() = 0

    override fun initViews(savedInstanceState: Bundle?) {
        val ad = CacheDataUtil.openAdInfo
        // bannerImageUrl holds the media for both kinds, so an ad without it counts as no ad.
        if (ad == null || ad.bannerImageUrl.isNullOrEmpty()) {
            finish()
            return
        }
        // asOpenAdVideo alone decides the kind, and the same URL is then either played or loaded
        // as a picture.
        if (ad.asOpenAdVideo()) {
            val videoView = VideoView(this)
            mBinding.flContainer.addView(
                videoView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
                )
            )
            videoView.setVideoURI(Uri.parse(ad.bannerImageUrl))
            videoView.start()
        } else {
            mBinding.tvInit.load(ad.bannerImageUrl)
        }
        // The container lies over the picture, so a tap anywhere on the ad lands here.
        mBinding.flContainer.setOnClickListener { openAd(ad) }
        // Scheduled after the click handler is set, so a tap that opens a page finishes the screen
        // earlier.
        finishDelay(AD_DURATION)
    }

    private fun openAd(ad: ConfigBlock) {
        // A tap on an ad without a link does nothing, and the screen waits for the timer.
        if (ad.detailUrl.isNullOrEmpty()) return
        SchemeUtils.startPage(ad)
        finish()
    }
}
