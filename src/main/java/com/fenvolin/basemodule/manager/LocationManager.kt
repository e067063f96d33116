/*
 * Wraps the AMap location client in a process-wide singleton that hands results to
 * caller-registered callbacks. startLocation sets up or reuses the client and stores the callbacks
 * registered on a LocationCallBack. If a cached result is under ten seconds old, it answers with
 * that. Otherwise it checks fine-location permission, prompting and requesting it when missing,
 * and starts the client. AMap results arrive in onLocationChanged, which caches successes and
 * routes every outcome through locationComplete. stopLocation and release destroy the client, so
 * the next start builds a new one.
 */
package com.fenvolin.basemodule.manager

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.base.BaseActivity
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.model.LocationInfo
import android.view.View

/**
 *
 * 定位管理类
 * [LocationManager]
 */
class LocationManager private constructor() : AMapLocationListener {

    private fun initLocationOption(option: AMapLocationClientOption?, onlyOnce: Boolean) {
        // Reuses a live client; after stopLocation or release cleared it, a new one is created
        // with this singleton as its listener.
        mLocationClient = mLocationClient ?: AMapLocationClient(BaseApp.getAppContext()).apply {
            setLocationListener(this@LocationManager)
        }
        // A caller-supplied option replaces the defaults entirely, so onlyOnce is then ignored.
        mLocationClient!!.setLocationOption(option ?: defaultOption {
            it.isOnceLocation = onlyOnce
            it.isOnceLocationLatest = false
        })
    }

    private fun defaultOption(block: ((AMapLocationClientOption) -> Unit)? = null): AMapLocationClientOption {

        val option = AMapLocationClientOption().apply {
            // The caller's block runs first, so the mode, interval and address flag set after it
            // override anything the block sets for them.
            block?.invoke(this)
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // The 2000 ms interval only matters when isOnceLocation is false.
            interval = 2000
            isNeedAddress = false
        }
        return option
    }

    private var mLocationClient: AMapLocationClient? = null

    private var mLocationSuccess: ((locationInfo: LocationInfo) -> Unit)? = null

    private var mLocationError: ((code: Int, msg: String) -> Unit)? = null

    companion object {
        /**
         * Coordinates of the last successful fix, written in locationComplete and 0.0 until one
         * arrives.
         */
        var mLatitude: Double = 0.0
        var mLongitude: Double = 0.0

        /**
         * An exact 0.0 in either coordinate counts as no fix yet.
         */
        fun hasLocation() = mLatitude != 0.0 && mLongitude != 0.0

        @Volatile
        private var sInstance: LocationManager? = null

        var mLocationInfo: LocationInfo? = null

        /**
         * Double-checked locking: the volatile field lets the unlocked first read see a fully
         * built instance, and the second check inside the lock stops two threads from each
         * creating one.
         */
        fun getInstance(): LocationManager? {
            if (sInstance == null) {
                synchronized(LocationManager::class.java) {
                    if (sInstance == null) {
                        sInstance = LocationManager()
                    }
                }
            }
            return sInstance
        }

        /**
         * The same singleton read as a property (LocationManager.instance).
         */
        val instance: LocationManager?
            @JvmName("instanceValue") get() = getInstance()
    }

    //开始定位，缓存未过期时直接返回上次的定位结果
    fun startLocation(
        option: AMapLocationClientOption? = null,
        onlyOnce: Boolean = true,
        // Callers set the callbacks either on the receiver (locationSuccess { }) or on it (it.locationSuccess { }).
        locationCallBack: (LocationCallBack.(LocationCallBack) -> Unit)? = null
    ) {
        initLocationOption(option, onlyOnce)
        // The callback object writes into the singleton's fields and the lambda gets it as both
        // receiver and argument; callbacks set here replace those from any earlier call.
        getInstance()?.let { it.LocationCallBack().let { callBack -> locationCallBack?.invoke(callBack, callBack) } }
        // With CACHE_DURATION at 10000 ms, a fix stored at t and a call at t+8000 is answered at
        // once from mLocationInfo without touching permissions or the client; at t+12000 a new fix
        // is requested.
        if (System.currentTimeMillis() - mLatestLocationTime < CACHE_DURATION && mLocationInfo != null) {
            mLocationSuccess?.invoke(mLocationInfo!!)
            return
        }

        // When fine-location permission is missing the client is not started here; it starts only
        // if the dialog leads to a grant.
        if (ContextCompat.checkSelfPermission(
                BaseApp.getAppContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showPermissionDialog(
                BaseApp.baseApp!!.resources.getString(R.string.privacy_location_bus_query)
            )
            return
        }
        mLocationClient!!.startLocation()
    }

    private fun requestPermission() {
        XXPermissions.with(BaseApp.baseApp!!.topActivity as FragmentActivity)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    mLocationClient!!.startLocation()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // If the user chose not to be asked again, the permission settings screen is
                    // opened instead and no error callback is made.
                    if (doNotAskAgain) XXPermissions.startPermissionActivity(
                        BaseApp.baseApp!!.topActivity!!, permissions
                    )
                    else {
                        // Code 12 is reported for a missing permission here and in the dialog's
                        // cancel path.
                        locationComplete(null, 12, "缺少定位权限")
                    }
                }
            })
    }

    private fun showPermissionDialog(content: String) {
        DialogFactory.createAlertDialog(
            "提示",
            content,
            "确定",
            "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View?) {
                    requestPermission()
                }

                override fun onNegativeClick(view: View?) {
                    locationComplete(null, 12, "缺少定位权限")
                }
            }).show((BaseApp.baseApp!!.topActivity as BaseActivity).supportFragmentManager)
    }

    /**
     * Destroys the client so the next startLocation builds a fresh one; the cached result and the
     * callbacks are kept.
     */
    fun stopLocation() {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // errorCode 0 marks success; the result and its time are cached before the callback runs.
        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            val info = LocationInfo().apply {
                province = aMapLocation.province
                city = aMapLocation.city
                cityCode = aMapLocation.cityCode
                latitude = aMapLocation.latitude
                longitude = aMapLocation.longitude
                district = aMapLocation.district
                adCode = aMapLocation.adCode
                address = aMapLocation.address
                positionName = aMapLocation.poiName
                street = aMapLocation.street
                aoiName = aMapLocation.aoiName
            }
            mLocationInfo = info
            mLatestLocationTime = System.currentTimeMillis()
            locationComplete(info, AMapLocation.LOCATION_SUCCESS, "")
        } else {
            val errText =
                if (aMapLocation == null) "定位失败" else aMapLocation.errorInfo
            val errorCode =
                if (aMapLocation == null) -1 else aMapLocation.errorCode
            locationComplete(null, errorCode, errText)
        }
    }

    private fun locationComplete(locationInfo: LocationInfo?, errorCode: Int, errorInfo: String) {
        // Only a non-null info counts as success and updates the companion coordinates; otherwise
        // the error callback gets the code and message, and a callback left null drops the result.
        locationInfo?.let {
            mLatitude = locationInfo.latitude
            mLongitude = locationInfo.longitude
            mLocationSuccess?.invoke(locationInfo)
        } ?: run {
            mLocationError?.invoke(errorCode, errorInfo)
        }
    }

    fun release() {
        mLocationClient?.let {
            it.stopLocation()//停止定位
            it.onDestroy()//销毁定位客户端。
            mLocationClient = null
        }
    }

    /**
     * Time of the last successful fix; at 0 the cache check in startLocation fails until one
     * arrives.
     */
    private var mLatestLocationTime: Long = 0
    private val CACHE_DURATION: Long = 10000

    inner class LocationCallBack {
        /**
         * Each setter overwrites the single stored callback on the outer singleton, so only the
         * latest registration is called.
         */
        fun locationSuccess(block: ((locationInfo: LocationInfo) -> Unit)?) {
            mLocationSuccess = block
        }

        fun locationError(block: ((code: Int, msg: String) -> Unit)?) {
            mLocationError = block
        }
    }
}
