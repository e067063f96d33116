/*
 * Runs the online application flow: it picks a navigation graph by card type and relays
 * LiveDataBus events between the hosted screens and outside activities. An "ocr_take_picture"
 * event opens the camera for one ID card side, and the captured image is posted back as
 * "ocr_take_picture_result"; "ocr_steps" repaints the step header. An "abc_pay" event launches the
 * bank app and sets a flag that onResume checks on return. Either the bank callback or
 * "examine_result" opens the audit result screen and closes this one.
 */
package com.fenvolin.buscode.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ocr.ui.camera.CameraActivity
import com.example.caller.BankABCCaller
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.model.OcrImgInfo
import com.fenvolin.basemodule.utils.FileUtil
import com.fenvolin.buscode.R
import com.fenvolin.buscode.databinding.ActivityOnlineProcessingBinding
import com.fenvolin.buscode.viewmodel.OcrInfoViewModel
import com.fenvolin.common.core.LiveDataBus

class OnlineProcessingActivity: BaseBindingActivity<ActivityOnlineProcessingBinding, OcrInfoViewModel>() {

    /**
     * Set only by the "abc_pay" observer and never cleared, so after a bank payment starts, every
     * later onResume looks for the bank callback.
     */
    private var callABCPay = false
    private var callbackParam: String? = null

    /**
     * Public fields that the generated injector assigns from the "card_no" and "card_type" extras;
     * they stay null when the extras are absent.
     */
    @JvmField
    var mCardNo: String? = null
    @JvmField
    var mCardType: String? = null

    override fun onResume() {
        super.onResume()
        if (callABCPay){
            // Returning from the bank app: read its callback parameters
            callbackParam = intent?.getStringExtra("from_bankabc_param")
            // With no callback extra, nothing happens and the activity stays open.
            if (callbackParam != null) {
                // getParameterValue takes the text after "STT=" up to the next '&'; for
                // "A=1&STT=xy&B=2" it returns "xy", and it returns null when STT is missing.
                val value = getParameterValue(callbackParam!!, "STT")
                // Both branches open the audit result screen with the card number and the view
                // model's amount, then finish.
                if (value == "0000") {
                    ARouter.getInstance().build("/bus_code/AuditPayResultActivity")
                        .withString("card_no", mCardNo).withString("audit_amount", mViewModel?.mAuditAmount)
                        .navigation()
                    finish()
                } else {
                    ARouter.getInstance().build("/bus_code/AuditPayResultActivity")
                        .withString("card_no", mCardNo).withString("audit_amount", mViewModel?.mAuditAmount)
                        .navigation()
                    finish()
                }
            }
        }
    }

    override fun getLayoutRes() = R.layout.activity_online_processing

    override fun getInitVariableId() = 0

    override fun initViews(savedInstanceState: Bundle?) {
        // Injection must come first: it fills mCardType and mCardNo from the intent, and they are
        // copied into the view model before loadNavGraph reads mViewModel.mCardType.
        ARouter.getInstance().inject(this)
        mViewModel?.mCardType = this.mCardType
        mViewModel?.mCardNo = this.mCardNo
        loadNavGraph()
    }

    override fun initData() {
        LiveDataBus.getInstance().with("ocr_take_picture", String::class.java).observe(
            this, Observer<String> {
                // "1" opens the camera for the front side and "2" for the back; any other value is
                // ignored.
                if ("1" == it){
                    //身份证正面
                    val intent = Intent(this@OnlineProcessingActivity, CameraActivity::class.java)
                    intent.putExtra(
                        "outputFilePath",
                        FileUtil.getSaveFile(this@OnlineProcessingActivity).absolutePath
                    )
                    intent.putExtra("contentType", "IDCardFront")
                    // The contentType extra is read back in onActivityResult to tell which side
                    // was taken.
                    startActivityForResult(intent, REQUEST_CODE_CAMERA)
                }else if ("2" == it){
                    //身份证背面
                    val intent = Intent(this@OnlineProcessingActivity, CameraActivity::class.java)
                    intent.putExtra(
                        "outputFilePath",
                        FileUtil.getSaveFile(this@OnlineProcessingActivity).absolutePath
                    )
                    intent.putExtra("contentType", "IDCardBack")
                    startActivityForResult(intent, REQUEST_CODE_CAMERA)
                }
            }
        )



        LiveDataBus.getInstance().with("ocr_steps", String::class.java).observe(
            this, Observer<String> {
                // "1" focuses the ID verification step; "2" marks it checked, focuses the payment
                // audit step and changes the strip background. Other values leave the header
                // unchanged.
                if ("1" == it){
                    mBinding.ivIdVerification.load(R.drawable.icon_processing_focus)
                    mBinding.ivPayAudit.load(R.drawable.icon_processing_second)
                    mBinding.tvIdVerification.setTextColor(Color.BLACK)
                    mBinding.tvPayAudit.setTextColor(Color.parseColor("#8C000000"))
                    mBinding.vSteps.setBackgroundColor(Color.parseColor("#F6F6F6"))
                } else if ("2" == it){
                    mBinding.ivIdVerification.load(R.drawable.icon_processing_checked)
                    mBinding.ivPayAudit.load(R.drawable.icon_processing_focus)
                    mBinding.tvPayAudit.setTextColor(Color.BLACK)
                    mBinding.tvIdVerification.setTextColor(Color.parseColor("#8C000000"))
                    mBinding.vSteps.setBackgroundColor(Color.parseColor("#E4F6FF"))
                }
            }
        )

        LiveDataBus.getInstance().with("abc_pay", String::class.java).observe(
            this@OnlineProcessingActivity, androidx.lifecycle.Observer {
                // The flag is set before launching so that the next onResume reads the bank
                // callback.
                callABCPay = true
                // The event payload is passed unchanged as the last argument, together with this
                // package name, this activity's canonical class name and the string "pay".
                BankABCCaller.startBankABC(
                    this,
                    "com.fenvolin.shiyanbus",
                    this.javaClass.canonicalName,
                    "pay",
                    it
                )
            }
        )

        LiveDataBus.getInstance().with("examine_result", Boolean::class.java).observe(
            this@OnlineProcessingActivity, androidx.lifecycle.Observer {
                // The Boolean value is not read: any posted result, true or false, opens the audit
                // result screen and finishes.
                ARouter.getInstance().build("/bus_code/AuditPayResultActivity")
                    .withString("card_no", mCardNo).withString("audit_amount", mViewModel?.mAuditAmount)
                    .navigation()
                finish()
            }
        )

    }

    // 获取参数值的方法
    private fun getParameterValue(inputString: String, parameterName: String): String? {
        // 构建正则表达式模式
        val pattern = "$parameterName=([^&]+)"
        // 编译正则表达式
        val regex = pattern.toRegex()
        // 在输入字符串中搜索匹配项
        val matchResult = regex.find(inputString)
        // 如果找到匹配项，则返回第一个捕获组中的值；否则返回null
        return matchResult?.groups?.get(1)?.value
    }

    private fun loadNavGraph(){
        // Throws if nav_host_container in the layout is not a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // Card types "5007", "5033", "5034" and "5020" all inflate nav_graph; any other value,
        // including null, gets electric_card_audit_nav_graph.
        when (mViewModel?.mCardType){
            "5007" -> {
                navController.navInflater.inflate(R.xml.nav_graph).run{
                    navController.graph = this
                }
            }
            "5033" -> {
                navController.navInflater.inflate(R.xml.nav_graph).run{
                    navController.graph = this
                }
            }
            "5034" -> {
                navController.navInflater.inflate(R.xml.nav_graph).run{
                    navController.graph = this
                }
            }
            "5020" -> {
                navController.navInflater.inflate(R.xml.nav_graph).run{
                    navController.graph = this
                }
            }
            else -> {
                navController.navInflater.inflate(R.xml.electric_card_audit_nav_graph).run{
                    navController.graph = this
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled captures and results without data are ignored.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null){
            val contentType = data.getStringExtra("contentType")
            // The path comes from FileUtil.getSaveFile again, the helper that supplied
            // outputFilePath at launch; the result intent only supplies contentType.
            val filePath = FileUtil.getSaveFile(applicationContext).absolutePath
            if (!TextUtils.isEmpty(contentType)){
                if ("IDCardFront" == contentType) {
                    // The "1"/"2" tag matches the value that asked for the capture: for example,
                    // "ocr_take_picture" = "2" launches IDCardBack and comes back as
                    // OcrImgInfo("2", path).
                    val ocrImgInfo = OcrImgInfo("1", filePath)
                    LiveDataBus.getInstance().with("ocr_take_picture_result", OcrImgInfo::class.java)
                        .postValue(ocrImgInfo)
                } else if ("IDCardBack" == contentType) {
                    val ocrImgInfo = OcrImgInfo("2", filePath)
                    LiveDataBus.getInstance().with("ocr_take_picture_result", OcrImgInfo::class.java)
                        .postValue(ocrImgInfo)
                }
            }
        }
    }

    override fun getTitleBarMode() = 2

    override fun getTitleBarType() = 2

    override fun getDefaultTitle() = "在线办理"

    companion object{
        private const val REQUEST_CODE_PICK_IMAGE_FRONT = 201
        private const val REQUEST_CODE_PICK_IMAGE_BACK = 202
        /**
         * Both camera launches and the result check share this code; front and back are told apart
         * by contentType, not by request code.
         */
        private const val REQUEST_CODE_CAMERA = 102
    }
}
