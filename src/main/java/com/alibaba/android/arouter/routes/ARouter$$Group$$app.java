/*
 * Adds the seven "app" group activity routes to a map the caller supplies, keyed by route path.
 * loadInto only writes to the map and never reads or clears it. Routes already there from other
 * groups stay, and a second call just replaces these same seven keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolin.shiyanbus.AdInfoActivity;
import com.fenvolin.shiyanbus.LauncherActivity;
import com.fenvolin.shiyanbus.MainActivity;
import com.fenvolin.shiyanbus.MessageListActivity;
import com.fenvolin.shiyanbus.NewsListActivity;
import com.fenvolin.shiyanbus.NoticeActivity;
import com.fenvolin.shiyanbus.RequestPermissionsActivity;

import java.util.Map;

//ARouter 生成的分组管理类
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case, and the third argument is that path lowercased, e.g.
    // "/app/AdInfoActivity" becomes "/app/adinfoactivity". Null means the route declares no
    // parameters.
    atlas.put("/app/AdInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AdInfoActivity.class, "/app/adinfoactivity", "app", null, -1, -2147483648));
    atlas.put("/app/LauncherActivity", RouteMeta.build(RouteType.ACTIVITY, LauncherActivity.class, "/app/launcheractivity", "app", null, -1, -2147483648));
    atlas.put("/app/MessageListActivity", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/app/messagelistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/RequestPermissionsActivity", RouteMeta.build(RouteType.ACTIVITY, RequestPermissionsActivity.class, "/app/requestpermissionsactivity", "app", null, -1, -2147483648));
    // The key does not name the target class: "/app/messageList" opens NoticeActivity. The key
    // "/app/MessageListActivity" above opens MessageListActivity, and because the map keys differ,
    // both entries coexist.
    atlas.put("/app/messageList", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/app/messagelist", "app", null, -1, -2147483648));
    atlas.put("/app/native/news", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/app/native/news", "app", null, -1, -2147483648));
    atlas.put("/app/native/tab", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/native/tab", "app", null, -1, -2147483648));
  }
}
