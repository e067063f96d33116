/*
 * Hosts a HomeFragment with Hall.host against the ApiStandIn server and checks what it renders and
 * where its items lead. The first test puts an article at the front of the MODE43 block list and
 * sends three messages to a logged-in user. It then waits for both the news and the message panels
 * before it checks counts and texts and clicks each kind of item. The second test checks that with
 * no login the message panel stays hidden. tearDown logs out and resets the router, so the first
 * test's login does not reach the second.
 */
package com.fenvolin.shiyanbus.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.basemodule.model.ConfigBlock;
import com.fenvolin.news.ui.activity.NewsDetailActivity;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.MessageListActivity;
import com.fenvolin.shiyanbus.NewsListActivity;
import com.fenvolin.shiyanbus.R;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.ApiStandIn;
import standin.HomeEndpoints;

/**
 * The home tab (main tab 0), shown in an activity as the main screen shows it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * One server per test instance; HomeEndpoints seeds blocks and messages on it.
     */
    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void homeShowsTheServersContentAndTheLatestMessages() {
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", 4390);
        article.put("code", "2");
        article.put("title", "十堰公交开通夜班线路");
        article.put("description", "夜班线路每晚运营至次日凌晨。");
        // add(0, …) puts the article first, so row 0 of rvNews is this article, and the detail
        // intent check below depends on that.
        HomeEndpoints.blocks(server, "MODE43").add(0, article);
        Server.login("13900001111");
        // Three messages are sent in order: the unread count must read 3, llTwoMessage shows only
        // two rows, and the last one sent comes first.
        HomeEndpoints.sendMessage(server, "13900001111", 1, 1, "乘车扣款通知", "{}", "");
        HomeEndpoints.sendMessage(server, "13900001111", 2, 2, "补卡已寄出", "请注意查收", "");
        HomeEndpoints.sendMessage(server, "13900001111", 2, 2, "年审已通过", "年审通过", "");

        HomeFragment home = Hall.host(new HomeFragment());
        // Both panels are awaited because the message panel shows only for a logged-in user;
        // reading it before it shows would check empty views.
        Hall.waitFor("the home content", () -> home.mBinding.llNewsInfo.getVisibility() == View.VISIBLE
                && home.mBinding.llMessage.getVisibility() == View.VISIBLE);
        assertEquals("18℃ 多云", home.mBinding.tvWether.getText().toString());
        assertEquals(3, home.mBinding.rvHomeGridView.getAdapter().getItemCount());
        assertEquals(2, home.mBinding.vfNotice.getChildCount());
        assertEquals(View.VISIBLE, home.mBinding.banner.getVisibility());
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView at child 0; the wait
        // lasts until the first page's ImageView has a drawable, because the picture loads
        // asynchronously.
        RecyclerView pages = (RecyclerView) home.mBinding.banner.getViewPager2().getChildAt(0);
        Hall.waitFor("the banner picture", () -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        assertEquals(3, home.mBinding.rvNews.getAdapter().getItemCount());
        assertEquals(2, home.mBinding.llTwoMessage.getChildCount());
        TextView latest = home.mBinding.llTwoMessage.getChildAt(0).findViewById(R.id.tv_notice_content);
        assertEquals("年审已通过", latest.getText().toString());
        assertEquals("3条新消息", home.mBinding.tvUnreadCount.getText().toString());

        // Each item opens its route or link.
        Hall.row(home.mBinding.rvNews, 0).performClick();
        // Taken from the application's queue of started activities, so the detail intent's extras
        // can be read.
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("十堰公交开通夜班线路", ((ConfigBlock) detail.getSerializableExtra("news_detail")).getTitle());
        // Row 1 opens as a link in WebViewActivity, unlike row 0, which opens the native detail
        // screen.
        Hall.row(home.mBinding.rvNews, 1).performClick();
        assertEquals(WebViewActivity.class.getName(), Hall.started().getComponent().getClassName());
        Hall.row(home.mBinding.rvHomeGridView, 0).performClick();
        assertEquals(NewsListActivity.class.getName(), Hall.started().getComponent().getClassName());
        // The first notice in the flipper opens a link, and the message panel opens the message
        // list.
        home.mBinding.vfNotice.getChildAt(0).performClick();
        assertEquals(WebViewActivity.class.getName(), Hall.started().getComponent().getClassName());
        home.mBinding.llMessage.performClick();
        assertEquals(MessageListActivity.class.getName(), Hall.started().getComponent().getClassName());
    }

    @Test
    public void loggedOutHomeHasNoMessagePanel() {
        // Without a login the news panel still loads, and the wait on it is what makes the GONE
        // check meaningful.
        HomeFragment home = Hall.host(new HomeFragment());
        Hall.waitFor("the home content", () -> home.mBinding.llNewsInfo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.mBinding.llMessage.getVisibility());
    }
}
