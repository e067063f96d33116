package com.fenvolin.basemodule;

import android.content.Intent;

import com.fenvolin.serviceHall.Hall;

import org.robolectric.shadows.ShadowToast;

/** Whether the program asked for the login screen, which belongs to the user center. */
public final class Login {

    private Login() {
    }

    /**
     * True when the next screen the program asked for is the login screen, or, while the user center is not in the
     * build, ARouter told (in debug mode) that its route "/user_center/LoginActivity" has no screen.
     */
    public static boolean asked() {
        Intent started = Hall.started();
        boolean asked = started != null
                ? started.getComponent() != null && started.getComponent().getClassName().endsWith(".LoginActivity")
                : String.valueOf(ShadowToast.getTextOfLatestToast()).contains("/user_center/LoginActivity");
        ShadowToast.reset();
        return asked;
    }
}
