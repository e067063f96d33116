/*
 * Reads QR and Aztec codes either from camera frames, once the permission dialog grants access, or
 * from a gallery photo, and sends each new code to the verify request. Both paths end in verify,
 * which mVerifying and mLastCode gate so that only one request runs at a time and later frames do
 * not resend the same code. Every outcome goes through announce, as a toast and through
 * SpeechManager. onDestroy closes the ML Kit scanner and the analyser.
 */
package com.fenvolin.basemodule.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.camera.core.TorchState
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.api.IDriverVerify
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.databinding.ActivityCustomScanBinding
import com.fenvolin.basemodule.extension.errMsg
import com.fenvolin.basemodule.extension.subscribeResult
import com.fenvolin.basemodule.manager.SpeechManager
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.route.RouteConfig
import com.fenvolin.basemodule.utils.CameraPhotoHelper
import com.fenvolin.basemodule.utils.PermissionCallback
import com.fenvolin.basemodule.utils.PrivacyDialogUtil
import com.fenvolin.basemodule.utils.QRCodeAnalyser
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.basemodule.widget.CommonCallBack
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.io.File

/**
 * 扫码验票：相机取景（ScanOverlay 标出取景框）、手电筒、从相册选图；识别出的二维码交给
 * IDriverVerify.verifyQrcode 核验，结果以提示和语音播报。
 */
@Route(path = RouteConfig.CustomScanActivity)
class CustomScanActivity : BaseBindingActivity<ActivityCustomScanBinding, BaseViewModel>() {

    /**
     * Null until the camera permission is granted, and toggleTorch does nothing until then.
     */
    private var mCameraController: LifecycleCameraController? = null

    /**
     * The camera sees the same code in many frames: a code is sent once, and no other while one is
     * being verified.
     */
    private var mLastCode: String? = null
    /**
     * Set when a request is sent and cleared in doFinally, which runs on success, error or
     * disposal.
     */
    private var mVerifying = false

    private var mAnalyser: QRCodeAnalyser? = null
    /**
     * Serves gallery photos only; camera frames go through QRCodeAnalyser.
     */
    private val mScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC)
            .build()
    )

    override fun getLayoutRes() = R.layout.activity_custom_scan

    override fun getInitVariableId() = 0

    override fun getTitleBarType() = 0

    override fun onDestroy() {
        super.onDestroy()
        mScanner.close()
        mAnalyser?.close()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.vStatusBarPalcehoder.layoutParams.height = getStatusBarHeight()
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.llFlash.setOnClickListener { toggleTorch() }
        mBinding.tvPhoto.setOnClickListener { pickPhoto() }
        // Set up here, before any code can be verified, because announce speaks through
        // SpeechManager.
        SpeechManager.init(applicationContext)
        PrivacyDialogUtil.showPermissionDialog(
            content = getString(R.string.privacy_storage_camera_line),
            feature = PrivacyDialogUtil.FEATURE_SCAN_CAMERA,
            callback = object : PermissionCallback {
                override fun onCancel() {
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    ToastUtil.showShort("未获得相机权限，无法扫码")
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // A partial grant leaves no preview, and the torch button stays inert.
                    if (allGranted) startCamera()
                }
            })
    }

    private fun startCamera() {
        val controller = LifecycleCameraController(this)
        // Only the first barcode of a frame is used. A frame with none, or whose first barcode has
        // no raw value, is ignored.
        val analyser = QRCodeAnalyser { barcodes, _, _ ->
            barcodes.firstOrNull()?.rawValue?.let { verify(it) }
        }
        // Analysis results arrive on the main thread, the same thread that runs the click handlers
        // and the photo result listener.
        controller.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(this), analyser)
        mAnalyser = analyser
        // Ties the camera to this activity's lifecycle, so it opens and closes with it.
        controller.bindToLifecycle(this)
        mBinding.previewView.controller = controller
        mCameraController = controller
    }

    private fun toggleTorch() {
        val controller = mCameraController ?: return
        // torchState.value is null before the camera opens. Null differs from ON, so the first tap
        // asks for the torch on.
        controller.enableTorch(controller.torchState.value != TorchState.ON)
    }

    private fun pickPhoto() {
        PrivacyDialogUtil.showPermissionDialog(
            content = getString(R.string.privacy_storage_camera_line),
            feature = PrivacyDialogUtil.FEATURE_SCAN_PHOTO,
            callback = object : PermissionCallback {
                override fun onCancel() {
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    ToastUtil.showShort("未获得存储权限，无法选择图片")
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    CameraPhotoHelper.toGalleryWithoutCut(this@CustomScanActivity, object : CommonCallBack<File> {
                        override fun onSuccess(file: File) {
                            decodePhoto(file)
                        }

                        override fun onFailure(errorCode: String, errorMsg: String) {
                        }
                    })
                }
            })
    }

    private fun decodePhoto(file: File) {
        // A file that cannot be decoded gives null and is reported like a photo without a code.
        val bitmap = BitmapFactory.decodeFile(file.path)
        if (bitmap == null) {
            ToastUtil.showShort("未识别到二维码")
            return
        }
        // Rotation 0 processes the bitmap as stored.
        mScanner.process(InputImage.fromBitmap(bitmap, 0)).addOnSuccessListener { barcodes ->
            val code = barcodes.firstOrNull()?.rawValue
            if (code == null) {
                ToastUtil.showShort("未识别到二维码")
            } else {
                // A picked photo is the user's own choice: it is verified even if its code was the
                // last one.
                mLastCode = null
                verify(code)
            }
        }
    }

    private fun verify(code: String) {
        // Example: frames give A, A, B. The first A is sent. The second A returns here because it
        // equals mLastCode. B arrives while A is in flight, so it returns on mVerifying and is not
        // recorded, and a later frame of B sends it. A is refused again even after its request
        // ends, until another code is sent.
        if (mVerifying || code == mLastCode) return
        mVerifying = true
        mLastCode = code
        // The request map carries the code under qrcode, plus the common parameters that
        // BaseRequestParam adds.
        ApiClient.getInstance().createRetrofit(IDriverVerify::class)
            .verifyQrcode(BaseRequestParam.addCommonParamWithMap(mapOf("qrcode" to code)))
            .compose(NetworkScheduler.compose())
            .doFinally { mVerifying = false }
            .subscribeResult(mViewModel, success = {
                announce("验票成功")
            }, error = { errorCode, _ ->
                announce((errorCode.toIntOrNull() ?: 0).errMsg())
            })
    }

    private fun announce(text: String) {
        ToastUtil.showShort(text)
        SpeechManager.playTTS(text)
    }
}
