/*
 * Registers the five "bus_line_plan" activity routes into the caller's path-to-RouteMeta map.
 * Every one of them declares a parameter map, and none passes null. This group uses more type
 * codes than the others shown: 0, 3, 8 and 10 all appear. Each extra name stays tied to one code
 * within its map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolin.buslineplan.activity.CommonlyAddressActivity;
import com.fenvolin.buslineplan.activity.LinePlanActivity;
import com.fenvolin.buslineplan.activity.LinePlanDetailActivity;
import com.fenvolin.buslineplan.activity.MapLocationPickActivity;
import com.fenvolin.buslineplan.activity.SearchPoiActivity;

import java.util.HashMap;
import java.util.Map;

//ARouter 生成的分组管理类
public class ARouter$$Group$$bus_line_plan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bus_line_plan/CommonlyAddressActivity", RouteMeta.build(RouteType.ACTIVITY, CommonlyAddressActivity.class, "/bus_line_plan/commonlyaddressactivity", "bus_line_plan", new HashMap<String, Integer>() {{put("commonly_address_pick_type", 0); }}, -1, -2147483648));
    atlas.put("/bus_line_plan/LinePlanActivity", RouteMeta.build(RouteType.ACTIVITY, LinePlanActivity.class, "/bus_line_plan/lineplanactivity", "bus_line_plan", new HashMap<String, Integer>() {{put("pick_location", 10); }}, -1, -2147483648));
    // These four extras sit in one map: the two names carry code 8, and the plan index and
    // strategy carry code 3. HashMap keeps no insertion order, so nothing may rely on the order of
    // these puts.
    atlas.put("/bus_line_plan/LinePlanDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LinePlanDetailActivity.class, "/bus_line_plan/lineplandetailactivity", "bus_line_plan", new HashMap<String, Integer>() {{put("arrive_name", 8); put("current_plan_index", 3); put("current_plan_strategy", 3); put("depart_name", 8); }}, -1, -2147483648));
    atlas.put("/bus_line_plan/MapLocationPickActivity", RouteMeta.build(RouteType.ACTIVITY, MapLocationPickActivity.class, "/bus_line_plan/maplocationpickactivity", "bus_line_plan", new HashMap<String, Integer>() {{put("map_location_pick_type", 3); }}, -1, -2147483648));
    // commonly_address uses code 10 and commonly_address_type uses 3. The similar
    // commonly_address_pick_type on CommonlyAddressActivity uses 0, so these are three distinct
    // keys with three different codes.
    atlas.put("/bus_line_plan/SearchPoiActivity", RouteMeta.build(RouteType.ACTIVITY, SearchPoiActivity.class, "/bus_line_plan/searchpoiactivity", "bus_line_plan", new HashMap<String, Integer>() {{put("commonly_address", 10); put("commonly_address_type", 3); }}, -1, -2147483648));
  }
}
