/*
 * Maps this module's sixteen layouts to their data-binding classes. getDataBinder first turns a
 * layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the root view's tag names the expected layout before it builds the matching binding. getLayoutId
 * goes the other way, from a tag string to a resource id through InnerLayoutIdLookup.
 * convertBrIdToString turns a variable id back into its name, and collectDependencies returns
 * three further mappers that the data-binding runtime can ask about layouts that are not listed
 * here.
 */
package com.fenvolin.buslive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.databinding.ActivityBusLineDetailsBindingImpl;
import com.fenvolin.buslive.databinding.ActivityCarInfoBindingImpl;
import com.fenvolin.buslive.databinding.ActivityLineCollectionBindingImpl;
import com.fenvolin.buslive.databinding.ActivityLineDetailBindingImpl;
import com.fenvolin.buslive.databinding.ActivityPoiListBindingImpl;
import com.fenvolin.buslive.databinding.ActivityStationDetailBindingImpl;
import com.fenvolin.buslive.databinding.ActivityStationDetailNewBindingImpl;
import com.fenvolin.buslive.databinding.FragmentNearByStationBindingImpl;
import com.fenvolin.buslive.databinding.FragmentSearchBindingImpl;
import com.fenvolin.buslive.databinding.FuncListItemBindingImpl;
import com.fenvolin.buslive.databinding.ItemNearbyStationBindingImpl;
import com.fenvolin.buslive.databinding.ItemNearbyStationLineBindingImpl;
import com.fenvolin.buslive.databinding.ItemStationDetailBindingImpl;
import com.fenvolin.buslive.databinding.ItemStationDetailDownBindingImpl;
import com.fenvolin.buslive.databinding.ItemStationDetailUpBindingImpl;
import com.fenvolin.buslive.databinding.LayoutItemAdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not handled by this mapper.
   */
  private static final int LAYOUT_ACTIVITYBUSLINEDETAILS = 1;

  private static final int LAYOUT_ACTIVITYCARINFO = 2;

  private static final int LAYOUT_ACTIVITYLINECOLLECTION = 3;

  private static final int LAYOUT_ACTIVITYLINEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYPOILIST = 5;

  private static final int LAYOUT_ACTIVITYSTATIONDETAIL = 6;

  private static final int LAYOUT_ACTIVITYSTATIONDETAILNEW = 7;

  private static final int LAYOUT_FRAGMENTNEARBYSTATION = 8;

  private static final int LAYOUT_FRAGMENTSEARCH = 9;

  private static final int LAYOUT_FUNCLISTITEM = 10;

  private static final int LAYOUT_ITEMNEARBYSTATION = 11;

  private static final int LAYOUT_ITEMNEARBYSTATIONLINE = 12;

  private static final int LAYOUT_ITEMSTATIONDETAIL = 13;

  private static final int LAYOUT_ITEMSTATIONDETAILDOWN = 14;

  private static final int LAYOUT_ITEMSTATIONDETAILUP = 15;

  private static final int LAYOUT_LAYOUTITEMAD = 16;

  /**
   * The capacity of 16 matches the sixteen entries added in the static block below. It is only an
   * initial size and puts no limit on the entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // This runs once, when the class loads, so the lookup is complete before any getDataBinder
    // call. Each R.layout resource id is paired with the local constant declared above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_line_details, LAYOUT_ACTIVITYBUSLINEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_info, LAYOUT_ACTIVITYCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_collection, LAYOUT_ACTIVITYLINECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_detail, LAYOUT_ACTIVITYLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poi_list, LAYOUT_ACTIVITYPOILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_detail, LAYOUT_ACTIVITYSTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_detail_new, LAYOUT_ACTIVITYSTATIONDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_near_by_station, LAYOUT_FRAGMENTNEARBYSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.func_list_item, LAYOUT_FUNCLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_station, LAYOUT_ITEMNEARBYSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_station_line, LAYOUT_ITEMNEARBYSTATIONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_detail, LAYOUT_ITEMSTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_detail_down, LAYOUT_ITEMSTATIONDETAILDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_detail_up, LAYOUT_ITEMSTATIONDETAILUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ad, LAYOUT_LAYOUTITEMAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips the whole block and returns null, so null here
    // means another mapper should handle the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a bound layout must carry a tag such as layout/fragment_search_0. A
      // missing tag is a hard failure, not a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. If the view came from another layout, or carries
      // a different tag, the case throws IllegalArgumentException rather than building a binding
      // class that does not fit the view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUSLINEDETAILS: {
          if ("layout/activity_bus_line_details_0".equals(tag)) {
            return new ActivityBusLineDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_line_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARINFO: {
          if ("layout/activity_car_info_0".equals(tag)) {
            return new ActivityCarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINECOLLECTION: {
          if ("layout/activity_line_collection_0".equals(tag)) {
            return new ActivityLineCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINEDETAIL: {
          if ("layout/activity_line_detail_0".equals(tag)) {
            return new ActivityLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOILIST: {
          if ("layout/activity_poi_list_0".equals(tag)) {
            return new ActivityPoiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONDETAIL: {
          if ("layout/activity_station_detail_0".equals(tag)) {
            return new ActivityStationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONDETAILNEW: {
          if ("layout/activity_station_detail_new_0".equals(tag)) {
            return new ActivityStationDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBYSTATION: {
          if ("layout/fragment_near_by_station_0".equals(tag)) {
            return new FragmentNearByStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_by_station is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNCLISTITEM: {
          if ("layout/func_list_item_0".equals(tag)) {
            return new FuncListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for func_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYSTATION: {
          if ("layout/item_nearby_station_0".equals(tag)) {
            return new ItemNearbyStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYSTATIONLINE: {
          if ("layout/item_nearby_station_line_0".equals(tag)) {
            return new ItemNearbyStationLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_station_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONDETAIL: {
          if ("layout/item_station_detail_0".equals(tag)) {
            return new ItemStationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONDETAILDOWN: {
          if ("layout/item_station_detail_down_0".equals(tag)) {
            return new ItemStationDetailDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_detail_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONDETAILUP: {
          if ("layout/item_station_detail_up_0".equals(tag)) {
            return new ItemStationDetailUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_detail_up is invalid. Received: " + tag);
        }
        // Adding a layout needs four matching edits: a new LAYOUT_ constant, a put in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here and a tag in InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTITEMAD: {
          if ("layout/layout_item_ad_0".equals(tag)) {
            return new LayoutItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ad is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only for layout ids that are not in the lookup, because every case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant takes several root views and checks only the tag of the first one. A null or
    // empty array returns null before any lookup.
    if(views == null || views.length == 0) {
     return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout in this module has a case in this variant. A known layout id with a tagged
    // views[0] therefore still ends in null, and the only throw is for a missing tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value that an unrecognised tag gives.
    if (tag == null) {
      return 0;
    }
    // HashMap returns null for a tag it does not hold, and that null is turned into 0 before
    // unboxing so it cannot throw. For example, layout/fragment_search_0 returns
    // R.layout.fragment_search.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not registered in InnerBrLookup, so 6 or -1
    // yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. Each call builds new instances of
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolin.basemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names are keyed by variable id from 0 to 5. The table sits in a nested class, so it is built
   * the first time convertBrIdToString touches it rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyModel");
      sKeys.put(2, "item");
      sKeys.put(3, "line");
      sKeys.put(4, "searchViewModel");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Each of the sixteen tags checked in getDataBinder is mapped to its layout resource id. The
   * nested class delays building this map until the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_bus_line_details_0", com.fenvolin.buslive.R.layout.activity_bus_line_details);
      sKeys.put("layout/activity_car_info_0", com.fenvolin.buslive.R.layout.activity_car_info);
      sKeys.put("layout/activity_line_collection_0", com.fenvolin.buslive.R.layout.activity_line_collection);
      sKeys.put("layout/activity_line_detail_0", com.fenvolin.buslive.R.layout.activity_line_detail);
      sKeys.put("layout/activity_poi_list_0", com.fenvolin.buslive.R.layout.activity_poi_list);
      sKeys.put("layout/activity_station_detail_0", com.fenvolin.buslive.R.layout.activity_station_detail);
      sKeys.put("layout/activity_station_detail_new_0", com.fenvolin.buslive.R.layout.activity_station_detail_new);
      sKeys.put("layout/fragment_near_by_station_0", com.fenvolin.buslive.R.layout.fragment_near_by_station);
      sKeys.put("layout/fragment_search_0", com.fenvolin.buslive.R.layout.fragment_search);
      sKeys.put("layout/func_list_item_0", com.fenvolin.buslive.R.layout.func_list_item);
      sKeys.put("layout/item_nearby_station_0", com.fenvolin.buslive.R.layout.item_nearby_station);
      sKeys.put("layout/item_nearby_station_line_0", com.fenvolin.buslive.R.layout.item_nearby_station_line);
      sKeys.put("layout/item_station_detail_0", com.fenvolin.buslive.R.layout.item_station_detail);
      sKeys.put("layout/item_station_detail_down_0", com.fenvolin.buslive.R.layout.item_station_detail_down);
      sKeys.put("layout/item_station_detail_up_0", com.fenvolin.buslive.R.layout.item_station_detail_up);
      sKeys.put("layout/layout_item_ad_0", com.fenvolin.buslive.R.layout.layout_item_ad);
    }
  }
}
