/*
 * Adds the two "base_module" activity routes to the caller's path-to-RouteMeta map. Both pass null
 * because neither declares parameters, and each stores its key lowercased, e.g.
 * "/base_module/busQrcode" becomes "/base_module/busqrcode".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolin.basemodule.ui.CustomScanActivity;
import com.fenvolin.basemodule.ui.HotAdActivity;

import java.util.Map;

//ARouter 生成的分组管理类
public class ARouter$$Group$$base_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base_module/busQrcode", RouteMeta.build(RouteType.ACTIVITY, CustomScanActivity.class, "/base_module/busqrcode", "base_module", null, -1, -2147483648));
    atlas.put("/base_module/hotAd", RouteMeta.build(RouteType.ACTIVITY, HotAdActivity.class, "/base_module/hotad", "base_module", null, -1, -2147483648));
  }
}
