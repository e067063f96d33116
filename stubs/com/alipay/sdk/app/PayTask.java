// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. Billing
// stand-in: no payment is made, and payV2 answers resultStatus "6001" (the user cancelled) unless a
// test has set the next result with setNextResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** The result of paying this order: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            Map<String, String> result = nextResult;
            nextResult = null;
            if (result != null) return new HashMap<>(result);
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "cancelled");
        return cancelled;
    }

    /** For tests only: the answer of the next payV2 (e.g. resultStatus "9000"), used once. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }
}
