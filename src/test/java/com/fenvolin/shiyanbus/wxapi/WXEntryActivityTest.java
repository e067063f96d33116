/*
 * Feeds WXEntryActivity the two kinds of WeChat message it handles. Each one is serialised into a
 * Bundle with the SDK's toBundle and opened through AppSteps.fromWeChat. A ShowMessageFromWX
 * request that carries an app link must open the main tabs and then the link's screen. A SendAuth
 * response must be broadcast locally on WX_AUTH_ACTION with its code and error code. The entry
 * screen must finish itself in both cases.
 */
package com.fenvolin.shiyanbus.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.AppSteps;
import com.fenvolin.shiyanbus.MainActivity;
import com.fenvolin.shiyanbus.NewsListActivity;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen WeChat starts for a message shared from the app and opened in WeChat, and for a login authorisation
 * answer (the pay answer screen is tested with ThirdPayManager).
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    {
        // An instance initializer, so the server is set up before each test even though neither
        // test keeps a reference to it.
        Server.standIn();
    }

    @After
    public void tearDown() {
        Screens.resetRouter();
    }

    @Test
    public void sharedMessageOpensTheTabsThenItsLink() {
        WXMediaMessage message = new WXMediaMessage();
        // messageExt carries the app link; its route and query decide which screen opens over the
        // tabs.
        message.messageExt = "shiyan://start/native/news?title=公交资讯&code=MODE43";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = message;
        Bundle bundle = new Bundle();
        req.toBundle(bundle);

        Activity entry = Screens.open(AppSteps.fromWeChat(WXEntryActivity.class, bundle));
        assertTrue(entry.isFinishing());
        // The link's screen opens over the tabs (the latest started comes first).
        assertEquals(NewsListActivity.class.getName(), Hall.started().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), Hall.started().getComponent().getClassName());
    }

    @Test
    public void authAnswerIsBroadcastToTheLogin() {
        List<Intent> heard = new ArrayList<>();
        // Registered before the entry screen opens, so the broadcast cannot be missed; heard keeps
        // every matching intent, so a second broadcast would fail the size check.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("WX_AUTH_ACTION"));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-2024";
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);

        Activity entry = Screens.open(AppSteps.fromWeChat(WXEntryActivity.class, bundle));
        // Runs any delivery still pending on the main thread before heard is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, heard.size());
        assertEquals("auth-2024", heard.get(0).getStringExtra("WX_AUTH_CODE"));
        // The default of -1 tells a missing extra apart from ERR_OK, which is 0.
        assertEquals(0, heard.get(0).getIntExtra("WX_AUTH_ERROR_CODE", -1));
        assertTrue(entry.isFinishing());
    }
}
