package com.fenvolin.shiyanbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.utils.SchemeUtils;
import com.fenvolin.buslive.db.CollectedLineDao;
import com.fenvolin.buslive.db.CollectedLineDatabase;
import com.fenvolin.buslive.model.CollectedLine;
import com.fenvolin.buslive.utils.RemindManager;
import com.fenvolin.serviceHall.Hall;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import standin.ApiStandIn;

/**
 * The main tabs (/app/native/tab): the tab bar, the "index" of a link, shiyan:// links, double back to exit, and
 * what the screen starts with (update check, reminders).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        Screens.resetRouter();
    }

    private static MainActivity openTabs() {
        ARouter.getInstance().build("/app/native/tab").navigation();
        return (MainActivity) Screens.next();
    }

    @Test
    public void tabBarAndLinksSwitchTheTabs() {
        MainActivity tabs = openTabs();
        ViewPager2 pages = tabs.findViewById(R.id.viewpager);
        ViewGroup tabBar = tabs.findViewById(R.id.tab_bar);
        // The tab bar has five children and page 0 is selected at start. Clicking child 4 moves
        // the pager to page 4 and selects that tab's normal icon view.
        assertEquals(5, tabBar.getChildCount());
        assertEquals(0, pages.getCurrentItem());

        tabBar.getChildAt(4).performClick();
        assertEquals(4, pages.getCurrentItem());
        assertTrue(tabBar.getChildAt(4).findViewById(com.fenvolin.basemodule.R.id.iv_icon_normal).isSelected());

        // A link to the tabs with an index reaches the running screen as a new intent.
        SchemeUtils.INSTANCE.startCommonJump("shiyan://start/native/tab?index=1", false, null);
        // startCommonJump only asks Android to start the screen, so the captured intent is handed
        // to the running tabs through onNewIntent to apply index=1.
        Intent link = Hall.started();
        tabs.onNewIntent(link);
        assertEquals(1, pages.getCurrentItem());

        // A cold start with an index opens that tab.
        SchemeUtils.INSTANCE.startCommonJump("shiyan://start/native/tab?index=3", false, null);
        // Opened as a new activity, the intent with index=3 selects page 3 when the screen is
        // created.
        ViewPager2 coldPages = Screens.next().findViewById(R.id.viewpager);
        assertEquals(3, coldPages.getCurrentItem());
    }

    @Test
    public void viewLinkFromOutsideOpensItsScreen() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("shiyan://start/native/news?title=公交资讯&code=MODE43"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Screens.open(view);
        assertEquals(NewsListActivity.class.getName(), Hall.started().getComponent().getClassName());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        // Built directly through Robolectric, so the back presses go to a MainActivity started
        // without a routed intent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity tabs = controller.get();

        tabs.onBackPressed();
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the two-second window, so the next press only warns again instead of
        // exiting.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        tabs.onBackPressed();
        assertFalse("a press after 2 s only warns again", tabs.isFinishing());

        // A press right after the warning finishes the screen, and 300 ms later the process has
        // been killed.
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void startChecksForAnUpdateAndStartsTheReminders() throws Exception {
        CollectedLine line = new CollectedLine();
        line.setLineId("L12");
        line.setCollectionStationId("S3");
        line.setAppKey("D930A3261EE5D5AE");
        // A collected line with remind 1 is stored, so the reminder poll has a line to ask about.
        line.setRemind(1);
        CollectedLineDao lines = CollectedLineDatabase.Companion.getInstance(RuntimeEnvironment.getApplication())
                .collectedLineDao();
        // The insert runs on its own executor thread, and get() blocks until it finishes, so the
        // line exists before the tabs open.
        Executors.newSingleThreadExecutor().submit(() -> lines.insert(Collections.singletonList(line))).get();
        // The shared server keeps calls from earlier tests, so only the calls received after this
        // index count.
        int before = server.received.size();

        openTabs();

        // Looks through the new calls for the update check path and for a path ending in
        // new/favorites; both must appear.
        Hall.waitFor("the update check and the reminder poll", () -> {
            boolean update = false;
            boolean remind = false;
            for (ApiStandIn.Call call : server.received.subList(before, server.received.size())) {
                update |= call.path.equals("app/common/user/updateVersion");
                remind |= call.path.endsWith("new/favorites");
            }
            return update && remind;
        });
        // The reminders and the database outlive the test: stop and empty them for the next ones.
        RemindManager.Companion.getInstance().stop();
        Executors.newSingleThreadExecutor().submit(() -> lines.deleteLine("L12", "S3", "D930A3261EE5D5AE")).get();
    }
}
