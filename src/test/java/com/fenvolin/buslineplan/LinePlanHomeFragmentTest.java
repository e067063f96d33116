/*
 * Covers the panel route planning opens on, for a user with a home address and one recent trip.
 * The home address is placed on the user's server record and the trip stored through PlanTesting
 * before the planner opens, so its first load shows both. Tapping the trip and then the home
 * shortcut each replan into the same results list, while the company shortcut and the
 * more-addresses link open the address screen.
 */
package com.fenvolin.buslineplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.buslineplan.activity.CommonlyAddressActivity;
import com.fenvolin.buslineplan.activity.LinePlanActivity;
import com.fenvolin.buslineplan.adapter.LinePlanResultListAdapter;
import com.fenvolin.buslineplan.model.TravelHistory;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The panel route planning opens on: the recent trips and the home and company shortcuts of a logged-in user who has
 * set a home but no company.
 */
@RunWith(RobolectricTestRunner.class)
public class LinePlanHomeFragmentTest {

    @Before
    public void setUp() {
        PlanTesting.start(8, 0);
    }

    @After
    public void tearDown() {
        Hall.realClock();
        Screens.resetRouter();
    }

    @Test
    public void recentTripAndHomePlanAgainAndAMissingCompanyOpensTheAddresses() throws Exception {
        Server.login("13700000001");
        // One saved address, which the panel shows as its home shortcut.
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("id", 7001);
        home.put("locationName", "五堰商场");
        home.put("locationDetail", "五堰街");
        home.put("latitudeInfo", "32.6348");
        home.put("longitudeInfo", "110.791");
        home.put("locationType", 1);
        List<Map<String, Object>> addresses = new ArrayList<>();
        addresses.add(home);
        // Put on the server record after login but before the planner opens, so its first load
        // reads it.
        Server.standIn().userOf("13700000001").put("commonlyAddresses", addresses);
        TravelHistory trip = new TravelHistory();
        trip.setStartPosition("人民广场");
        trip.setStartLat(32.6300);
        trip.setStartLng(110.7970);
        trip.setEndPosition("东风汽车文化广场");
        trip.setEndLat(32.6236);
        trip.setEndLng(110.8100);
        // Stamped with the current time so it appears among recent trips.
        trip.setLastQueryTimes(System.currentTimeMillis());
        PlanTesting.keepTrip(trip);

        ARouter.getInstance().build("/bus_line_plan/LinePlanActivity").navigation();
        LinePlanActivity activity = (LinePlanActivity) Screens.next();
        RecyclerView trips = activity.findViewById(R.id.line_plan_recycler_view);
        TextView homeName = activity.findViewById(R.id.tv_home_common_address);
        // Both the trip list and the home name load asynchronously, so the test waits for both
        // together.
        Hall.waitFor(() -> trips.getAdapter().getItemCount() == 1 && "五堰商场".equals(homeName.getText().toString()));

        RecyclerView plans = activity.findViewById(R.id.rv_plan_list);
        PlanTesting.tapRow(trips, 0);
        Hall.waitFor(() -> plans.getAdapter().getItemCount() > 0);
        LinePlanResultListAdapter results = (LinePlanResultListAdapter) plans.getAdapter();
        // Replanning the recent trip gives a first step arriving at its destination's stop.
        assertEquals("东风大道", results.getItem(0).getSteps().get(0).getArrName());

        activity.findViewById(R.id.cl_home_common_address).performClick();
        // The home shortcut replans into the same adapter, so the test waits for its first step to
        // change.
        Hall.waitFor(() -> "五堰".equals(results.getItem(0).getSteps().get(0).getArrName()));

        // With no company saved, the company shortcut opens the address screen to set one.
        activity.findViewById(R.id.cl_company_common_address).performClick();
        assertTrue(Screens.next() instanceof CommonlyAddressActivity);
        activity.findViewById(R.id.more_address).performClick();
        assertTrue(Screens.next() instanceof CommonlyAddressActivity);
    }
}
