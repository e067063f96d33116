// Stand-in for the riding-code SDK (com.jalrodex.TQR.ridingcodelib.RidingCode), which no registry
// serves. Written from the calls the app makes, on the SDK's own helpers that the project keeps
// (RidingCodeCache, CommonUtil). It keeps the user's key data and the card issuer's data in the
// SDK's preferences: key data is made on updateKeyData; a sign body is asked for with the custom
// content; the issuer's signature of that body makes the riding code.
package com.jalrodex.TQR.ridingcodelib;

import android.content.Context;
import android.text.TextUtils;

import com.jalrodex.TQR.ridingcodelib.model.CardIssuerSignBody;
import com.jalrodex.TQR.ridingcodelib.util.CommonUtil;
import com.jalrodex.TQR.ridingcodelib.util.RidingCodeCache;

public class RidingCode {
    public static final String SUCCESS = "00000";
    /** No key data yet: updateKeyData first. */
    public static final String NO_KEY_DATA = "00004";
    /** The sign parameter is not one this SDK handed out: ask for a sign body again. */
    public static final String UNKNOWN_SIGN_PARAM = "00010";
    /** The issuer's signature is missing: ask for a sign body again. */
    public static final String NO_SIGN = "00013";
    private static final String KEY_DATA = "keyData";
    private static final String SIGN_PARAM = "signParam";
    private static final String SIGN_BODY = "signBody";
    private static final String RIDING_CODE = "ridingCode";

    private static RidingCode instance;
    private Context context;

    private RidingCode(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized RidingCode getInstance(Context context) {
        if (instance == null) instance = new RidingCode(context);
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** Makes new key data; any earlier sign body and riding code no longer hold. */
    public void updateKeyData(OnRidingCodeListener listener) {
        String keyData = CommonUtil.randomUuid();
        RidingCodeCache.putValue(KEY_DATA, keyData, context);
        RidingCodeCache.putValue(SIGN_PARAM, "", context);
        RidingCodeCache.putValue(RIDING_CODE, "", context);
        listener.onSuccess(SUCCESS, "", keyData);
    }

    /** The body the issuer signs: time, key data, the user and the custom content (hex). */
    public CardIssuerSignBody updateCardIssuerSignBodyDataWithCustomContent(String userId, String customContent) {
        CardIssuerSignBody answer = new CardIssuerSignBody();
        String keyData = (String) RidingCodeCache.getValue(KEY_DATA, "", context);
        if (TextUtils.isEmpty(keyData)) {
            answer.resultCode = NO_KEY_DATA;
            return answer;
        }
        String signParam = CommonUtil.randomUuid();
        String body = CommonUtil.formatNowTimestamp() + keyData + userId + customContent;
        RidingCodeCache.putValue(SIGN_PARAM, signParam, context);
        RidingCodeCache.putValue(SIGN_BODY, body, context);
        answer.resultCode = SUCCESS;
        answer.signParamData = signParam;
        answer.signBodyData = body;
        return answer;
    }

    /** Takes the issuer's signature of the last sign body and makes the riding code from them. */
    public void updateCardIssuerDataWithCustomContent(String signParam, String sign, String issuerKey,
                                                      OnRidingCodeListener listener) {
        String expected = (String) RidingCodeCache.getValue(SIGN_PARAM, "", context);
        if (TextUtils.isEmpty(expected) || !expected.equals(signParam)) {
            listener.onFail(UNKNOWN_SIGN_PARAM, "sign parameter not issued");
            return;
        }
        if (TextUtils.isEmpty(sign)) {
            listener.onFail(NO_SIGN, "no signature");
            return;
        }
        String body = (String) RidingCodeCache.getValue(SIGN_BODY, "", context);
        String code = CommonUtil.buildCode(body, sign);
        RidingCodeCache.putValue(RIDING_CODE, code, context);
        listener.onSuccess(SUCCESS, "", code);
    }
}
