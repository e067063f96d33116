/*
 * Binds the bus line details layout and exposes its one map view to callers. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.activity_bus_line_details. The overloads
 * that take no component pass DataBindingUtil's default component.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.fenvolin.buslive.R;

public abstract class ActivityBusLineDetailsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and declared non-null, so callers can use it without a null check
   * for as long as the binding lives.
   */
  @NonNull
  public final MapView mapView;

  protected ActivityBusLineDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  @NonNull
  public static ActivityBusLineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view and does
    // not become its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusLineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusLineDetailsBinding>inflateInternal(inflater, R.layout.activity_bus_line_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusLineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent layout parameters until it is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusLineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusLineDetailsBinding>inflateInternal(inflater, R.layout.activity_bus_line_details, null, false, component);
  }

  public static ActivityBusLineDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusLineDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_bus_line_details layout.
    return (ActivityBusLineDetailsBinding)bind(component, view, R.layout.activity_bus_line_details);
  }
}
