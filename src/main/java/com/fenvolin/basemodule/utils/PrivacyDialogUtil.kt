/*
 * Shows a confirm dialog before requesting the runtime permissions tied to a feature key, and
 * records in SpUtil whether that feature's dialog was shown. showPermissionDialog looks up
 * permissions in a registry filled at init and reports granted at once if all are held. Otherwise
 * it shows the dialog, unless the dialog was shown before and the feature isn't marked repeatable.
 * Either button marks the dialog shown. Confirm asks XXPermissions for the still-denied
 * permissions on the top activity and forwards the result to the PermissionCallback.
 */
package com.fenvolin.basemodule.utils

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.extension.d

object PrivacyDialogUtil {
    private const val PREF_PREFIX = "privacy_dialog_"
    const val FEATURE_SCAN_PHOTO = "scan_photo"
    const val FEATURE_SCAN_CAMERA = "scan_camera"
    const val TAG = "PrivacyDialogUtil"
    
    // 方法注册表：使用功能唯一标识作为键
    private val featurePermissionMap = mutableMapOf<String, List<String>>()
    
    // 实例级 Dialog 控制参数（true=允许重复弹窗，false=仅弹一次）
    private val featureDialogControlMap = mutableMapOf<String, Boolean>()

    /**
     * Only these two features are registered, and registration is private. Any other feature
     * string finds no permissions.
     */
    init {
        // 注册方法与权限的关系
        registerFeaturePermissions(FEATURE_SCAN_PHOTO, listOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        registerFeaturePermissions(FEATURE_SCAN_CAMERA, listOf(Manifest.permission.CAMERA))
    }

    /**
     * 设置指定功能的对话框显示策略
     * @param feature 功能标识
     * @param allowRepeat true=每次都弹, false=只弹一次
     */
    fun setFeatureDialogRepeatable(feature: String, allowRepeat: Boolean) {
        // This setting lives only in memory, so it is lost with the process. Features never set
        // default to show-once.
        featureDialogControlMap[feature] = allowRepeat
    }
    /**
     * 检查是否已显示过隐私弹窗
     * @param feature 功能标识
     */
    private fun hasDialogShown(feature: String): Boolean {
        val key = getStorageKey(feature)
        return SpUtil.getBoolean(key, false)
    }

    /**
     * 重置指定功能的弹窗显示状态
     * @param feature 功能标识
     */
    fun resetDialogState(feature: String) {
        val key = getStorageKey(feature)
        SpUtil.removeValueForKey(key)
    }
    
    /**
     * 标记对话框已显示
     * @param feature 功能标识
     */
    internal fun markDialogAsShown(feature: String) {
        val key = getStorageKey(feature)
        SpUtil.put(key, true)
    }
    
    /**
     * 获取存储键名（自动添加前缀）
     * @param feature 功能标识
     */
    private fun getStorageKey(feature: String): String {
        // For example, FEATURE_SCAN_PHOTO yields the key "privacy_dialog_scan_photo".
        return PREF_PREFIX + feature.replace(".", "_") // 替换特殊字符
    }

    /**
     * 注册功能与所需权限
     * @param feature 功能标识
     * @param permissions 所需权限列表
     */
    private fun registerFeaturePermissions(feature: String, permissions: List<String>) {
        featurePermissionMap[feature] = permissions
    }

    /**
     * 显示功能专属权限对话框
     * @param title 对话框标题
     * @param content 对话框内容
     * @param feature 功能标识
     * @param callback 权限结果回调
     */
    fun showPermissionDialog(
        title: String = "提示",
        content: String,
        feature: String,
        callback: PermissionCallback
    ) {
        // For an unregistered feature this logs and returns without calling the callback.
        val permissions = featurePermissionMap[feature] ?: run {
            d("未找到功能对应的权限", TAG)
            return
        }

        // 1. 检查是否已授权
        if (XXPermissions.isGranted(BaseApp.appContext, permissions)) {
            d("权限已被授予", TAG)
            // The dialog is skipped and nothing is marked shown when every permission is already
            // held.
            callback.onGranted(permissions.toMutableList(), true)
            return
        }

        // 2. 检查是否允许弹窗或已弹窗
        val allowRepeat = featureDialogControlMap[feature] ?: false
        val isDialogShown = hasDialogShown(feature)
        
        // 3. 根据控制策略显示对话框
        if (!allowRepeat && isDialogShown) {
            return
        }

        // Computed once, before the dialog appears, so only permissions missing at that moment are
        // requested.
        val deniedPermissions = XXPermissions.getDenied(BaseApp.appContext, permissions)

        val dialog = DialogFactory.createAlertDialog(title = title,
            content = content,
            positiveButtonText = "确定",
            negativeButtonText = "取消",
            isCanceledOnTouchOutside = false,
            listener = object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View) {
                    markDialogAsShown(feature)
                    requestPermission(deniedPermissions, callback)
                }

                override fun onNegativeClick(view: View) {
                    markDialogAsShown(feature)
                    callback.onCancel()
                }
            })
        // The dialog attaches to the current top activity, cast to FragmentActivity to reach its
        // fragment manager.
        dialog.show((BaseApp.baseApp!!.topActivity as FragmentActivity).supportFragmentManager)
    }

    /**
     * XXPermissions results map one-to-one onto PermissionCallback; this path never calls
     * onCancel.
     */
    internal fun requestPermission(permissions: List<String>, callback: PermissionCallback) {
        XXPermissions
            .with(BaseApp.baseApp!!.topActivity as FragmentActivity)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    callback.onGranted(permissions, allGranted)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    callback.onDenied(permissions, doNotAskAgain)
                }
            })
    }
}
