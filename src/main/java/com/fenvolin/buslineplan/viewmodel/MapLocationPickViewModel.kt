/*
 * Lets the user pick a place by panning a map. When the camera stops, its center is
 * reverse-geocoded. On success, a POI search runs within 3000 m of that center. The first POI
 * found is published through mapPickLocationInfo, and the marker is redrawn at the camera center.
 * initMap must run before anything touches mAMap. searchLatLngPoint is only set by a camera stop,
 * which always comes before the geocode and POI callbacks that read it.
 */
package com.fenvolin.buslineplan.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.Point
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.manager.LocationManager
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.model.MapPickLocationInfo
import com.fenvolin.buslineplan.utils.AMapUtil
import com.fenvolin.buslineplan.utils.getFormatDistance

/**
 * Acts as listener for both its own geocode search and each POI search it creates, but only the
 * reverse-geocode and POI-list callbacks do any work.
 */
class MapLocationPickViewModel(mApplication: Application) : BaseViewModel(mApplication), GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    companion object {
        const val LOCATION_START = 1
        const val LOCATION_END = 2
        const val LOCATION_COMMONLY = 3
    }

    /**
     * Defaults to LOCATION_START, and any value outside the three constants also gets the start
     * wording from getLocationTypeText.
     */
    var pickType: Int = 1
    private lateinit var mAMap: AMap
    private var poiItems: List<PoiItem>? = null
    var poiItem: PoiItem? = null
    private var poiSearch: PoiSearch? = null
    /**
     * Pipe-separated category filter for PoiSearch.Query. Because searchKey is empty, the search
     * is narrowed only by these categories and the circular bound.
     */
    private val searchType = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|通行设施"
    private val searchKey: String = ""
    /**
     * Assigned in onCameraChangeFinish, so reading it before the first camera stop throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchLatLngPoint: LatLonPoint
    val mapPickLocationInfo = MutableLiveData<MapPickLocationInfo>()
    /**
     * addPickLocationMarker overwrites this reference without removing the old marker, so
     * getCurrentLocation removes the old one first.
     */
    internal var locationMarker: Marker? = null
    /**
     * Created eagerly with this listener, so reverse-geocode results arrive in
     * onRegeocodeSearched.
     */
    private val geocoderSearch: GeocodeSearch = GeocodeSearch(mApplication).apply {
        setOnGeocodeSearchListener(this@MapLocationPickViewModel)
    }

    private fun getMarkerRes(): Int {
        return R.drawable.line_plan_icon_pick_location
    }

    /**
     * Maps pickType to the noun used in both the tip and the button text of updateLocationInfo.
     */
    private fun getLocationTypeText(): String {
        var locationTypeText = "起点"
        when (pickType) {
            LOCATION_START -> {
                locationTypeText = "起点"
            }
            LOCATION_END -> {
                locationTypeText = "终点"
            }
            LOCATION_COMMONLY -> {
                locationTypeText = "常用地点"
            }
        }
        return locationTypeText
    }

    fun initMap(aMap: AMap) {
        mAMap = aMap
        aMap.setCustomMapStyle(AMapUtil.getCustomStyle())
        aMap.setMyLocationEnabled(true)
        // Location updates are driven by LocationManager, so the map's own source does nothing
        aMap.setLocationSource(object : LocationSource {
            override fun activate(listener: LocationSource.OnLocationChangedListener?) {
            }

            override fun deactivate() {
            }
        })
        val myLocationStyle = MyLocationStyle()
        // A fully transparent stroke and fill hide the accuracy circle around the location dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {
                // Hides the info window while the map moves, since the marker is redrawn when the
                // new search finishes.
                locationMarker?.let {
                    it.hideInfoWindow()
                }
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                searchLatLngPoint = LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude)
                // Searches 3000 m around the stopped camera target.
                val query = RegeocodeQuery(searchLatLngPoint, 3000f, GeocodeSearch.AMAP)
                geocoderSearch.getFromLocationAsyn(query)
            }
        })
        aMap.setOnMapLoadedListener {
            // The first attempt returns early when no fix exists yet. The null check then lets the
            // first location fix add the marker without adding a second one when the first attempt
            // already succeeded.
            addPickLocationMarker()
            LocationManager.instance?.startLocation {
                locationSuccess { _ ->
                    if (locationMarker == null) {
                        addPickLocationMarker()
                    }
                }
            }
        }
    }

    /**
     * Re-centres on the device position, replacing whatever marker is shown.
     */
    fun getCurrentLocation() {
        LocationManager.instance?.startLocation {
            locationSuccess { _ ->
                locationMarker?.remove()
                addPickLocationMarker()
            }
        }
    }

    private fun doSearchQuery() {
        val query = PoiSearch.Query(searchKey, searchType)
        // Only the first page is requested, and onPoiSearched uses just its first item.
        query.pageSize = 30
        query.pageNum = 0
        poiSearch = PoiSearch(getMApplication(), query)
        poiSearch?.apply {
            setOnPoiSearchListener(this@MapLocationPickViewModel)
            // Circle of 3000 m around the point from the last camera stop.
            bound = PoiSearch.SearchBound(searchLatLngPoint, 3000)
            searchPOIAsyn()
        }
    }

    internal fun addPickLocationMarker() {
        // Without a known position, nothing changes: no marker is added and the camera stays put.
        if (LocationManager.hasLocation().not()) return
        val marker = LatLng(LocationManager.mLatitude, LocationManager.mLongitude)
        locationMarker = mAMap.addMarker(
            MarkerOptions()
                .position(marker)
                .icon(BitmapDescriptorFactory.fromResource(getMarkerRes()))
                .anchor(0.5f, 0.5f)
        )
        locationMarker?.position = marker
        locationMarker?.setZIndex(1f)
        // Centres the camera on the position at zoom level 16.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker, 16f))
    }

    private fun updateLocationInfo(poiItem: PoiItem?) {
        if (poiItem == null) return
        // The distance is measured from the device position in LocationManager, not from the map
        // center, so panning away does not shrink it.
        val currentLatLng = LatLng(LocationManager.mLatitude, LocationManager.mLongitude)
        val poiLatLng = LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude)
        val distance = AMapUtils.calculateLineDistance(currentLatLng, poiLatLng)
        mapPickLocationInfo.value = MapPickLocationInfo().apply {
            tips = "将此处设置为${getLocationTypeText()}："
            title = poiItem.title
            // The detail is the formatted straight-line distance, a space, and the POI snippet.
            detail = "${distance.getFormatDistance()} ${poiItem.snippet}"
            buttonText = "设为${getLocationTypeText()}"
        }
    }

    override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
        // Assigned before the result code is checked, so a failed search clears the previous list.
        poiItems = poiResult?.pois
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult?.query != null) {
                if (!poiItems.isNullOrEmpty()) {
                    // The first POI of the result is taken as the picked place.
                    poiItem = poiItems!![0]
                    updateLocationInfo(poiItem)
                    val cameraPosition = mAMap.cameraPosition
                    // The camera target's screen pixel is read before the marker is replaced.
                    // setPositionByPixels then ties the new marker to that pixel rather than to a
                    // map coordinate.
                    val toScreenLocation: Point = mAMap.projection.toScreenLocation(cameraPosition.target)
                    locationMarker?.remove()
                    locationMarker = mAMap.addMarker(
                        MarkerOptions()
                            .title(if (TextUtils.isEmpty(poiItem?.title)) "" else poiItem?.title)
                            .snippet(if (TextUtils.isEmpty(poiItem?.snippet)) "" else poiItem?.snippet)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(getMarkerRes()))
                    )
                    // Stores the picked POI on the marker itself as well as in poiItem.
                    locationMarker?.`object` = poiItem
                    locationMarker?.setPositionByPixels(toScreenLocation.x, toScreenLocation.y)
                    locationMarker?.setZIndex(1f)
                    return
                }
            }
        }
        // Reached by every failure path: a non-success code, a missing query, or an empty POI
        // list.
        ToastUtil.showShort("地图选点失败，请重新选点或者使用搜索位置功能")
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A success without a formatted address ends silently, with no search and no toast.
            if (regeocodeResult?.regeocodeAddress?.formatAddress != null) {
                doSearchQuery()
            }
        } else {
            ToastUtil.showShort("地图选点失败，请重新选点或者使用搜索位置功能")
            // Only this failure branch is logged, with the service's result code.
            Log.e("MapLocationPick", "error code is $rCode")
        }
    }

    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

    }

}
