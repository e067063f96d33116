package com.fenvolin.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.usercenter.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import standin.ApiStandIn;

/**
 * Cancelling the account, from its route as the settings screen opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnRegisterActivityTest {

    private final ApiStandIn server = Server.standIn();

    @Before
    public void setUp() {
        Steps.logOut();
    }

    @After
    public void tearDown() {
        // Resets even though the handler is set inside the test, so the test clock never outlives
        // this class.
        RxJavaPlugins.reset();
        Steps.logOut();
        Screens.resetRouter();
    }

    @Test
    public void afterTheTwentySecondsConfirmingCancelsTheAccountAndLogsOut() {
        TestScheduler clock = new TestScheduler();
        // Must be installed before the screen opens, or its countdown would run on the real
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Server.login("13900006666");
        // Read now because logging out clears the token, and the session it keyed is checked at
        // the end.
        String token = UserInfoManager.INSTANCE.getLoginToken();
        ARouter.getInstance().build("/user_center/UnRegisterActivity").navigation();
        UnRegisterActivity screen = (UnRegisterActivity) Screens.next();

        // One second in, the label shows 19 seconds left, so the wait is 20 seconds in total.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("已知晓，继续注销（19s）", screen.mBinding.tvUnregister.getText().toString());
        assertFalse(screen.mBinding.tvUnregister.isEnabled());
        // The remaining 19 seconds, 20 in all, end the countdown and enable the button.
        clock.advanceTimeBy(19, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(screen.mBinding.tvUnregister.isEnabled());

        screen.mBinding.tvUnregister.performClick();
        Hall.confirmAlert(screen, "您是否确认进行此操作，此操作不可恢复");
        // The screen finishes itself once the cancellation request has been answered.
        Hall.waitFor("the account is cancelled", screen::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        assertNull(server.users.get("13900006666"));
        assertNull(server.sessions.get(token));
    }
}
