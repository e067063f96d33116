package com.fenvolin.buslive;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fenvolin.buslive.activity.LineDetailActivity;
import com.fenvolin.buslive.db.CollectedLineDao;
import com.fenvolin.buslive.db.CollectedLineDatabase;
import com.fenvolin.buslive.model.NearbyStationCollectInfo;
import com.fenvolin.buslive.utils.RemindManager;
import com.fenvolin.buslive.viewmodel.NearByStationViewModel;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/**
 * Arrival reminders: with a reminder on for a line at a stop, the reminder task asks the server and, when the bus is
 * about to arrive, posts one notification; tapping it opens the line's detail at that stop.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindManagerTest {

    @Before
    public void setUp() {
        BusLiveTesting.start(8, 7);
    }

    @After
    public void tearDown() {
        RemindManager.Companion.getInstance().stop();
        Hall.realClock();
        Screens.resetRouter();
    }

    @Test
    public void notifiesOnceWhenTheBusIsAboutToArriveAndOpensTheLine() {
        NearbyStationCollectInfo info = new NearbyStationCollectInfo();
        info.setLineId("1001");
        info.setLineName("1");
        info.setStationId("2005");
        info.setStationName("人民医院");
        info.setLatitude("32.629");
        info.setLongitude("110.799");
        info.setEndStation("汽车客运站");
        // The second argument true turns the reminder on, which is what puts the row into
        // getRemindLines; LineCollectionActivityTest passes false.
        new NearByStationViewModel(RuntimeEnvironment.getApplication()).collectLine(info, true);
        CollectedLineDao lines = CollectedLineDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).collectedLineDao();
        // The save is asynchronous, so the reminder lines are polled, with each query run on the
        // io scheduler and blocked on.
        Hall.waitFor(() -> lines.getRemindLines("D95E84561C89C6BA").subscribeOn(Schedulers.io()).blockingGet().size() == 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        RemindManager.Companion.getInstance().startRemindTask();
        Hall.waitFor(() -> Shadows.shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("到站提醒", Shadows.shadowOf(notification).getContentTitle().toString());
        // The text joins the line name, 1路, with the stop name from the saved collect info.
        assertEquals("1路即将到达人民医院站", Shadows.shadowOf(notification).getContentText().toString());

        // The reminder is used up: the next poll posts nothing more.
        Hall.waitFor(() -> lines.getRemindLines("D95E84561C89C6BA").subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        // Runs again with no reminder line left, so a second notification would mean the used-up
        // reminder was read again.
        RemindManager.Companion.getInstance().startRemindTask();
        Hall.waitFor(() -> true);
        List<Notification> all = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());

        // The notification's PendingIntent targets the line detail with the line and stop ids the
        // reminder was saved with.
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LineDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("1001", tap.getStringExtra("line_id"));
        assertEquals("2005", tap.getStringExtra("station_id"));
    }
}
