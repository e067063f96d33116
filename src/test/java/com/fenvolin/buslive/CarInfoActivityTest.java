package com.fenvolin.buslive;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.buslive.activity.CarInfoActivity;
import com.fenvolin.buslive.activity.LineDetailActivity;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The vehicles of a line, opened from the line detail's vehicle button: each bus with how far it is from the chosen
 * stop and the stop it is at, nearest first.
 */
@RunWith(RobolectricTestRunner.class)
public class CarInfoActivityTest {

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
    public void listsTheLinesBusesFromTheChosenStop() {
        ARouter.getInstance().build("/bus_live/LineDetailActivity")
                .withString("line_id", "1001").withString("station_id", "2005").withString("line_name", "1")
                .navigation();
        LineDetailActivity detail = (LineDetailActivity) Screens.next();
        RecyclerView stops = detail.findViewById(R.id.rv_list);
        Hall.waitFor(() -> stops.getAdapter().getItemCount() == 8);
        detail.findViewById(R.id.ll_car_info).performClick();
        CarInfoActivity activity = (CarInfoActivity) Screens.next();

        assertEquals("选中车辆", activity.getTitleBar().getTitle());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_line_name)).getText().toString());
        assertEquals("汽车客运站", ((TextView) activity.findViewById(R.id.tv_line_direction)).getText().toString());
        assertEquals("人民医院", ((TextView) activity.findViewById(R.id.tv_station_name)).getText().toString());
        RecyclerView buses = activity.findViewById(R.id.rv_bus_list);
        Hall.waitFor(() -> buses.getChildCount() == 2);
        // The 08:00 bus is 2 stops before it, heading for 五堰; the 07:50 bus has passed it by 3 stops.
        assertEquals("2站", Hall.text(buses, 0, R.id.tv_arrival_info));
        assertEquals("五堰", Hall.text(buses, 0, R.id.tv_arrival_station_name));
        assertEquals("已过站3站", Hall.text(buses, 1, R.id.tv_arrival_info));
        assertEquals("汽车客运站", Hall.text(buses, 1, R.id.tv_arrival_station_name));
    }
}
