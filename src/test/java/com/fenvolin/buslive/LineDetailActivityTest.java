package com.fenvolin.buslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.utils.CacheDataUtil;
import com.fenvolin.buslive.activity.LineDetailActivity;
import com.fenvolin.buslive.db.CollectedLineDao;
import com.fenvolin.buslive.db.CollectedLineDatabase;
import com.fenvolin.buslive.model.CollectedLine;
import com.fenvolin.buslive.utils.RemindManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;
import com.fenvolin.shiyanbus.api.IHomeApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * A line's detail, opened by its route as the nearby tab, the stop detail and the search open it: the stops with the
 * buses, the chosen stop's nearest buses, refresh, the other direction, collecting and the arrival reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class LineDetailActivityTest {

    @Before
    public void setUp() {
        BusLiveTesting.start(8, 3);
    }

    @After
    public void tearDown() {
        // Turning a reminder on starts the reminder task, which would go on polling in later tests.
        RemindManager.Companion.getInstance().stop();
        Hall.realClock();
        Screens.resetRouter();
    }

    /**
     * Reads a label's current text; the id must belong to a TextView or the cast fails.
     */
    private static String text(LineDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStopsBusesAndFollowsRefreshDirectionCollectAndReminder() {
        Server.login("13900000007");
        ARouter.getInstance().build("/bus_live/LineDetailActivity")
                .withString("line_id", "1001").withString("station_id", "2005").withString("line_name", "1")
                .navigation();
        LineDetailActivity activity = (LineDetailActivity) Screens.next();
        RecyclerView stops = activity.findViewById(R.id.rv_list);
        Hall.waitFor(() -> stops.getAdapter().getItemCount() == 8);

        assertEquals("1路", activity.getTitleBar().getTitle());
        assertEquals("火车站", text(activity, R.id.tv_depart_name));
        assertEquals("汽车客运站", text(activity, R.id.tv_arrive_name));
        assertEquals("人民医院", text(activity, R.id.tv_current_stop));
        // At 08:03 the bus that left at 08:00 is between the 2nd and 3rd stop: 2 stops before the 5th.
        assertEquals("最近1辆", text(activity, R.id.tv_suffix));
        assertEquals("2站后", text(activity, R.id.tv_first_distance));
        // Only the shape is checked: 约, then a number, then 米 or 公里; the text itself is the
        // failure message.
        assertTrue(text(activity, R.id.tv_fisrt_time), text(activity, R.id.tv_fisrt_time).matches("约[0-9.]+(米|公里)"));

        // Four minutes later a refresh finds it heading into this stop.
        Hall.busesAt(8, 7);
        activity.findViewById(R.id.ll_refresh).performClick();
        // The refresh answers asynchronously, so the label is polled until it reads 即将到站 rather
        // than read once.
        Hall.waitFor(() -> text(activity, R.id.tv_first_distance).equals("即将到站"));

        // Collect this line at this stop, then turn its reminder on.
        activity.findViewById(R.id.tv_collect).performClick();
        // Collect and reminder each change their label only after their save finishes; the
        // reminder is tapped once 已收藏 shows.
        Hall.waitFor(() -> text(activity, R.id.tv_collect).equals("已收藏"));
        activity.findViewById(R.id.ll_remind).performClick();
        Hall.waitFor(() -> text(activity, R.id.tv_remind).equals("开启"));
        assertEquals("已开启提醒", ShadowToast.getTextOfLatestToast());

        // The other direction runs from the other end.
        activity.findViewById(R.id.ll_switch).performClick();
        Hall.waitFor(() -> text(activity, R.id.tv_depart_name).equals("汽车客运站"));
        assertEquals("火车站", text(activity, R.id.tv_arrive_name));
    }

    /**
     * Builds a collected-line row under the app key the tests read with. The seconds of its update
     * time are the fourth character of the stop id, so 2003 gets 07:00:03 and the ten rows 2000 to
     * 2009 get ten different times.
     */
    private static CollectedLine collected(String lineId, String stopId, int remind) {
        CollectedLine line = new CollectedLine();
        line.setAppKey("D930A3261EE5D5AE");
        line.setLineId(lineId);
        line.setCollectionStationId(stopId);
        line.setRemind(remind);
        line.setUpdateTime("2026-12-16 07:00:0" + stopId.charAt(3));
        return line;
    }

    private static LineDetailActivity openLine1AtStop(String stopId) {
        ARouter.getInstance().build("/bus_live/LineDetailActivity")
                .withString("line_id", "1001").withString("station_id", stopId).withString("line_name", "1")
                .navigation();
        LineDetailActivity activity = (LineDetailActivity) Screens.next();
        RecyclerView stops = activity.findViewById(R.id.rv_list);
        Hall.waitFor(() -> stops.getAdapter().getItemCount() == 8);
        return activity;
    }

    @Test
    public void feedbackOpensTheMiniProgramThatItsLinkNames() {
        // Fills the cached mini-program list from getCustomConfig; this is the list the feedback
        // action looks its link up in.
        CacheDataUtil.INSTANCE.setUniAppList(Hall.call(Hall.api(IHomeApi.class)::getCustomConfig));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Hall.tapText(openLine1AtStop("2005").getTitleBar(), "反馈");
        // Passes once any opened mini-program has the appid named by that link.
        Hall.waitFor(() -> DCUniMPSDK.getInstance().getOpenedUniMPs().stream()
                .anyMatch(opened -> "__UNI__XXXXXXX".equals(opened.getAppid())));
    }

    @Test
    public void reminderIsRefusedPastThreeRemindersOrTenCollectedLines() throws Exception {
        Server.login("13900000009");
        CollectedLineDao dao = CollectedLineDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).collectedLineDao();
        List<CollectedLine> three = new ArrayList<>();
        for (String stop : new String[]{"2001", "2002", "2003"}) three.add(collected("5001", stop, 1));
        // The insert runs off the main thread, and get() blocks until it is done, so the rows
        // exist before the screen opens; any failure comes back as an ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> dao.insert(three)).get();
        LineDetailActivity activity = openLine1AtStop("2005");
        activity.findViewById(R.id.ll_remind).performClick();
        // String.valueOf turns a missing toast into the text null, so the wait keeps polling
        // instead of throwing. This toast refuses a fourth reminder while three rows already have
        // one.
        Hall.waitFor(() -> "最多设置三条线路的提醒".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("提醒", text(activity, R.id.tv_remind));

        // With no reminder left but ten lines collected, a new line cannot be collected for a reminder.
        List<CollectedLine> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) ten.add(collected("5002", "200" + i, 2));
        Executors.newSingleThreadExecutor().submit(() -> {
            dao.deleteAll();
            dao.insert(ten);
        }).get();
        activity.findViewById(R.id.ll_remind).performClick();
        Hall.waitFor(() -> "收藏线路超过10个，无法设置提醒".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("提醒", text(activity, R.id.tv_remind));
    }
}
