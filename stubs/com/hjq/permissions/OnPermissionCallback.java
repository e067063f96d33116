// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry serves:
// the answer to XXPermissions.request, with the granted and the denied permissions.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that were granted; allGranted when none was refused. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the refused permissions; doNotAskAgain when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
