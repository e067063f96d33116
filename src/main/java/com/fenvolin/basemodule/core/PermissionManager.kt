/*
 * Registers permission-request launchers on an activity's result registry and checks the current
 * grant state of a single permission. Each launcher gets a fresh key from a shared counter and
 * reports a single Boolean to the caller. The result is the granted flag for one permission, or
 * whether every requested permission was granted. checkPermissionStatus first runs a builder block
 * that fills a PermissionStatus, then invokes at most one of its three callbacks. These
 * registrations take no lifecycle owner, so unregistering the returned launcher is left to the
 * caller.
 */
package com.fenvolin.basemodule.core

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

object PermissionManager {

    /**
     * Gives each registration a distinct key such as RequestPermission#0, then #1, so two
     * launchers never replace each other in the registry. It is atomic, so concurrent callers
     * cannot draw the same number.
     */
    private val nextKey = AtomicInteger()

    fun requestPermission(activity: FragmentActivity, callBack: ((Boolean) -> Unit)?): ActivityResultLauncher<String> {
        return activity.activityResultRegistry.register(
            "RequestPermission#" + nextKey.getAndIncrement(), ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            callBack?.invoke(isGranted)
        }
    }

    /**
     * Registers on the host activity's registry, so requireActivity throws IllegalStateException
     * if the fragment is not attached yet.
     */
    fun requestPermission(fragment: Fragment, callBack: ((Boolean) -> Unit)?): ActivityResultLauncher<String> {
        return fragment.requireActivity().activityResultRegistry.register(
            "RequestPermission#" + nextKey.getAndIncrement(), ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            callBack?.invoke(isGranted)
        }
    }

    /**
     * Passes true only when no entry in the result map is false. For example, a map of
     * {CAMERA=true, RECORD_AUDIO=false} yields false, and an empty map yields true.
     */
    fun requestMultiplePermissions(activity: FragmentActivity, callBack: ((Boolean) -> Unit)?): ActivityResultLauncher<Array<String>> {
        return activity.activityResultRegistry.register(
            "RequestPermission#" + nextKey.getAndIncrement(), ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            callBack?.invoke(permissions.values.filter { !it }.isEmpty())
        }
    }

    fun requestMultiplePermissions(fragment: Fragment, callBack: ((Boolean) -> Unit)?): ActivityResultLauncher<Array<String>> {
        return fragment.requireActivity().activityResultRegistry.register(
            "RequestPermission#" + nextKey.getAndIncrement(), ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            callBack?.invoke(permissions.values.filter { !it }.isEmpty())
        }
    }

    /**
     * 动态申请权限三种情况
     * 1. 未请求过权限或"询问下次不再提示"未被勾选   shouldShowRequestPermissionRationale( )==false
     * 2. 曾经请求过权限，点了禁止（没有勾选"下次不再询问"） shouldShowRequestPermissionRationale( )==true
     * 3. 点击了禁止，并勾选了"下次不再提示"  shouldShowRequestPermissionRationale( )==false
     *
     * 1 2都会在弹框请求权限，3会立即禁止授权而不弹框
     * 第三种禁止后调用不会在弹框
     */
    fun checkPermissionStatus(activity: FragmentActivity,accessFineLocation: String, block: PermissionStatus.() -> Unit) {
        val status = PermissionStatus()
        // The block must run before the check, so the callbacks are stored before one of them is
        // invoked.
        status.block()
        if (ContextCompat.checkSelfPermission(
                activity, accessFineLocation
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // Rationale true means the user denied before without choosing not to be asked again.
            // A false value while the permission is denied also covers a permission never
            // requested, per the cases above, so that case reaches permissionForeverDenied too.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, accessFineLocation)) {
                status.permissionDenied?.invoke()
            } else {
                status.permissionForeverDenied?.invoke()
            }
        } else {
            status.permissionGranted?.invoke()
        }
    }
    /**
     * Holds up to three optional callbacks set through the builder methods. Any callback left null
     * is simply skipped by the safe calls above.
     */
    class PermissionStatus {
        internal var permissionGranted: (() -> Unit)? = null
        internal var permissionDenied: (() -> Unit)? = null

        internal var permissionForeverDenied: (() -> Unit)? = null

        /**
         * The default argument is null, so calling this with no block clears a previously set
         * callback.
         */
        fun permissionGranted(block: (() -> Unit)? = null) {
            permissionGranted = block
        }

        fun permissionDENIED(block: (() -> Unit)? = null) {
            permissionDenied = block
        }

        fun permissionForeverDENIED(block: (() -> Unit)? = null) {
            permissionForeverDenied = block
        }

    }

}
