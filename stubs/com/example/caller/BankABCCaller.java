// Stand-in for the ABC bank app caller (com.example.caller.BankABCCaller), which no registry serves.
// Billing stand-in: the bank app is taken as not installed, so isBankABCAvaiable answers false and
// startBankABC starts nothing, unless a test has called setBankABCAvailable(true); then startBankABC
// hands the request to the bank app with a VIEW intent that carries the caller's return target and
// token (the stand-in's own form of that hand-over).
package com.example.caller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BankABCCaller {
    private static volatile boolean available;

    public static boolean isBankABCAvaiable(Context context) {
        return available;
    }

    public static void startBankABC(Context context, String appPackage, String callbackActivity,
                                    String method, String token) {
        if (!available || context == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bankabc://" + method))
                .putExtra("appPackage", appPackage)
                .putExtra("callbackActivity", callbackActivity)
                .putExtra("method", method)
                .putExtra("token", token);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** For tests only: whether the bank app counts as installed. */
    public static void setBankABCAvailable(boolean installed) {
        available = installed;
    }
}
