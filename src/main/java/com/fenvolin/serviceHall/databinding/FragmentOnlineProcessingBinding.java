/*
 * Gives typed access to the online processing layout's pull-to-refresh root and its list. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id, so callers get the concrete subclass with both fields already filled in.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.fragment_online_processing: one final field per view with an id.
 */
public abstract class FragmentOnlineProcessingBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, so it is never looked up by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEvents;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observed
   * fields, and the subclass passes 0.
   */
  protected FragmentOnlineProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvEvents = rvEvents;
  }

  /**
   * Uses the default DataBindingComponent. The parent supplies layout params, and attachToRoot
   * decides whether the new view is added to it.
   */
  @NonNull
  public static FragmentOnlineProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library creates for the inflated tree.
    return ViewDataBinding.<FragmentOnlineProcessingBinding>inflateInternal(inflater, R.layout.fragment_online_processing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_* attributes have no parent to apply them until the
    // view is added somewhere.
    return ViewDataBinding.<FragmentOnlineProcessingBinding>inflateInternal(inflater, R.layout.fragment_online_processing, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_online_processing layout.
   */
  public static FragmentOnlineProcessingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding result to this type.
    return (FragmentOnlineProcessingBinding)bind(component, view, R.layout.fragment_online_processing);
  }
}
