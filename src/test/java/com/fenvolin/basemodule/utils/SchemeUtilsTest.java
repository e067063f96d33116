package com.fenvolin.basemodule.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.Login;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.basemodule.model.ConfigBlock;
import com.fenvolin.basemodule.ui.CustomScanActivity;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/**
 * The link dispatcher that banners, menus and messages go through.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeUtilsTest {

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void linksOpenTheirScreens() {
        // A plain https link opens WebViewActivity with the URL unchanged in web_view_url.
        SchemeUtils.INSTANCE.startCommonJump("https://news.example/notice/2.html", false, null);
        Intent page = Hall.started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://news.example/notice/2.html", page.getStringExtra("web_view_url"));

        // shiyan://start/<name>: the route RouteConfig names, its query and the caller's params in route_params_map.
        SchemeUtils.INSTANCE.startCommonJump("shiyan://start/busQrcode?line=5", false,
                Collections.singletonMap("from", "home"));
        Intent scan = Hall.started();
        assertEquals(CustomScanActivity.class.getName(), scan.getComponent().getClassName());
        // The query value line=5 and the caller's from=home end up in the same serializable map.
        Map<?, ?> params = (Map<?, ?>) scan.getSerializableExtra("route_params_map");
        assertEquals("5", params.get("line"));
        assertEquals("home", params.get("from"));

        // An empty link gives the placeholder toast.
        SchemeUtils.INSTANCE.startCommonJump("", false, null);
        assertEquals("功能建设中，敬请期待", ShadowToast.getTextOfLatestToast());
        // A WeChat mini program link goes to the WeChat SDK, which finds no WeChat on this device.
        SchemeUtils.INSTANCE.startCommonJump("shiyan://wxminiapp?appId=gh_0001&page=pages/index", false, null);
        // The mini program link fails on this device and says so in a toast.
        assertEquals("打开微信小程序失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksThatNeedLoginAskForItFirst() {
        ARouter.openDebug();
        // auth=1 in the query marks the route as needing login.
        SchemeUtils.INSTANCE.startCommonJump("shiyan://start/busQrcode?auth=1", false, null);
        assertTrue(Login.asked());
        // Nothing is started while login is pending.
        assertNull(Hall.started());

        ConfigBlock block = new ConfigBlock();
        // needLogin set to 1 on a block has the same effect through startPage.
        block.setNeedLogin(1);
        block.setDetailUrl("https://news.example/notice/3.html");
        SchemeUtils.INSTANCE.startPage(block);
        assertTrue(Login.asked());

        // isNeedLogin: once logged in, the link opens.
        SchemeUtils.INSTANCE.startCommonJump("https://news.example/notice/4.html", true, null);
        // The true flag asks for login even for a plain web link.
        assertTrue(Login.asked());
        // Logging in lets the waiting link open.
        Server.login("13800000031");
        assertEquals("https://news.example/notice/4.html", Hall.started().getStringExtra("web_view_url"));
    }

    @Test
    public void linksKeepTheirQueryAndParamsThroughLogin() {
        ARouter.openDebug();
        SchemeUtils.INSTANCE.startCommonJump("shiyan://start/busQrcode?auth=1", false,
                Collections.singletonMap("from", "home"));
        assertTrue(Login.asked());
        Server.login("13800000031");
        // The caller's params survive the login detour.
        Map<?, ?> params = (Map<?, ?>) Hall.started().getSerializableExtra("route_params_map");
        assertEquals("home", params.get("from"));

        // A signed-in SSO link that has a query gets the user code as one more query value.
        SchemeUtils.INSTANCE.startCommonJump("https://app.transit.example/bff-service/sso/fr?id=7", false, null);
        // The link already has a query, so the user code is appended with an ampersand and holds
        // the logged-in user's login name.
        assertEquals("https://app.transit.example/bff-service/sso/fr?id=7&usercode=" + UserInfoManager.INSTANCE.getLoginName(),
                Hall.started().getStringExtra("web_view_url"));
    }
}
