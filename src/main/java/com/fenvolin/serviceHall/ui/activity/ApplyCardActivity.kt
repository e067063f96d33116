/*
 * Runs the online card application screen. It reads a card type from its route extras and uses it
 * to choose a title and a navigation graph. It then reacts to events posted on LiveDataBus. Photo
 * requests open the ID card camera, and the result is posted back on "ocr_take_picture_result";
 * step events recolour the two-step header. Payment either goes out to the ABC bank app, whose
 * answer is read from the intent in onResume, or arrives as an examine result. Both paths open
 * PayResultActivity with a status and, on success, the amount converted by toYuan.
 */
package com.fenvolin.serviceHall.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import coil.load
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ocr.ui.camera.CameraActivity
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.extension.toYuan
import com.fenvolin.basemodule.model.OcrImgInfo
import com.fenvolin.basemodule.utils.FileUtil
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.serviceHall.R
import com.fenvolin.serviceHall.databinding.ActivityApplyCardBinding
import com.fenvolin.serviceHall.viewmodel.ApplyCardViewModel

class ApplyCardActivity : BaseBindingActivity<ActivityApplyCardBinding, ApplyCardViewModel>() {

    companion object {
        /**
         * One request code serves both ID card sides; onActivityResult tells them apart by the
         * "contentType" extra that the camera returns.
         */
        private const val REQUEST_CODE_CAMERA = 102
        private const val REQUEST_CODE_PICK_IMAGE_FRONT = 201
        private const val REQUEST_CODE_PICK_IMAGE_BACK = 202
    }

    /**
     * Public field that the ARouter injector writes from the "card_type" extra; it stays null
     * until initViews calls inject.
     */
    @JvmField
    var mCardType: String? = null

    override fun getLayoutRes(): Int = R.layout.activity_apply_card

    override fun getDefaultTitle(): String = "在线办理"

    override fun getTitleBarMode(): Int {
        return 2
    }

    /**
     * Amount string taken from the second element of an "abc_pay" pair or a successful
     * "examine_result" pair; it is converted with toInt and toYuan before being sent to the result
     * screen.
     */
    private var mPayAmount: String? = null

    /**
     * Set when an "abc_pay" event sends the user to the bank app, so onResume only looks for a
     * bank callback after such a launch; nothing here resets it.
     */
    private var callABCPay = false

    private var callbackParam: String? = null

    override fun onResume() {
        super.onResume()
        if (callABCPay) {
            callbackParam = intent?.getStringExtra("from_bankabc_param")
            callbackParam?.let {
                // Example: for "A=1&STT=0000&B=2" this yields "0000", the only value that takes
                // the success route; a missing STT gives null and takes the failure route.
                val stt = getParameterValue(it, "STT")
                if (stt == "0000") {
                    val amount = mPayAmount?.toInt()?.toYuan()
                    // On success the amount is sent along, and this activity finishes once the
                    // result screen has arrived.
                    ARouter.getInstance()
                        .build("/service_hall/PayResultActivity")
                        .withString("recharge_status", "1000")
                        .withString("recharge_amount", amount)
                        .navigation(this, object : NavCallback() {
                            override fun onArrival(postcard: Postcard) {
                                finish()
                            }
                        })
                } else {
                    ARouter.getInstance().build("/service_hall/PayResultActivity")
                        .withString(
                            "recharge_status",
                            "1001"
                        )
                        .navigation()
                    // Removing the extra stops a later onResume from reading the same failure
                    // again and reopening the result screen; unlike the success branch, this one
                    // does not finish the activity.
                    intent?.removeExtra("from_bankabc_param")
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Injection must come first: it fills mCardType, which is copied to the view model and
        // then read back from there by loadNavGraph.
        ARouter.getInstance().inject(this)
        mViewModel?.mCardType = mCardType
        // Any card type other than these three leaves the title unchanged.
        when (mCardType) {
            "5022" -> getTitleBar()?.setTitle("寿星卡办理")
            "5023" -> getTitleBar()?.setTitle("爱心卡办理")
            "5024" -> getTitleBar()?.setTitle("希望卡办理")
        }
        loadNavGraph()
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun initData() {
        super.initData()
        // Value "1" opens the camera for the ID card front and "2" for the back; other values are
        // ignored. Both launches write to the same save file from FileUtil.
        LiveDataBus.getInstance().with("ocr_take_picture", String::class.java)
            .observe(this, Observer {
                if (it == "1") {
                    val intent = Intent(this, CameraActivity::class.java)
                    intent.putExtra(
                        "outputFilePath",
                        FileUtil.getSaveFile(this).absolutePath
                    )
                    intent.putExtra(
                        "contentType", "IDCardFront"
                    )
                    startActivityForResult(intent, REQUEST_CODE_CAMERA)
                } else if (it == "2") {
                    val intent = Intent(this, CameraActivity::class.java)
                    intent.putExtra(
                        "outputFilePath",
                        FileUtil.getSaveFile(this).absolutePath
                    )
                    intent.putExtra(
                        "contentType", "IDCardBack"
                    )
                    startActivityForResult(intent, REQUEST_CODE_CAMERA)
                }
            })
        // Step "1" shows the first step as current; step "2" marks the first as done and the
        // second as current and changes the first step's background.
        LiveDataBus.getInstance().with("ocr_steps", String::class.java).observe(this) {
            if (it == "1") {
                mBinding.ivFirst.load(R.drawable.icon_processing_focus)
                mBinding.ivSecond.load(R.drawable.icon_processing_second)
                mBinding.tvFirst.setTextColor(Color.BLACK)
                mBinding.tvSecond.setTextColor(Color.parseColor("#8C000000"))
                mBinding.tvSecond.setTextColor(Color.parseColor("#8C000000"))
                mBinding.vStepOne.setBackgroundColor(Color.parseColor("#F6F6F6"))
            } else if (it == "2") {
                mBinding.ivFirst.load(R.drawable.icon_processing_checked)
                mBinding.ivSecond.load(R.drawable.icon_processing_focus)
                mBinding.tvFirst.setTextColor(Color.parseColor("#8C000000"))
                mBinding.tvSecond.setTextColor(Color.BLACK)
                mBinding.tvSecond.setTextColor(Color.BLACK)
                mBinding.vStepOne.setBackgroundColor(Color.parseColor("#E4F6FF"))
            }
        }
        // Expects a Pair whose first element is the String passed to the bank app and whose second
        // is the amount string.
        LiveDataBus.getInstance().with("abc_pay", Pair::class.java).observe(this) {
            // The flag is set before leaving for the bank app so that the return is handled in
            // onResume.
            callABCPay = true
            mPayAmount = it?.second as String?
            BankABCCaller.startBankABC(
                this,
                "com.fenvolin.shiyanbus",
                this::class.java.canonicalName,
                "pay",
                it!!.first as String
            )
        }
        // Expects a Pair of a Boolean outcome and, on success, the amount string; both outcomes
        // open PayResultActivity and finish this activity on arrival.
        LiveDataBus.getInstance().with("examine_result", Pair::class.java).observe(this) {
            val isSuccess = it?.first as Boolean
            if (isSuccess) {
                mPayAmount = it?.second as String?
                ARouter.getInstance().build("/service_hall/PayResultActivity")
                    .withString("recharge_status", "1000")
                    .withString(
                        "recharge_amount", mPayAmount?.toInt()?.toYuan()
                    )
                    .navigation(this, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            finish()
                        }
                    })
                ToastUtil.showShort("支付成功")
            } else {
                ARouter.getInstance().build("/service_hall/PayResultActivity").withString(
                    "recharge_status", "1001"
                ).navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Reads the card type from the view model, so it must run after initViews has copied it there.
     * Type "5024" gets its own graph and hides the tab title bar; every other type uses the shared
     * card graph.
     */
    private fun loadNavGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.card_nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController
        if (mViewModel?.mCardType == "5024") {
            val navGraph = navController.navInflater.inflate(R.xml.hope_card_nav_graph)
            navController.graph = navGraph
            mBinding.clTabTitleBar.visibility = View.GONE
        } else {
            val navGraph = navController.navInflater.inflate(R.xml.card_nav_graph)
            navController.graph = navGraph
        }
    }

    // Reads the value of "name=value" from a '&'-separated parameter string.
    private fun getParameterValue(inputString: String, parameterName: String): String? {
        // Example: name "STT" builds the pattern STT=([^&]+), so group 1 runs up to the next '&'
        // or the end of the string; no match returns null.
        val pattern = Regex("$parameterName=([^&]+)")
        val matchResult: MatchResult? = pattern.find(inputString)
        return matchResult?.groups?.get(1)?.value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful camera returns that carry data are handled; cancelled or other results
        // post nothing.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                val contentType = data.getStringExtra("contentType")
                // The path is rebuilt from FileUtil rather than read from the result, relying on
                // the camera having written to the same save file that was passed at launch.
                val imagePath =
                    FileUtil.getSaveFile(applicationContext).absolutePath
                if (!TextUtils.isEmpty(contentType)) {
                    // Side "1" is the front and "2" the back, matching the values observed on
                    // "ocr_take_picture".
                    if ("IDCardFront" == contentType) {
                        LiveDataBus.getInstance().with(
                            "ocr_take_picture_result", OcrImgInfo::class.java
                        ).postValue(OcrImgInfo("1", imagePath))
                    } else if ("IDCardBack" == contentType) {
                        LiveDataBus.getInstance().with(
                            "ocr_take_picture_result", OcrImgInfo::class.java
                        ).postValue(OcrImgInfo("2", imagePath))
                    }
                }
            }
        }
    }

}
