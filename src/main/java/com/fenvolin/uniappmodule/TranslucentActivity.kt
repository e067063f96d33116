/*
 * Runs a single action requested by another screen on a translucent page, then closes the page.
 * getDataFromIntent fills the action code, transaction number and parameter map before initViews
 * reads them. initViews uses the code to start repayment, photo upload or location lookup.
 * Separately, the map's functionName entry can open a share or navigation dialog. Results go back
 * on named LiveDataBus channels or by launching a map app, and initData's observers turn the view
 * model's repay and upload answers into dialogs, posts and finish() calls.
 */
package com.fenvolin.uniappmodule

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvolin.basemodule.adapter.PayChannelAdapter
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.databinding.DialogNaviInfoBinding
import com.fenvolin.basemodule.databinding.DialogSetDefaultPayChannelBinding
import com.fenvolin.basemodule.dialog.BaseDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.ShareDialog
import com.fenvolin.basemodule.dialog.SimpleSelectDialog
import com.fenvolin.basemodule.extension.buildCustomViewDialog
import com.fenvolin.basemodule.extension.getString
import com.fenvolin.basemodule.extension.isInstallApk
import com.fenvolin.basemodule.extension.json2map
import com.fenvolin.basemodule.extension.toJson
import com.fenvolin.basemodule.manager.LocationManager
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.utils.CameraPhotoHelper
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.CommonCallBack
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.uniappmodule.databinding.ActivityTranslucentBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

/**
 * 透明页面跳转
 */
class TranslucentActivity : BaseBindingActivity<ActivityTranslucentBinding, TranslucentViewModel>() {

    /**
     * Action code from the intent. The default -1 matches no branch in initViews, so only the
     * functionName check can then act.
     */
    private var actionType: Int = -1
    /**
     * Transaction number needed for repayment. While it is null, tapping a pay channel does
     * nothing.
     */
    private var tranSno: String? = null
    /**
     * Parameters decoded from the intent's "data" JSON string. The map is empty when that extra is
     * missing, so neither dialog branch in initViews matches.
     */
    private var param: Map<String, Any> = hashMapOf()


    override fun getLayoutRes(): Int {
        return R.layout.activity_translucent
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getTitleBarType(): Int {
        return 0
    }

    override fun getTitleBarMode(): Int {
        return 3
    }

    override fun getDataFromIntent(intent: Intent?) {
        // Each read falls back when the intent itself is null, leaving the fields at their
        // no-action defaults.
        actionType = intent?.getIntExtra("actionType", -1) ?: -1
        tranSno = intent?.getStringExtra("tranSno")
        param = intent?.getStringExtra("data")?.json2map() ?: hashMapOf()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Codes 1, 2 and 3 start repayment, photo upload and location. The functionName check
        // below runs regardless of the code, so one intent can trigger both.
        when (actionType) {
            1 -> {
                //重新支付
                mViewModel?.getUserPayChannel()
            }
            2 -> {
                //上传图片
                showSelectDialog()
            }
            3 -> {
                //获取定位信息
                getCurrentLocation()
            }
        }

        // Share passes path as the share URL. Navigation passes latitude, longitude, name and type
        // as strings, each defaulting to an empty string when absent.
        if (param["functionName"] == "share") {
            showShareDialog(param.getString("path", ""))
        } else if (param["functionName"] == "showNavDialog") {
            showNaviChoiceDialog(
                param.getString("latitude", ""),
                param.getString("longitude", ""),
                param.getString("name", ""),
                param.getString("type", "")
            )
        }
    }

    override fun initData() {
        // A null or empty channel list leaves nothing to choose from. The page then reports "0" on
        // result_repay_action and closes; otherwise the chooser dialog opens with the list.
        mViewModel?.mChannelLiveData?.observe(this, {
            if (it.isNullOrEmpty()) {
                LiveDataBus.getInstance().with("result_repay_action", String::class)
                    .postValue("0")
                finish()
            } else {
                showDefaultChannelDialog(it)
            }
        })
        // The loading dialog shown by tryToPhoto is hidden for any result. Only a non-empty value
        // is posted on result_upload_image and closes the page; an empty value leaves the page
        // open.
        mViewModel?.mUploadImageLiveData?.observe(this, {
            dismissLoadingDialog()
            if (!it.isNullOrEmpty()) {
                ToastUtil.showShort("上传成功")
                LiveDataBus.getInstance().with("result_upload_image", String::class)
                    .postValue(it)
                finish()
            }
        })
        // Any pay status emission ends the page, whatever its value.
        mViewModel?.mPayStatusLiveData?.observe(this, {
            finish()
        })
    }


    /**
     * 弹出支付方式选择对话框
     */
    private fun showDefaultChannelDialog(payChannelList: List<UserPayChannelInfo>) {
        // Inflated without a parent because the root is handed to the dialog factory as its
        // content view.
        val payChannelBinding: DialogSetDefaultPayChannelBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_set_default_pay_channel,
                null,
                false
            )
        val layoutManager = LinearLayoutManager(this)
        payChannelBinding.rvItems.layoutManager = layoutManager
        val customViewDialog =
            DialogFactory.createCustomViewDialog(
                payChannelBinding.root,
                3, ViewGroup.LayoutParams.MATCH_PARENT
            )
        val itemAdapter = PayChannelAdapter(R.layout.item_pay_channel)
        // position indexes payChannelList, the same list given to the adapter by setList below.
        // For example, position 0 repays with the first channel's payType.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            if (tranSno == null) {
                return@setOnItemClickListener
            }
            mViewModel?.rePay(payChannelList[position].payType, tranSno!!, this)
        }
        // Closing the chooser by any route, including the cancel text, finishes the translucent
        // page, so the caller is not left on an empty screen.
        customViewDialog.setOnDismissListener {
            this.finish()
        }
        payChannelBinding.rvItems.adapter = itemAdapter
        itemAdapter.setList(payChannelList)
        payChannelBinding.tvCancel.setOnClickListener {
            customViewDialog.dismiss()
        }
        customViewDialog.show(supportFragmentManager)
    }

    /**
     * 弹出拍照、相册
     */
    private fun showSelectDialog() {
        // Position 0 is taking a photo and position 1 is picking from the album. The index is
        // passed unchanged to tryToPhoto as the helper's type.
        val simpleSelectDialog = DialogFactory.createSimpleSelectDialog(
            listOf("拍照", "从相册中获取"),
            null,
            "上传图片",
            null,
            object : SimpleSelectDialog.OnSelectItemListener {
                override fun onItemSelected(position: Int) {
                    tryToPhoto(position)
                }
            }
        )
        // Dismissing this dialog finishes the page through the listener below. Both options are
        // turned off so that ordinary taps do not end the page before tryToPhoto reports.
        simpleSelectDialog.setEnableClickDismiss(false)
        simpleSelectDialog.setTouchOutSideCancel(false)
        simpleSelectDialog.setOnDismissListener {
            this.finish()
        }
        simpleSelectDialog.show(supportFragmentManager)
    }

    /**
     * 拍照或从相册获取图片并上传
     *
     * @param type 类型
     */
    private fun tryToPhoto(type: Int) {
        // On success the file is uploaded, and the answer returns through mUploadImageLiveData in
        // initData. On failure an empty string is posted on result_upload_image so the caller
        // still gets a reply, and the page closes.
        CameraPhotoHelper.tryToPhotoWithoutCut(
            this, type,
            object : CommonCallBack<File> {
                override fun onSuccess(data: File?) {
                    showLoadingDialog("正在上传")
                    mViewModel?.uploadImage(data!!)
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    ToastUtil.showShort(errorMsg)
                    LiveDataBus.getInstance()
                        .with("result_upload_image", String::class)
                        .postValue("")
                    finish()
                }
            }
        )
    }

    /**
     * 弹出地图选择导航对话框
     */
    private fun showNaviChoiceDialog(
        latitude: String,
        longitude: String,
        name: String,
        type: String
    ) {
        // This dialog has no dismiss listener, so closing it does not finish the page. Each option
        // below calls finish() itself.
        val binding = DialogNaviInfoBinding.inflate(LayoutInflater.from(this))
        val buildDialog = this@TranslucentActivity.buildCustomViewDialog {
            setContentView(binding.root)
            setPosition(BaseDialog.POSITION_BOTTOM)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.tvDestination.text = "导航到 $name"
        binding.llGaodeMap.setOnClickListener {
            // The install check runs on the io scheduler and its answer is handled on the main
            // thread. run on the returned Disposable dismisses the dialog right after subscribing,
            // before the answer arrives.
            this@TranslucentActivity.isInstallApk(
                "com.autonavi.minimap"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        // An empty type or "drive" selects the URI ending in t=0; any other type
                        // selects t=2. The name is URI-encoded while the coordinates go in as
                        // given, so latitude "30.1" yields dlat=30.1.
                        val url =
                            if (type == "" || type == "drive") {
                                String.format(
                                    "amapuri://route/plan/?dlat=%s&dlon=%s&dname=%s&dev=0&t=0",
                                    latitude,
                                    longitude,
                                    Uri.encode(name)
                                )
                            } else {
                                String.format(
                                    "amapuri://route/plan/?dlat=%s&dlon=%s&dname=%s&dev=0&t=2",
                                    latitude,
                                    longitude,
                                    Uri.encode(name)
                                )
                            }
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        finish()
                    } else {
                        // When the app is missing, the toast is shown and the page still closes,
                        // ending the navigation request.
                        ToastUtil.showShort("未安装高德地图")
                        finish()
                    }
                }, {
                    // If the check itself fails, the error is printed and the page closes without
                    // opening any app.
                    it.printStackTrace()
                    finish()
                }).run { buildDialog.dismiss() }
        }
        binding.llBaiduMap.setOnClickListener {
            // Follows the same flow as the option above, with this package name and its own URI
            // scheme.
            this@TranslucentActivity.isInstallApk(
                "com.baidu.BaiduMap"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        // An empty type or "drive" chooses mode=driving; anything else chooses
                        // mode=walking. Both URIs declare the coordinates as gcj02 and URI-encode
                        // the name.
                        val url =
                            if (type == "drive" || type == "") {
                                String.format(
                                    "baidumap://map/direction?origin=我的位置&destination=latlng:%s,%s|name:%s&mode=driving&coord_type=gcj02",
                                    latitude,
                                    longitude,
                                    Uri.encode(name)
                                )
                            } else {
                                String.format(
                                    "baidumap://map/direction?origin=我的位置&destination=latlng:%s,%s|name:%s&mode=walking&coord_type=gcj02",
                                    latitude,
                                    longitude,
                                    Uri.encode(name)
                                )
                            }
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        finish()
                    } else {
                        ToastUtil.showShort("未安装百度地图")
                        finish()
                    }
                }, {
                    it.printStackTrace()
                    finish()
                }).run { buildDialog.dismiss() }
        }
        // Cancel dismisses the dialog and then finishes, since dismissal alone would leave the
        // empty page open.
        binding.llCancel.setOnClickListener {
            buildDialog.dismiss()
            finish()
        }
        buildDialog.show(this.supportFragmentManager)
    }

    /**
     * 获取当前定位信息
     */
    private fun getCurrentLocation() {
        // getInstance is called with a safe call, so a null manager starts nothing, and the page
        // then stays open with no result posted.
        LocationManager.getInstance()?.startLocation {
            locationSuccess {
                // A null location is reported as "0.0" for both coordinates, the same values the
                // error branch sends. Either way the caller receives the two-field map serialized
                // by toJson.
                if (it == null) {
                    val result = mutableMapOf("longitude" to "0.0", "latitude" to "0.0")
                    LiveDataBus.getInstance().with("result_get_location", String::class)
                        .postValue(result.toJson())
                } else {
                    // Coordinates are sent as strings, so a longitude of 120.15 becomes "120.15".
                    val result = mutableMapOf(
                        "longitude" to it.longitude.toString(),
                        "latitude" to it.latitude.toString()
                    )
                    LiveDataBus.getInstance().with("result_get_location", String::class)
                        .postValue(result.toJson())
                }
                // Success finishes the page whether or not a location was found.
                finish()
            }
            locationError { _, _ ->
                val result = mutableMapOf("longitude" to "0.0", "latitude" to "0.0")
                LiveDataBus.getInstance().with("result_get_location", String::class)
                    .postValue(result.toJson())
                finish()
            }
        }
    }

    /**
     * share
     */
    private fun showShareDialog(url: String) {
        val shareDialog = DialogFactory.createShareDialog(
            shareType = 0,
            title = "示例出行",
            description = "移动便捷乘车，实时查看车辆位置",
            shareUrl = url,
            // The dialog reports every dismissal as a cancel, which finishes this translucent page.
            onShareItemClickListener = object : ShareDialog.OnShareItemClickListener {
                // Picking a share target does nothing in this listener and does not close the
                // page.
                override fun onShareMomentClick() {}
                override fun onShareWeChatClick() {}
                override fun onCancelClick() = finish()
            }
        )
        shareDialog.show(supportFragmentManager)
    }

}
