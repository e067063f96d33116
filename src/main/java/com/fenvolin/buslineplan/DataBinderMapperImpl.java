/*
 * Maps this module's data-binding layouts to their binding classes, and converts between layout
 * resource ids, view tag strings and variable ids. getDataBinder first turns a layout resource id
 * into a small internal id through a lookup table. A switch on that internal id then checks the
 * root view's tag and builds the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id, and convertBrIdToString turns a numeric variable id back into its name.
 * All tables are static maps filled once in static initializers, so the methods share them with no
 * setup call needed.
 */
package com.fenvolin.buslineplan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslineplan.databinding.ActivityCommonlyAddressEditBindingImpl;
import com.fenvolin.buslineplan.databinding.ActivityCommonlyAddressNewBindingImpl;
import com.fenvolin.buslineplan.databinding.ActivityCommonlyAdressBindingImpl;
import com.fenvolin.buslineplan.databinding.ActivityLinePlanBindingImpl;
import com.fenvolin.buslineplan.databinding.ActivityLinePlanDetailBindingImpl;
import com.fenvolin.buslineplan.databinding.ActivityMapLocationPickBindingImpl;
import com.fenvolin.buslineplan.databinding.CommonlyAddressBindingImpl;
import com.fenvolin.buslineplan.databinding.DialogSettingAddressBindingImpl;
import com.fenvolin.buslineplan.databinding.FragmentLinePlanBindingImpl;
import com.fenvolin.buslineplan.databinding.FragmentLinePlanHomeBindingImpl;
import com.fenvolin.buslineplan.databinding.FragmentLinePlanResultBindingImpl;
import com.fenvolin.buslineplan.databinding.FragmentPoiSearchBindingImpl;
import com.fenvolin.buslineplan.databinding.ItemCommonlyAddressBindingImpl;
import com.fenvolin.buslineplan.databinding.LayoutPickAddressBindingImpl;
import com.fenvolin.buslineplan.databinding.LinePlanResultListItemBindingImpl;
import com.fenvolin.buslineplan.databinding.PlanHistoryItemBindingImpl;
import com.fenvolin.buslineplan.databinding.SearchPoiItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids 1 to 17 number this module's layouts in alphabetical order of layout name. They
   * start at 1 because 0 is what the lookup below returns for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCOMMONLYADDRESSEDIT = 1;

  private static final int LAYOUT_ACTIVITYCOMMONLYADDRESSNEW = 2;

  private static final int LAYOUT_ACTIVITYCOMMONLYADRESS = 3;

  private static final int LAYOUT_ACTIVITYLINEPLAN = 4;

  private static final int LAYOUT_ACTIVITYLINEPLANDETAIL = 5;

  private static final int LAYOUT_ACTIVITYMAPLOCATIONPICK = 6;

  private static final int LAYOUT_COMMONLYADDRESS = 7;

  private static final int LAYOUT_DIALOGSETTINGADDRESS = 8;

  private static final int LAYOUT_FRAGMENTLINEPLAN = 9;

  private static final int LAYOUT_FRAGMENTLINEPLANHOME = 10;

  private static final int LAYOUT_FRAGMENTLINEPLANRESULT = 11;

  private static final int LAYOUT_FRAGMENTPOISEARCH = 12;

  private static final int LAYOUT_ITEMCOMMONLYADDRESS = 13;

  private static final int LAYOUT_LAYOUTPICKADDRESS = 14;

  private static final int LAYOUT_LINEPLANRESULTLISTITEM = 15;

  private static final int LAYOUT_PLANHISTORYITEM = 16;

  private static final int LAYOUT_SEARCHPOIITEM = 17;

  /**
   * Maps R.layout resource ids to the internal ids above; its capacity of 17 matches the number of
   * entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // The values here are literals rather than the LAYOUT_ constants, so each must equal the
    // constant of the same layout and the matching case number in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commonly_address_edit, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commonly_address_new, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commonly_adress, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_plan, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_plan_detail, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_location_pick, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commonly_address, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_address, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_plan, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_plan_home, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_plan_result, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_search, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commonly_address, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pick_address, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_plan_result_list_item, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_history_item, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_poi_item, 17);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout outside this module
    // gets null here instead of an exception.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId <= 0) {
      return null;
    }
    // The tag written into the inflated root view names the layout variant; without it the code
    // cannot confirm which binding class fits, so a missing tag is a hard error rather than a null
    // result.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For example, layoutId R.layout.search_poi_item looks up internal id 17, and a tag of
    // "layout/search_poi_item_0" then yields a SearchPoiItemBindingImpl. Any other tag for that
    // layout throws, naming both the layout and the tag received.
    switch (internalId) {
      default:
        return null;
      case 17:
        if ("layout/search_poi_item_0".equals(tag)) {
          return new SearchPoiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_poi_item is invalid. Received: " + tag);
      case 16:
        if ("layout/plan_history_item_0".equals(tag)) {
          return new PlanHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_history_item is invalid. Received: " + tag);
      case 15:
        if ("layout/line_plan_result_list_item_0".equals(tag)) {
          return new LinePlanResultListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_plan_result_list_item is invalid. Received: " + tag);
      case 14:
        if ("layout/layout_pick_address_0".equals(tag)) {
          return new LayoutPickAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pick_address is invalid. Received: " + tag);
      case 13:
        if ("layout/item_commonly_address_0".equals(tag)) {
          return new ItemCommonlyAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commonly_address is invalid. Received: " + tag);
      case 12:
        if ("layout/fragment_poi_search_0".equals(tag)) {
          return new FragmentPoiSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poi_search is invalid. Received: " + tag);
      case 11:
        if ("layout/fragment_line_plan_result_0".equals(tag)) {
          return new FragmentLinePlanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_line_plan_result is invalid. Received: " + tag);
      case 10:
        if ("layout/fragment_line_plan_home_0".equals(tag)) {
          return new FragmentLinePlanHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_line_plan_home is invalid. Received: " + tag);
      case 9:
        if ("layout/fragment_line_plan_0".equals(tag)) {
          return new FragmentLinePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_line_plan is invalid. Received: " + tag);
      case 8:
        if ("layout/dialog_setting_address_0".equals(tag)) {
          return new DialogSettingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_address is invalid. Received: " + tag);
      case 7:
        if ("layout/commonly_address_0".equals(tag)) {
          return new CommonlyAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for commonly_address is invalid. Received: " + tag);
      case 6:
        if ("layout/activity_map_location_pick_0".equals(tag)) {
          return new ActivityMapLocationPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_location_pick is invalid. Received: " + tag);
      case 5:
        if ("layout/activity_line_plan_detail_0".equals(tag)) {
          return new ActivityLinePlanDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_line_plan_detail is invalid. Received: " + tag);
      case 4:
        if ("layout/activity_line_plan_0".equals(tag)) {
          return new ActivityLinePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_line_plan is invalid. Received: " + tag);
      case 3:
        if ("layout/activity_commonly_adress_0".equals(tag)) {
          return new ActivityCommonlyAdressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commonly_adress is invalid. Received: " + tag);
      case 2:
        if ("layout/activity_commonly_address_new_0".equals(tag)) {
          return new ActivityCommonlyAddressNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commonly_address_new is invalid. Received: " + tag);
      // Internal id 1 leaves the switch, and the same tag test as in the other cases follows below
      // for activity_commonly_address_edit.
      case 1:
        break;
    }
    if ("layout/activity_commonly_address_edit_0".equals(tag)) {
      return new ActivityCommonlyAddressEditBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for activity_commonly_address_edit is invalid. Received: " + tag);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // The checks are ordered so that views[0] is read only when the array is non-null and
    // non-empty, and only for a layout this module knows; only the first view's tag is tested.
    if ((views != null) && (views.length != 0) && (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) && (views[0].getTag() == null))
    {
      throw new RuntimeException("view must have a tag");
    }
    // Whenever the tag check passes or does not apply, the result is null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/fragment_poi_search_0" gives
   * R.layout.fragment_poi_search. A null tag or a tag not in the table gives 0 rather than an
   * exception.
   */
  public int getLayoutId(String tag) {
    int i;
    if (tag == null) {
      i = 0;
    } else {
      Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
      if (layoutId == null) {
        i = 0;
      } else {
        i = layoutId;
      }
    }
    return i;
  }

  /**
   * Reads the name registered for a numeric variable id, for example 7 gives "searchViewModel";
   * SparseArray.get returns null for an id with no entry.
   */
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists one mapper each for four other modules, so layouts and variable ids defined there can be
   * resolved alongside this module's own.
   */
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> list = new ArrayList<>(4);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new com.fenvolin.basemodule.DataBinderMapperImpl());
    list.add(new com.fenvolin.buslive.DataBinderMapperImpl());
    return list;
  }

  /**
   * Nested holder class, so this table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Keys are variable ids and values are their names, in the same numbering as the constants in
     * BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(10);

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
      sKeys.put(9, "vm");
    }
  }

  /**
   * Nested holder class, so this table is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against; values are boxed R.layout
     * ids, the inverse direction of INTERNAL_LAYOUT_ID_LOOKUP's keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(17);

    static {
      // Each tag has the form "layout/" plus the layout name plus "_0", matching the string tested
      // in the corresponding switch case.
      sKeys.put("layout/activity_commonly_address_edit_0", Integer.valueOf(R.layout.activity_commonly_address_edit));
      sKeys.put("layout/activity_commonly_address_new_0", Integer.valueOf(R.layout.activity_commonly_address_new));
      sKeys.put("layout/activity_commonly_adress_0", Integer.valueOf(R.layout.activity_commonly_adress));
      sKeys.put("layout/activity_line_plan_0", Integer.valueOf(R.layout.activity_line_plan));
      sKeys.put("layout/activity_line_plan_detail_0", Integer.valueOf(R.layout.activity_line_plan_detail));
      sKeys.put("layout/activity_map_location_pick_0", Integer.valueOf(R.layout.activity_map_location_pick));
      sKeys.put("layout/commonly_address_0", Integer.valueOf(R.layout.commonly_address));
      sKeys.put("layout/dialog_setting_address_0", Integer.valueOf(R.layout.dialog_setting_address));
      sKeys.put("layout/fragment_line_plan_0", Integer.valueOf(R.layout.fragment_line_plan));
      sKeys.put("layout/fragment_line_plan_home_0", Integer.valueOf(R.layout.fragment_line_plan_home));
      sKeys.put("layout/fragment_line_plan_result_0", Integer.valueOf(R.layout.fragment_line_plan_result));
      sKeys.put("layout/fragment_poi_search_0", Integer.valueOf(R.layout.fragment_poi_search));
      sKeys.put("layout/item_commonly_address_0", Integer.valueOf(R.layout.item_commonly_address));
      sKeys.put("layout/layout_pick_address_0", Integer.valueOf(R.layout.layout_pick_address));
      sKeys.put("layout/line_plan_result_list_item_0", Integer.valueOf(R.layout.line_plan_result_list_item));
      sKeys.put("layout/plan_history_item_0", Integer.valueOf(R.layout.plan_history_item));
      sKeys.put("layout/search_poi_item_0", Integer.valueOf(R.layout.search_poi_item));
    }
  }
}
