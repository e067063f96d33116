package com.fenvolin.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.basemodule.model.LoginInfoNew;
import com.fenvolin.basemodule.utils.LoginHelper;
import com.fenvolin.common.core.LiveDataBus;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.usercenter.Steps;
import com.fenvolin.usercenter.databinding.ActivityLoginBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import standin.ApiStandIn;

/**
 * Logging in, as LoginHelper.startLogin opens it: by an SMS code that the server stand-in "sends" to the number
 * (kept in the number's user as "smsCode"), and through WeChat, whose answer comes as the local broadcast that the app's
 * WXEntryActivity sends.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final ApiStandIn server = Server.standIn();
    /** The countdown's clock. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        Steps.logOut();
        // Any work scheduled on the computation scheduler now waits on the test clock, so the
        // countdown neither runs by itself nor needs real seconds to pass.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Puts back the default scheduler handlers, or the test clock would carry over into the
        // next test class.
        RxJavaPlugins.reset();
        Steps.logOut();
        Screens.resetRouter();
    }

    /**
     * Starts login the way the app does and takes the screen that was started as a result.
     */
    private static LoginActivity openLogin() {
        LoginHelper.INSTANCE.startLogin();
        return (LoginActivity) Screens.next();
    }

    /** Types the number, ticks the agreement and asks for a code; the code the phone got. */
    private String askCode(ActivityLoginBinding b, String mobile) {
        // The agreement box starts unticked in each freshly opened screen, so one click here ticks
        // it.
        b.etPhone.setText(mobile);
        b.ivUserAgreementSelector.performClick();
        b.btVerifyCode.performClick();
        // Each check fires due clock actions and drains the main looper, so the request's answer
        // and the countdown's first tick both reach the button label, which then reads the
        // 60-second text.
        Hall.waitFor("the code is sent", () -> {
            clock.triggerActions();
            ShadowLooper.idleMainLooper();
            return b.btVerifyCode.getText().toString().equals("60s后重新获取");
        });
        return (String) server.users.get(mobile).get("smsCode");
    }

    @Test
    public void smsCodeLogsInStoresTheSessionAndPostsLoginSuccess() {
        LoginActivity screen = openLogin();
        ActivityLoginBinding b = screen.mBinding;

        // The agreement gates the code.
        b.etPhone.setText("13800001111");
        // With a number typed, the button is enabled even though the agreement is unticked; the
        // click itself is what refuses, with the agreement toast.
        assertTrue(b.btVerifyCode.isEnabled());
        b.btVerifyCode.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        b.etPhone.setText("");

        String code = askCode(b, "13800001111");
        // The button stays disabled while the countdown runs.
        assertFalse(b.btVerifyCode.isEnabled());
        // Advancing the full 60 seconds ends the countdown, so the label returns to its initial
        // text and the button is enabled again.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("获取验证码", b.btVerifyCode.getText().toString());
        assertTrue(b.btVerifyCode.isEnabled());

        // Typing the code is enough to start the login; no submit button is clicked.
        b.etVerifyCode.setText(code);
        Hall.waitFor("logged in", UserInfoManager.INSTANCE::isLogin);
        String token = UserInfoManager.INSTANCE.getLoginToken();
        assertSame(server.users.get("13800001111"), server.sessions.get(token));
        LoginInfoNew posted = LiveDataBus.Companion.getInstance().with("LOGIN_SUCCESS", LoginInfoNew.class).getValue();
        assertEquals(token, posted.getToken());
        // After a successful login the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity screen = openLogin();
        String code = askCode(screen.mBinding, "13800002222");
        // Shifts the real code by one and wraps it into six digits: "123456" becomes "123457", and
        // "999999" becomes "000000" because of the modulo, so the wrong code is never the real
        // one.
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);

        screen.mBinding.etVerifyCode.setText(wrong);
        Hall.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wechatAccountWithoutPhoneBindsOneThenLogsStraightIn() {
        LoginActivity login = openLogin();
        login.mBinding.ivUserAgreementSelector.performClick();
        // Calls the view model's WeChat auth directly; the WeChat reply is then supplied by
        // weChatAnswers instead of the WeChat app.
        login.getMViewModel().wechatAuth();
        weChatAnswers("wx-user-1");
        // An account with no phone does not log in: the login screen finishes and the bind-phone
        // screen opens instead.
        Hall.waitFor("the bind screen", login::isFinishing);
        assertFalse(UserInfoManager.INSTANCE.isLogin());

        ThirdAuthBindPhoneActivity bind = (ThirdAuthBindPhoneActivity) Screens.next();
        assertEquals("WECHAT", bind.mChannel);
        bind.mBinding.etPhone.setText("13800003333");
        bind.mBinding.ivUserAgreementSelector.performClick();
        bind.mBinding.btVerifyCode.performClick();
        Hall.waitFor("the code is sent", () -> server.users.get("13800003333") != null
                && server.users.get("13800003333").get("smsCode") != null);
        bind.mBinding.etVerifyCode.setText((String) server.users.get("13800003333").get("smsCode"));
        Hall.waitFor("logged in", UserInfoManager.INSTANCE::isLogin);
        assertTrue(bind.isFinishing());

        // The same WeChat account now has the phone: its next sign-in logs in without the bind screen.
        Steps.logOut();
        LoginActivity again = openLogin();
        again.getMViewModel().wechatAuth();
        weChatAnswers("wx-user-1");
        Hall.waitFor("logged in", UserInfoManager.INSTANCE::isLogin);
        Map<String, Object> user = server.sessions.get(UserInfoManager.INSTANCE.getLoginToken());
        assertEquals("13800003333", user.get("mobile"));
        // No screen was started after the second login, so the bind-phone screen did not open
        // again.
        assertNull(Screens.next());
    }

    @Test
    public void thirdPartySignInNeedsTheAgreementAndAlipaysCancelLeavesTheUserOut() {
        LoginActivity login = openLogin();
        // Without the ticked agreement, the WeChat button only shows the agreement toast.
        login.mBinding.loginByWechat.performClick();
        assertEquals("请阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        login.mBinding.ivUserAgreementSelector.performClick();
        login.mBinding.loginByAlipay.performClick();
        // With the agreement ticked, the Alipay button is refused because the test device has no
        // Alipay app.
        assertEquals("未安装支付宝App，请先安装支付宝App", ShadowToast.getTextOfLatestToast());

        // Calls the view model's Alipay auth directly, past the install check; its cancelled
        // answer leaves the user logged out and the screen open.
        login.getMViewModel().aliAuth(login);
        Hall.waitFor("Alipay's answer", () -> "支付宝授权已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        assertFalse(login.isFinishing());
    }

    /** WeChat's sign-in answer for the account, as WXEntryActivity passes it on. */
    private static void weChatAnswers(String authCode) {
        // An error code of 0 goes with a successful answer carrying the auth code.
        Intent answer = new Intent("WX_AUTH_ACTION").putExtra("WX_AUTH_CODE", authCode).putExtra("WX_AUTH_ERROR_CODE", 0);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(answer);
        // LocalBroadcastManager delivers through a handler on the main looper, so the receiver
        // runs only once that looper is drained here.
        ShadowLooper.idleMainLooper();
    }
}
