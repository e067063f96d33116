/*
 * The two Intent fields are filled before the title bar exists, and they then decide the title,
 * the remark field and what save sends. A place tapped in the list or returned by the map picker
 * goes through pick, which hands it to the view model and shows its title. The current location is
 * requested from the view model and shown when selectMyLocation reports it. Save either copies the
 * view model's picked place into the address handed in or sends a new one, with a callback that
 * finishes the screen.
 */
package com.fenvolin.buslineplan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.click
import com.fenvolin.basemodule.extension.clickWithTrigger
import com.fenvolin.basemodule.extension.navigation
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buslineplan.BR
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.adapter.SearchPoiAdapter
import com.fenvolin.buslineplan.databinding.ActivityCommonlyAddressEditBinding
import com.fenvolin.buslineplan.model.CommonlyAddress
import com.fenvolin.buslineplan.viewmodel.CommonlyAddressEditViewModel
import com.fenvolin.buslineplan.viewmodel.MapLocationPickViewModel

/**
 * Sets a commonly used address (commonly_address_type 1 home, 2 company, 3 other): the place is
 * picked from the search results or history, the current location or the map; an other address
 * also takes a remark as its label. Saving adds a new address, or changes the one handed in as
 * commonly_address, and closes the screen.
 */
class SearchPoiActivity :
    BaseBindingActivity<ActivityCommonlyAddressEditBinding, CommonlyAddressEditViewModel>() {

    /**
     * Values of commonly_address_type; they choose the title and whether the remark field shows.
     */
    companion object {
        private const val TYPE_HOME = 1
        private const val TYPE_COMPANY = 2
        private const val TYPE_OTHERS = 3
    }

    @JvmField
    var commonlyAddress: CommonlyAddress? = null

    @JvmField
    var addressType: Int = TYPE_OTHERS

    private lateinit var mAdapter: SearchPoiAdapter
    /**
     * Registered in initViews, before the activity is started, which registerForActivityResult
     * requires.
     */
    private lateinit var mapPickLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutRes() = R.layout.activity_commonly_address_edit

    override fun getInitVariableId() = BR.vm

    override fun beforeSetContentView(savedInstanceState: Bundle?) {
        // Read before the title bar is made, since the title names the kind of address.
        ARouter.getInstance().inject(this)
    }

    /**
     * Called while the title bar is made, after beforeSetContentView has injected addressType; any
     * unknown type gets the general title.
     */
    override fun getDefaultTitle() = when (addressType) {
        TYPE_HOME -> "设置家的地址"
        TYPE_COMPANY -> "设置公司的地址"
        else -> "设置常用地址"
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mapPickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A cancelled pick, or a result without map_location_pick_result, gives null here
                // and leaves the shown place unchanged.
                it.data?.getParcelableExtra<PoiItem>("map_location_pick_result")?.let { poi ->
                    pick(poi)
                }
            }
        mAdapter = SearchPoiAdapter()
        mBinding.rvPoiList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            pick(adapter.getItem(position) as PoiItem)
        }
        mBinding.etSearch.doAfterTextChanged {
            // Each edit searches with the trimmed text; a cleared box searches with an empty
            // string.
            mViewModel?.poiSearch(it?.toString()?.trim() ?: "")
        }
        mBinding.layoutPickAddress.llCurrentLocation.clickWithTrigger {
            mViewModel?.getCurrentLocation()
        }
        mBinding.layoutPickAddress.llMapLocationPick.clickWithTrigger {
            val postcard = ARouter.getInstance().build("/bus_line_plan/MapLocationPickActivity")
                .withInt("map_location_pick_type", MapLocationPickViewModel.LOCATION_COMMONLY)
            navigation(mapPickLauncher, this, postcard)
        }
        // Only an other address has a remark; home and company hide the field, and save sends a
        // null remark for them.
        mBinding.etRemark.visibility = if (addressType == TYPE_OTHERS) View.VISIBLE else View.GONE
        // For a new address commonlyAddress is null, so both fields start empty.
        mBinding.etRemark.setText(commonlyAddress?.labelText)
        mBinding.tvPickedAddress.text = commonlyAddress?.locationName
        mBinding.tvSave.click { save() }
    }

    override fun initData() {
        mViewModel?.searchPoiResult?.observe(this) {
            mAdapter.setList(it.isHistory, it.data)
        }
        mViewModel?.selectMyLocation?.observe(this) {
            mBinding.tvPickedAddress.text = it.title
        }
        mViewModel?.getPoiHistory()
    }

    private fun pick(item: PoiItem) {
        mViewModel?.pickLocation(item)
        mBinding.tvPickedAddress.text = item.title
    }

    private fun save() {
        val picked = mViewModel?.getPickedLocation()
        val address = commonlyAddress
        // A new address needs a picked place, but an address being edited may be saved with only a
        // changed remark.
        if (picked == null && address == null) {
            ToastUtil.showShort("请选择地点")
            return
        }
        // The remark is trimmed, so a remark of only spaces becomes an empty label.
        val remark = if (addressType == TYPE_OTHERS) mBinding.etRemark.text.toString().trim() else null
        mViewModel?.setRemark(remark)
        // An address being changed takes the newly picked place and remark; the view model sends
        // it as it is.
        if (address != null) {
            // Without a new pick the address keeps its old place and city.
            picked?.let {
                address.locationName = it.title
                address.locationDetail = it.snippet
                address.latitudeInfo = it.latLonPoint.latitude.toString()
                address.longitudeInfo = it.latLonPoint.longitude.toString()
                address.cityName = it.cityName
                address.cityCode = it.cityCode
            }
            if (addressType == TYPE_OTHERS) address.labelText = remark
        }
        // A null address here means a new one of addressType; finish is passed as the callback, so
        // the screen stays open until the view model calls it.
        mViewModel?.addOrEditCommonlyAddress(address, addressType) { finish() }
    }
}
