// Stand-in for androidx.databinding:databinding-runtime (DataBinderMapper), which no registry here
// serves. Written from the committed DataBinderMapperImpl classes that extend it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns a layout id and its inflated root into the binding class generated for that layout. */
public abstract class DataBinderMapper {
  /** Returns null when the layout is not one of this mapper's. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  /** For a layout whose root is a merge: the views that were added to the parent. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId);

  /** The layout id for a root tag such as "layout/name_0", or 0 when the tag is not this mapper's. */
  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** The mappers of the modules this one depends on. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
