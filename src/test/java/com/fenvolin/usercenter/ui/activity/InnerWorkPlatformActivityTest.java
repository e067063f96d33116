/*
 * Drives the inner work platform as a logged-in user: it logs in, opens the screen by its route
 * and waits for exactly one entry in the list. It then taps that entry and checks that the web
 * page screen receives the entry's link under "web_view_url". The session is ended both before and
 * after the test, so no login carries over between tests.
 */
package com.fenvolin.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.usercenter.Steps;
import com.fenvolin.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The inner work platform, from its route as the "me" tab opens it for clerks: the MODE74 entries, each opening its
 * link.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerWorkPlatformActivityTest {

    @Before
    public void setUp() {
        // Clears any session left by another test, so the login below is the only one.
        Steps.logOut();
    }

    @After
    public void tearDown() {
        Steps.logOut();
        // Runs after logging out, so the router is reset once the screens started here are done
        // with.
        Screens.resetRouter();
    }

    @Test
    public void entryOpensItsLink() {
        // The session has to exist before the route opens, because the entries are loaded for the
        // logged-in number.
        Server.login("13600002222");
        ARouter.getInstance().build("/user_center/InnerWorkPlatformActivity").navigation();
        InnerWorkPlatformActivity screen = (InnerWorkPlatformActivity) Screens.next();
        // The wait ends only at a count of exactly one, so the tap below hits the single entry and
        // not a list that is still empty.
        Hall.waitFor("the entries", () -> screen.mBinding.rvList.getAdapter().getItemCount() == 1);

        Hall.row(screen.mBinding.rvList, 0).performClick();
        WebViewActivity page = (WebViewActivity) Screens.next();
        // The link reaches the web page as the intent extra "web_view_url", the same key that
        // WebViewActivityTest routes with.
        assertEquals("https://work.example/schedule", page.getIntent().getStringExtra("web_view_url"));
    }
}
