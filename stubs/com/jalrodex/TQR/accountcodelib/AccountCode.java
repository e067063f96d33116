// Stand-in for the account-code SDK (com.jalrodex.TQR.accountcodelib.AccountCode), the e-wallet
// ("stored value") account of the riding code, which no registry serves. Written from the calls the
// app makes. The SDK keeps the account on its own server; this stand-in asks the app's server
// stand-in for it (paths tqr/account/* under the URL in the system property "shiyanbus.api.url"),
// on a background thread, and answers the listener on the main thread.
package com.jalrodex.TQR.accountcodelib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalrodex.TQR.accountcodelib.model.body.AccountInfoBody;
import com.jalrodex.TQR.accountcodelib.model.body.GetChannelIdInformationBody;
import com.jalrodex.TQR.accountcodelib.model.body.GetCustAlipayAcct;
import com.jalrodex.TQR.accountcodelib.model.body.PayWayBody;
import com.jalrodex.TQR.accountcodelib.model.vo.PayWayVo;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each request method starts a parameter map with the user id, adds its own fields, and passes
 * call the path and the payload type to parse. call runs on one worker thread, so requests go out
 * one at a time in the order they were made. It posts the map as JSON with an MD5 hex of that JSON
 * in a sign header, then reads a success flag, a msg object with code and message, and data. Any
 * exception, including an unset URL property, ends as code 99999 with the exception's message.
 */
public class AccountCode {
    public static final String SUCCESS = "00000";
    private static final String FAIL = "99999";
    private static AccountCode instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Gson gson = new Gson();

    private AccountCode() {
    }

    public static synchronized AccountCode getInstance(Context context) {
        if (instance == null) instance = new AccountCode();
        return instance;
    }

    public void getAccountInfo(String accountId, OnAccountCodeListener listener) {
        call("tqr/account/info", params("userId", accountId), AccountInfoBody.class, listener);
    }

    public void queryPayWay(String accountId, OnAccountCodeListener listener) {
        call("tqr/account/payWay", params("userId", accountId), PayWayVo.class, listener);
    }

    /** The pay parameters of a top-up order: the order text for channel "1", a map for channel "2". */
    public void rechargeAccount(String accountId, String amount, String channelId, String couponId,
                                String extData, OnAccountCodeListener listener) {
        Map<String, Object> p = params("userId", accountId);
        p.put("amount", amount);
        p.put("channelId", channelId);
        Type type = "2".equals(channelId) ? new TypeToken<Map<String, Object>>() { }.getType() : String.class;
        call("tqr/account/recharge", p, type, listener);
    }

    public void getChannelIdInformationList(String userId, OnAccountCodeListener listener) {
        call("tqr/account/refundChannels", params("userId", userId),
                new TypeToken<List<GetChannelIdInformationBody>>() { }.getType(), listener);
    }

    public void getCustPayAcctrList(String userId, String channelId, OnAccountCodeListener listener) {
        Map<String, Object> p = params("userId", userId);
        p.put("channelId", channelId);
        call("tqr/account/refundAccounts", p, new TypeToken<List<GetCustAlipayAcct>>() { }.getType(), listener);
    }

    /** Applies to withdraw the whole balance back to a payer account of a channel. */
    public void getRefundall(String userId, String channelId, String accountId, String amount,
                             String extA, String extB, OnAccountCodeListener listener) {
        Map<String, Object> p = params("userId", userId);
        p.put("channelId", channelId);
        p.put("accountId", accountId);
        p.put("amount", amount);
        call("tqr/account/refund", p, Object.class, listener);
    }

    /** Withdraws the withdrawal application under review. */
    public void getRefundAllBackOut(String userId, OnAccountCodeListener listener) {
        call("tqr/account/refundBackOut", params("userId", userId), Object.class, listener);
    }

    /** The balance that can be withdrawn, as text in yuan. */
    public void queryBalance(String userId, OnAccountCodeListener listener) {
        call("tqr/account/balance", params("userId", userId), String.class, listener);
    }

    private static Map<String, Object> params(String key, Object value) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put(key, value);
        return p;
    }

    private void call(String path, Map<String, Object> params, Type type, OnAccountCodeListener listener) {
        worker.execute(() -> {
            String code;
            String message;
            Object result = null;
            try {
                String base = System.getProperty("shiyanbus.api.url");
                if (base == null) throw new IllegalStateException("no account server");
                String json = gson.toJson(params);
                Request request = new Request.Builder().url(base + path)
                        .header("sign", md5(json))
                        .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")))
                        .build();
                try (Response response = client.newCall(request).execute()) {
                    JsonObject answer = gson.fromJson(response.body().string(), JsonObject.class);
                    JsonObject msg = answer.getAsJsonObject("msg");
                    boolean success = answer.get("success").getAsBoolean();
                    code = success ? SUCCESS : msg.get("code").getAsString();
                    message = msg.get("message").getAsString();
                    JsonElement data = answer.get("data");
                    if (success && data != null && !data.isJsonNull()) {
                        result = type == PayWayVo.class ? payWays(data) : gson.fromJson(data, type);
                    }
                }
            } catch (Exception e) {
                code = FAIL;
                message = String.valueOf(e.getMessage());
            }
            final String c = code;
            final String m = message;
            final Object r = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (SUCCESS.equals(c)) listener.onSuccess(c, m, r);
                else listener.onFail(c, m);
            });
        });
    }

    private PayWayVo payWays(JsonElement data) {
        PayWayVo vo = new PayWayVo();
        vo.body = gson.fromJson(data, new TypeToken<List<PayWayBody>>() { }.getType());
        return vo;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
