package com.fenvolin.shiyanbus

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.api.ICommonApi
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.shiyanbus.adapter.GuidePageAdapter
import com.fenvolin.shiyanbus.databinding.ActivityLauncherBinding

/**
 * The launcher: guide pages on a first run or after an upgrade, then the cached splash ad, the consent screen
 * while consent was never asked, or else the main tabs. Meanwhile it caches the server's open-screen ad (MODE5)
 * for the next start and the warm start.
 */
class LauncherActivity : BaseBindingActivity<ActivityLauncherBinding, BaseViewModel>() {

    private val guidePages = listOf(R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3)

    override fun getLayoutRes(): Int = R.layout.activity_launcher

    override fun getInitVariableId(): Int = 0

    override fun getTitleBarType(): Int = 0

    override fun initViews(savedInstanceState: Bundle?) {
        val currentVersion = packageManager.getPackageInfo(packageName, 0).versionCode
        // No stored version (-1) is a first run; a lower one an upgrade.
        if (CacheDataUtil.versionCode < currentVersion) {
            val adapter = GuidePageAdapter(guidePages)
            adapter.setOnBtnClickListner {
                CacheDataUtil.oldVersionCode = CacheDataUtil.versionCode
                CacheDataUtil.versionCode = currentVersion
                next()
            }
            mBinding.vpGuide.adapter = adapter
            mBinding.vpGuide.visibility = View.VISIBLE
        } else {
            next()
        }
    }

    private fun next() {
        val path = when {
            CacheDataUtil.openAdInfo != null -> "/app/AdInfoActivity"
            !CacheDataUtil.asRequestPermissions() -> "/app/RequestPermissionsActivity"
            else -> "/app/native/tab"
        }
        // The ad for the next start, asked once this start's way is chosen; not tied to this screen, which
        // finishes before the answer comes.
        ApiClient.getInstance().createRetrofit(ICommonApi::class)
            .getListByModel(BaseRequestParam.addCommonParamWithMap(mutableMapOf("code" to "MODE5")))
            .compose(NetworkScheduler.compose())
            .subscribeData(onNext = {
                val ad = it?.firstOrNull()
                if (ad == null) CacheDataUtil.clearOpenAdInfo() else CacheDataUtil.openAdInfo = ad
            })
        ARouter.getInstance().build(path).navigation()
        finish()
    }
}
