package com.fenvolin.shiyanbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.basemodule.utils.CacheDataUtil;
import com.fenvolin.basemodule.utils.SchemeUtils;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.api.IHomeApi;
import com.fenvolin.webview.WebViewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.dcloud.feature.sdk.DCUniMPSDK;
import standin.ApiStandIn;
import standin.HomeEndpoints;

/**
 * The app's list screens: the news list of a code, the message centre (read marks kept on the phone) and the user's
 * own messages (read marks sent to the server).
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    private static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void newsLinkOpensThePagedListOfItsCode() {
        // HomeEndpoints.blocks returns the server's live list for code MODE45, so adding to it
        // changes what the news endpoint serves.
        List<Map<String, Object>> notices = HomeEndpoints.blocks(server, "MODE45");
        // Twelve blocks, ids 4501 to 4512. The first page holds 10, so the pull-up must load the
        // last 2.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> block = new LinkedHashMap<>();
            block.put("id", 4500 + i);
            block.put("code", "MODE45");
            block.put("title", "线路公告" + i);
            block.put("detailUrl", "https://news.example/line/" + i + ".html");
            notices.add(block);
        }
        SchemeUtils.INSTANCE.startCommonJump("shiyan://start/native/news?title=线路公告&code=MODE45", false, null);
        NewsListActivity screen = (NewsListActivity) Screens.next();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        Hall.waitFor("page 1", () -> rows(list).size() == 10);
        assertEquals("线路公告", screen.getTitleBar().getTitle());

        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        // A pull-up once the refresh has settled.
        Hall.waitFor("the pull-up", refresh::autoLoadMore);
        Hall.waitFor("page 2", () -> rows(list).size() == 12);
        // Row 11 is the twelfth block, so the web view must receive the URL ending in 12.html.
        Hall.row(list, 11).performClick();
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://news.example/line/12.html", page.getStringExtra("web_view_url"));
    }

    @Test
    public void messageCentreKeepsReadMarksOnThePhone() {
        SchemeUtils.INSTANCE.startCommonJump("shiyan://start/messageList", false, null);
        NoticeActivity screen = (NoticeActivity) Screens.next();
        RecyclerView list = screen.findViewById(R.id.rv_notice);
        // The server serves two notices, ids 41 and 42, and both are first shown with their unread
        // dot.
        Hall.waitFor("the notices", () -> rows(list).size() == 2);
        assertEquals(View.VISIBLE, Hall.row(list, 0).findViewById(R.id.iv_unread_point).getVisibility());

        // Opening a notice starts WebViewActivity and stores its id in CacheDataUtil. The stored
        // id is what hides its dot, while the second notice stays unread.
        Hall.row(list, 0).performClick();
        assertEquals(WebViewActivity.class.getName(), Hall.started().getComponent().getClassName());
        assertEquals(List.of(41), CacheDataUtil.INSTANCE.getNoticeIDs());
        assertEquals(View.GONE, Hall.row(list, 0).findViewById(R.id.iv_unread_point).getVisibility());
        assertEquals(View.VISIBLE, Hall.row(list, 1).findViewById(R.id.iv_unread_point).getVisibility());

        // The title bar's mark-all action appends the remaining id after the first, in list order,
        // and hides the last dot.
        Hall.find(screen.getTitleBar(), "全部已读").performClick();
        assertEquals(List.of(41, 42), CacheDataUtil.INSTANCE.getNoticeIDs());
        assertEquals(View.GONE, Hall.row(list, 1).findViewById(R.id.iv_unread_point).getVisibility());
    }

    @Test
    public void clerkSeesBothKindsOfMessagesAndReadMarksReachTheServer() {
        Server.login("13900002222");
        // The user gets hasInner 1 on the server and the inner-worker flag in the app cache; with
        // both, the screen shows cl_selector, the switch between kinds of message.
        server.users.get("13900002222").put("hasInner", 1);
        // The two messages differ in sendMessage's integer arguments: 1 and 1 for the payment
        // message with its JSON body, and 2 and 2 for the process message with a link. The list
        // opens on the process kind, so only that message shows at first.
        HomeEndpoints.sendMessage(server, "13900002222", 1, 1, "乘车扣款通知", "{\"lineName\":\"12路\",\"payPrice\":200}", "");
        Map<String, Object> process = HomeEndpoints.sendMessage(server, "13900002222", 2, 2, "补卡已寄出", "请注意查收",
                "https://news.example/process/1.html");
        CacheDataUtil.INSTANCE.setInnerWorker(true);
        ARouter.getInstance().build("/app/MessageListActivity").navigation();
        MessageListActivity screen = (MessageListActivity) Screens.next();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        Hall.waitFor("the process messages", () -> rows(list).size() == 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_selector).getVisibility());
        View row = Hall.row(list, 0);
        assertEquals("补卡已寄出", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_unread_point).getVisibility());

        // Opening the message starts its link in WebViewActivity and sends a read mark, which the
        // server records as readState 0 in the returned map. The list then reloads without the
        // dot.
        row.performClick();
        assertEquals(WebViewActivity.class.getName(), Hall.started().getComponent().getClassName());
        Hall.waitFor("the read mark", () -> Integer.valueOf(0).equals(process.get("readState")));
        Hall.waitFor("the reloaded list",
                () -> Hall.row(list, 0).findViewById(R.id.iv_unread_point).getVisibility() == View.GONE);

        // tv_pay_message switches the list to payment messages. The amount text starts with "2",
        // following the payPrice of 200 in the message body.
        screen.findViewById(R.id.tv_pay_message).performClick();
        assertEquals(1, rows(list).size());
        assertEquals("乘车扣款通知", ((TextView) Hall.row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) Hall.row(list, 0).findViewById(R.id.tv_order_amount)).getText().toString().startsWith("2"));

        // A payment message opens its ride detail in the mini-program that its link names, as served by the server.
        CacheDataUtil.INSTANCE.setUniAppList(Hall.call(Hall.api(IHomeApi.class)::getCustomConfig));
        Hall.row(list, 0).performClick();
        Hall.waitFor("the ride detail", () -> DCUniMPSDK.getInstance().getOpenedUniMPs().stream()
                .anyMatch(opened -> "__UNI__APP_ID_PLACEHOLDER".equals(opened.getAppid())));
    }
}
