package com.fenvolin.buslineplan;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenvolin.buslineplan.activity.LinePlanActivity;
import com.fenvolin.buslineplan.adapter.LinePlanResultListAdapter;
import com.fenvolin.buslineplan.model.LinePlanInfo;
import com.fenvolin.buslineplan.model.TravelHistory;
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
        PlanTesting.busesAt(8, 0);
    }

    @After
    public void tearDown() {
        PlanTesting.realClock();
        Screens.resetRouter();
    }

    private static LinePlanActivity planTo(PoiItem place) {
        ARouter.getInstance().build("/bus_line_plan/LinePlanActivity").withParcelable("pick_location", place).navigation();
        return (LinePlanActivity) Screens.next();
    }

    @Test
    public void plansFromHereToThePlaceSavesTheTripAndSwapsTheEnds() throws Exception {
        LinePlanActivity activity = planTo(new PoiItem("B0004", new LatLonPoint(32.6423, 110.7796), "十堰火车站", "车站路"));
        RecyclerView list = activity.findViewById(R.id.rv_plan_list);
        PlanTesting.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        LinePlanResultListAdapter plans = (LinePlanResultListAdapter) list.getAdapter();
        LinePlanInfo best = plans.getItem(0);
        assertEquals("1路", best.getSteps().get(0).getStepName());
        assertEquals("人民医院", best.getSteps().get(0).getDepName());
        assertEquals("火车站", best.getSteps().get(0).getArrName());

        PlanTesting.await(() -> {
            try {
                return !PlanTesting.trips().isEmpty();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        TravelHistory trip = PlanTesting.trips().get(0);
        assertEquals("人民广场", trip.getStartPosition());
        assertEquals("十堰火车站", trip.getEndPosition());

        activity.findViewById(R.id.iv_reverse).performClick();
        PlanTesting.await(() -> plans.getItemCount() > 0 && "火车站".equals(plans.getItem(0).getSteps().get(0).getDepName()));
        assertEquals("1路", plans.getItem(0).getSteps().get(0).getStepName());
    }

    @Test
    public void aPlaceNoLineBringsNearerGetsNoPlan() {
        ShadowToast.reset();
        LinePlanActivity activity = planTo(new PoiItem("", new LatLonPoint(32.7000, 110.9000), "远方", ""));
        RecyclerView list = activity.findViewById(R.id.rv_plan_list);
        PlanTesting.await(() -> "暂时无法规划出具体的线路方案".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
