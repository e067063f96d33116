/*
 * Adds the two "uniapp_module" routes to the caller's path-to-RouteMeta map. NewsDetailActivity
 * takes one extra, news_detail with code 9, and NewsSubmitActivity declares none and passes null.
 * The group string matches each path's first segment, not the package of the target classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolin.news.ui.activity.NewsDetailActivity;
import com.fenvolin.news.ui.activity.NewsSubmitActivity;

import java.util.HashMap;
import java.util.Map;

//ARouter 生成的分组管理类
public class ARouter$$Group$$uniapp_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/uniapp_module/NewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/uniapp_module/newsdetailactivity", "uniapp_module", new HashMap<String, Integer>() {{put("news_detail", 9); }}, -1, -2147483648));
    atlas.put("/uniapp_module/NewsSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, NewsSubmitActivity.class, "/uniapp_module/newssubmitactivity", "uniapp_module", null, -1, -2147483648));
  }
}
