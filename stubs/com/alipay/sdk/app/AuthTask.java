// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), which no registry serves. Sign-in
// stand-in: Alipay is not there to ask, so authV2 answers resultStatus "6001" (the user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** The result of the sign-in request authInfo: resultStatus, result and memo. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "cancelled");
        return cancelled;
    }
}
