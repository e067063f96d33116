/*
 * Filters a list of permission names down to those the app does not hold yet, checking each
 * against the activity.
 */
package com.fenvolin.basemodule.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission checks.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * The permissions of the list that are not granted yet.
     */
    public static List<String> getFailPermissions(Activity activity, List<String> permissions) {
        // An empty result means every permission in the list is granted; an empty input gives an
        // empty result.
        List<String> failPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                failPermissions.add(permission);
            }
        }
        return failPermissions;
    }
}
