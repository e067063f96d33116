/*
 * Gives typed access to the line list RecyclerView of activity_station_detail_new, which has no
 * layout variables. Each inflate form ends in inflateInternal with that layout id, and the short
 * forms fill in DataBindingUtil's default component. bind attaches to a view already inflated from
 * the layout.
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

/**
 * Holds the line list of activity_station_detail_new.
 */
public abstract class ActivityStationDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStations;

  /**
   * The subclass passes the list from its mapBindings array; _localFieldCount counts the observed
   * fields.
   */
  protected ActivityStationDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvStations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStations = rvStations;
  }

  @NonNull
  public static ActivityStationDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStationDetailNewBinding>inflateInternal(inflater, R.layout.activity_station_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStationDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned unattached and without layout params from a
    // parent.
    return ViewDataBinding.<ActivityStationDetailNewBinding>inflateInternal(inflater, R.layout.activity_station_detail_new, null, false, component);
  }

  public static ActivityStationDetailNewBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, as the short inflate forms do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStationDetailNewBinding)bind(component, view, R.layout.activity_station_detail_new);
  }
}
