package com.fenvolin.buslive;

import static org.junit.Assert.assertEquals;

import com.fenvolin.buslive.model.StationLineInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The arrival codes the server sends for a line at a stop (stops away, 0 arrived, -1 arriving, -2 not yet departed,
 * -3 no data) and what the lists show for them.
 */
@RunWith(RobolectricTestRunner.class)
public class StationLineInfoTest {

    private static String shown(int code) {
        Map<String, String> params = new StationLineInfo().getInternalStationsParams(code);
        return params.get("internal_stations_info") + "|" + params.get("text_color") + "|" + params.get("show_signal");
    }

    @Test
    public void eachArrivalCodeHasItsTextColourAndSignal() {
        assertEquals("3站|#00B076|1", shown(3));
        assertEquals("已到站|#FE6D12|0", shown(0));
        assertEquals("即将到站|#FE6D12|0", shown(-1));
        assertEquals("未发车|#313131|0", shown(-2));
        // The stop detail swaps exactly this text for the service hours.
        assertEquals("无数据|#313131|0", shown(-3));
    }

    @Test
    public void lineWithoutUpDirectionUsesItsDownDirection() {
        StationLineInfo line = new StationLineInfo();
        line.setLineName("5");
        line.setNegativeLineId("5002");
        line.setNegativeStopsFromCurrentStation(4);
        assertEquals(4, line.getStopsFromCurrentStation());
        assertEquals("5路", line.getFormatLineName());
        line.setLineName("快线1路");
        assertEquals("快线1路", line.getFormatLineName());
        line.setNegativeStopsFromCurrentStation(null);
        assertEquals(-3, line.getStopsFromCurrentStation());
    }
}
