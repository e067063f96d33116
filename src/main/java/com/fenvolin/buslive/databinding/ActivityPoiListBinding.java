/*
 * Binds the point-of-interest list layout, holding eleven views that include a map view, a nested
 * scroll view and the list RecyclerView. Each reference is final and set once by the constructor,
 * so callers work with fixed widgets for the life of the binding. Static inflate overloads load
 * R.layout.activity_poi_list, and bind wraps a view that is already inflated. Each overload
 * without a component uses DataBindingUtil's default component.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.fenvolin.buslive.R;

public abstract class ActivityPoiListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llTopBack;

  /**
   * Typed as ImageView, separate from ivBack, although both are image views.
   */
  @NonNull
  public final ImageView mapPageReturn;

  /**
   * Same map view type as in the bus line details binding; this binding only holds the reference
   * and does not configure the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvPoiList;

  /**
   * Kept alongside rvPoiList so callers can control scrolling of the container and of the list on
   * their own.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Typed as android.widget.Space, which takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space vPlaceholder;

  /**
   * The eleven views arrive in alphabetical order by field name and each one is stored without a
   * check, so a subclass must keep the argument order in step with the fields.
   */
  protected ActivityPoiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView ivBack, ImageView ivLocation, LinearLayout llLocation,
      LinearLayout llTopBack, ImageView mapPageReturn, MapView mapView, RecyclerView rvPoiList,
      NestedScrollView scrollView, TextView tvTitleName, Space vPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.llLocation = llLocation;
    this.llTopBack = llTopBack;
    this.mapPageReturn = mapPageReturn;
    this.mapView = mapView;
    this.rvPoiList = rvPoiList;
    this.scrollView = scrollView;
    this.tvTitleName = tvTitleName;
    this.vPlaceholder = vPlaceholder;
  }

  @NonNull
  public static ActivityPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true with a non-null root adds the inflated layout to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoiListBinding>inflateInternal(inflater, R.layout.activity_poi_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving parent layout parameters unapplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPoiListBinding>inflateInternal(inflater, R.layout.activity_poi_list, null, false, component);
  }

  public static ActivityPoiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoiListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_poi_list layout.
    return (ActivityPoiListBinding)bind(component, view, R.layout.activity_poi_list);
  }
}
