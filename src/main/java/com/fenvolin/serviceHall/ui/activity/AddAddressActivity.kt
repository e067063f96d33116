/*
 * Lets the user add a delivery address, or edit one passed in, by filling name, phone, district
 * and detail fields and then saving through the view model. The address to edit is injected by
 * ARouter in initViews and used to prefill the fields. A district comes from the fixed list dialog
 * or from a nearby place picked in a location dialog. LiveData observers react when the
 * nearby-place lookup and the save finish. One text watcher keeps the save button enabled only
 * while all four fields are non-blank, and save checks the same four fields again.
 */
package com.fenvolin.serviceHall.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItemV2
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.dialog.BaseDialog
import com.fenvolin.basemodule.extension.buildCustomViewDialog
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.SpaceItemDecoration
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.adapter.ItemAreaAdapter
import com.fenvolin.serviceHall.adapter.NearbyAddressAdapter
import com.fenvolin.serviceHall.databinding.ActivityAddAddressBinding
import com.fenvolin.serviceHall.databinding.DialogAddressSelectorBinding
import com.fenvolin.serviceHall.databinding.DialogAreaSelectorBinding
import com.fenvolin.serviceHall.model.AddressData
import com.fenvolin.serviceHall.model.FormatAddressPoiItem
import com.fenvolin.serviceHall.viewmodel.AddressViewModel

class AddAddressActivity : BaseBindingActivity<ActivityAddAddressBinding, AddressViewModel>(),
    View.OnClickListener {

    companion object {
        /**
         * Fixed district list, shared by the selector dialog and extractRegion. Dialog positions
         * index straight into it because the adapter gets this same list.
         */
        val areaList = listOf(
            "茅箭区", "张湾区", "郧阳区", "郧西县", "竹山县", "竹溪县", "房县", "丹江口市"
        )
    }

    /**
     * Kept as a plain field so the injector can assign it directly. A null value means a new
     * address, so saveOrUpdate then gets a null id.
     */
    @JvmField
    var mAddressItem: AddressData? = null

    private var mSelectPoiItem: FormatAddressPoiItem? = null
    private var mAdapter: NearbyAddressAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_add_address
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getDefaultTitle(): String {
        return "添加收货地址"
    }

    override fun getTitleBarType(): Int {
        return 2
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run before the prefill below, or mAddressItem is still null and every field starts
        // empty.
        ARouter.getInstance().inject(this)
        mBinding.edtUserName.setText(mAddressItem?.name)
        mBinding.edtUserPhone.setText(mAddressItem?.mobile)
        // A stored "十堰市张湾区" becomes "张湾区". An address with anything after the district gives null
        // instead.
        mBinding.edtArea.setText(extractRegion(mAddressItem?.address ?: ""))
        mBinding.edtAddress.setText(mAddressItem?.addressDetail)
        mBinding.switchDefaultAddress.isChecked = mAddressItem?.hasDef ?: false

        // Called by hand because the watchers are attached only after the prefill, so the setText
        // calls above never reach enableBtnSave.
        enableBtnSave()

        mBinding.edtUserName.addTextChangedListener(textWatcher)
        mBinding.edtUserPhone.addTextChangedListener(textWatcher)
        mBinding.edtArea.addTextChangedListener(textWatcher)
        mBinding.edtAddress.addTextChangedListener(textWatcher)

        mBinding.btnLocate.setOnClickListener(this)
        mBinding.btnSave.setOnClickListener(this)
        mBinding.vAreaMask.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        mViewModel?.mPoiItemListLiveData?.observe(this) { list ->
            dismissLoadingDialog()
            if (!list.isNullOrEmpty()) {
                showNearbyPoiListDialog(list)
            }
        }

        // The activity closes only on success. On failure the form stays open with its input.
        mViewModel?.mSaveOrUpdateStatusLiveData?.observe(this) { success ->
            if (success) {
                finish()
            }
        }
    }

    private fun showNearbyPoiListDialog(poiList: List<PoiItemV2>) {
        val binding = DialogAddressSelectorBinding.inflate(layoutInflater)
        mAdapter = NearbyAddressAdapter(R.layout.layout_item_poi)
        binding.rvPoiList.adapter = mAdapter
        // The area is built as province + city + district name, so extractRegion can later reduce
        // it to a known district.
        val formatPoiItemList = poiList.map {
            FormatAddressPoiItem(it.title, it.provinceName + it.cityName + it.adName, it.snippet)
        }
        mAdapter?.setList(formatPoiItemList)
        val dialog = buildCustomViewDialog {
            setContentView(binding.root)
            setPosition(BaseDialog.POSITION_BOTTOM)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val currentItem = formatPoiItemList[position]
            mSelectPoiItem = currentItem
            // This replaces both fields. A place outside the known districts empties the district
            // field.
            mBinding.edtArea.setText(extractRegion(currentItem.area))
            mBinding.edtAddress.setText(currentItem.name + currentItem.detail)
            dialog.dismiss()
        }
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

    private fun save() {
        // The checks run in the same order as enableBtnSave. The first blank field shows its
        // message and stops the save.
        if (mBinding.edtUserName.editableText.toString().isBlank()) {
            ToastUtil.showShort("请输入收货人姓名")
            return
        }

        if (mBinding.edtUserPhone.editableText.toString().isBlank()) {
            ToastUtil.showShort("请输入收货人手机号")
            return
        }

        if (mBinding.edtArea.editableText.toString().isBlank()) {
            ToastUtil.showShort("请输入完整的地址信息")
            return
        }

        if (mBinding.edtAddress.editableText.toString().isBlank()) {
            ToastUtil.showShort("请输入完整的地址信息")
            return
        }
        // The district "张湾区" becomes "十堰市张湾区", the form extractRegion parses back when editing.
        // Unlike the other fields, the district is not trimmed.
        val address = "十堰市" + mBinding.edtArea.editableText
        mViewModel?.saveOrUpdate(
            mAddressItem?.id,
            mBinding.edtUserName.editableText.toString().trim(),
            mBinding.edtUserPhone.editableText.toString().trim(),
            address,
            mBinding.edtAddress.editableText.toString().trim(),
            mBinding.switchDefaultAddress.isChecked
        )
    }

    /**
     * One watcher is shared by all four input fields. Only afterTextChanged does any work.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            enableBtnSave()
        }

    }

    private fun enableBtnSave() {
        mBinding.btnSave.isEnabled =
            !(mBinding.edtUserName.editableText.toString().isBlank()
                    || mBinding.edtUserPhone.editableText.toString().isBlank()
                    || mBinding.edtArea.editableText.toString().isBlank()
                    || mBinding.edtAddress.editableText.toString().isBlank())
    }

    // Returns the district that follows the city name in the address, if it is a known one
    private fun extractRegion(input: String): String? {
        // For "湖北省十堰市张湾区" the index is 3, so substring(6) is "张湾区", which is returned. Only an
        // exact match with a listed district counts.
        val index = input.indexOf("十堰市")
        return if (index != -1) {
            areaList.forEach {
                if (it == input.substring(index + 3)) {
                    return it
                }
            }
            null
        } else {
            // Reached only when the full city form is absent, since it contains this shorter form.
            // The two-character offset skips just the shorter name.
            val shortIndex = input.indexOf("十堰")
            if (shortIndex != -1) {
                areaList.forEach {
                    if (it == input.substring(shortIndex + 2)) {
                        return it
                    }
                }
            }
            null
        }
    }

    private fun showAreaSelectorDialog() {
        val binding = DialogAreaSelectorBinding.inflate(layoutInflater)
        val dialog = buildCustomViewDialog {
            setContentView(binding.root)
            setPosition(BaseDialog.POSITION_BOTTOM)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        val adapter = ItemAreaAdapter(R.layout.item_area)
        binding.rvAreaList.adapter = adapter
        binding.rvAreaList.layoutManager = LinearLayoutManager(this)
        binding.rvAreaList.addItemDecoration(SpaceItemDecoration(1.getPx()))
        adapter.setList(areaList)
        // The position indexes areaList because the adapter holds that same list.
        adapter.setOnItemClickListener { adapter, view, position ->
            mBinding.edtArea.setText(areaList[position])
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

    override fun onClick(v: View?) {
        // Locating starts an async lookup. Its result arrives through the observer in initData,
        // which closes the loading dialog.
        when (v?.id) {
            R.id.btn_locate -> {
                showLoadingDialog()
                mViewModel?.getNearbyPoiList()
            }
            R.id.btn_save -> {
                save()
            }
            R.id.v_area_mask -> {
                showAreaSelectorDialog()
            }
        }
    }

}
