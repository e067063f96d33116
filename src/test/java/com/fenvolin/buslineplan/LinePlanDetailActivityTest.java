/*
 * Checks that a plan's detail screen opens on the plan tapped in the results and follows the
 * results' tab order when paging. The device is placed at the start before each test and put back
 * after, together with the real clock and router. The test switches the results tab, opens the
 * detail from the first row, then reads the step list, the map's markers and the live bus arrival
 * of the first step.
 */
package com.fenvolin.buslineplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenvolin.buslineplan.activity.LinePlanActivity;
import com.fenvolin.buslineplan.activity.LinePlanDetailActivity;
import com.fenvolin.buslineplan.adapter.LinePlanResultListAdapter;
import com.fenvolin.buslineplan.adapter.PlanDetailStepListAdapter;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A plan's detail, opened by tapping a plan of the results: from 东风汽车文化广场 to 柳林 the fastest plan rides line 12
 * and the one with least walking line 1, so the "步行少" tab lists them in another order than the detail screen would
 * if it sorted them by time.
 */
@RunWith(RobolectricTestRunner.class)
public class LinePlanDetailActivityTest {

    @Before
    public void setUp() {
        PlanTesting.start(8, 0);
        // The device is placed at the trip's start so planning begins there.
        PlanTesting.deviceAt(32.6236, 110.8100);
    }

    @After
    public void tearDown() {
        // Puts the device location back so other tests start from their own place.
        PlanTesting.deviceBack();
        Hall.realClock();
        Screens.resetRouter();
    }

    /**
     * Reads the boarding stop shown on the first step row.
     */
    private static String boardingStop(RecyclerView steps) {
        return ((TextView) Hall.row(steps, 0).findViewById(R.id.tv_depname)).getText().toString();
    }

    @Test
    public void showsTheTappedPlanWithItsBusesAndRouteAndPagesToTheNext() {
        PoiItem stop = new PoiItem("", new LatLonPoint(32.6330, 110.8010), "柳林站", "柳林");
        ARouter.getInstance().build("/bus_line_plan/LinePlanActivity").withParcelable("pick_location", stop).navigation();
        LinePlanActivity planning = (LinePlanActivity) Screens.next();
        RecyclerView list = planning.findViewById(R.id.rv_plan_list);
        Hall.waitFor(() -> list.getAdapter().getItemCount() > 0);
        LinePlanResultListAdapter plans = (LinePlanResultListAdapter) list.getAdapter();
        assertEquals("12路", plans.getItem(0).getSteps().get(0).getStepName());

        LinearLayout tabs = planning.findViewById(R.id.ll_indicator);
        tabs.getChildAt(2).performClick();
        Hall.waitFor(() -> plans.getItemCount() > 0 && "1路".equals(plans.getItem(0).getSteps().get(0).getStepName()));
        PlanTesting.tapRow(list, 0);

        LinePlanDetailActivity detail = (LinePlanDetailActivity) Screens.next();
        RecyclerView steps = detail.findViewById(R.id.rv_plan_step_list);
        Hall.waitFor(() -> steps.getAdapter().getItemCount() > 0);
        assertEquals("东风大道 公交站", boardingStop(steps));
        List<String> marked = new ArrayList<>();
        // Collects the titles of the markers on screen to see which stops the map shows.
        for (Marker marker : ((MapView) detail.findViewById(R.id.mapView)).getMap().getMapScreenMarkers()) {
            marked.add(marker.getTitle());
        }
        // Only the tapped plan's boarding stop is marked, not the other plan's.
        assertTrue(marked.toString(), marked.contains("东风大道") && !marked.contains("体育馆"));

        // The live arrival row is shown only after live data arrives, so the test polls for it.
        Hall.waitFor(() -> {
            View live = Hall.row(steps, 0).findViewById(R.id.ll_bus_live);
            return live.getVisibility() == View.VISIBLE;
        });
        String arrival = ((TextView) Hall.row(steps, 0).findViewById(R.id.tv_bus_live)).getText().toString();
        assertTrue(arrival, arrival.endsWith("到站"));
        // A one-element array lets the lambda record the tapped position.
        int[] tapped = {-1};
        ((PlanDetailStepListAdapter) steps.getAdapter()).setOnBusLiveViewClickListner((view, position) -> tapped[0] = position);
        Hall.row(steps, 0).findViewById(R.id.ll_bus_live).performClick();
        assertEquals(0, tapped[0]);

        ((ViewPager) detail.findViewById(R.id.vp_plan_list)).setCurrentItem(1);
        Hall.waitFor(() -> "体育馆 公交站".equals(boardingStop(steps)));
    }
}
