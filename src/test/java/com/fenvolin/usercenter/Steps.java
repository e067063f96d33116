package com.fenvolin.usercenter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvolin.basemodule.dialog.CustomViewDialog;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.common.core.LiveDataBus;

import org.robolectric.shadows.ShadowLooper;

/**
 * What the user-centre tests do: log out, and find the custom dialog a screen shows.
 */
public final class Steps {

    private Steps() {
    }

    /**
     * Logs out and lets the bus deliver it. A value posted to a LiveData that is not delivered before the test's
     * looper is reset stays pending, and that LiveData never posts again in this process; so the bus keys the
     * account posts are also started afresh.
     */
    public static void logOut() {
        UserInfoManager.INSTANCE.logout();
        ShadowLooper.idleMainLooper();
        for (String key : new String[]{"LOGIN_SUCCESS", "LOGOUT", "USER_INFO_UPDATE", "USER_REAL_NAME_STATE_UPDATE"}) {
            LiveDataBus.Companion.getInstance().remove(key);
        }
    }

    /** The view of the custom dialog that the activity shows. */
    public static View customDialog(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomViewDialog && fragment.isAdded()) return fragment.requireView();
        }
        throw new AssertionError("no dialog on screen");
    }
}
