package com.fenvolin.shiyanbus;

import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.basemodule.model.LoginInfoNew;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The server stand-in for tests: one per test process, with the app pointed at it, and a logged-in session when a
 * test needs one.
 */
public final class Server {

    private Server() {
    }

    public static ApiStandIn standIn() {
        try {
            return ApiStandIn.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the mobile number in on the stand-in and stores the session in the app, as a login answer does. */
    public static LoginInfoNew login(String mobile) {
        Map<String, Object> session = standIn().newSession(mobile);
        try {
            LoginInfoNew info = new Moshi.Builder().build().adapter(LoginInfoNew.class)
                    .fromJson(standIn().gson.toJson(session));
            UserInfoManager.INSTANCE.login(info);
            return info;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
