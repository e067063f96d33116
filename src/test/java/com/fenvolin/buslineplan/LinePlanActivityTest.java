package com.fenvolin.buslineplan;

import static org.junit.Assert.assertEquals;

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
    public void aPlaceNoLineBringsNearerGetsNoPlan() {
        ShadowToast.reset();
        LinePlanActivity activity = planTo(new PoiItem("", new LatLonPoint(32.7000, 110.9000), "远方", ""));
        RecyclerView list = activity.findViewById(R.id.rv_plan_list);
        PlanTesting.await(() -> "暂时无法规划出具体的线路方案".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
