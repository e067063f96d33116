/*
 * Gets one image File for a BaseActivity from the camera or the system gallery, using
 * XXPermissions for runtime permissions and PictureSelector for capture, picking and
 * post-processing. Each public entry point first checks the permissions it needs. If any is
 * missing, it shows an alert dialog, and the dialog's positive button starts the real system
 * request; a grant then continues into one of the internal launchers. The launchers set up
 * PictureSelector in one of two ways: with a crop engine, where the result is read from cutPath,
 * or with a compress engine plus a sandbox copy, where it is read from availablePath. Results go
 * to CommonCallBack as onSuccess with the File, or as onFailure with one of the string codes
 * below. The object keeps no state between calls.
 */
package com.fenvolin.basemodule.utils

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.fenvolin.basemodule.base.BaseActivity
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.core.ImageFileCompressEngine
import com.fenvolin.basemodule.core.ImageFileCropEngine
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.widget.CommonCallBack
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.io.File

/**
 * Each entry point builds its own dialog, permission request and PictureSelector chain, so two
 * overlapping calls share nothing held here.
 */
object CameraPhotoHelper {
    /**
     * Failure codes are strings passed as the first argument of callBack.onFailure. "1" means the
     * user refused the permission request this time, and "2" means they refused and chose
     * do-not-ask-again.
     */
    private const val ERROR_CODE_PERMISSION_DENIED = "1"
    private const val ERROR_CODE_PERMISSION_DENIED_NO_TIP = "2"
    /**
     * "3" is used both when the camera returns a null or empty list and when the camera is
     * cancelled.
     */
    private const val ERROR_CODE_CAMERA_NO_RESULT = "3"
    private const val ERROR_CODE_CROP_NO_RESULT = "4"
    /**
     * "5" is the gallery counterpart of "3": an empty result or a cancel from the system gallery.
     */
    private const val ERROR_CODE_GALLERY_NO_RESULT = "5"

    /**
     * type: 0 为相机，1 为相册
     */
    fun tryToPhoto(activity: BaseActivity, type: Int, callBack: CommonCallBack<File>) {
        // Type 0 goes to the camera and 1 to the gallery. Both crop, because withCut keeps its
        // default of true. Any other value hits the empty branch, and callBack is never called.
        when (type) {
            0 -> tryToCamera(activity, callBack)
            1 -> tryToGallery(activity, callBack)
            else -> {}
        }
    }

    /**
     * 获取不裁剪的图片
     */
    fun tryToPhotoWithoutCut(
        activity: BaseActivity,
        type: Int,
        callBack: CommonCallBack<File>
    ) {
        // Uses the same 0/1 mapping as tryToPhoto but passes withCut = false. The result therefore
        // comes from the compress-and-sandbox launchers and is read from availablePath, not
        // cutPath.
        when (type) {
            0 -> tryToCamera(activity, callBack, false)
            1 -> tryToGallery(activity, callBack, false)
            else -> {}
        }
    }

    /**
     * 从fragment中调起相机或相册，type: 0 为相册，1 为相机
     */
    fun tryToPhotoFromFragment(activity: BaseActivity, type: Int, callBack: CommonCallBack<File>) {
        // The mapping here is the reverse of tryToPhoto: 0 opens the gallery and 1 the camera. A
        // caller moving between the two methods must swap the value. Neither branch crops.
        when (type) {
            0 -> tryToGalleryFromFragment(activity, callBack)
            1 -> tryToCameraFromFragment(activity, callBack)
            else -> {}
        }
    }

    /**
     * Launches straight away when all three permissions are already held; otherwise it prompts
     * first. withCut chooses toCamera (cropped, cutPath) or toCameraWithoutCut (compressed and
     * sandboxed, availablePath). The same choice is repeated inside onGranted, so both paths
     * behave alike.
     */
    fun tryToCamera(activity: BaseActivity, callBack: CommonCallBack<File>, withCut: Boolean = true) {
        // All three permissions must be held. If only READ_EXTERNAL_STORAGE is missing, for
        // example, control still goes to the dialog even though CAMERA is granted.
        if (XXPermissions.isGranted(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) &&
            XXPermissions.isGranted(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) && XXPermissions.isGranted(activity, Manifest.permission.CAMERA)
        ) {
            if (withCut) {
                toCamera(activity, callBack)
            } else {
                toCameraWithoutCut(activity, callBack)
            }
        } else {
            // The dialog only asks the user. The system permission request itself starts in
            // onPositiveClick.
            val dialog = DialogFactory.createAlertDialog(
                "提示",
                "拍照需要获取相机权限和存储权限",
                "去开启",
                "取消",
                object :
                    CommonAlertDialog.OnButtonClickListener {
                    override fun onPositiveClick(view: View?) {
                        // Index 0 maps to CAMERA, 1 to WRITE_EXTERNAL_STORAGE, and 2 (the else
                        // branch) to READ_EXTERNAL_STORAGE. This requests the same three
                        // permissions the check above tests.
                        val permissionArrays = Array(3) {
                            when (it) {
                                0 -> Manifest.permission.CAMERA
                                1 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
                                else -> Manifest.permission.READ_EXTERNAL_STORAGE
                            }
                        }
                        // XXPermissions reports through onGranted with the permissions that were
                        // granted and through onDenied with those refused. allGranted is false
                        // when only some were granted.
                        XXPermissions.with(activity).permission(permissionArrays)
                            .request(
                                object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>,
                                        allGranted: Boolean
                                    ) {
                                        // allGranted is not consulted, so only CAMERA decides. The
                                        // camera opens even if both storage permissions were
                                        // refused. If CAMERA is not in the granted list, this
                                        // returns without calling callBack.
                                        if (!permissions.contains(Manifest.permission.CAMERA)) return
                                        if (withCut) {
                                            toCamera(activity, callBack)
                                        } else {
                                            toCameraWithoutCut(activity, callBack)
                                        }
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>,
                                        doNotAskAgain: Boolean
                                    ) {
                                        // doNotAskAgain means the system will not show the prompt
                                        // again. The user is sent to the permission settings
                                        // screen with the refused list, and the caller receives
                                        // code "2". A one-time refusal only reports code "1".
                                        if (doNotAskAgain) {
                                            // 已经永久拒绝了这个权限，携带着这些权限跳转到权限设置页面
                                            XXPermissions.startPermissionActivity(
                                                activity, permissions
                                            )
                                            callBack.onFailure(
                                                ERROR_CODE_PERMISSION_DENIED_NO_TIP, "权限永久被拒"
                                            )
                                        } else {
                                            callBack.onFailure(
                                                ERROR_CODE_PERMISSION_DENIED, "权限本次被拒"
                                            )
                                        }
                                    }
                                }
                            )
                    }

                    override fun onNegativeClick(view: View?) {

                    }
                })
            // Showing the dialog needs supportFragmentManager, so the entry points take
            // BaseActivity. The launchers below only need an Activity.
            dialog.show(activity.supportFragmentManager)
        }
    }

    /**
     * Opens the camera for a single image with a crop engine attached and returns the cropped
     * file. The photo is written as PNG into the app's external Pictures directory under the name
     * temp plus the current millis, e.g. 1234567890123 gives temp1234567890123.png.
     * getExternalFilesDir can return null when shared storage is unavailable, and that null is
     * passed on unchanged.
     */
    internal fun toCamera(
        activity: Activity,
        callBack: CommonCallBack<File>,
    ) {
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageFileCropEngine())
            .setCameraImageFormat("png")
            .setCameraImageFormatForQ("png")
            .setOutputCameraDir(BaseApp.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path)
            .setOutputCameraImageFileName("temp" + System.currentTimeMillis() + ".png")
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null or empty list counts as failure code "3". Otherwise only the first entry
                // is used.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                        return
                    }
                    // Reads cutPath, the path of the cropped output, because this chain sets a
                    // crop engine and no compress engine.
                    callBack.onSuccess(File(result[0].cutPath))
                }

                // A cancel reports the same code and message as an empty result, so the caller
                // cannot tell the two apart.
                override fun onCancel() {
                    callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                }
            })
    }

    /**
     * Same camera output settings as toCamera, but with a compress engine instead of a crop
     * engine, plus a sandbox file engine. The result is read from availablePath.
     */
    internal fun toCameraWithoutCut(
        activity: Activity,
        callBack: CommonCallBack<File>,
    ) {
        // The sandbox engine copies each source path into the app's own storage with
        // SandboxTransformUtils.copyPathToSandbox. It hands the source and copy paths back through
        // call, and the safe call skips this when call is null.
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .setCameraImageFormat("png")
            .setCameraImageFormatForQ("png")
            .setOutputCameraDir(BaseApp.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path)
            .setOutputCameraImageFileName("temp" + System.currentTimeMillis() + ".png")
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Same rule as toCamera: null or empty gives code "3", otherwise the first
                    // entry is used.
                    if (result.isNullOrEmpty()) {
                        callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                        return
                    }
                    // availablePath is the library's pick among the compressed, cropped, sandbox
                    // and original paths. With no crop here, it yields the compressed or sandbox
                    // copy when one exists.
                    callBack.onSuccess(File(result[0].availablePath))
                }

                override fun onCancel() {
                    // Cancel and empty result share code "3".
                    callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                }
            })
    }

    /**
     * Same permission check, dialog and denial handling as tryToCamera. A grant always continues
     * to toCameraFromFragment, so this path never crops and has no withCut choice.
     */
    fun tryToCameraFromFragment(activity: BaseActivity, callBack: CommonCallBack<File>) {
        if (XXPermissions.isGranted(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) &&
            XXPermissions.isGranted(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) && XXPermissions.isGranted(activity, Manifest.permission.CAMERA)
        ) {
            // Already holding all three permissions skips the dialog entirely.
            toCameraFromFragment(activity, callBack)
        } else {
            val dialog = DialogFactory.createAlertDialog(
                "提示",
                "拍照需要获取相机权限和存储权限",
                "去开启",
                "取消",
                object :
                    CommonAlertDialog.OnButtonClickListener {
                    override fun onPositiveClick(view: View?) {
                        // Same three-permission order as in tryToCamera: CAMERA, then WRITE, then
                        // READ.
                        val permissionArrays = Array(3) {
                            when (it) {
                                0 -> Manifest.permission.CAMERA
                                1 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
                                else -> Manifest.permission.READ_EXTERNAL_STORAGE
                            }
                        }
                        XXPermissions.with(activity).permission(permissionArrays)
                            .request(
                                object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>,
                                        allGranted: Boolean
                                    ) {
                                        // Only CAMERA must be in the granted list. A storage
                                        // refusal on its own does not stop the launch.
                                        if (!permissions.contains(Manifest.permission.CAMERA)) return
                                        toCameraFromFragment(activity, callBack)
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>,
                                        doNotAskAgain: Boolean
                                    ) {
                                        // Permanent refusal opens the settings screen and reports
                                        // "2"; a one-time refusal reports "1".
                                        if (doNotAskAgain) {
                                            // 已经永久拒绝了这个权限，携带着这些权限跳转到权限设置页面
                                            XXPermissions.startPermissionActivity(
                                                activity, permissions
                                            )
                                            callBack.onFailure(
                                                ERROR_CODE_PERMISSION_DENIED_NO_TIP, "权限永久被拒"
                                            )
                                        } else {
                                            callBack.onFailure(
                                                ERROR_CODE_PERMISSION_DENIED, "权限本次被拒"
                                            )
                                        }
                                    }
                                }
                            )
                    }

                    override fun onNegativeClick(view: View?) {

                    }
                })
            // Needs BaseActivity for supportFragmentManager, as in tryToCamera.
            dialog.show(activity.supportFragmentManager)
        }
    }

    /**
     * Configured exactly like toCameraWithoutCut: compress engine, sandbox copy, PNG output named
     * temp plus millis. The only difference is that it finishes with forResultActivity instead of
     * forResult.
     */
    internal fun toCameraFromFragment(activity: Activity, callBack: CommonCallBack<File>) {
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .setCameraImageFormat("png")
            .setCameraImageFormatForQ("png")
            .setOutputCameraDir(BaseApp.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path)
            .setOutputCameraImageFileName("temp" + System.currentTimeMillis() + ".png")
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty list gives code "3".
                    if (result.isNullOrEmpty()) {
                        callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                        return
                    }
                    // As in toCameraWithoutCut, the file comes from availablePath.
                    callBack.onSuccess(File(result[0].availablePath))
                }

                override fun onCancel() {
                    callBack.onFailure(ERROR_CODE_CAMERA_NO_RESULT, "获取相机结果失败")
                }
            })
    }

    /**
     * The gallery check tests only the two storage permissions. CAMERA is neither checked nor
     * requested. withCut chooses between toGallery (cropped) and toGalleryWithoutCut (compressed
     * and sandboxed).
     */
    fun tryToGallery(activity: BaseActivity, callBack: CommonCallBack<File>, withCut: Boolean = true) {
        if (XXPermissions.isGranted(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) &&
            XXPermissions.isGranted(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // Both permissions already held, so the picker opens without the dialog.
            if (withCut) {
                toGallery(activity, callBack)
            } else {
                toGalleryWithoutCut(activity, callBack)
            }
        } else {
            val dialog = DialogFactory.createAlertDialog(
                "提示",
                "拍照需要获取相机权限和存储权限",
                "去开启",
                "取消",
                object :
                    CommonAlertDialog.OnButtonClickListener {
                    override fun onPositiveClick(view: View?) {
                        // Index 0 maps to WRITE_EXTERNAL_STORAGE and 1 to READ_EXTERNAL_STORAGE.
                        val permissionArrays = Array(2) {
                            if (it == 0) Manifest.permission.WRITE_EXTERNAL_STORAGE else Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                        XXPermissions.with(activity)
                            .permission(permissionArrays)
                            .request(
                                object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>,
                                        allGranted: Boolean
                                    ) {
                                        // READ_EXTERNAL_STORAGE is the one that matters. A grant
                                        // of WRITE alone returns here without calling callBack,
                                        // and a refused WRITE does not block the picker.
                                        if (!permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) return
                                        if (withCut) {
                                            toGallery(activity, callBack)
                                        } else {
                                            toGalleryWithoutCut(activity, callBack)
                                        }
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>,
                                        doNotAskAgain: Boolean
                                    ) {
                                        // Permanent refusal opens the settings screen with the
                                        // refused list and reports "2"; otherwise it reports "1".
                                        if (doNotAskAgain) {
                                            // 已经永久拒绝了这个权限，携带着这些权限跳转到权限设置页面
                                            XXPermissions.startPermissionActivity(
                                                activity, permissions
                                            )
                                            callBack.onFailure(
                                                ERROR_CODE_PERMISSION_DENIED_NO_TIP, "权限永久被拒"
                                            )
                                        } else {
                                            callBack.onFailure(
                                                ERROR_CODE_PERMISSION_DENIED, "权限本次被拒"
                                            )
                                        }
                                    }
                                }
                            )
                    }

                    override fun onNegativeClick(view: View?) {

                    }
                })
            // Same dialog display as the camera entry points, so BaseActivity is required here
            // too.
            dialog.show(activity.supportFragmentManager)
        }
    }

    /**
     * Opens the system gallery for images in single-selection mode, with a crop engine. Unlike the
     * camera launchers, it sets no output directory or file name.
     */
    internal fun toGallery(
        activity: Activity,
        callBack: CommonCallBack<File>,
    ) {
        PictureSelector.create(activity)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(ImageFileCropEngine())
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                // A null or empty list gives gallery code "5". Otherwise the first entry is used,
                // which is the single picked image.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                        return
                    }
                    // Reads cutPath, the cropped copy, because the crop engine is the only
                    // processing set on this chain.
                    callBack.onSuccess(File(result[0].cutPath))
                }

                override fun onCancel() {
                    // Cancelling the gallery reports the same code "5" as an empty result.
                    callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                }

            })
    }

    /**
     * Uses a compress engine and a sandbox copy instead of cropping. The file is read from
     * availablePath, which can open a picked path that lies outside the app's storage.
     */
    internal fun toGalleryWithoutCut(
        activity: Activity,
        callBack: CommonCallBack<File>
    ) {
        PictureSelector.create(activity)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                // Null or empty result gives code "5".
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                        return
                    }
                    // availablePath is used here because no crop engine is set.
                    callBack.onSuccess(File(result[0].availablePath))
                }

                override fun onCancel() {
                    callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                }
            })
    }

    /**
     * Private and reached only through tryToPhotoFromFragment with type 0. It uses the same
     * storage-only check and dialog as tryToGallery, but always continues to
     * toGalleryFromFragment.
     */
    private fun tryToGalleryFromFragment(activity: BaseActivity, callBack: CommonCallBack<File>) {
        if (XXPermissions.isGranted(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) &&
            XXPermissions.isGranted(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // Both storage permissions held: skip the dialog.
            toGalleryFromFragment(activity, callBack)
        } else {
            val dialog = DialogFactory.createAlertDialog(
                "提示",
                "拍照需要获取相机权限和存储权限",
                "去开启",
                "取消",
                object :
                    CommonAlertDialog.OnButtonClickListener {
                    override fun onPositiveClick(view: View?) {
                        // Same two-permission order as tryToGallery: WRITE first, then READ.
                        val permissionArrays = Array(2) {
                            if (it == 0) Manifest.permission.WRITE_EXTERNAL_STORAGE else Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                        XXPermissions.with(activity)
                            .permission(permissionArrays)
                            .request(
                                object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>,
                                        allGranted: Boolean
                                    ) {
                                        // As in tryToGallery, only READ_EXTERNAL_STORAGE has to be
                                        // in the granted list before the picker opens.
                                        if (!permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) return
                                        toGalleryFromFragment(activity, callBack)
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>,
                                        doNotAskAgain: Boolean
                                    ) {
                                        // Permanent refusal opens the settings screen and reports
                                        // "2"; a one-time refusal reports "1".
                                        if (doNotAskAgain) {
                                            // 已经永久拒绝了这个权限，携带着这些权限跳转到权限设置页面
                                            XXPermissions.startPermissionActivity(
                                                activity, permissions
                                            )
                                            callBack.onFailure(
                                                ERROR_CODE_PERMISSION_DENIED_NO_TIP, "权限永久被拒"
                                            )
                                        } else {
                                            callBack.onFailure(
                                                ERROR_CODE_PERMISSION_DENIED, "权限本次被拒"
                                            )
                                        }
                                    }
                                }
                            )
                    }

                    override fun onNegativeClick(view: View?) {

                    }
                })
            dialog.show(activity.supportFragmentManager)
        }
    }

    /**
     * Same chain as toGalleryWithoutCut, ending in forSystemResultActivity instead of
     * forSystemResult.
     */
    internal fun toGalleryFromFragment(
        activity: Activity,
        callBack: CommonCallBack<File>
    ) {
        PictureSelector.create(activity)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .forSystemResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Null or empty result gives code "5".
                    if (result.isNullOrEmpty()) {
                        callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                        return
                    }
                    // The first entry's availablePath becomes the File passed to onSuccess.
                    callBack.onSuccess(File(result[0].availablePath))
                }

                override fun onCancel() {
                    // Cancel reports the same gallery code "5".
                    callBack.onFailure(ERROR_CODE_GALLERY_NO_RESULT, "获取相册结果失败")
                }
            })

    }
}
