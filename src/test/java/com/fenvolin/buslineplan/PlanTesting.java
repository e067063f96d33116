package com.fenvolin.buslineplan;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.basemodule.manager.LocationManager;
import com.fenvolin.buslineplan.db.PlanHistoryDatabase;
import com.fenvolin.buslineplan.model.TravelHistory;
import com.fenvolin.shiyanbus.Server;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.BusLiveEndpoints;

/**
 * What the route-planning tests share: the server stand-in with its buses running as at a Beijing time of the test's
 * choice, location permission granted (the device stands at the location stand-in's point, at 人民广场 by the 人民医院
 * stop, unless a test moves it), an empty plan history, and waiting for answers that come back through other threads.
 */
final class PlanTesting {

    private PlanTesting() {
    }

    /** Fresh state for a test: no location fix kept from an earlier test, no trips or places in the plan history. */
    static void busesAt(int hour, int minute) {
        LocationManager.Companion.setMLocationInfo(null);
        LocationManager.Companion.setMLatitude(0.0);
        LocationManager.Companion.setMLongitude(0.0);
        clearHistory();
        Server.standIn();
        long millis = ZonedDateTime.of(2026, 12, 16, hour, minute, 0, 0, ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
        BusLiveEndpoints.clock = () -> millis;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static void realClock() {
        BusLiveEndpoints.clock = System::currentTimeMillis;
    }

    /** Puts the device (the location stand-in's fix) at a point. */
    static void deviceAt(double latitude, double longitude) {
        System.setProperty("amap.location.latitude", String.valueOf(latitude));
        System.setProperty("amap.location.longitude", String.valueOf(longitude));
    }

    static void deviceBack() {
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
    }

    /**
     * A view of the route header the planning screen works with: LinePlanFragment's, in fl_content (the screen's own
     * header_view above it stays hidden).
     */
    static <T extends View> T inPanel(Activity screen, int id) {
        return screen.findViewById(R.id.fl_content).findViewById(id);
    }

    /** Taps the row at a position of a list, laying the list out first when it has not been yet. */
    static void tapRow(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays a list out again (as the next frame would), so that its rows show the adapter's data. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Keeps a trip in the plan history, as planning does. */
    static void keepTrip(TravelHistory trip) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                PlanHistoryDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).travelHistoryDao()
                        .insert(trip, continuation));
    }

    static void clearHistory() {
        PlanHistoryDatabase database = PlanHistoryDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    database.travelHistoryDao().deleteAllTravelHistory(continuation));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    database.searchPoiHistoryDao().deleteAllSearchPoiHistory(continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The trips kept in the plan history, newest first. */
    static List<TravelHistory> trips() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                PlanHistoryDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).travelHistoryDao()
                        .getAllTravelHistory(continuation));
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // A frame's time passes on the looper's clock, so that layouts and other delayed work run too.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 20 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
