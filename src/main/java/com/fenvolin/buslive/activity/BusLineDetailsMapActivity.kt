/*
 * Shows one bus line, its stops and live bus positions on an AMap map. initViews injects the
 * routed extras, passes busLine to BusLineMapViewModel and configures the map. initData starts the
 * line search and observes two LiveData sources. A busLineItem result rebuilds the BusLineOverlay
 * and centers the camera on a stop, while lineDetailLiveData redraws only the bus markers. A
 * Handler runnable reposts itself and requests line details at the cached interval until onDestroy
 * cancels it.
 */
package com.fenvolin.buslive.activity

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.constants.AppConfig
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.buslive.BR
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.ActivityBusLineDetailsBinding
import com.fenvolin.buslive.model.BusLine
import com.fenvolin.buslive.model.BusLive
import com.fenvolin.buslive.utils.BusLineOverlay
import com.fenvolin.buslive.viewmodel.BusLineMapViewModel
import com.fenvolin.buslive.viewmodel.LineDetailViewModel

class BusLineDetailsMapActivity : BaseBindingActivity<ActivityBusLineDetailsBinding, BusLineMapViewModel>() {

    /**
     * Used only when no stop matches mBusStopName: true centers the camera on the first stop,
     * false on the last.
     */
    @JvmField
    @Autowired
    var isLinePositive: Boolean = true

    @JvmField
    @Autowired
    var busInfo: ArrayList<BusLive>? = null

    @JvmField
    @Autowired(name = "busLine")
    var busLine: BusLine? = null

    /**
     * Matched against busStationName to pick the stop the camera zooms to.
     */
    @JvmField
    @Autowired(name = "busStop")
    var mBusStopName: String? = null

    /**
     * Sent to lineDetail on every periodic refresh; when absent, the runnable keeps rescheduling
     * but requests nothing.
     */
    @JvmField
    @Autowired(name = "line_id")
    var mLineId: String? = null

    @JvmField
    @Autowired(name = "station_id")
    var mStationId: String? = null

    private var mLineDetailViewModel: LineDetailViewModel? = null
    override fun getLayoutRes() = R.layout.activity_bus_line_details

    override fun getTitleBarMode() = 2

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run first, because it fills the @Autowired fields from the intent extras that the
        // following lines read.
        ARouter.getInstance().inject(this)
        mViewModel?.apply {
            busLine = this@BusLineDetailsMapActivity.busLine
        }
        // create() builds a new instance each call, outside this activity's ViewModelStore, so it
        // is not reused after recreation.
        mLineDetailViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApp.baseApp!!).create(
            LineDetailViewModel::class.java
        )
        Log.i("jscc", "目标经纬度002：$mBusStopName")
        busLine?.lineName?.let { titleBar?.setTitle(it) }
        mMap = mBinding.mapView.map?.apply {
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isScaleControlsEnabled = true
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
        }
        // AMap's MapView needs the activity's lifecycle calls; this call and the onResume, onPause
        // and onDestroy overrides forward them.
        mBinding.mapView.onCreate(savedInstanceState)
        mMap?.setOnMarkerClickListener(null)
        mMap?.setInfoWindowAdapter(null)
    }

    override fun getInitVariableId() = BR.vm

    override fun initData() {
        super.initData()
        mViewModel?.searchLine()

        // Live refresh path: only the bus markers are replaced, while the stops and line already
        // drawn by the overlay stay.
        mLineDetailViewModel?.lineDetailLiveData?.observe(this, Observer { it ->
            mRouteOverlay?.removeMarker()
            mBusInfo.clear()
            it.busInfo?.let {
                mBusInfo.addAll(it)
            }
            mRouteOverlay?.addCarToMap()
        })

        mViewModel?.busLineItem?.observe(this, Observer {
            mMap?.clear()
            mBusInfo.clear()
            mViewModel!!.apply {
                // Inside apply, isLinePositive is the view model's LiveData, not the activity
                // field, and only an explicit true selects the intent's busInfo.
                val businfo = if (isLinePositive.value == true) {
                    this@BusLineDetailsMapActivity.busInfo
                } else {
                    reverseBusInfo.value
                }
                businfo?.let {
                    mBusInfo.addAll(it)
                }
            }
            mRouteOverlay = BusLineOverlay(mMap, it, mBusInfo)
            //移除站点titleMarker，移除线
            mRouteOverlay?.removeFromMap()
            //将站点，线搞到地图上去
            mRouteOverlay?.addToMap()

            // If several stops share the name, the camera animates to each in turn and ends on the
            // last match; 17f is the zoom level.
            for (stationInfo in it.busStations ?: emptyList()) {
                if (stationInfo.busStationName.equals(mBusStopName)) {
                    iHaveAValue = true
                    mMap?.apply {
                        animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    stationInfo.latLonPoint.latitude,
                                    stationInfo.latLonPoint.longitude
                                ), 17f
                            )
                        )
                    }
                }
            }
            Log.i(TAG, "initData: $isLinePositive")
            if (!iHaveAValue) {
                val stationInfo = if (isLinePositive) {
                    it.busStations?.firstOrNull()
                } else {
                    it.busStations?.lastOrNull()
                }
                stationInfo?.let {
                    mMap?.apply {
                        animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    it.latLonPoint.latitude,
                                    it.latLonPoint.longitude
                                ), 17f
                            )
                        )
                    }
                }
            }
        })

        mRefreshInterval = CacheDataUtil.getRefreshFrequency()
        // The interval is in seconds, so a setting of 10 posts the first refresh after 10000 ms.
        if (mRefreshInterval != AppConfig.USERCENTER_AUTO_SETTING_NONE) {
            mHandler.postDelayed(mRefreshRunnable, mRefreshInterval * 1000L)
        }
    }

    private val mRefreshRunnable = object : Runnable {
        override fun run() {
            mLineId?.let { mLineDetailViewModel?.lineDetail(it) }
            mHandler.postDelayed(this, mRefreshInterval * 1000L)
        }
    }

    private var mRefreshInterval = 10

    var mRouteOverlay: BusLineOverlay? = null
    var iHaveAValue = false


    private var mMap: AMap? = null
    /**
     * Holds the current bus positions and is passed to the overlay; both observers clear and
     * refill it.
     */
    var mBusInfo: ArrayList<BusLive> = arrayListOf()

    override fun onDestroy() {
        // Cancelling first keeps the refresh runnable from firing after the activity is torn down.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }
}
