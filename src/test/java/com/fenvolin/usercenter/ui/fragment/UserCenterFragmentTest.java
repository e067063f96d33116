package com.fenvolin.usercenter.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenvolin.basemodule.dialog.ShareDialog;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.usercenter.Steps;
import com.fenvolin.usercenter.ui.activity.CardPackActivity;
import com.fenvolin.usercenter.ui.activity.InnerWorkPlatformActivity;
import com.fenvolin.usercenter.ui.activity.LoginActivity;
import com.fenvolin.usercenter.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

/**
 * The "me" tab (main tab 4), shown in an activity as the main screen shows it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    private final ApiStandIn server = Server.standIn();

    @Before
    public void setUp() {
        Steps.logOut();
    }

    @After
    public void tearDown() {
        Steps.logOut();
        Screens.resetRouter();
    }

    /** Taps the entry (the tab drops taps closer than 600 ms) and gives the screen it asked Android for. */
    private static Intent tap(View entry) {
        try {
            // 650 ms leaves a 50 ms margin over the throttle, so consecutive taps from one test
            // are never dropped.
            Thread.sleep(650);
        } catch (InterruptedException e) {
            // Keeps the helper free of checked exceptions; an interrupted sleep fails the test.
            throw new IllegalStateException(e);
        }
        entry.performClick();
        return Hall.started();
    }

    @Test
    public void loggedOutTabPromptsToLogIn() {
        UserCenterFragment tab = Hall.host(new UserCenterFragment());

        assertEquals("登录/注册", tab.mBinding.tvNickName.getText().toString());
        assertEquals("登录后享受更多服务", tab.mBinding.tvLoginName.getText().toString());
        assertEquals(View.GONE, tab.mBinding.clInnerWorkPlatform.getVisibility());
        // Logged out, the card entry leads to login instead of the card pack.
        assertEquals(LoginActivity.class.getName(), tap(tab.mBinding.llMyCard).getComponent().getClassName());
    }

    @Test
    public void loggedInClerkSeesProfileAndEachEntryOpensItsScreen() {
        Server.login("13900004444");
        // Set before the tab is hosted, because the clerk check runs when the tab loads.
        server.users.get("13900004444").put("hasInner", 1);
        UserCenterFragment tab = Hall.host(new UserCenterFragment());

        // The platform entry only appears once the clerk check has come back, so the wait has to
        // finish before any tap.
        Hall.waitFor("the clerk check", () -> tab.mBinding.clInnerWorkPlatform.getVisibility() == View.VISIBLE);
        assertEquals("用户4444", tab.mBinding.tvNickName.getText().toString());
        assertEquals("139 **** 4444", tab.mBinding.tvLoginName.getText().toString());
        assertEquals(View.VISIBLE, tab.mBinding.innerWorkerTag.getVisibility());

        assertEquals(CardPackActivity.class.getName(), tap(tab.mBinding.llMyCard).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(tab.mBinding.ivSetting).getComponent().getClassName());
        assertEquals(InnerWorkPlatformActivity.class.getName(),
                tap(tab.mBinding.clInnerWorkPlatform).getComponent().getClassName());
        assertEquals("com.fenvolin.serviceHall.ui.activity.AddressListActivity",
                tap(tab.mBinding.llMyAddress).getComponent().getClassName());
        // ACTION_DIAL only opens the dialer with the number filled in, so the test needs no call
        // permission.
        Intent dial = tap(tab.mBinding.llMyHotline);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12328", dial.getDataString());
        tap(tab.mBinding.llMyShare);
        boolean shareShown = false;
        // The share sheet is a child fragment of the tab; the OR keeps any match found among all
        // of them.
        for (Fragment shown : tab.getChildFragmentManager().getFragments()) shareShown |= shown instanceof ShareDialog;
        assertTrue(shareShown);
    }
}
