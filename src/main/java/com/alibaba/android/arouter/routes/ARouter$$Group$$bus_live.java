/*
 * Registers seven "bus_live" activity routes into a caller-supplied path-to-RouteMeta map. Four of
 * them declare extras with integer type codes, and three pass null. Keys never repeat, so the
 * fixed order of the puts has no effect on the final map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolin.buslive.activity.BusLineDetailsMapActivity;
import com.fenvolin.buslive.activity.CarInfoActivity;
import com.fenvolin.buslive.activity.LineCollectionActivity;
import com.fenvolin.buslive.activity.LineDetailActivity;
import com.fenvolin.buslive.activity.NewStationDetailActivity;
import com.fenvolin.buslive.activity.PoiListActivity;
import com.fenvolin.buslive.activity.StationDetailActivity;

import java.util.HashMap;
import java.util.Map;

//ARouter 生成的分组管理类
public class ARouter$$Group$$bus_live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key ends in BusLineDetailsActivity, but the target class is BusLineDetailsMapActivity.
    // Its six extras, the most of any entry in this file, mix codes 9, 8 and 0.
    atlas.put("/bus_live/BusLineDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, BusLineDetailsMapActivity.class, "/bus_live/buslinedetailsactivity", "bus_live", new HashMap<String, Integer>() {{put("busLine", 9); put("busStop", 8); put("station_id", 8); put("line_id", 8); put("isLinePositive", 0); put("busInfo", 9); }}, -1, -2147483648));
    // current_info is the only code-3 extra in this file. line_info uses 9, while bus_list and
    // station_info use 8.
    atlas.put("/bus_live/CarInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CarInfoActivity.class, "/bus_live/carinfoactivity", "bus_live", new HashMap<String, Integer>() {{put("line_info", 9); put("bus_list", 8); put("current_info", 3); put("station_info", 8); }}, -1, -2147483648));
    atlas.put("/bus_live/LineCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, LineCollectionActivity.class, "/bus_live/linecollectionactivity", "bus_live", null, -1, -2147483648));
    atlas.put("/bus_live/LineDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LineDetailActivity.class, "/bus_live/linedetailactivity", "bus_live", new HashMap<String, Integer>() {{put("station_id", 8); put("line_name", 8); put("line_id", 8); }}, -1, -2147483648));
    // Two station screens are registered: this one declares station_name and station_id, and
    // "/bus_live/StationDetailActivity" below declares no parameters.
    atlas.put("/bus_live/NewStationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewStationDetailActivity.class, "/bus_live/newstationdetailactivity", "bus_live", new HashMap<String, Integer>() {{put("station_name", 8); put("station_id", 8); }}, -1, -2147483648));
    atlas.put("/bus_live/PoiListActivity", RouteMeta.build(RouteType.ACTIVITY, PoiListActivity.class, "/bus_live/poilistactivity", "bus_live", null, -1, -2147483648));
    atlas.put("/bus_live/StationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StationDetailActivity.class, "/bus_live/stationdetailactivity", "bus_live", null, -1, -2147483648));
  }
}
