/*
 * Drives ThirdPayManager's pay and sign calls from a web view screen and records which of the
 * success, cancel and error callbacks fire, in order. Alipay answers through its pay task, WeChat
 * through its entry screen, and the ABC bank channel either opens the bank app with the order
 * token or, when the app is missing, a download page. The pay helper registers the callbacks and
 * idles the main looper so posted results land before the asserts.
 */
package com.fenvolin.payment.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.example.caller.BankABCCaller;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.AppSteps;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.wxapi.WXPayEntryActivity;
import com.fenvolin.webview.WebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Paying through the channels the pay-channel lists offer: 1 Alipay, 2 WeChat, 5 ABC bank. No billing happens
 * here: the Alipay and ABC stand-ins answer unpaid unless the test's own call sets them otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPayManagerTest {

    /**
     * Filled by record in the order the callbacks fire, so index 0 is the first payment's answer.
     */
    private final List<String> outcomes = new ArrayList<>();
    /**
     * A real web view screen with a blank page hosts every payment; the ABC intent names its class
     * as the one to return to.
     */
    private Activity page;

    @Before
    public void setUp() {
        page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("web_view_url", "about:blank")).setup().get();
    }

    @After
    public void tearDown() {
        // Bank availability is static, so the value the ABC test sets must not leak into later
        // tests.
        BankABCCaller.setBankABCAvailable(false);
        Screens.resetRouter();
    }

    @Test
    public void alipayReportsWhatTheUserDid() {
        // With no next result set, the Alipay task answers a cancel; a JSON order and a bare
        // string in the next call are both accepted.
        pay("1", "{\"tn\":\"order-1\"}");
        Hall.waitFor(() -> outcomes.size() == 1);
        assertEquals("cancel", outcomes.get(0));

        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        pay("1", "order-2");
        Hall.waitFor(() -> outcomes.size() == 2);
        assertEquals("success", outcomes.get(1));

        // No app here resolves the alipays: link, so signing shows the install toast instead of
        // opening anything.
        ThirdPayManager.instance.doSign("1", "alipays://platformapi/startapp?appId=20000067", page);
        ShadowLooper.idleMainLooper();
        assertEquals("未安装支付宝App，请先安装支付宝App", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAnswerComesBackThroughItsEntryScreen() {
        // The WeChat answer does not come through doPay itself; nothing is recorded until the
        // entry screen below receives it.
        pay("2", "{\"partnerid\":\"1900000109\",\"prepayid\":\"wx2017\",\"noncestr\":\"5K8264\",\"timestamp\":\"1412000000\","
                + "\"packageValue\":\"Sign=WXPay\",\"sign\":\"C380BEC2\"}");
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Bundle message = new Bundle();
        // The cancel response is packed into a bundle the way WeChat hands it to the entry screen.
        resp.toBundle(message);
        // The entry screen relays the cancel to the registered callback and finishes itself.
        Activity entry = Screens.open(AppSteps.fromWeChat(WXPayEntryActivity.class, message));
        assertEquals(Collections.singletonList("cancel"), outcomes);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void abcBankAppIsCalledWhenInstalledElseItsDownloadPageOpens() {
        String params = "{\"paymentURL\":\"https://pay.abchina.example/pay?TOKEN=T20240601\"}";
        pay("5", params);
        // Without the bank app the download page is started from the application, not from the
        // page, as a web view with its URL.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.abchina.com/cn/download/", download.getStringExtra("web_view_url"));

        BankABCCaller.setBankABCAvailable(true);
        pay("5", params);
        Intent bank = shadowOf(page).getNextStartedActivity();
        assertEquals("bankabc://pay", bank.getDataString());
        // The token is the TOKEN query parameter of paymentURL.
        assertEquals("T20240601", bank.getStringExtra("token"));
        assertEquals(WebViewActivity.class.getCanonicalName(), bank.getStringExtra("callbackActivity"));
        // Launching the bank app fires no callback; the outcome would come back through the
        // callback screen.
        assertTrue(outcomes.isEmpty());
    }

    private void pay(String channel, String params) {
        // The Kotlin builder lambda must return Unit, which record also returns so it fits each
        // callback.
        ThirdPayManager.instance.doPay(channel, params, page, callBack -> {
            callBack.setPaySuccess(() -> record("success"));
            callBack.setPayCancel(() -> record("cancel"));
            callBack.setPayError(() -> record("error"));
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
    }

    private Unit record(String outcome) {
        outcomes.add(outcome);
        return Unit.INSTANCE;
    }
}
