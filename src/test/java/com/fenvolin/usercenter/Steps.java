package com.fenvolin.usercenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvolin.basemodule.R;
import com.fenvolin.basemodule.dialog.CommonAlertDialog;
import com.fenvolin.basemodule.dialog.CustomViewDialog;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.common.core.LiveDataBus;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * What the user-centre tests do on screens: wait for what a network call brings (the calls answer on an io thread,
 * then on the main looper) and confirm the alert a screen shows.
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

    /** Waits up to 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting for: " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    /** Taps the positive button of the alert that the activity shows. */
    public static void confirmAlert(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonAlertDialog) {
                View positive = ((CommonAlertDialog) fragment).requireDialog().findViewById(R.id.tv_positive);
                positive.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no alert on screen");
    }

    /** The view of the custom dialog that the activity shows. */
    public static View customDialog(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomViewDialog && fragment.isAdded()) return fragment.requireView();
        }
        throw new AssertionError("no dialog on screen");
    }

    /** The list's row at the position, laid out as on a phone screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }
}
