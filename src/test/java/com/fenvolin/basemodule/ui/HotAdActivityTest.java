package com.fenvolin.basemodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvolin.basemodule.base.BaseApp;
import com.fenvolin.basemodule.model.ConfigBlock;
import com.fenvolin.basemodule.utils.CacheDataUtil;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The warm-start ad: the app comes back to the foreground after a time in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class HotAdActivityTest {

    @After
    public void tearDown() {
        Screens.resetRouter();
    }

    @Test
    public void comingBackAfterMoreThanThreeMinutesShowsTheCachedAd() throws Exception {
        ConfigBlock ad = new ConfigBlock();
        ad.setFileType(1);
        ad.setBannerImageUrl(Server.standIn().store(new byte[]{1}));
        ad.setDetailUrl("https://news.example/ad.html");
        CacheDataUtil.INSTANCE.setOpenAdInfo(ad);
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("web_view_url", "about:blank")).setup();

        // A minute away: no ad.
        background(page, Duration.ofMinutes(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Four minutes away: the ad, which closes by itself.
        HotAdActivity hotAd = comeBack(page, Duration.ofMinutes(4));
        assertEquals(View.VISIBLE, hotAd.getMBinding().ivLogo.getVisibility());
        ShadowLooper.idleMainLooper(HotAdActivity.AD_DURATION, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(hotAd.isFinishing());
        page.resume();

        // Tapping the ad opens its link.
        hotAd = comeBack(page, Duration.ofMinutes(4));
        hotAd.getMBinding().flContainer.performClick();
        assertTrue(hotAd.isFinishing());
        Activity link = Screens.next();
        assertEquals("https://news.example/ad.html", link.getIntent().getStringExtra("web_view_url"));
    }

    /** Back after a time away; the page pauses as the screen that the program started comes up. */
    private static HotAdActivity comeBack(ActivityController<?> page, Duration away) throws Exception {
        background(page, away);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page.pause();
        return (HotAdActivity) Screens.open(started);
    }

    private static void background(ActivityController<?> page, Duration away) throws Exception {
        page.pause().stop();
        // Robolectric's clock does not move System.currentTimeMillis, which BaseApp reads: the time of the
        // pause moves back instead.
        Field pausedAt = BaseApp.class.getDeclaredField("mBackgroundTime");
        pausedAt.setAccessible(true);
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        pausedAt.setLong(app, pausedAt.getLong(app) - away.toMillis());
        page.restart().start().resume();
    }
}
