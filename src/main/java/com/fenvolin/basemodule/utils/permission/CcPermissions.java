package com.fenvolin.basemodule.utils.permission;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks the system for runtime permissions (through XXPermissions) and reports to a Consumer:
 * accept with the granted ones, noPermission with the refused ones.
 */
public final class CcPermissions {

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private CcPermissions(Activity activity) {
        mActivity = activity;
    }

    public static CcPermissions with(Activity activity) {
        return new CcPermissions(activity);
    }

    public CcPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * A null consumer still asks, and ignores the answer.
     */
    public void request(final Consumer consumer) {
        XXPermissions.with(mActivity).permission(mPermissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (consumer != null) {
                    consumer.accept(permissions, allGranted);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                if (consumer != null) {
                    consumer.noPermission(permissions, doNotAskAgain);
                }
            }
        });
    }
}
