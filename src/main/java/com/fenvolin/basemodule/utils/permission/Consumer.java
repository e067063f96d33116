package com.fenvolin.basemodule.utils.permission;

import java.util.List;

/**
 * Receiver of a permission request's outcome with empty defaults, so a caller overrides only the
 * callbacks it needs (usually accept).
 */
public class Consumer implements IPermission {

    @Override
    public void accept(List<String> acceptedPermission, boolean isAll) {
    }

    @Override
    public void noPermission(List<String> deniedPermission, boolean never) {
    }

    @Override
    public void noPermission(List<String> deniedPermission, boolean never, List<String> acceptedPermission) {
    }
}
