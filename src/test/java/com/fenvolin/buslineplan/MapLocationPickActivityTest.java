/*
 * Tests picking a trip's end on the map from the place panel of route planning. The end field is
 * focused so the picker is opened for the end, the map camera is moved onto a known place, and the
 * picker's result is handed back to the planner, which then plans to that place. Robolectric does
 * not deliver activity results by itself, so the test holds on to the starting intent and passes
 * the result back through the shadow.
 */
package com.fenvolin.buslineplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.fenvolin.buslineplan.activity.LinePlanActivity;
import com.fenvolin.buslineplan.activity.MapLocationPickActivity;
import com.fenvolin.buslineplan.adapter.LinePlanResultListAdapter;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Picking the end of a trip on the map, from the place panel of route planning: the place under the map's centre is
 * offered as the end and, once taken, planned to.
 */
@RunWith(RobolectricTestRunner.class)
public class MapLocationPickActivityTest {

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
    public void theEndPickedOnTheMapIsPlannedTo() {
        ARouter.getInstance().build("/bus_line_plan/LinePlanActivity").navigation();
        LinePlanActivity planning = (LinePlanActivity) Screens.next();
        TextView start = PlanTesting.inPanel(planning, R.id.et_start);
        // The start fills from the device's place before the end is focused.
        Hall.waitFor(() -> start.getText().toString().contains("人民广场"));
        // Focusing the end field first makes the picker ask for an end, not a start.
        PlanTesting.inPanel(planning, R.id.et_end).requestFocus();
        planning.findViewById(R.id.ll_map_location_pick).performClick();

        // The intent that started the picker is kept so the result can be returned against it at
        // the end.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        MapLocationPickActivity picking = (MapLocationPickActivity) Screens.next();
        TextView tips = picking.findViewById(R.id.tv_pick_tips);
        TextView title = picking.findViewById(R.id.tv_pick_title);
        // The picker first resolves the place under the map's centre, where the device is.
        Hall.waitFor(() -> "人民广场".equals(title.getText().toString()));
        assertEquals("将此处设置为终点：", tips.getText().toString());

        // Moving the camera makes the picker resolve the place under the new centre.
        picking.getMBinding().mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(32.6236, 110.8100), 16f));
        Hall.waitFor(() -> "东风汽车文化广场".equals(title.getText().toString()));
        assertEquals("设为终点", picking.getMBinding().button.getText().toString());
        picking.getMBinding().button.performClick();
        // The save tap sets the picked place as a parcelable extra of the result intent.
        PoiItem picked = shadowOf(picking).getResultIntent().getParcelableExtra("map_location_pick_result");
        assertEquals("东风汽车文化广场", picked.getTitle());

        // Hands the picker's result back to the planner, which then plans to the picked end.
        shadowOf(planning).receiveResult(asked, Activity.RESULT_OK, shadowOf(picking).getResultIntent());
        RecyclerView list = planning.findViewById(R.id.rv_plan_list);
        Hall.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("东风大道", ((LinePlanResultListAdapter) list.getAdapter()).getItem(0).getSteps().get(0).getArrName());
    }
}
