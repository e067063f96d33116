/*
 * Shows a list of points of interest over an AMap map, with a custom top bar in a coordinator
 * layout. initViews sizes the layout around the status bar, sets up the adapter and map, and then
 * passes the saved state to MapView.onCreate. onResume, onPause and onDestroy forward to the
 * MapView as well. Every onResume asks the view model for a location, and initData moves the
 * camera to each emitted position. Back and return buttons close the screen.
 */
package com.fenvolin.buslive.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.buslive.R
import com.fenvolin.buslive.adapter.PoiListAdapter
import com.fenvolin.buslive.databinding.ActivityPoiListBinding
import com.fenvolin.buslive.viewmodel.PoiListViewModel
import com.fenvolin.buslive.widget.TopLayoutBehavior

class PoiListActivity:BaseBindingActivity<ActivityPoiListBinding, PoiListViewModel>(), View.OnClickListener {

    private var mAdapter: PoiListAdapter? = null
    private var mMap: AMap? = null

    override fun getLayoutRes() = R.layout.activity_poi_list

    /**
     * The layout draws its own title text and back buttons.
     */
    override fun getTitleBarType() = 0

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
        // A location request runs on every resume, so returning to the screen recenters the map.
        mViewModel?.doLocation()
        mBinding.mapView.onResume()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initLayout()
        initAdapter()
        initMapView()
        mBinding.tvTitleName.text = "网点查询"
        mBinding.mapView.onCreate(savedInstanceState)
        mBinding.ivBack.setOnClickListener(this)
        mBinding.mapPageReturn.setOnClickListener(this)
    }

    override fun initData() {
        mViewModel?.mLocationInfo?.observe(this, Observer {
            // Animates to the reported point at zoom 14, the same level the map starts at.
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 14F))
        })
    }

    private fun initLayout() {
        // Top offset is statusBarHeight plus 44.getPx(); for example, 60 plus 132 gives 192.
        val offset = statusBarHeight + 44.getPx()
        // Padding the frame by the offset starts its content below the top bar. The same offset
        // drives the TopLayoutBehavior on llLocation.
        mBinding.frameLayout.setPadding(0,offset,0,0)
        val topLayoutBehavior = TopLayoutBehavior(offset)
        val layoutParams = mBinding.llLocation.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = topLayoutBehavior
        mBinding.llLocation.layoutParams = layoutParams
        // Back row: 12.getPx() from the left, and the status bar height plus 8.getPx() from the
        // top.
        mBinding.llTopBack.setPadding(12.getPx(),statusBarHeight + 8.getPx(),0,0)
        val vPlaceholderParams = mBinding.vPlaceholder.layoutParams
        // The placeholder takes exactly the status bar's height.
        vPlaceholderParams.height = statusBarHeight
        mBinding.vPlaceholder.layoutParams = vPlaceholderParams
    }

    private fun initAdapter() {
        mAdapter = PoiListAdapter(R.layout.item_poi_info)
        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.v_divider_line))
        mAdapter?.setFooterView(initFootView())
        // Keeps the footer hidden while the adapter shows its empty view.
        mAdapter?.footerWithEmptyEnable = false
        mBinding.rvPoiList.addItemDecoration(dividerItemDecoration)
        mBinding.rvPoiList.adapter = mAdapter
    }

    private fun initMapView() {
        // This is the AMap instance, despite its name.
        val uiSetting = mBinding.mapView.map
        uiSetting.isMyLocationEnabled = true
        uiSetting.uiSettings.isZoomControlsEnabled = false
        uiSetting.uiSettings.isScaleControlsEnabled = true
        uiSetting.uiSettings.isRotateGesturesEnabled = false
        uiSetting.uiSettings.isTiltGesturesEnabled = false
        uiSetting.uiSettings.logoPosition = 0
        val bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_my_location)
        val myLocationStyle = MyLocationStyle()

        // Location updates are requested every 2000 ms.
        myLocationStyle.interval(2000)
        myLocationStyle.myLocationType(5)
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0,0,0,0))
        //自定义精度范围的圆形填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.myLocationIcon(bitmapDescriptor)
        uiSetting.setMyLocationStyle(myLocationStyle)
        // Zoom 14 applies until the first location moves the camera.
        uiSetting.moveCamera(CameraUpdateFactory.zoomTo(14F))
        // Kept so the location observer can animate this map.
        mMap = uiSetting
    }

    private fun initFootView(): View {
        // Inflated without a parent; the adapter attaches it as the footer.
        return LayoutInflater.from(this).inflate(R.layout.common_footer_view, null,false)
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both back controls simply finish the activity.
            R.id.iv_back,R.id.map_page_return -> {
                finish()
            }
            R.id.iv_location -> {
                mViewModel?.doLocation()
            }
        }
    }
}
