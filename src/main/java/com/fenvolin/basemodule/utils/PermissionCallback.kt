/*
 * Receives the three outcomes of a permission flow: cancel, denial or grant.
 */
package com.fenvolin.basemodule.utils

interface PermissionCallback {
    fun onCancel()
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean)
    fun onGranted(permissions: List<String>, allGranted: Boolean)
}
