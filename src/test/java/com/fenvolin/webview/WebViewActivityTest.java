/*
 * Opens the web page screen by its route with a URL and a title as string extras, through the
 * application context, as other screens do. It checks that the WebView loaded exactly that URL and
 * that the title bar shows the title.
 */
package com.fenvolin.webview;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.shiyanbus.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The web page screen, reached as SchemeUtils, LoginActivity and NewsFragment reach it: its route with the URL and
 * title under the route's names.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @After
    public void tearDown() {
        // Resets the router after each test, so this navigation does not carry over.
        Screens.resetRouter();
    }

    @Test
    public void routeOpensThePageWithItsTitle() {
        // The extra keys are "web_view_url" and "web_view_title"; the inner work platform test
        // reads the same URL key.
        ARouter.getInstance().build("/webview/WebViewActivity")
                .withString("web_view_url", "https://news.example/notice/1.html")
                .withString("web_view_title", "用户协议")
                .navigation(RuntimeEnvironment.getApplication());
        WebViewActivity activity = (WebViewActivity) Screens.next();
        WebView webView = activity.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last URL loaded instead of fetching it, so the
        // check needs no network.
        assertEquals("https://news.example/notice/1.html", Shadows.shadowOf(webView).getLastLoadedUrl());
        // The title comes from the route's extra, not from the page.
        assertEquals("用户协议", activity.getTitleBar().getTitle());
    }
}
