/*
 * Registers twelve "bus_code" activity routes into a caller-supplied map from path to RouteMeta.
 * Five attach a parameter map of extra names with integer type codes, and the other seven pass
 * null. Every entry ends with the same two values, -1 and Integer.MIN_VALUE, and its group string
 * always equals the path's first segment. No key repeats, so the order of the puts does not change
 * the result.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolin.buscode.ui.activity.AuditDetailActivity;
import com.fenvolin.buscode.ui.activity.AuditPayResultActivity;
import com.fenvolin.buscode.ui.activity.AuditRecordActivity;
import com.fenvolin.buscode.ui.activity.BalanceRechargeActivity;
import com.fenvolin.buscode.ui.activity.BalanceRecordActivity;
import com.fenvolin.buscode.ui.activity.BalanceRefundActivity;
import com.fenvolin.buscode.ui.activity.BalanceRefundResultActivity;
import com.fenvolin.buscode.ui.activity.CardDetailActivity;
import com.fenvolin.buscode.ui.activity.CardInfoDetailActivity;
import com.fenvolin.buscode.ui.activity.DeductionChannelsActivity;
import com.fenvolin.buscode.ui.activity.OnlineProcessingActivity;
import com.fenvolin.buscode.ui.activity.PayDepositActivity;

import java.util.HashMap;
import java.util.Map;

//ARouter 生成的分组管理类
public class ARouter$$Group$$bus_code implements IRouteGroup {
  /**
   * atlas must be non-null, because each line calls atlas.put on it directly and a null map throws
   * NullPointerException on the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bus_code/AuditDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AuditDetailActivity.class, "/bus_code/auditdetailactivity", "bus_code", null, -1, -2147483648));
    // This is double-brace initialization: an anonymous HashMap subclass fills itself in its
    // instance initializer. Here card_no and audit_amount both carry code 8, and card_no carries 8
    // on every route in this file.
    atlas.put("/bus_code/AuditPayResultActivity", RouteMeta.build(RouteType.ACTIVITY, AuditPayResultActivity.class, "/bus_code/auditpayresultactivity", "bus_code", new HashMap<String, Integer>() {{put("card_no", 8); put("audit_amount", 8); }}, -1, -2147483648));
    atlas.put("/bus_code/AuditRecordActivity", RouteMeta.build(RouteType.ACTIVITY, AuditRecordActivity.class, "/bus_code/auditrecordactivity", "bus_code", new HashMap<String, Integer>() {{put("card_no", 8); }}, -1, -2147483648));
    atlas.put("/bus_code/BalanceRechargeActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceRechargeActivity.class, "/bus_code/balancerechargeactivity", "bus_code", null, -1, -2147483648));
    atlas.put("/bus_code/BalanceRecordActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceRecordActivity.class, "/bus_code/balancerecordactivity", "bus_code", null, -1, -2147483648));
    atlas.put("/bus_code/BalanceRefundActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceRefundActivity.class, "/bus_code/balancerefundactivity", "bus_code", null, -1, -2147483648));
    // This route declares refund_channel_id and refund_account_id, both code 8, and unlike the
    // audit routes it does not list card_no.
    atlas.put("/bus_code/BalanceRefundResultActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceRefundResultActivity.class, "/bus_code/balancerefundresultactivity", "bus_code", new HashMap<String, Integer>() {{put("refund_channel_id", 8); put("refund_account_id", 8); }}, -1, -2147483648));
    atlas.put("/bus_code/CardDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CardDetailActivity.class, "/bus_code/carddetailactivity", "bus_code", null, -1, -2147483648));
    atlas.put("/bus_code/OnlineProcessingActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineProcessingActivity.class, "/bus_code/onlineprocessingactivity", "bus_code", new HashMap<String, Integer>() {{put("card_no", 8); put("card_type", 8); }}, -1, -2147483648));
    atlas.put("/bus_code/PayDepositActivity", RouteMeta.build(RouteType.ACTIVITY, PayDepositActivity.class, "/bus_code/paydepositactivity", "bus_code", null, -1, -2147483648));
    // This declares the same pair, card_no and card_type at code 8, as OnlineProcessingActivity
    // above, so the same set of extras fits either route.
    atlas.put("/bus_code/native/cardInfoDetail", RouteMeta.build(RouteType.ACTIVITY, CardInfoDetailActivity.class, "/bus_code/native/cardinfodetail", "bus_code", new HashMap<String, Integer>() {{put("card_no", 8); put("card_type", 8); }}, -1, -2147483648));
    // The key names a feature, not the class: "/bus_code/native/paySign" opens
    // DeductionChannelsActivity and is stored as "/bus_code/native/paysign". A search by class
    // name will not find this path.
    atlas.put("/bus_code/native/paySign", RouteMeta.build(RouteType.ACTIVITY, DeductionChannelsActivity.class, "/bus_code/native/paysign", "bus_code", null, -1, -2147483648));
  }
}
