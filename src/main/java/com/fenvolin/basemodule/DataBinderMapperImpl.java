/*
 * Resolves a layout id plus the root view's tag into one of the base module's binding objects, and
 * answers the reverse lookups that data binding asks of each mapper. A layout id is first narrowed
 * to a local case number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root tag
 * against the expected "layout/<name>_0" string before it builds the binding. getLayoutId turns
 * such a tag back into a layout id, and convertBrIdToString names a variable id. All tables are
 * static and filled once in class initializers, and a layout not listed here yields null or 0 so
 * the search can go on to the mappers from collectDependencies.
 */
package com.fenvolin.basemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.databinding.ActivityCustomScanBindingImpl;
import com.fenvolin.basemodule.databinding.ActivityHotAdBindingImpl;
import com.fenvolin.basemodule.databinding.CommonEmptyViewBindingImpl;
import com.fenvolin.basemodule.databinding.CommonFooterViewBindingImpl;
import com.fenvolin.basemodule.databinding.DialogCommonAlertBindingImpl;
import com.fenvolin.basemodule.databinding.DialogCommonCustomBindingImpl;
import com.fenvolin.basemodule.databinding.DialogCommonLoadingBindingImpl;
import com.fenvolin.basemodule.databinding.DialogCommonShareBindingImpl;
import com.fenvolin.basemodule.databinding.DialogConfirmBindCardBindingImpl;
import com.fenvolin.basemodule.databinding.DialogNaviInfoBindingImpl;
import com.fenvolin.basemodule.databinding.DialogSetDefaultPayChannelBindingImpl;
import com.fenvolin.basemodule.databinding.DialogSimpleSelectBindingImpl;
import com.fenvolin.basemodule.databinding.ItemPayChannelBindingImpl;
import com.fenvolin.basemodule.databinding.ItemSetDefaultPayChannelBindingImpl;
import com.fenvolin.basemodule.databinding.SimpleSelectDialogItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the base module's layout ids and root tags to their binding classes. The other modules'
 * mappers list this one in their collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCUSTOMSCAN = 1;

  private static final int LAYOUT_ACTIVITYHOTAD = 2;

  private static final int LAYOUT_COMMONEMPTYVIEW = 3;

  private static final int LAYOUT_COMMONFOOTERVIEW = 4;

  private static final int LAYOUT_DIALOGCOMMONALERT = 5;

  private static final int LAYOUT_DIALOGCOMMONCUSTOM = 6;

  private static final int LAYOUT_DIALOGCOMMONLOADING = 7;

  private static final int LAYOUT_DIALOGCOMMONSHARE = 8;

  private static final int LAYOUT_DIALOGCONFIRMBINDCARD = 9;

  private static final int LAYOUT_DIALOGNAVIINFO = 10;

  private static final int LAYOUT_DIALOGSETDEFAULTPAYCHANNEL = 11;

  private static final int LAYOUT_DIALOGSIMPLESELECT = 12;

  private static final int LAYOUT_ITEMPAYCHANNEL = 13;

  private static final int LAYOUT_ITEMSETDEFAULTPAYCHANNEL = 14;

  private static final int LAYOUT_SIMPLESELECTDIALOGITEM = 15;

  /**
   * Sized for the 15 layouts put below; keys are R.layout ids and values are the LAYOUT_ constants
   * that the switch in getDataBinder tests.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs one layout resource with its case number. A layout added here also needs a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup to be built and found.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.activity_custom_scan, LAYOUT_ACTIVITYCUSTOMSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.activity_hot_ad, LAYOUT_ACTIVITYHOTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.common_empty_view, LAYOUT_COMMONEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.common_footer_view, LAYOUT_COMMONFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.dialog_common_alert, LAYOUT_DIALOGCOMMONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.dialog_common_custom, LAYOUT_DIALOGCOMMONCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.dialog_common_loading, LAYOUT_DIALOGCOMMONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.dialog_common_share, LAYOUT_DIALOGCOMMONSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.dialog_confirm_bind_card, LAYOUT_DIALOGCONFIRMBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.dialog_navi_info, LAYOUT_DIALOGNAVIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.dialog_set_default_pay_channel, LAYOUT_DIALOGSETDEFAULTPAYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.dialog_simple_select, LAYOUT_DIALOGSIMPLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.item_pay_channel, LAYOUT_ITEMPAYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.item_set_default_pay_channel, LAYOUT_ITEMSETDEFAULTPAYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.basemodule.R.layout.simple_select_dialog_item, LAYOUT_SIMPLESELECTDIALOGITEM);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.dialog_common_alert maps
   * to 5, the tag must equal "layout/dialog_common_alert_0", and a DialogCommonAlertBindingImpl is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout of another module gives 0 here, skips the whole block and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every case below compares against this one value, and a root without any tag is rejected
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact string match on the tag, or else an
      // IllegalArgumentException naming the layout and the received tag. A root with a different
      // tag is therefore never bound to this layout's class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMSCAN: {
          if ("layout/activity_custom_scan_0".equals(tag)) {
            return new ActivityCustomScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTAD: {
          if ("layout/activity_hot_ad_0".equals(tag)) {
            return new ActivityHotAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONEMPTYVIEW: {
          if ("layout/common_empty_view_0".equals(tag)) {
            return new CommonEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFOOTERVIEW: {
          if ("layout/common_footer_view_0".equals(tag)) {
            return new CommonFooterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_footer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONALERT: {
          if ("layout/dialog_common_alert_0".equals(tag)) {
            return new DialogCommonAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONCUSTOM: {
          if ("layout/dialog_common_custom_0".equals(tag)) {
            return new DialogCommonCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLOADING: {
          if ("layout/dialog_common_loading_0".equals(tag)) {
            return new DialogCommonLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONSHARE: {
          if ("layout/dialog_common_share_0".equals(tag)) {
            return new DialogCommonShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMBINDCARD: {
          if ("layout/dialog_confirm_bind_card_0".equals(tag)) {
            return new DialogConfirmBindCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_bind_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNAVIINFO: {
          if ("layout/dialog_navi_info_0".equals(tag)) {
            return new DialogNaviInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_navi_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETDEFAULTPAYCHANNEL: {
          if ("layout/dialog_set_default_pay_channel_0".equals(tag)) {
            return new DialogSetDefaultPayChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_default_pay_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLESELECT: {
          if ("layout/dialog_simple_select_0".equals(tag)) {
            return new DialogSimpleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYCHANNEL: {
          if ("layout/item_pay_channel_0".equals(tag)) {
            return new ItemPayChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETDEFAULTPAYCHANNEL: {
          if ("layout/item_set_default_pay_channel_0".equals(tag)) {
            return new ItemSetDefaultPayChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_default_pay_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLESELECTDIALOGITEM: {
          if ("layout/simple_select_dialog_item_0".equals(tag)) {
            return new SimpleSelectDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_select_dialog_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each known
    // layout either returns a binding or throws above.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no tag to inspect, so it is answered like an unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed for this module's layouts, so even a known id whose views carry a tag
      // ends in the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it turns "layout/<name>_0" into the R.layout id, so
   * "layout/item_pay_channel_0" gives R.layout.item_pay_channel.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found answer for both a null tag and an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for a missing key, and this guard keeps that null from being unboxed
    // to int, which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a variable id. Any id without an entry in InnerBrLookup gives null,
   * because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding new mapper instances, kept in the order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM builds its table only when convertBrIdToString first reads sKeys, not
   * when the mapper itself is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyModel");
      sKeys.put(2, "item");
    }
  }

  /**
   * The same lazy holder, here for the tag table used by getLayoutId. Its keys are the same
   * strings getDataBinder compares against, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_custom_scan_0", com.fenvolin.basemodule.R.layout.activity_custom_scan);
      sKeys.put("layout/activity_hot_ad_0", com.fenvolin.basemodule.R.layout.activity_hot_ad);
      sKeys.put("layout/common_empty_view_0", com.fenvolin.basemodule.R.layout.common_empty_view);
      sKeys.put("layout/common_footer_view_0", com.fenvolin.basemodule.R.layout.common_footer_view);
      sKeys.put("layout/dialog_common_alert_0", com.fenvolin.basemodule.R.layout.dialog_common_alert);
      sKeys.put("layout/dialog_common_custom_0", com.fenvolin.basemodule.R.layout.dialog_common_custom);
      sKeys.put("layout/dialog_common_loading_0", com.fenvolin.basemodule.R.layout.dialog_common_loading);
      sKeys.put("layout/dialog_common_share_0", com.fenvolin.basemodule.R.layout.dialog_common_share);
      sKeys.put("layout/dialog_confirm_bind_card_0", com.fenvolin.basemodule.R.layout.dialog_confirm_bind_card);
      sKeys.put("layout/dialog_navi_info_0", com.fenvolin.basemodule.R.layout.dialog_navi_info);
      sKeys.put("layout/dialog_set_default_pay_channel_0", com.fenvolin.basemodule.R.layout.dialog_set_default_pay_channel);
      sKeys.put("layout/dialog_simple_select_0", com.fenvolin.basemodule.R.layout.dialog_simple_select);
      sKeys.put("layout/item_pay_channel_0", com.fenvolin.basemodule.R.layout.item_pay_channel);
      sKeys.put("layout/item_set_default_pay_channel_0", com.fenvolin.basemodule.R.layout.item_set_default_pay_channel);
      sKeys.put("layout/simple_select_dialog_item_0", com.fenvolin.basemodule.R.layout.simple_select_dialog_item);
    }
  }
}
