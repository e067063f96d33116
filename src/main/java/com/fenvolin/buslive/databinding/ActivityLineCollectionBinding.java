/*
 * Binds the line collection layout, whose only view reference is the RecyclerView for collected
 * lines. Callers either inflate R.layout.activity_line_collection through one of the inflate
 * overloads or wrap an already inflated view with bind. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslive.R;

public abstract class ActivityLineCollectionBinding extends ViewDataBinding {
  /**
   * Final and non-null, so it points at the same RecyclerView for the whole life of the binding.
   */
  @NonNull
  public final RecyclerView rvCollectLineList;

  /**
   * The subclass must look up the RecyclerView in the inflated tree before calling this, because
   * the field is only assigned here.
   */
  protected ActivityLineCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCollectLineList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCollectLineList = rvCollectLineList;
  }

  @NonNull
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is also added to root; either way root may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLineCollectionBinding>inflateInternal(inflater, R.layout.activity_line_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout parameters are not applied until the view is placed
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLineCollectionBinding>inflateInternal(inflater, R.layout.activity_line_collection, null, false, component);
  }

  public static ActivityLineCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_line_collection layout.
    return (ActivityLineCollectionBinding)bind(component, view, R.layout.activity_line_collection);
  }
}
