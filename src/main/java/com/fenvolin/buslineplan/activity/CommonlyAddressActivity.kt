/*
 * Shows the user's saved addresses as one home slot, one company slot and a list of other entries,
 * and lets each one be picked, edited or deleted. Each list from the view model's
 * commonlyAddressList is split by locationType into the two slots and the adapter, and the home
 * and company entries are kept in fields. Tapping a saved entry turns its stored coordinates into
 * a PoiItem, sends it to the line plan screen and finishes this screen. Tapping an empty slot, the
 * footer or Edit opens the POI search screen with a type code. One bottom dialog serves every
 * entry and acts on pickAddress, so each click sets pickAddress before it opens the dialog or the
 * search screen.
 */
package com.fenvolin.buslineplan.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.adapter.BaseRecyclerBindingAdapter
import com.fenvolin.basemodule.dialog.BaseDialog
import com.fenvolin.basemodule.dialog.CustomViewDialog
import com.fenvolin.basemodule.extension.buildCustomViewDialog
import com.fenvolin.basemodule.extension.click
import com.fenvolin.buslineplan.BR
import com.fenvolin.buslineplan.R
import com.fenvolin.buslineplan.databinding.ActivityCommonlyAddressNewBinding
import com.fenvolin.buslineplan.databinding.DialogSettingAddressBinding
import com.fenvolin.buslineplan.databinding.ItemCommonlyAddressBinding
import com.fenvolin.buslineplan.model.CommonlyAddress
import com.fenvolin.buslineplan.viewmodel.CommonlyAddressViewModel

class CommonlyAddressActivity :
    BaseBindingActivity<ActivityCommonlyAddressNewBinding, CommonlyAddressViewModel>() {
    /**
     * These codes are matched against locationType and also sent as commonly_address_type to the
     * search screen; only TYPE_OTHERS entries go into the recycler list.
     */
    companion object {
        private const val TYPE_HOME = 1
        private const val TYPE_COMPANY = 2
        private const val TYPE_OTHERS = 3
    }

    private lateinit var mAdapter: BaseRecyclerBindingAdapter<CommonlyAddress, ItemCommonlyAddressBinding>
    /**
     * The click listeners registered earlier in initViews read this only when clicked, so creating
     * it afterwards in initDialog works.
     */
    private lateinit var dialogBinding: DialogSettingAddressBinding
    private var mHomeAddress: CommonlyAddress? = null
    private var mCompanyAddress: CommonlyAddress? = null
    private var mDialog: CustomViewDialog? = null
    /**
     * The entry that the dialog, delete and edit act on; every row or slot click overwrites it,
     * and it is null when an empty slot was tapped.
     */
    private var pickAddress: CommonlyAddress? = null
    @JvmField
    var pickLocation: Boolean = false

    override fun getLayoutRes() = R.layout.activity_commonly_address_new

    override fun initViews(savedInstanceState: Bundle?) {
        // Fills this activity's route-parameter fields from the extras it was opened with.
        ARouter.getInstance().inject(this)
        // The edit icon is visible only while a home address is stored (see changeHomeUI), so
        // pickAddress is normally non-null here; it is labelled and bound before the dialog shows.
        mBinding.ivHomeEdit.click {
            pickAddress = mHomeAddress
            pickAddress?.labelText = "家"
            dialogBinding.setVariable(BR.item, pickAddress)
            mDialog?.show(supportFragmentManager)
        }

        mBinding.ivCompanyEdit.click {
            pickAddress = mCompanyAddress
            pickAddress?.labelText = "公司"
            dialogBinding.setVariable(BR.item, pickAddress)
            mDialog?.show(supportFragmentManager)
        }

        // An empty home slot opens search with TYPE_HOME. A stored one needs non-null latitude and
        // longitude, or the !! operators throw.
        mBinding.clHome.click {
            pickAddress = mHomeAddress
            if (pickAddress == null) {
                goSearchPoi(TYPE_HOME)
            } else {
                val lat = pickAddress!!.latitudeInfo!!
                val lng = pickAddress!!.longitudeInfo!!
                val poiItem = PoiItem(
                    null,
                    LatLonPoint(lat.toDouble(), lng.toDouble()),
                    pickAddress!!.locationName,
                    pickAddress!!.locationDetail
                )
                ARouter.getInstance().build("/bus_line_plan/LinePlanActivity")
                    .withParcelable("pick_location", poiItem).navigation()
                finish()
            }

        }

        // Same flow as the home slot, using the company entry and TYPE_COMPANY.
        mBinding.clCompany.click {
            pickAddress = mCompanyAddress
            if (pickAddress == null) {
                goSearchPoi(TYPE_COMPANY)
            } else {
                val lat = pickAddress!!.latitudeInfo!!
                val lng = pickAddress!!.longitudeInfo!!
                val poiItem = PoiItem(
                    null,
                    LatLonPoint(lat.toDouble(), lng.toDouble()),
                    pickAddress!!.locationName,
                    pickAddress!!.locationDetail
                )
                ARouter.getInstance().build("/bus_line_plan/LinePlanActivity")
                    .withParcelable("pick_location", poiItem).navigation()
                finish()
            }
        }

        initAdapter()
        initDialog()
    }

    private fun initAdapter(){
        mAdapter = object : BaseRecyclerBindingAdapter<CommonlyAddress, ItemCommonlyAddressBinding>(
            R.layout.item_commonly_address
        ) {
            override fun convert(
                holder: BaseDataBindingHolder<ItemCommonlyAddressBinding>,
                item: CommonlyAddress
            ) {
                holder.dataBinding?.setVariable(BR.item, item)
            }
        }
        // Only the operation icon is registered for child clicks, so the when below has a single
        // branch. Other entries use their locationName as the dialog label.
        mAdapter.addChildClickViewIds(R.id.iv_operation)
        mAdapter.setOnItemChildClickListener{ adapter,view,position ->
            when(view.id){
                R.id.iv_operation->{
                    pickAddress = mAdapter.getItem(position)
                    pickAddress?.labelText = pickAddress?.locationName
                    dialogBinding.setVariable(BR.item, pickAddress)
                    mDialog?.show(supportFragmentManager)
                }
            }
        }
        // Tapping the row body, not the icon, selects the entry as the trip location and closes
        // this screen.
        mAdapter.setOnItemClickListener{ adapter, view, position ->
            pickAddress = mAdapter.getItem(position)
            val lat = pickAddress!!.latitudeInfo!!
            val lng = pickAddress!!.longitudeInfo!!
            val poiItem = PoiItem(
                null,
                LatLonPoint(lat.toDouble(), lng.toDouble()),
                pickAddress!!.locationName,
                pickAddress!!.locationDetail
            )
            ARouter.getInstance().build("/bus_line_plan/LinePlanActivity")
                .withParcelable("pick_location", poiItem).navigation()
            finish()
        }
        // Keeps the add-address footer on screen even when the list of other entries is empty.
        mAdapter.footerWithEmptyEnable = true
        mAdapter.addFooterView(initFooterView())
        mBinding.rvOtherAddress.adapter = mAdapter
    }

    private fun initDialog(){
        dialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.dialog_setting_address,
            null,
            false
        )
        // The dialog's content is the bound layout, so setting BR.item before show() updates what
        // it displays.
        mDialog = this.buildCustomViewDialog {
            setContentView(dialogBinding.root)
            setPosition(BaseDialog.POSITION_BOTTOM)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }

        dialogBinding.ivClose.click {
            mDialog?.dismiss()
        }
        //删除地址
        dialogBinding.llAddressDelete.click {
            // The result comes back through deleteOrSetTopEvent, whose observer in initData
            // requeries the list and dismisses the dialog.
            mViewModel?.deleteAddress(pickAddress)
        }
        dialogBinding.llAddressEdit.click {
            // Unknown codes, and a null pickAddress, fall back to TYPE_OTHERS; for example
            // locationType 2 stays 2, while 5 becomes 3.
            val type = when (pickAddress?.locationType) {
                TYPE_HOME -> TYPE_HOME
                TYPE_COMPANY -> TYPE_COMPANY
                else -> TYPE_OTHERS
            }
            goSearchPoi(type)
        }
    }

    private fun initFooterView(): View {
        // The footer adds a new other entry, so it sends TYPE_OTHERS and no commonly_address
        // extra.
        val footerView = layoutInflater.inflate(R.layout.layout_commonly_address_footer, null)
        footerView.setOnClickListener {
            ARouter.getInstance().build("/bus_line_plan/SearchPoiActivity")
                .withInt("commonly_address_type", TYPE_OTHERS).navigation()
        }
        return footerView
    }

    override fun initData() {
        mViewModel?.commonlyAddressList?.observe(this) {
            // firstOrNull means that if two entries share the home type, only the first is shown.
            // Entries with any code other than 1–3 appear nowhere. A null list makes all three
            // values null, which clears both slots.
            val homeAddress = it?.firstOrNull { address -> address.locationType == TYPE_HOME }
            val companyAddress =
                it?.firstOrNull { address -> address.locationType == TYPE_COMPANY }
            val otherAddress = it?.filter { address -> address.locationType == TYPE_OTHERS }

            changeHomeUI(homeAddress)
            changeCompanyUI(companyAddress)
            changeOthersUI(otherAddress)
        }

        mViewModel?.deleteOrSetTopEvent?.observe(this) {
            mViewModel?.queryCommonlyAddressList()
            mDialog?.dismiss()
        }
    }


    private fun changeHomeUI(homeAddress: CommonlyAddress?) {
        // The cached field is reset along with the text so later slot clicks take the empty-slot
        // path, and the edit icon is hidden so edit can't open with a null entry.
        if (homeAddress == null) {
            mHomeAddress = null
            mBinding.tvHomeAddress.text = "点击设置家的地址"
            mBinding.ivHomeEdit.visibility = View.GONE
        } else {
            mHomeAddress = homeAddress
            mBinding.tvHomeAddress.text = homeAddress.locationName
            mBinding.ivHomeEdit.visibility = View.VISIBLE
        }
    }


    private fun changeCompanyUI(companyAddress: CommonlyAddress?) {
        // Mirrors changeHomeUI for the company slot and its cached field.
        if (companyAddress == null) {
            mCompanyAddress = null
            mBinding.tvCompanyAddress.text = "点击设置公司的地址"
            mBinding.ivCompanyEdit.visibility = View.GONE
        } else {
            mCompanyAddress = companyAddress
            mBinding.tvCompanyAddress.text = companyAddress.locationName
            mBinding.ivCompanyEdit.visibility = View.VISIBLE
        }
    }


    private fun changeOthersUI(othersAddress: List<CommonlyAddress>?) {
        mAdapter.setList(othersAddress)
    }

    private fun goSearchPoi(type: Int) {
        // pickAddress may be null here when a slot was empty, which sends no existing address. The
        // dialog is dismissed because Edit may have opened this from it.
        ARouter.getInstance()
            .build("/bus_line_plan/SearchPoiActivity")
            .withParcelable("commonly_address",pickAddress)
            .withInt("commonly_address_type", type).navigation()
        mDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Requerying on every resume shows changes made on the search screen when the user
        // returns.
        mViewModel?.queryCommonlyAddressList()
    }

    override fun getTitleBarMode() = 2

    override fun getDefaultTitle() = "常用地址"

    override fun getInitVariableId() = 0
}
