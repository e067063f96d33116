/*
 * Shows and edits the user's app settings: refresh frequency, how many stops ahead to remind, the
 * reminder ring, notification and location access, and login or logout. Stored values are read
 * from CacheDataUtil and turned into labels when the screen opens. Each picker writes the chosen
 * value back at once and updates its label. The ring picker uses two index-aligned lists built
 * from the device's internal audio, and one MediaPlayer plays previews. Login and logout events
 * from LiveDataBus redraw the account button.
 */
package com.fenvolin.usercenter.ui.activity

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.constants.AppConfig
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.createAlertDialog
import com.fenvolin.basemodule.dialog.createOptionsPicker
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.LoginHelper
import com.fenvolin.basemodule.utils.SDKUtil
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.usercenter.BR
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivitySettingBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel

/**
 * 设置
 *
 */
class SettingActivity : BaseBindingActivity<ActivitySettingBinding, UserViewModel>() {
    /**
     * Created once in initViews, reused for every ring preview, and released and nulled in
     * onDestroy. The `!!` calls in settingRing and stopPlayer depend on running between those two
     * points.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Must stay the same length as mRingPathList, with the name at each index matching the path at
     * the same index. Index 0 is the default ring, whose path is empty, and picker indices are
     * used to read both lists.
     */
    private var mRingNameList: MutableList<String>? = null
    private var mRingPathList: MutableList<String>? = null
    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_setting
    }

    /**
     * The lists and the player must exist before initRing fills the lists and before any picker or
     * preview uses them.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        mRingNameList = mutableListOf()
        mRingPathList = mutableListOf()
        mMediaPlayer = MediaPlayer()
        updateSettingUI()
        updateUserUI()
        initRing()
    }

    override fun initData() {
        // Both observers are tied to this activity's lifecycle and only re-run updateUserUI, so
        // the account button follows login or logout that happens elsewhere.
        LiveDataBus.getInstance().with("LOGIN_SUCCESS", LoginInfoNew::class.java).observe(this) {
            user: LoginInfoNew? ->
            updateUserUI()
        }
        LiveDataBus.getInstance().with("LOGOUT", Boolean::class.java).observe(this) { aBoolean: Boolean? -> updateUserUI() }
    }

    private fun updateSettingUI() { //提醒铃声
        val remindRing = CacheDataUtil.getRemindRing()
        // An empty stored value shows the default label. Otherwise the stored "name,path" is split
        // on commas and only the first part is shown, so "Alarm,/a/b.ogg" shows "Alarm".
        val ring = if (remindRing != null && remindRing.isEmpty()) {
            "默认铃声"
        } else {
            CacheDataUtil.getRemindRing()?.split(",")?.get(0)
        }
        mBinding!!.tvRemindRing.text = ring
        //自动刷新
        val refreshFrequency = CacheDataUtil.getRefreshFrequency()
        // Any stored value other than the three known constants is shown as manual refresh. The
        // reminder mapping below falls back to "不提前" in the same way.
        val frequency = when (refreshFrequency) {
            AppConfig.USERCENTER_AUTO_SETTING_NONE -> "手动刷新"
            AppConfig.USERCENTER_AUTO_SETTING_10 -> "自动刷新（10秒）"
            AppConfig.USERCENTER_AUTO_SETTING_15 -> "自动刷新（15秒）"
            else -> "手动刷新"
        }
        mBinding!!.tvRefreshFrquency.text = frequency
        //提前提醒
        val remindAhead = CacheDataUtil.getRemindAhead()
        val remind = when (remindAhead) {
            AppConfig.USERCENTER_REMIND_AHEAD_0 -> "不提前"
            AppConfig.USERCENTER_REMIND_AHEAD_1 -> "提前一站"
            AppConfig.USERCENTER_REMIND_AHEAD_2 -> "提前两站"
            AppConfig.USERCENTER_REMIND_AHEAD_3 -> "提前三站"
            else -> "不提前"
        }
        mBinding!!.tvBusRemind.text = remind
        // Location counts as on only when system location is enabled and ACCESS_FINE_LOCATION is
        // granted. Either one missing shows "点击设置".
        mBinding!!.tvPushState.text = if (SDKUtil.areNotificationsEnabled()) "已开通" else "点击设置"
        mBinding!!.tvLocationState.text = if (SDKUtil.isLocationEnabled() && XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) "已开通" else "点击设置"
    }

    private fun updateUserUI() {
        // Login state sets the button text and colour, and also whether the unregister entry is
        // visible.
        if (UserInfoManager.isLogin) {
            mBinding!!.tvUserAction.text = "退出当前帐号"
            mBinding!!.tvUnregister.visibility = View.VISIBLE
            mBinding!!.tvUserAction.setTextColor(resources.getColor(R.color.app_red))
        } else {
            mBinding!!.tvUserAction.text = "登录账号"
            mBinding!!.tvUnregister.visibility = View.GONE
            mBinding!!.tvUserAction.setTextColor(resources.getColor(R.color.positive_btn_normal))
        }
    }

    /**
     * Puts the default entry first, then the titles of internal-storage audio, sorted by display
     * name with localized collation.
     */
    private fun initRing() {
        mRingNameList?.add("默认铃声")
        mRingPathList?.add("")
        val projection = arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME)
        try {
            val audios = contentResolver.query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, projection, null, null, MediaStore.Audio.Media.DISPLAY_NAME + " COLLATE LOCALIZED ASC")
            while (audios != null && audios.moveToNext()) {
                val title = audios.getString(audios.getColumnIndex(MediaStore.Audio.Media.TITLE))
                val url = audios.getString(audios.getColumnIndex(MediaStore.Audio.Media.DATA))
                // A title that is already present is skipped, so only its first path is kept.
                // Names and paths are added together, which keeps the two lists aligned.
                if (!mRingNameList!!.contains(title)) {
                    mRingNameList?.add(title)
                    mRingPathList?.add(url)
                }
            }
            audios?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun settingFrquency() {
        val options = arrayOf("手动刷新", "自动刷新（10秒）", "自动刷新（15秒）")
        // Picker position 0, 1 or 2 matches the order of options. The label is set from that
        // position, and the position is then mapped to its AppConfig constant for storage.
        val optionPicker = createOptionsPicker(this, options.toList(), null, null, { optionIndex1: Int, optionIndex2: Int, optionIndex3: Int, _: View? ->
            mBinding!!.tvRefreshFrquency.text = options[optionIndex1]
            val configIndex = when (optionIndex1) {
                0 -> AppConfig.USERCENTER_AUTO_SETTING_NONE
                1 -> AppConfig.USERCENTER_AUTO_SETTING_10
                2 -> AppConfig.USERCENTER_AUTO_SETTING_15
                else -> 0
            }
            CacheDataUtil.setRefreshFrequency(configIndex)
        }, null)
        optionPicker.show()
    }

    private fun settingRemind() {
        val options = arrayOf("不提前", "提前一站", "提前两站", "提前三站")
        // Same pattern as settingFrquency, with four positions. The selection-change listener does
        // nothing, so nothing is previewed here.
        val optionPicker = createOptionsPicker(this, options.toList(), null, null,
                { optionIndex1: Int, optionIndex2: Int, optionIndex3: Int, _: View? ->
                    mBinding!!.tvBusRemind.text = options[optionIndex1]
                    val configIndex: Int = when (optionIndex1) {
                        0 -> AppConfig.USERCENTER_REMIND_AHEAD_0
                        1 -> AppConfig.USERCENTER_REMIND_AHEAD_1
                        2 -> AppConfig.USERCENTER_REMIND_AHEAD_2
                        3 -> AppConfig.USERCENTER_REMIND_AHEAD_3
                        else -> 0
                    }
                    CacheDataUtil.setRemindAhead(configIndex)
                }, { _: Int, _: Int, _: Int -> })
        optionPicker.show()
    }

    private fun settingRing() {
        // The first listener saves the confirmed choice. The second previews the entry at the
        // index it receives. Both listeners index into the two ring lists.
        val optionPicker = createOptionsPicker(this, mRingNameList!!, null, null,
                { optionIndex1: Int, optionIndex2: Int, optionIndex3: Int, _: View? ->
                    stopPlayer()
                    mBinding!!.tvRemindRing.text = mRingNameList!![optionIndex1]
                    // Entries with a non-empty path are saved as "name,path" for updateSettingUI
                    // to split; the default ring is saved as an empty value.
                    if (!TextUtils.isEmpty(mRingPathList!![optionIndex1])) {
                        // stored as "name,path"
                        CacheDataUtil.setRemindRing(mRingNameList!![optionIndex1] + "," + mRingPathList!![optionIndex1])
                    } else {
                        CacheDataUtil.setRemindRing("")
                    }
                }, { optionIndex1: Int, _: Int, _: Int ->
            try {
                stopPlayer()
                // reset returns the player to its idle state so that a new data source can be set
                // after an earlier preview or a stop.
                mMediaPlayer!!.reset()
                if (TextUtils.isEmpty(mRingPathList!![optionIndex1])) {
                    // An empty path means the default entry, which plays a bundled raw resource.
                    // use closes the descriptor once setDataSource has read it.
                    val afd = application.resources.openRawResourceFd(R.raw.ms)
                    afd.use { mMediaPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length) }
                } else {
                    mMediaPlayer!!.setDataSource(mRingPathList!![optionIndex1])
                }
                // prepare runs synchronously, so start follows right away. Any failure in reset,
                // setDataSource or prepare is only logged, and no sound plays.
                mMediaPlayer!!.prepare()
                mMediaPlayer!!.start()
            } catch (e: Exception) {
                Log.e(TAG, "MediaPlayer err" + e.localizedMessage)
            }
        })
        optionPicker.show()
        // Closing the picker in any way ends the preview.
        optionPicker.setOnDismissListener { stopPlayer() }
    }

    private fun stopPlayer() {
        try {
            // isPlaying can throw if the player is in an invalid state, so the check sits inside
            // the try with stop.
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
            }
        } catch (e: Exception) {
            Log.e(TAG, "stopPlayer err" + e.localizedMessage)
        }
    }

    private fun gotoLocationSetting() {
        // Without the permission, a prompt is shown and the method returns early, so the system
        // location page opens only when permission is already granted.
        if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            val dialog = createAlertDialog("提示", "需要开启定位权限", "去开启", "取消", object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View?) {
                    handlerLocationPermission()
                }

                override fun onNegativeClick(view: View?) {}
            })
            dialog.show(supportFragmentManager)
            return
        }
        // Runs after returning from system settings and recomputes the label with the same two
        // checks as updateSettingUI.
        SDKUtil.openLocationSetting(this) { _: Int, _: Intent? ->
            mBinding!!.tvLocationState.text = if (SDKUtil.isLocationEnabled() && XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) "已开通" else "点击设置"
        }
    }

    private fun handlerLocationPermission() {
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                // The permission is now granted, so only the system location switch decides the
                // label.
                mBinding!!.tvLocationState.text = if (SDKUtil.isLocationEnabled()) "已开通" else "点击设置"
            }

            override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                // When the user chose not to be asked again, the system dialog will not appear, so
                // the app's permission page is opened instead.
                if (doNotAskAgain) {
                    XXPermissions.startPermissionActivity(this@SettingActivity, permissions)
                } else {
                    mBinding!!.tvLocationState.text = "点击设置"
                }
            }
        })
    }

    private fun gotoNotificationSetting() {
        SDKUtil.openNotificationSetting(this) { _: Int, _: Intent? -> mBinding!!.tvPushState.text = if (SDKUtil.areNotificationsEnabled()) "已开通" else "点击设置" }
    }

    private fun userAction() {
        if (UserInfoManager.isLogin) {
            doLogout()
        } else {
            LoginHelper.startLogin()
        }
    }

    /**
     * Public so it can be attached as a click handler. Ids not listed here are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_push_state -> gotoNotificationSetting()
            R.id.ll_location_state -> gotoLocationSetting()
            R.id.ll_refresh_frquency -> settingFrquency()
            R.id.ll_bus_remind -> settingRemind()
            R.id.ll_remind_ring -> settingRing()
            R.id.tv_user_action -> userAction()
            R.id.tv_unregister -> doUnregister()
        }
    }

    private fun doLogout() {
        // Logout happens only on confirm. Cancel does nothing.
        val dialog = createAlertDialog("提示", "确认退出当前账号吗？", "确认", "取消", object : CommonAlertDialog.OnButtonClickListener {
            override fun onPositiveClick(view: View?) {
                UserInfoManager.logout()
            }

            override fun onNegativeClick(view: View?) {}
        })
        dialog.show(supportFragmentManager)
    }

    private fun doUnregister() {
        ARouter.getInstance().build("/user_center/UnRegisterActivity").navigation()
    }

    /**
     * The player is stopped, released and nulled, so later `?.` calls become no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMediaPlayer?.stop()
        mMediaPlayer?.release()
        mMediaPlayer = null
    }

    override fun getDefaultTitle(): String {
        return "设置"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }
}
