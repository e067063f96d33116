// Stand-in for the riding-code SDK's listener (com.jalrodex.TQR.ridingcodelib), which no registry
// serves: the answer of a RidingCode call.
package com.jalrodex.TQR.ridingcodelib;

public interface OnRidingCodeListener {
    /** resultCode "00000"; result is the call's text (the key data or the riding code). */
    void onSuccess(String resultCode, String resultMsg, String result);

    void onFail(String resultCode, String resultMsg);
}
