/*
 * Shows the user's delivery addresses in a Compose list backed by AddressViewModel, with a
 * placeholder when there are none. onResume reads the "jumpType" extra and asks the view model to
 * reload. The observed LiveData list is copied into a local snapshot list, and that copy is what
 * gets rendered. Each card can open the add/edit screen through ARouter, be deleted after a
 * confirm dialog, or have its default flag toggled. When a jumpType was passed, tapping a card
 * returns it to the caller.
 */
package com.fenvolin.serviceHall.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.base.BaseComponentActivity
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.components.AddressItemCard
import com.fenvolin.serviceHall.components.CenterTitleBar
import com.fenvolin.serviceHall.model.AddressData
import com.fenvolin.serviceHall.viewmodel.AddressViewModel

class AddressListActivity : BaseComponentActivity<AddressViewModel>() {
    /**
     * Re-read from the launching intent on every onResume; a non-null value means the screen was
     * opened to pick an address, which is the only case where tapping a card returns a result.
     */
    private var mType: String? = null
    /**
     * Builds the whole UI in Compose, handing the base class's mViewModel to the screen; the data
     * itself is requested later in onResume.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setContent {
            AddressListScreen(mViewModel)
        }
    }

    @Composable
    fun AddressListScreen(model: AddressViewModel?) {
        // Starts as an empty list until the LiveData emits; the !! means the screen requires
        // mViewModel and its LiveData to be non-null when it first composes.
        val addrListData = model?.mAddressListLiveData!!.observeAsState(initial = listOf())
        // Local editable copy of the observed list, so single items can be replaced in place
        val updateAddrListData = remember { mutableStateListOf<AddressData>().apply { addAll(addrListData.value) } }
        // Keyed on the observed list, so each new emission restarts the effect and replaces the
        // local copy wholesale, discarding any default-flag toggles made locally since the last
        // load.
        LaunchedEffect(addrListData.value) {
            updateAddrListData.clear()
            updateAddrListData.addAll(addrListData.value)
        }
        Scaffold(topBar = {
            CenterTitleBar(
                title = { Text(text = "收货地址列表") }, back = {
                    finish()
                }
            )
        }, bottomBar = {
            Button(
                onClick = {
                    ARouter.getInstance().build("/service_hall/AddAddressActivity").navigation()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(12.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF2880FE)),
            ) {
                Text(
                    text = "添加收货地址",
                    style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 14.sp)
                )
            }
        }, backgroundColor = colorResource(id = R.color.common_background), content = {
            LazyColumnWithEmptyState(updateAddrListData)
        })
    }

    @Composable
    fun LazyColumnWithEmptyState(items: SnapshotStateList<AddressData>) {
        // Because the observed state starts empty, the placeholder is also what shows before the
        // first load arrives.
        if (items.isEmpty()) {
            EmptyState()
        } else {
            // itemsIndexed supplies the index used by the check button: it tells the view model to
            // update the default state, then writes a copy with hasDef flipped into the local list
            // at that index, so the card redraws without waiting for a reload (an item with hasDef
            // false becomes one with hasDef true).
            LazyColumn(modifier = Modifier.padding(12.dp, 0.dp, 12.dp, 86.dp), content = {
                itemsIndexed(items) { index, item ->
                    AddressItemCard(data = item,
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        clickAddress = {
                            // Opened for picking: hand the chosen address back to the caller
                            if (mType != null) {
                                // Reached only in picking mode; the tapped item goes back under
                                // the "address_data" key with RESULT_OK, and finish closes the
                                // list so the caller receives it.
                                val intent = Intent()
                                intent.putExtra("address_data", item)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        },
                        onBtnEdit = {
                            ARouter.getInstance()
                                .build("/service_hall/AddAddressActivity")
                                .withSerializable("address_item", item)
                                .navigation()
                        }, onBtnDelete = {
                            showDelConfirmDialog(item)
                        }, onBtnCheck = {
                            mViewModel?.updateDefaultState(item)
                            items[index] = item.copy(hasDef = !item.hasDef)
                        }
                    )
                }
            })
        }
    }

    @Composable
    fun EmptyState() {
        // Top-aligned column: the empty icon sits 120dp down, followed by a bold title and a
        // lighter hint line.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.common_icon_empty),
                contentDescription = null,
                modifier = Modifier.padding(top = 120.dp)
            )
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = "暂无收货地址",
                color = Color(0xFF172737),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = "请添加常用收货地址",
                color = Color(0x59000000),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Runs on first display and again when returning from the add/edit screen, so edits show up
     * after coming back.
     */
    override fun onResume() {
        super.onResume()
        mType = intent.getStringExtra("jumpType")
        mViewModel?.addressList()
    }
    /**
     * Shows a confirm dialog; only the positive button acts, and the negative button does nothing.
     */
    private fun showDelConfirmDialog(item: AddressData) {
        val dialog = DialogFactory.createAlertDialog(
            "删除提示",
            "确定要删除该地址吗?",
            "确定删除",
            "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View) {
                    // Deletion goes through the view model by id, and the !! requires the item to
                    // carry one. The on-screen list changes only when mAddressListLiveData next
                    // emits, because the local copy is refreshed only from that LiveData.
                    mViewModel?.addressDel(item.id!!)
                }

                override fun onNegativeClick(view: View) {

                }
            }
        )
        dialog.show(supportFragmentManager)
    }
}
