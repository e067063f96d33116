package com.fenvolin.buslineplan.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.click
import com.fenvolin.buslineplan.BR
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.databinding.ActivityMapLocationPickBinding
import com.fenvolin.buslineplan.viewmodel.MapLocationPickViewModel

/**
 * Picks a point on the map: the place found under the map's centre is offered as the start, the
 * end or a commonly used place (map_location_pick_type 1, 2 or 3), and the button hands it back
 * to the caller as map_location_pick_result.
 */
class MapLocationPickActivity :
    BaseBindingActivity<ActivityMapLocationPickBinding, MapLocationPickViewModel>() {

    @JvmField
    var pickType: Int = MapLocationPickViewModel.LOCATION_START

    override fun getLayoutRes() = R.layout.activity_map_location_pick

    override fun getInitVariableId() = BR.vm

    override fun getDefaultTitle() = "地图选点"

    override fun initViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        mViewModel?.pickType = pickType
        mBinding.mapView.onCreate(savedInstanceState)
        mViewModel?.initMap(mBinding.mapView.map)
        mBinding.button.click {
            val poiItem = mViewModel?.poiItem ?: return@click
            setResult(Activity.RESULT_OK, Intent().putExtra("map_location_pick_result", poiItem))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        mBinding.mapView.onDestroy()
        super.onDestroy()
    }
}
