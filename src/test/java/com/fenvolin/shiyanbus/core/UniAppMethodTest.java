package com.fenvolin.shiyanbus.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.basemodule.dialog.CustomViewDialog;
import com.fenvolin.basemodule.dialog.ShareDialog;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.basemodule.model.LoginInfoNew;
import com.fenvolin.basemodule.utils.SchemeUtils;
import com.fenvolin.buscode.api.IBusCodeApi;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.AppSteps;
import com.fenvolin.shiyanbus.NewsListActivity;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.shiyanbus.wxapi.WXPayEntryActivity;
import com.fenvolin.uniappmodule.TranslucentActivity;
import com.fenvolin.usercenter.ui.activity.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.dcloud.feature.sdk.DCUniMPSDK;
import standin.ApiStandIn;
import standin.BusCodeEndpoints;

/**
 * The mini-program bridge: a shiyan://uniapp link opens a mini-program in the uni-MP host, and the events a mini-program's JavaScript sends reach UniAppMethod, which answers them.
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppMethodTest {

    /**
     * The bundled package file name uses this id, every sent event uses it, and the opened
     * mini-program must carry it.
     */
    private static final String APP_ID = "__UNI__C810A70";
    /**
     * A field initializer, so each test instance has its server before any test method runs; tests
     * that seed orders or read uploaded files use this reference.
     */
    private final ApiStandIn server = Server.standIn();
    /**
     * Callback answers in arrival order; send clears the list first, so after a deferred event
     * answers.get(0) is the first answer that event gave.
     */
    private final List<Object> answers = new ArrayList<>();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    /** Sends the event as the mini-program's JavaScript does; gives the latest answer (null when none yet). */
    private Object send(String event, Map<String, Object> data) {
        // Cleared so that a late answer from an earlier event cannot be taken for this event's
        // answer.
        answers.clear();
        // The assert requires the SDK to accept the event for this app id; answers::add is the
        // callback that collects each answer the bridge gives.
        assertTrue(DCUniMPSDK.getInstance().receiveUniMPEvent(APP_ID, event, new JSONObject(data), answers::add));
        // Runs posted main-thread work, so answers that the bridge posts instead of giving at once
        // are collected before the return.
        ShadowLooper.idleMainLooper();
        // Gives the last answer, or null when the event defers its answer; for example, pay gives
        // null here until the pay result screen runs.
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    /**
     * True when a fragment of the given dialog class is among the activity's fragments; the idle
     * first lets pending fragment transactions run.
     */
    private static boolean shows(FragmentActivity screen, Class<?> dialog) {
        ShadowLooper.idleMainLooper();
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (dialog.isInstance(shown)) return true;
        }
        return false;
    }

    @Test
    public void linkOpensTheMiniProgram() {
        // The program's start copied the bundled package out of the assets.
        File bundled = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), APP_ID + ".wgt");
        // Waits until the copied .wgt file is non-empty, since the copy may still be running when
        // the test starts.
        Hall.waitFor("the bundled package", () -> bundled.length() > 0);

        SchemeUtils.INSTANCE.startCommonJump("shiyan://uniapp?appId=" + APP_ID + "&page=pages/order/list", false, null);
        Hall.waitFor("the mini-program", () -> DCUniMPSDK.getInstance().getOpenedUniMPs().stream().anyMatch(
                opened -> APP_ID.equals(opened.getAppid()) && "pages/order/list".equals(opened.getCurrentPageUrl())));
        // Reads the version info of the bundled package for this app id, which must report code
        // 100.
        assertEquals(100, DCUniMPSDK.getInstance().getAppVersionInfo(APP_ID).optInt("code"));
    }

    @Test
    public void methodsAnswerAtOnce() {
        assertEquals("https://app.busline.example", send("getBaseUrl", Map.of()));
        assertEquals("YOUR_APP_ID", ((Map<?, ?>) send("getBaseParams", Map.of())).get("appKey"));
        assertEquals("", ((Map<?, ?>) send("getUserInfo", Map.of())).get("loginToken"));
        // After this login both token events must answer with this login's token, whereas the
        // logged-out getUserInfo above gave an empty loginToken.
        LoginInfoNew login = Server.login("13900006666");
        assertEquals(login.getToken(), ((Map<?, ?>) send("getUserInfo", Map.of())).get("token"));
        assertEquals(login.getToken(), ((Map<?, ?>) send("getUserInfoWithLoginAction", Map.of())).get("token"));

        // navigateTo on a native route answers result false and starts the route's activity;
        // Hall.started gives that started intent.
        assertEquals(false, ((Map<?, ?>) send("navigateTo", Map.of("path", "shiyan://start/native/news"))).get("result"));
        assertEquals(NewsListActivity.class.getName(), Hall.started().getComponent().getClassName());

        // A live activity is set up before callPhone, and the dial intent is then taken from the
        // application's queue of started activities.
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        send("callPhone", Map.of("phone", "12328"));
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12328", dial.getDataString());

        // Switching account logs out and answers once the new login is done.
        send("cleanCacheToLogin", Map.of());
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        assertEquals(LoginActivity.class.getName(), Hall.started().getComponent().getClassName());
        // answers is read only after the new login and an idle, so answers.get(0) must hold the
        // token of the new account and not of the old one.
        LoginInfoNew again = Server.login("13900006667");
        ShadowLooper.idleMainLooper();
        assertEquals(again.getToken(), ((Map<?, ?>) answers.get(0)).get("token"));
    }

    @Test
    public void payAnswersWhenWeChatReportsThePayment() {
        // prepayid here equals resp.prepayId below, so the response that reaches
        // WXPayEntryActivity refers to this order.
        JSONObject order = new JSONObject(Map.of("prepayid", "wx301", "partnerid", "1900000109"));
        // pay gives no answer at once; its answer arrives only after the pay result screen has
        // run.
        assertEquals(null, send("pay", Map.of("channel", 2, "data", order)));
        PayResp resp = new PayResp();
        resp.prepayId = "wx301";
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The response is serialised into a Bundle with the SDK's toBundle and handed to
        // WXPayEntryActivity the way WeChat starts it; status "1" is then expected as the first
        // answer.
        Screens.open(AppSteps.fromWeChat(WXPayEntryActivity.class, bundle));

        assertEquals("1", ((Map<?, ?>) answers.get(0)).get("status"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void translucentScreenDoesTheNativeJobsAndAnswers() throws Exception {
        Server.login("13900006668");
        // The fine-location permission is granted first, so the request goes ahead without a
        // prompt; Screens.next takes the translucent screen the event opened, and the test waits
        // for the coordinates.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        send("getCurrentLocation", Map.of("uniAppId", APP_ID));
        Screens.next();
        Hall.waitFor("the location", () -> !answers.isEmpty());
        assertEquals("32.6295", ((Map<?, ?>) answers.get(0)).get("latitude"));
        assertEquals("110.798", ((Map<?, ?>) answers.get(0)).get("longitude"));

        send("uploadImage", Map.of("uniAppId", APP_ID));
        TranslucentActivity upload = (TranslucentActivity) Screens.next();
        File photo = File.createTempFile("photo", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 7};
        Files.write(photo.toPath(), bytes);
        // Calls the view model's upload directly with the temporary file, in place of picking a
        // photo on the screen.
        upload.getMViewModel().uploadImage(photo);
        Hall.waitFor("the upload", () -> !answers.isEmpty());
        String url = (String) answers.get(0);
        // The answer is a URL; its last path segment is the key under which the server stored the
        // file, which must equal the written bytes byte for byte.
        assertArrayEquals(bytes, server.files.get(url.substring(url.lastIndexOf('/') + 1)));

        send("share", Map.of("path", "pages/order/list"));
        FragmentActivity sharing = (FragmentActivity) Screens.next();
        assertTrue(shows(sharing, ShareDialog.class));
        for (Fragment shown : sharing.getSupportFragmentManager().getFragments()) {
            if (shown instanceof ShareDialog) ((ShareDialog) shown).getMBinding().tvCancel.performClick();
        }
        ShadowLooper.idleMainLooper();
        // The share event opens a screen that hosts ShareDialog, and cancelling the dialog must
        // finish that screen too.
        assertTrue("closing the share sheet closes the page", sharing.isFinishing());
        send("showNavDialog", Map.of("latitude", "32.63", "longitude", "110.79", "name", "人民广场站"));
        assertTrue(shows((FragmentActivity) Screens.next(), CustomViewDialog.class));

        // Re-pay offers the server's pay channels, then asks the server to pay the unpaid audit order again.
        String cardNo = BusCodeEndpoints.issueCard(server, "13900006668", "5007");
        // Submits a card audit through the bus-code API, so that the server holds an audit order
        // for this user; its orderNo is read back from the user's busAuditOrders list.
        Hall.call(Hall.api(IBusCodeApi.class)::cardExamine, "payType", "1", "proCode", "F12", "bizType", 2, "cardNo", cardNo);
        Object orderNo = ((List<Map<String, Object>>) server.users.get("13900006668").get("busAuditOrders")).get(0).get("orderNo");
        // tranSno names the order to pay again, and uniAppId routes the answer back to this
        // mini-program.
        send("rePayAction", Map.of("tranSno", orderNo, "uniAppId", APP_ID));
        Activity repay = Screens.next();
        Hall.alipayInstalled();
        Hall.alipayPaysNext();
        // Hall.dialogShowing finds the pay-channel dialog on the re-pay screen and tapText picks
        // the option with that text; the first answer must then have status "1".
        Hall.tapText(Hall.dialogShowing((FragmentActivity) repay, "支付宝"), "支付宝");
        Hall.waitFor("the re-pay answer", () -> !answers.isEmpty());
        assertEquals("1", ((Map<?, ?>) answers.get(0)).get("status"));
    }
}
