/*
 * Resolves the binding for the translucent activity layout and answers the reverse lookups that
 * the data binding runtime asks of a module mapper. A layout resource id is first turned into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP. A positive hit plus a matching root tag yields
 * an ActivityTranslucentBindingImpl, and an unlisted id yields null. getLayoutId and
 * convertBrIdToString read tables in the two nested holder classes, and collectDependencies
 * returns the mappers of three other libraries or modules.
 */
package com.fenvolin.uniappmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.uniappmodule.databinding.ActivityTranslucentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's one bound layout, activity_translucent, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for "not this module".
   */
  private static final int LAYOUT_ACTIVITYTRANSLUCENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.uniappmodule.R.layout.activity_translucent, LAYOUT_ACTIVITYTRANSLUCENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id was never put into the lookup, for example a layout from another
    // module, so control falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The root tag is the only thing that identifies the inflated layout variant, so an
        // untagged view cannot be matched.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTRANSLUCENT: {
          // Only the tag ending in _0 is accepted; any other tag for this layout throws instead of
          // returning null.
          if ("layout/activity_translucent_0".equals(tag)) {
            return new ActivityTranslucentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translucent is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case, so a listed layout still returns null here once the first view's
      // tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverses the table in getDataBinder: "layout/activity_translucent_0" gives
    // R.layout.activity_translucent, and any other tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0..10 gives null, as SparseArray.get does for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolin.basemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so its table is built on the first access to sKeys rather than when the mapper
   * class loads.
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_translucent_0", com.fenvolin.uniappmodule.R.layout.activity_translucent);
    }
  }
}
