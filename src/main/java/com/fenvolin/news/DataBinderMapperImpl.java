/*
 * Resolves the news module's five layouts for data binding in both directions. getDataBinder turns
 * a layout resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and builds the matching Impl binding. getLayoutId goes from such a tag back to the
 * resource id, and convertBrIdToString goes from a BR number to its name. The tag strings in
 * InnerLayoutIdLookup and in the switch must stay identical, and InnerBrLookup must follow BR's
 * numbering. collectDependencies names the mappers of the libraries the module binds against.
 */
package com.fenvolin.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.news.databinding.ActivityNewsDetailBindingImpl;
import com.fenvolin.news.databinding.ActivityNewsSubmitBindingImpl;
import com.fenvolin.news.databinding.FragmentNewsBindingImpl;
import com.fenvolin.news.databinding.ItemNewsBindingImpl;
import com.fenvolin.news.databinding.ItemNewsPicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the news module's layout ids and root tags to their binding classes. item_news is also the app's layout:
 * the app's mapper comes first in the merged mapper and answers for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get gives 0 for a missing key, so 0 has to
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 1;

  private static final int LAYOUT_ACTIVITYNEWSSUBMIT = 2;

  private static final int LAYOUT_FRAGMENTNEWS = 3;

  private static final int LAYOUT_ITEMNEWS = 4;

  private static final int LAYOUT_ITEMNEWSPIC = 5;

  /**
   * Key is the R.layout id, value the local number above; sized for the five layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.news.R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.news.R.layout.activity_news_submit, LAYOUT_ACTIVITYNEWSSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.news.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.news.R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolin.news.R.layout.item_news_pic, LAYOUT_ITEMNEWSPIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from outside this module gives 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout variant; with no tag nothing can be checked, so the call
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          // Each layout has a single variant, "_0"; any other tag on a known layout throws
          // IllegalArgumentException rather than returning a binding of the wrong class.
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSSUBMIT: {
          if ("layout/activity_news_submit_0".equals(tag)) {
            return new ActivityNewsSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSPIC: {
          if ("layout/item_news_pic_0".equals(tag)) {
            return new ItemNewsPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_pic is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view ends in null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown one give 0; for example "layout/item_news_0" gives
    // R.layout.item_news.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the three mappers of the libraries this module binds against.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolin.basemodule.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index and name must match BR exactly; for example 10 here and BR.vm are both "vm".
     */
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
    /**
     * Inverse of the tag check in getDataBinder, keyed by the same five tag strings.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_news_detail_0", com.fenvolin.news.R.layout.activity_news_detail);
      sKeys.put("layout/activity_news_submit_0", com.fenvolin.news.R.layout.activity_news_submit);
      sKeys.put("layout/fragment_news_0", com.fenvolin.news.R.layout.fragment_news);
      sKeys.put("layout/item_news_0", com.fenvolin.news.R.layout.item_news);
      sKeys.put("layout/item_news_pic_0", com.fenvolin.news.R.layout.item_news_pic);
    }
  }
}
