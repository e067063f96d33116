package com.fenvolin.buslive;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.buslive.activity.LineCollectionActivity;
import com.fenvolin.buslive.model.NearbyStationCollectInfo;
import com.fenvolin.buslive.viewmodel.NearByStationViewModel;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.function.LongSupplier;

import standin.BusLiveEndpoints;

/**
 * The collected lines screen, opened by its route (as a server link opens it): a line collected at a stop on the
 * nearby tab is listed with its real-time arrival at that stop.
 */
@RunWith(RobolectricTestRunner.class)
public class LineCollectionActivityTest {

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
    public void listsALineCollectedOnTheNearbyTabWithItsArrival() {
        NearbyStationCollectInfo info = new NearbyStationCollectInfo();
        info.setLineId("1001");
        info.setLineName("1");
        info.setStationId("2005");
        info.setStationName("人民医院");
        info.setLatitude("32.629");
        info.setLongitude("110.799");
        info.setEndStation("汽车客运站");
        new NearByStationViewModel(RuntimeEnvironment.getApplication()).collectLine(info, false);

        // As on a phone, the row shows before the network's answer: the stand-in's buses wait until the row is there.
        CompletableFuture<Void> rowShown = new CompletableFuture<>();
        LongSupplier at0803 = BusLiveEndpoints.clock;
        BusLiveEndpoints.clock = () -> {
            rowShown.join();
            return at0803.getAsLong();
        };
        ARouter.getInstance().build("/bus_live/LineCollectionActivity").navigation();
        LineCollectionActivity activity = (LineCollectionActivity) Screens.next();
        RecyclerView list = activity.findViewById(R.id.rv_collect_line_list);
        Hall.waitFor(() -> list.getChildCount() == 1);
        rowShown.complete(null);
        Hall.waitFor(() -> ((TextView) list.getChildAt(0).findViewById(R.id.tv_arrival_info)).getText().length() > 0);

        View row = list.getChildAt(0);
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_line_name)).getText().toString());
        assertEquals("开往汽车客运站", ((TextView) row.findViewById(R.id.tv_destination)).getText().toString());
        assertEquals("当前站点：人民医院", ((TextView) row.findViewById(R.id.tv_current_stop)).getText().toString());
        // The 08:00 bus is 2 stops and 5 minutes away at 08:03.
        assertEquals("5分钟·2站", ((TextView) row.findViewById(R.id.tv_arrival_info)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_arrival_info).getVisibility());
    }
}
