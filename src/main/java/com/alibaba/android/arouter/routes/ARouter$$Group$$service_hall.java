/*
 * Registers seventeen "service_hall" activity routes into a caller-supplied map from path to
 * RouteMeta. The keys come in two styles. Some name the class, as in "/service_hall/OcrActivity".
 * Others are "native" paths whose last segment names a feature, e.g.
 * "/service_hall/native/onlineRecharge" opens CardRechargeActivity. Eight entries declare extras
 * paired with integer type codes, and the other nine pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolin.serviceHall.ui.activity.AddAddressActivity;
import com.fenvolin.serviceHall.ui.activity.AddressListActivity;
import com.fenvolin.serviceHall.ui.activity.ApplyCardActivity;
import com.fenvolin.serviceHall.ui.activity.ApplyOnlineActivity;
import com.fenvolin.serviceHall.ui.activity.ApplyReissueCardActivity;
import com.fenvolin.serviceHall.ui.activity.BindCardActivity;
import com.fenvolin.serviceHall.ui.activity.CardRechargeActivity;
import com.fenvolin.serviceHall.ui.activity.FormalitiesDetailsActivity;
import com.fenvolin.serviceHall.ui.activity.FormalitiesRecordActivity;
import com.fenvolin.serviceHall.ui.activity.OcrActivity;
import com.fenvolin.serviceHall.ui.activity.PayResultActivity;
import com.fenvolin.serviceHall.ui.activity.QualificationResultActivity;
import com.fenvolin.serviceHall.ui.activity.RechargeDetailActivity;
import com.fenvolin.serviceHall.ui.activity.RechargeRecordActivity;
import com.fenvolin.serviceHall.ui.activity.RechargeResultActivity;
import com.fenvolin.serviceHall.ui.activity.ReissueActivity;
import com.fenvolin.serviceHall.ui.activity.ReissueDetailActivity;

import java.util.HashMap;
import java.util.Map;

//ARouter 生成的分组管理类
public class ARouter$$Group$$service_hall implements IRouteGroup {
  /**
   * loadInto only adds entries, so calling it twice replaces these seventeen keys with fresh
   * RouteMeta objects and leaves other keys alone.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // address_item carries code 9, as do card_lost_info, card_order_info and reissue_order_info
    // below. card_type, ocr_type and type_apply_online carry 8.
    atlas.put("/service_hall/AddAddressActivity", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/service_hall/addaddressactivity", "service_hall", new HashMap<String, Integer>() {{put("address_item", 9); }}, -1, -2147483648));
    atlas.put("/service_hall/ApplyCardActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyCardActivity.class, "/service_hall/applycardactivity", "service_hall", new HashMap<String, Integer>() {{put("card_type", 8); }}, -1, -2147483648));
    atlas.put("/service_hall/ApplyReissueCardActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyReissueCardActivity.class, "/service_hall/applyreissuecardactivity", "service_hall", new HashMap<String, Integer>() {{put("card_lost_info", 9); }}, -1, -2147483648));
    atlas.put("/service_hall/BindCardActivity", RouteMeta.build(RouteType.ACTIVITY, BindCardActivity.class, "/service_hall/bindcardactivity", "service_hall", null, -1, -2147483648));
    atlas.put("/service_hall/FormalitiesDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, FormalitiesDetailsActivity.class, "/service_hall/formalitiesdetailsactivity", "service_hall", new HashMap<String, Integer>() {{put("card_order_info", 9); }}, -1, -2147483648));
    // card_type has code 8 here and on ApplyCardActivity, so an extra forwarded between the two
    // screens keeps the same declared code.
    atlas.put("/service_hall/OcrActivity", RouteMeta.build(RouteType.ACTIVITY, OcrActivity.class, "/service_hall/ocractivity", "service_hall", new HashMap<String, Integer>() {{put("card_type", 8); put("ocr_type", 8); }}, -1, -2147483648));
    atlas.put("/service_hall/PayResultActivity", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/service_hall/payresultactivity", "service_hall", null, -1, -2147483648));
    atlas.put("/service_hall/QualificationResultActivity", RouteMeta.build(RouteType.ACTIVITY, QualificationResultActivity.class, "/service_hall/qualificationresultactivity", "service_hall", null, -1, -2147483648));
    atlas.put("/service_hall/RechargeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeDetailActivity.class, "/service_hall/rechargedetailactivity", "service_hall", null, -1, -2147483648));
    atlas.put("/service_hall/RechargeRecordActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeRecordActivity.class, "/service_hall/rechargerecordactivity", "service_hall", null, -1, -2147483648));
    atlas.put("/service_hall/RechargeResultActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeResultActivity.class, "/service_hall/rechargeresultactivity", "service_hall", null, -1, -2147483648));
    // ReissueDetailActivity is keyed by its own name, while the similarly named ReissueActivity is
    // reached only through the native "cardLost" path on the next line.
    atlas.put("/service_hall/ReissueDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReissueDetailActivity.class, "/service_hall/reissuedetailactivity", "service_hall", new HashMap<String, Integer>() {{put("reissue_order_info", 9); }}, -1, -2147483648));
    // From here on the keys are "native" paths whose inner capitals are folded in the stored path,
    // e.g. "/service_hall/native/cardLost" becomes "/service_hall/native/cardlost".
    atlas.put("/service_hall/native/cardLost", RouteMeta.build(RouteType.ACTIVITY, ReissueActivity.class, "/service_hall/native/cardlost", "service_hall", null, -1, -2147483648));
    // record_position is the only code-3 extra in this group.
    atlas.put("/service_hall/native/onlineAllRecord", RouteMeta.build(RouteType.ACTIVITY, FormalitiesRecordActivity.class, "/service_hall/native/onlineallrecord", "service_hall", new HashMap<String, Integer>() {{put("record_position", 3); }}, -1, -2147483648));
    atlas.put("/service_hall/native/onlineRecharge", RouteMeta.build(RouteType.ACTIVITY, CardRechargeActivity.class, "/service_hall/native/onlinerecharge", "service_hall", null, -1, -2147483648));
    atlas.put("/service_hall/native/receiveAddress", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/service_hall/native/receiveaddress", "service_hall", null, -1, -2147483648));
    // Map.put silently replaces an existing entry, so any added route here needs a key not already
    // used above.
    atlas.put("/service_hall/native/specialCard", RouteMeta.build(RouteType.ACTIVITY, ApplyOnlineActivity.class, "/service_hall/native/specialcard", "service_hall", new HashMap<String, Integer>() {{put("type_apply_online", 8); }}, -1, -2147483648));
  }
}
