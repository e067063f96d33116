package com.fenvolin.buslive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslive.activity.LineDetailActivity;
import com.fenvolin.buslive.activity.NewStationDetailActivity;
import com.fenvolin.buslive.db.CollectedLineDatabase;
import com.fenvolin.buslive.fragment.NearByStationFragment;
import com.fenvolin.buslive.model.CollectedLine;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The nearby tab: it locates the device (the location stand-in's point in Shiyan), lists the stops around it nearest
 * first with their lines and arrivals, collects a line at a stop, shows the function grid and opens a stop or a line.
 */
@RunWith(RobolectricTestRunner.class)
public class NearByStationFragmentTest {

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
    public void listsNearbyStopsCollectsALineAndOpensStopAndLine() {
        NearByStationFragment tab = Hall.host(new NearByStationFragment());
        RecyclerView stations = tab.getView().findViewById(R.id.rv_stations);
        Hall.waitFor(() -> stations.getAdapter().getItemCount() > 2 && stations.getChildCount() > 0);

        // Nearest stop first; at 08:03 the 08:00 bus of line 1 is two stops before it.
        View first = Hall.row(stations, 0);
        List<String> texts = BusLiveTesting.texts(first);
        assertEquals("人民医院", texts.get(0));
        assertTrue(texts.toString(), texts.contains("1路"));
        assertTrue(texts.toString(), texts.contains("2站"));
        // The function grid shows the operator's blocks.
        RecyclerView functions = tab.getView().findViewById(R.id.rv_func_list);
        assertEquals(2, functions.getAdapter().getItemCount());

        // Collect line 1 at this stop: saved where the collection list and the reminders read it.
        LinearLayout lines = first.findViewById(R.id.ll_lines);
        View star = lines.getChildAt(0).findViewById(R.id.iv_collect);
        star.performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Hall.waitFor(() -> {
            View row = ((LinearLayout) Hall.row(stations, 0).findViewById(R.id.ll_lines)).getChildAt(0);
            return row.findViewById(R.id.iv_collect).isSelected();
        });
        List<CollectedLine> saved = CollectedLineDatabase.Companion.getInstance(RuntimeEnvironment.getApplication())
                .collectedLineDao().getCollectedLines("D95E84561C89C6BA").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, saved.size());
        assertEquals("1001", saved.get(0).getLineId());
        assertEquals("2005", saved.get(0).getCollectionStationId());

        // Tapping it again uncollects it.
        ((LinearLayout) Hall.row(stations, 0).findViewById(R.id.ll_lines)).getChildAt(0).findViewById(R.id.iv_collect).performClick();
        assertEquals("收藏取消", ShadowToast.getTextOfLatestToast());
        Hall.waitFor(() -> !((LinearLayout) Hall.row(stations, 0).findViewById(R.id.ll_lines)).getChildAt(0)
                .findViewById(R.id.iv_collect).isSelected());

        // The stop opens its detail, a line row the line's detail at this stop.
        Hall.row(stations, 0).findViewById(R.id.ll_station).performClick();
        Intent station = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewStationDetailActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("2005", station.getStringExtra("station_id"));
        ((LinearLayout) Hall.row(stations, 0).findViewById(R.id.ll_lines)).getChildAt(0).performClick();
        Intent line = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LineDetailActivity.class.getName(), line.getComponent().getClassName());
        assertEquals("1001", line.getStringExtra("line_id"));
        assertEquals("2005", line.getStringExtra("station_id"));
    }
}
