// Stand-in for the account-code SDK's listener (com.jalrodex.TQR.accountcodelib), which no registry
// serves: the answer of an AccountCode call, on the main thread.
package com.jalrodex.TQR.accountcodelib;

public interface OnAccountCodeListener {
    /** resultCode "00000"; result is the call's payload (a body, a list of bodies or a text). */
    void onSuccess(String resultCode, String resultMsg, Object result);

    void onFail(String resultCode, String resultMsg);
}
