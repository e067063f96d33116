package com.fenvolin.buslineplan;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.basemodule.manager.LocationManager;
import com.fenvolin.buslineplan.db.PlanHistoryDatabase;
import com.fenvolin.buslineplan.model.TravelHistory;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Server;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * What the route-planning tests share: the server stand-in with its buses running as at a Beijing time of the test's
 * choice, location permission granted (the device stands at the location stand-in's point, at 人民广场 by the 人民医院
 * stop, unless a test moves it), and an empty plan history.
 */
final class PlanTesting {

    private PlanTesting() {
    }

    /** Fresh state for a test: no location fix kept from an earlier test, no trips or places in the plan history. */
    static void start(int hour, int minute) {
        LocationManager.Companion.setMLocationInfo(null);
        LocationManager.Companion.setMLatitude(0.0);
        LocationManager.Companion.setMLongitude(0.0);
        clearHistory();
        Server.standIn();
        Hall.busesAt(hour, minute);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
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
        Hall.row(list, position).performClick();
        ShadowLooper.idleMainLooper();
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
}
