/*
 * Runs a permission opt-in screen with two toggle rows, location and storage, which start
 * selected, while initData fills mPermissions with all three permissions. Tapping a row flips its
 * selection and removes or re-adds the matching permissions, so the list always mirrors the rows
 * that are selected. Confirm requests whatever is left through XXPermissions. Cancel skips the
 * request. Both store the request flag in CacheDataUtil and then navigate to the tab route and
 * finish. A back press must be repeated within two seconds to exit the app.
 */
package com.fenvolin.shiyanbus

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.shiyanbus.databinding.ActivityRequestPermissionsBinding

class RequestPermissionsActivity : BaseBindingActivity<ActivityRequestPermissionsBinding, BaseViewModel>() {


    private var mRlLocation: RelativeLayout? = null
    private var mRlStorage: RelativeLayout? = null
    private var mIvLocation: ImageView? = null
    private var mIvStorage: ImageView? = null

    /**
     * Requested permissions, kept in step with the row selection: a selected row means its
     * permissions are in this list. For example, tapping storage once leaves only
     * ACCESS_FINE_LOCATION, and tapping it again appends both storage permissions back at the end.
     */
    private val mPermissions = ArrayList<String>()
    /**
     * Set by the first back press and cleared by a delayed post two seconds later, so only a
     * second press inside that window exits.
     */
    private var mIsPrepareExit = false

    override fun getLayoutRes(): Int = R.layout.activity_request_permissions

    override fun getInitVariableId(): Int = 0
    override fun getTitleBarType(): Int = 0

    override fun initViews(savedInstanceState: Bundle?) {

        mRlLocation = findViewById(R.id.rl_location)
        mRlStorage = findViewById(R.id.rl_storage)

        mIvLocation = findViewById(R.id.iv_location)
        mIvStorage = findViewById(R.id.iv_storage)

        // Every row starts selected, matching the full list that initData builds.
        mRlLocation!!.isSelected = true
        mRlStorage!!.isSelected = true
        mIvLocation!!.isSelected = true
        mIvStorage!!.isSelected = true

    }

    override fun initData() {

        mPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        mPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        mPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)

    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.rl_location -> {
                // The old state is passed on, so a row that was selected before the tap has its
                // permissions removed.
                val selected = mRlLocation!!.isSelected
                mRlLocation!!.isSelected = !selected
                mIvLocation!!.isSelected = !selected
                controlLocationPermission(selected)
            }
            R.id.rl_storage -> {
                val select = mRlStorage!!.isSelected
                mRlStorage!!.isSelected = !select
                mIvStorage!!.isSelected = !select
                controlStoragePermission(select)
            }
            R.id.tv_confirm -> {
                requestPermission()
                // The flag is stored as soon as the request starts, not when its result arrives.
                CacheDataUtil.setRequestPermissions(true)
            }
            R.id.tv_cancel -> {
                CacheDataUtil.setRequestPermissions(true)
                navigateJump()
            }
            else -> {
            }
        }
    }

    override fun onInterceptBackPressed(): Boolean {
        if (!mIsPrepareExit) {
            mIsPrepareExit = true
            ToastUtil.showShort("再按一次退出APP")
            mHandler.postDelayed({ mIsPrepareExit = false }, 2000)
        } else {
            App.exit()
        }
        // Always returns true, so back never falls through to the default finish; leaving happens
        // only through App.exit().
        return true
    }

    private fun requestPermission() {
        // With both rows deselected there is nothing to ask for, so the system dialog is skipped.
        if (mPermissions.isEmpty()) {
            navigateJump()
            return
        }
        XXPermissions.with(this)
            .permission(*mPermissions.toTypedArray<String>())
            .request(object : OnPermissionCallback {

                // Granted and denied both continue to the same route, so the user moves on
                // whatever they answer.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    navigateJump()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    navigateJump()
                }

            })
    }

    private fun navigateJump() {
            ARouter.getInstance().build("/app/native/tab").navigation()
        // Finishing takes this screen off the back stack once the tab route has been started.
        finish()
    }

    private fun controlLocationPermission(select: Boolean) {

        if (true == select) {
            mPermissions.remove(Manifest.permission.ACCESS_FINE_LOCATION)
        } else if (!mPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun controlStoragePermission(select: Boolean) {

        // Storage covers two permissions, and they are removed or re-added together. The contains
        // checks keep them from being added twice.
        if (true == select) {
            mPermissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            mPermissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            if (!mPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                mPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (!mPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                mPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

}
