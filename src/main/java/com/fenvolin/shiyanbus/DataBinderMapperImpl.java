/*
 * Turns this module's layout resource ids into binding objects for fifteen layouts, and converts
 * between layout tags, layout ids and property names. A layout id from R is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 15, which the single-view
 * getDataBinder switches on. That method then requires the view's tag to equal the matching
 * "layout/<name>_0" string before constructing the binding. getLayoutId runs the reverse path from
 * tag to R id through InnerLayoutIdLookup, and convertBrIdToString maps numeric property ids to
 * names through InnerBrLookup.
 */
package com.fenvolin.shiyanbus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.shiyanbus.databinding.ActivityAdInfoBindingImpl;
import com.fenvolin.shiyanbus.databinding.ActivityLauncherBindingImpl;
import com.fenvolin.shiyanbus.databinding.ActivityMainBindingImpl;
import com.fenvolin.shiyanbus.databinding.ActivityMessageListBindingImpl;
import com.fenvolin.shiyanbus.databinding.ActivityNewsListBindingImpl;
import com.fenvolin.shiyanbus.databinding.ActivityNoticeBindingImpl;
import com.fenvolin.shiyanbus.databinding.ActivityRequestPermissionsBindingImpl;
import com.fenvolin.shiyanbus.databinding.FragmentHomeBindingImpl;
import com.fenvolin.shiyanbus.databinding.ItemBusNoticeBindingImpl;
import com.fenvolin.shiyanbus.databinding.ItemHomeFunAreaBindingImpl;
import com.fenvolin.shiyanbus.databinding.ItemHomeNewsBindingImpl;
import com.fenvolin.shiyanbus.databinding.ItemMainPageMessageBindingImpl;
import com.fenvolin.shiyanbus.databinding.ItemNewsBindingImpl;
import com.fenvolin.shiyanbus.databinding.ItemNoticeBindingImpl;
import com.fenvolin.shiyanbus.databinding.ItemSystemNoticeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * one of this mapper's layouts" and the > 0 tests in both getDataBinder methods depend on no
   * code being 0.
   */
  private static final int LAYOUT_ACTIVITYADINFO = 1;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 4;

  private static final int LAYOUT_ACTIVITYNEWSLIST = 5;

  private static final int LAYOUT_ACTIVITYNOTICE = 6;

  private static final int LAYOUT_ACTIVITYREQUESTPERMISSIONS = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_ITEMBUSNOTICE = 9;

  private static final int LAYOUT_ITEMHOMEFUNAREA = 10;

  private static final int LAYOUT_ITEMHOMENEWS = 11;

  private static final int LAYOUT_ITEMMAINPAGEMESSAGE = 12;

  private static final int LAYOUT_ITEMNEWS = 13;

  private static final int LAYOUT_ITEMNOTICE = 14;

  private static final int LAYOUT_ITEMSYSTEMNOTICE = 15;

  /**
   * Keys are R.layout ids and values are the local codes above; the capacity of 15 matches the
   * fifteen puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each R.layout id must be distinct, since SparseIntArray.put replaces an existing key and a
    // duplicate would silently route one layout to another's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_info, LAYOUT_ACTIVITYADINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_list, LAYOUT_ACTIVITYNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_permissions, LAYOUT_ACTIVITYREQUESTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_notice, LAYOUT_ITEMBUSNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fun_area, LAYOUT_ITEMHOMEFUNAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_news, LAYOUT_ITEMHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_page_message, LAYOUT_ITEMMAINPAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_notice, LAYOUT_ITEMSYSTEMNOTICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_news yields 13 and the LAYOUT_ITEMNEWS case runs, while an id not
    // in the table yields 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked once, before the switch, so a view without a tag throws
      // RuntimeException for every known layout instead of reaching a case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADINFO: {
          // Calling equals on the literal means a tag that is not a String simply fails the match
          // and reaches the throw; only the "_0" form of each tag is accepted.
          if ("layout/activity_ad_info_0".equals(tag)) {
            return new ActivityAdInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSLIST: {
          if ("layout/activity_news_list_0".equals(tag)) {
            return new ActivityNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTPERMISSIONS: {
          if ("layout/activity_request_permissions_0".equals(tag)) {
            return new ActivityRequestPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSNOTICE: {
          if ("layout/item_bus_notice_0".equals(tag)) {
            return new ItemBusNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFUNAREA: {
          if ("layout/item_home_fun_area_0".equals(tag)) {
            return new ItemHomeFunAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_fun_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENEWS: {
          if ("layout/item_home_news_0".equals(tag)) {
            return new ItemHomeNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINPAGEMESSAGE: {
          if ("layout/item_main_page_message_0".equals(tag)) {
            return new ItemMainPageMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_page_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMNOTICE: {
          if ("layout/item_system_notice_0".equals(tag)) {
            return new ItemSystemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_notice is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case in the
    // switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so this method returns null for every input that does not throw
      // on a missing tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both produce 0, the same value that means "no layout" in the
    // lookups above.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_notice_0" yields R.layout.item_notice. A missing key gives a null
    // Integer, which is mapped to 0 rather than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 10, and that null is returned to the
    // caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list of twelve mapper instances from other packages, and the initial capacity
    // of 12 equals the number of adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolin.basemodule.DataBinderMapperImpl());
    result.add(new com.fenvolin.buscode.DataBinderMapperImpl());
    result.add(new com.fenvolin.buslineplan.DataBinderMapperImpl());
    result.add(new com.fenvolin.buslive.DataBinderMapperImpl());
    result.add(new com.fenvolin.news.DataBinderMapperImpl());
    result.add(new com.fenvolin.payment.DataBinderMapperImpl());
    result.add(new com.fenvolin.serviceHall.DataBinderMapperImpl());
    result.add(new com.fenvolin.uniappmodule.DataBinderMapperImpl());
    result.add(new com.fenvolin.usercenter.DataBinderMapperImpl());
    result.add(new com.fenvolin.webview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds property ids 0 to 10 and their names, with 0 mapped to "_all". As a nested class, it is
   * initialized only when sKeys is first read, which happens on the first convertBrIdToString
   * call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "commonlyAddress");
      sKeys.put(2, "distance");
      sKeys.put(3, "emptyModel");
      sKeys.put(4, "isHistory");
      sKeys.put(5, "item");
      sKeys.put(6, "line");
      sKeys.put(7, "searchViewModel");
      sKeys.put(8, "simpleType");
      sKeys.put(9, "userViewModel");
      sKeys.put(10, "vm");
    }
  }

  /**
   * Maps the same tag strings that getDataBinder compares against to R.layout ids. If a tag here
   * changes, the literal in the matching switch case must change too, or getLayoutId and
   * getDataBinder will disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_ad_info_0", com.fenvolin.shiyanbus.R.layout.activity_ad_info);
      sKeys.put("layout/activity_launcher_0", com.fenvolin.shiyanbus.R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", com.fenvolin.shiyanbus.R.layout.activity_main);
      sKeys.put("layout/activity_message_list_0", com.fenvolin.shiyanbus.R.layout.activity_message_list);
      sKeys.put("layout/activity_news_list_0", com.fenvolin.shiyanbus.R.layout.activity_news_list);
      sKeys.put("layout/activity_notice_0", com.fenvolin.shiyanbus.R.layout.activity_notice);
      sKeys.put("layout/activity_request_permissions_0", com.fenvolin.shiyanbus.R.layout.activity_request_permissions);
      sKeys.put("layout/fragment_home_0", com.fenvolin.shiyanbus.R.layout.fragment_home);
      sKeys.put("layout/item_bus_notice_0", com.fenvolin.shiyanbus.R.layout.item_bus_notice);
      sKeys.put("layout/item_home_fun_area_0", com.fenvolin.shiyanbus.R.layout.item_home_fun_area);
      sKeys.put("layout/item_home_news_0", com.fenvolin.shiyanbus.R.layout.item_home_news);
      sKeys.put("layout/item_main_page_message_0", com.fenvolin.shiyanbus.R.layout.item_main_page_message);
      sKeys.put("layout/item_news_0", com.fenvolin.shiyanbus.R.layout.item_news);
      sKeys.put("layout/item_notice_0", com.fenvolin.shiyanbus.R.layout.item_notice);
      sKeys.put("layout/item_system_notice_0", com.fenvolin.shiyanbus.R.layout.item_system_notice);
    }
  }
}
