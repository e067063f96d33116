/*
 * Opens the settings screen by its route after seeding the stored refresh frequency, reminder
 * distance and ringtone. The first test checks the labels those values produce and the logged-in
 * state, then logs out through the confirm dialog and checks that the same screen switches to its
 * logged-out labels. The second test stores values the screen has no label for, plus an empty
 * ringtone, and checks the fallback labels with no one logged in.
 */
package com.fenvolin.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.basemodule.utils.CacheDataUtil;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.usercenter.Steps;
import com.fenvolin.usercenter.databinding.ActivitySettingBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings screen, reached by its route as the "me" tab reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        // Starts each test with no session, so only tests that call Server.login are logged in.
        Steps.logOut();
    }

    @After
    public void tearDown() {
        Steps.logOut();
        Screens.resetRouter();
    }

    /**
     * Navigates the way the "me" tab does and takes the screen that starts.
     */
    private static SettingActivity open() {
        ARouter.getInstance().build("/user_center/SettingActivity").navigation();
        return (SettingActivity) Screens.next();
    }

    @Test
    public void showsTheStoredSettingsAndLogsOutAfterConfirming() {
        Server.login("13900005555");
        // The cache is written before the screen opens, because the labels are read when the
        // screen is created.
        CacheDataUtil.INSTANCE.setRefreshFrequency(15);
        CacheDataUtil.INSTANCE.setRemindAhead(2);
        // The ringtone is stored as name, comma, path; the label shows only the part before the
        // comma, "叮咚".
        CacheDataUtil.INSTANCE.setRemindRing("叮咚,/system/media/audio/notifications/ding.ogg");
        SettingActivity screen = open();
        ActivitySettingBinding b = screen.mBinding;

        // A stored 15 appears in the label as 15 seconds of automatic refresh.
        assertEquals("自动刷新（15秒）", b.tvRefreshFrquency.getText().toString());
        assertEquals("提前两站", b.tvBusRemind.getText().toString());
        assertEquals("叮咚", b.tvRemindRing.getText().toString());
        assertEquals("已开通", b.tvPushState.getText().toString());
        assertEquals("点击设置", b.tvLocationState.getText().toString());
        // The logout label and the visible cancel-account entry both depend on a session existing.
        assertEquals("退出当前帐号", b.tvUserAction.getText().toString());
        assertEquals(View.VISIBLE, b.tvUnregister.getVisibility());

        b.tvUserAction.performClick();
        // The logout takes effect only after the alert with this message is confirmed.
        Hall.confirmAlert(screen, "确认退出当前账号吗？");
        assertFalse(UserInfoManager.INSTANCE.isLogin());
        // The same screen, without being reopened, switches to the login label and hides
        // cancel-account.
        assertEquals("登录账号", b.tvUserAction.getText().toString());
        assertEquals(View.GONE, b.tvUnregister.getVisibility());
    }

    @Test
    public void unknownStoredValuesFallBackToManualRefreshAndNoReminder() {
        // Seven seconds and nine stops match no label, so the screen falls back to manual refresh
        // and no reminder.
        CacheDataUtil.INSTANCE.setRefreshFrequency(7);
        CacheDataUtil.INSTANCE.setRemindAhead(9);
        // An empty ringtone has no name before a comma, so the label shows the default ringtone.
        CacheDataUtil.INSTANCE.setRemindRing("");
        ActivitySettingBinding b = open().mBinding;

        assertEquals("手动刷新", b.tvRefreshFrquency.getText().toString());
        assertEquals("不提前", b.tvBusRemind.getText().toString());
        assertEquals("默认铃声", b.tvRemindRing.getText().toString());
        // This test never logs in, so the action offers login.
        assertEquals("登录账号", b.tvUserAction.getText().toString());
    }
}
