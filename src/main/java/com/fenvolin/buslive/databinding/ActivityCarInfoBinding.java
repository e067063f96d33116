/*
 * Binds the car info layout and holds seven of its views: six text views and the bus list
 * RecyclerView. A binding comes from either inflating R.layout.activity_car_info or wrapping a
 * view that is already inflated. The shorter overloads forward to the component-taking ones, using
 * DataBindingUtil's default component.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslive.R;

public abstract class ActivityCarInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView directionTag;

  @NonNull
  public final TextView lineTag;

  /**
   * The list view keeps no adapter or layout manager here, so whatever screen uses this binding
   * must set both before rows can show.
   */
  @NonNull
  public final RecyclerView rvBusList;

  @NonNull
  public final TextView stationTag;

  @NonNull
  public final TextView tvLineDirection;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvStationName;

  /**
   * Each view arrives already looked up in the inflated tree and is stored as given, so a subclass
   * must pass them in this exact parameter order or fields end up holding the wrong widgets.
   */
  protected ActivityCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView directionTag, TextView lineTag, RecyclerView rvBusList, TextView stationTag,
      TextView tvLineDirection, TextView tvLineName, TextView tvStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directionTag = directionTag;
    this.lineTag = lineTag;
    this.rvBusList = rvBusList;
    this.stationTag = stationTag;
    this.tvLineDirection = tvLineDirection;
    this.tvLineName = tvLineName;
    this.tvStationName = tvStationName;
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot true adds the inflated layout to that parent as well as
    // returning the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarInfoBinding>inflateInternal(inflater, R.layout.activity_car_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so width and height from a parent are not applied at this
    // point.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarInfoBinding>inflateInternal(inflater, R.layout.activity_car_info, null, false, component);
  }

  public static ActivityCarInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_car_info layout.
    return (ActivityCarInfoBinding)bind(component, view, R.layout.activity_car_info);
  }
}
