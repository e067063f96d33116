package com.fenvolin.buslive;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.buslive.activity.NewStationDetailActivity;
import com.fenvolin.buslive.activity.StationDetailActivity;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A stop's detail, opened by its route as the nearby tab and the search open it: the lines at the stop with where
 * they go and their next arrival. The older tabbed screen opens by its route too, and, as its code has it, gets no
 * stop and lists nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StationDetailActivityTest {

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
    public void listsTheLinesAtTheStopWithTheirArrivals() {
        ARouter.getInstance().build("/bus_live/NewStationDetailActivity")
                .withString("station_id", "2005").withString("station_name", "人民医院").navigation();
        NewStationDetailActivity activity = (NewStationDetailActivity) Screens.next();
        RecyclerView lines = activity.findViewById(R.id.rv_stations);
        Hall.waitFor(() -> lines.getChildCount() == 2);

        assertEquals("人民医院", activity.getTitleBar().getTitle());
        assertEquals("1路", Hall.text(lines, 0, R.id.tv_line_name));
        assertEquals("开往汽车客运站", Hall.text(lines, 0, R.id.tv_destination));
        assertEquals("2站", Hall.text(lines, 0, R.id.tv_arrival_info));
        // Line 5's 07:54 bus has passed this stop and its 08:06 bus has not left yet.
        assertEquals("5路", Hall.text(lines, 1, R.id.tv_line_name));
        assertEquals("未发车", Hall.text(lines, 1, R.id.tv_arrival_info));
    }

    @Test
    public void olderScreenShowsItsTwoTabsAndNoLines() {
        ARouter.getInstance().build("/bus_live/StationDetailActivity").navigation();
        StationDetailActivity activity = (StationDetailActivity) Screens.next();
        ViewPager pages = activity.findViewById(R.id.viewpager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(0, ((RecyclerView) pages.getChildAt(0)).getAdapter().getItemCount());
    }
}
