/*
 * Exposes the single RecyclerView of R.layout.activity_inner_work_platform and offers static ways
 * to inflate or bind that layout. Short overloads supply DataBindingUtil's default component and
 * forward to deprecated overloads, which call the shared ViewDataBinding code with this layout's
 * id.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.activity_inner_work_platform: one field per view with an id.
 */
public abstract class ActivityInnerWorkPlatformBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Receives the list view already found by the subclass; 0 for _localFieldCount means no fields
   * are observed.
   */
  protected ActivityInnerWorkPlatformBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityInnerWorkPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerWorkPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; attachToRoot true also adds the new tree to it.
    return ViewDataBinding.<ActivityInnerWorkPlatformBinding>inflateInternal(inflater, R.layout.activity_inner_work_platform, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInnerWorkPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerWorkPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no container layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityInnerWorkPlatformBinding>inflateInternal(inflater, R.layout.activity_inner_work_platform, null, false, component);
  }

  public static ActivityInnerWorkPlatformBinding bind(@NonNull View view) {
    // Expects a view whose root tag belongs to this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInnerWorkPlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // A null result from the mapper reaches the caller unchanged through the cast.
    return (ActivityInnerWorkPlatformBinding)bind(component, view, R.layout.activity_inner_work_platform);
  }
}
