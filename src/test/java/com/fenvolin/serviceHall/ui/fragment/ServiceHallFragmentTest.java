/*
 * Hosts ServiceHallFragment in an activity and checks where each entry leads. The electric and
 * physical card entries open ApplyOnlineActivity with a type_apply_online extra while no one is
 * logged in. The service record, recharge and reissue entries open nothing or a login screen until
 * Server.login stores a session. After login each of them opens its own activity. tearDown logs
 * out and resets ARouter between tests.
 */
package com.fenvolin.serviceHall.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.serviceHall.ui.activity.ApplyOnlineActivity;
import com.fenvolin.serviceHall.ui.activity.CardRechargeActivity;
import com.fenvolin.serviceHall.ui.activity.FormalitiesRecordActivity;
import com.fenvolin.serviceHall.ui.activity.ReissueActivity;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service hall (main tab 1), shown in an activity as the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHallFragmentTest {

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    /**
     * Clicks the entry and returns the class name of the activity it asked Android to start, or
     * null if it started none.
     */
    private static String tap(View entry) {
        entry.performClick();
        Intent intent = Hall.started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void entriesOpenTheirScreensAndTheLoginOnesOnlyAfterLogin() {
        // Called so the shared server is up before the fragment sends any request.
        Server.standIn();
        ServiceHallFragment tab = Hall.host(new ServiceHallFragment());

        tab.mBinding.clElectricCard.performClick();
        Intent electric = Hall.started();
        assertEquals(ApplyOnlineActivity.class.getName(), electric.getComponent().getClassName());
        assertEquals("TYPE_ELECTRIC_CARD", electric.getStringExtra("type_apply_online"));
        tab.mBinding.clPhysicalCard.performClick();
        assertEquals("TYPE_PHYSICAL_CARD", Hall.started().getStringExtra("type_apply_online"));

        View[] loginOnly = {tab.mBinding.llServiceRecord, tab.mBinding.clCardRecharge, tab.mBinding.clCardReissue};
        String[] screens = {FormalitiesRecordActivity.class.getName(), CardRechargeActivity.class.getName(),
                ReissueActivity.class.getName()};
        for (int i = 0; i < loginOnly.length; i++) {
            String opened = tap(loginOnly[i]);
            // Without a session an entry may start nothing or a class whose name ends in
            // LoginActivity; any other screen fails the test.
            assertTrue("opened " + opened + " without login", opened == null || opened.endsWith("LoginActivity"));
        }
        Server.login(Hall.newMobile());
        for (int i = 0; i < loginOnly.length; i++) {
            // The two arrays pair up by index, so each entry must open the screen at the same
            // position in screens.
            assertEquals(screens[i], tap(loginOnly[i]));
        }
    }
}
