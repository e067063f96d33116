/*
 * Opens each map screen through its ARouter route, takes the activity Screens.next returns and
 * reads the AMap inside its map_view. The map fills in after the screen starts, so each test polls
 * with Hall.waitFor before asserting. setUp puts the buses at 08:03 through BusLiveTesting.start;
 * tearDown brings back the real clock and resets the router so neither carries into later tests.
 */
package com.fenvolin.buslive;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.fenvolin.buslive.activity.BusLineDetailsMapActivity;
import com.fenvolin.buslive.activity.PoiListActivity;
import com.fenvolin.buslive.model.BusLine;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The map screens, opened by their routes (as server links open them): a line drawn with its stops and the camera on
 * the chosen stop, and the service-point map centred on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class BusLineMapTest {

    @Before
    public void setUp() {
        BusLiveTesting.start(8, 3);
    }

    @After
    public void tearDown() {
        Hall.realClock();
        Screens.resetRouter();
    }

    @Test
    public void drawsTheLineAndLooksAtTheChosenStop() {
        BusLine line = new BusLine();
        line.setLineId("1001");
        line.setLineName("1");
        line.setStartStop("火车站");
        line.setEndStop("汽车客运站");
        // isLinePositive true asks for the direction from 火车站 to 汽车客运站, which the first and last
        // marker titles below confirm.
        ARouter.getInstance().build("/bus_live/BusLineDetailsActivity")
                .withSerializable("busLine", line).withString("busStop", "人民医院").withString("line_id", "1001")
                .withBoolean("isLinePositive", true).navigation();
        BusLineDetailsMapActivity activity = (BusLineDetailsMapActivity) Screens.next();
        AMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        Hall.waitFor(() -> map.getMapScreenMarkers().size() == 8);

        List<Marker> stops = map.getMapScreenMarkers();
        assertEquals("火车站", stops.get(0).getTitle());
        assertEquals("汽车客运站", stops.get(7).getTitle());
        assertEquals(1, map.getPolylines().size());
        assertEquals(17f, map.getCameraPosition().zoom, 0f);
        // The camera target 32.6290, 110.7990 is the point the other tests give 人民医院, the chosen
        // stop.
        assertEquals(32.6290, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(110.7990, map.getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void servicePointMapLooksAtTheDevice() {
        ARouter.getInstance().build("/bus_live/PoiListActivity").navigation();
        PoiListActivity activity = (PoiListActivity) Screens.next();
        AMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        // The wait ends once the camera has moved to the device's latitude; the zoom of 14 checked
        // below is wider than the 17 the line map uses for a single stop.
        Hall.waitFor(() -> map.getCameraPosition().target.latitude == 32.6295);

        assertEquals("网点查询", ((android.widget.TextView) activity.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals(110.7980, map.getCameraPosition().target.longitude, 1e-6);
        assertEquals(14f, map.getCameraPosition().zoom, 0f);
    }
}
