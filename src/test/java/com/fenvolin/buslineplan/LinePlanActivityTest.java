/*
 * Tests route planning to a place given by the search sheet, typed into the end field, or
 * unreachable by any line. A test opens LinePlanActivity through its router path, waits for the
 * plan list to fill, and reads the steps of the first plan from LinePlanResultListAdapter. Trips
 * saved by planning are read back through PlanTesting, and place history through the place panel's
 * list. Setup starts PlanTesting; teardown restores the real clock and resets the router.
 */
package com.fenvolin.buslineplan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenvolin.buslineplan.activity.LinePlanActivity;
import com.fenvolin.buslineplan.adapter.LinePlanResultListAdapter;
import com.fenvolin.buslineplan.model.LinePlanInfo;
import com.fenvolin.buslineplan.model.TravelHistory;
import com.fenvolin.buslineplan.viewmodel.LinePlanViewModel;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Route planning as the search sheet opens it ("到这去"): from where the device is to the place handed in.
 */
@RunWith(RobolectricTestRunner.class)
public class LinePlanActivityTest {

    @Before
    public void setUp() {
        PlanTesting.start(8, 0);
    }

    @After
    public void tearDown() {
        Hall.realClock();
        Screens.resetRouter();
    }

    /**
     * Hands the place to the planner as the parcelable extra it reads as the destination and
     * returns the started activity.
     */
    private static LinePlanActivity planTo(PoiItem place) {
        ARouter.getInstance().build("/bus_line_plan/LinePlanActivity").withParcelable("pick_location", place).navigation();
        return (LinePlanActivity) Screens.next();
    }

    @Test
    public void plansFromHereToThePlaceSavesTheTripAndSwapsTheEnds() throws Exception {
        LinePlanActivity activity = planTo(new PoiItem("B0004", new LatLonPoint(32.6423, 110.7796), "十堰火车站", "车站路"));
        RecyclerView list = activity.findViewById(R.id.rv_plan_list);
        // The adapter may be unset until planning finishes, hence the null check before counting.
        Hall.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        LinePlanResultListAdapter plans = (LinePlanResultListAdapter) list.getAdapter();
        LinePlanInfo best = plans.getItem(0);
        assertEquals("1路", best.getSteps().get(0).getStepName());
        assertEquals("人民医院", best.getSteps().get(0).getDepName());
        assertEquals("火车站", best.getSteps().get(0).getArrName());

        // Saving the trip happens after planning, so the test waits until at least one trip is
        // stored.
        Hall.waitFor(() -> {
            try {
                return !PlanTesting.trips().isEmpty();
            } catch (InterruptedException e) {
                // PlanTesting.trips can throw InterruptedException, which the lambda cannot throw,
                // so it is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        });
        TravelHistory trip = PlanTesting.trips().get(0);
        // The start saved with the trip is the place name resolved for where the device is.
        assertEquals("人民广场", trip.getStartPosition());
        assertEquals("十堰火车站", trip.getEndPosition());

        PlanTesting.<View>inPanel(activity, R.id.iv_reverse).performClick();
        // After the swap, the first plan boards at the former destination while still using the
        // same line.
        Hall.waitFor(() -> plans.getItemCount() > 0 && "火车站".equals(plans.getItem(0).getSteps().get(0).getDepName()));
        assertEquals("1路", plans.getItem(0).getSteps().get(0).getStepName());
    }

    @Test
    public void aPlaceTypedInIsPlannedToAndKeptInThePlaceHistory() {
        // Opened without a place, so the end field starts empty and the start is filled from the
        // device's place.
        ARouter.getInstance().build("/bus_line_plan/LinePlanActivity").navigation();
        LinePlanActivity activity = (LinePlanActivity) Screens.next();
        EditText start = PlanTesting.inPanel(activity, R.id.et_start);
        EditText end = PlanTesting.inPanel(activity, R.id.et_end);
        Hall.waitFor(() -> start.getText().toString().contains("人民广场"));

        // Focus brings up the place panel, which loads the place history (empty here); typing comes after it shows,
        // or the history answer would land on top of the search's.
        end.requestFocus();
        // ViewModelProvider with the activity returns the activity's own LinePlanViewModel, so the
        // test watches the same LiveData the panel uses.
        LinePlanViewModel planning = new ViewModelProvider(activity).get(LinePlanViewModel.class);
        Hall.waitFor(() -> planning.getSearchPoiResult().getValue() != null);
        end.setText("体育");
        RecyclerView places = activity.findViewById(R.id.history_recycler_view);
        // Waits until the search result replaces the history and shows the typed place first.
        Hall.waitFor(() -> places.getAdapter().getItemCount() > 0 && "市体育中心".equals(rowText(places, R.id.simple_address)));
        PlanTesting.tapRow(places, 0);
        RecyclerView list = activity.findViewById(R.id.rv_plan_list);
        Hall.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("体育馆", ((LinePlanResultListAdapter) list.getAdapter()).getItem(0).getSteps().get(0).getArrName());

        end.requestFocus();
        // Clearing the text brings back the place history, which now holds the place just picked,
        // with its go-here action.
        end.setText("");
        Hall.waitFor(() -> places.getAdapter().getItemCount() > 0 && "到这去".equals(rowText(places, R.id.tv_go_here)));
        assertEquals("市体育中心", rowText(places, R.id.simple_address));
    }

    private static String rowText(RecyclerView list, int id) {
        return ((TextView) Hall.row(list, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void aPlaceNoLineBringsNearerGetsNoPlan() {
        ShadowToast.reset();
        // An empty id and a far location give a place that no line brings nearer.
        LinePlanActivity activity = planTo(new PoiItem("", new LatLonPoint(32.7000, 110.9000), "远方", ""));
        RecyclerView list = activity.findViewById(R.id.rv_plan_list);
        Hall.waitFor(() -> "暂时无法规划出具体的线路方案".equals(ShadowToast.getTextOfLatestToast()));
        // No plans are listed when planning gives up.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
