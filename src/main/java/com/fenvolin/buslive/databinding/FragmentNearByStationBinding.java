/*
 * Gives the nearby stations fragment final, typed references to seven views of its layout, plus a
 * slot for a NearByStationViewModel. Callers get an instance from the static inflate or bind
 * methods, which pass R.layout.fragment_near_by_station to ViewDataBinding. The concrete subclass
 * supplies the view instances and setVm. Each view reference is set once in the constructor and
 * does not change afterwards.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.NearByStationViewModel;

/**
 * Holds the views of fragment_near_by_station: the search bar, the function grid with its page dots and the station list.
 */
public abstract class FragmentNearByStationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frTopBar;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFuncList;

  @NonNull
  public final RecyclerView rvStations;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the last model stored by the subclass's setVm, and is null until then; it is protected
   * so that subclass can write it.
   */
  @Bindable
  protected NearByStationViewModel mVm;

  /**
   * The subclass passes the views in this exact parameter order. Swapping two views of the same
   * type, such as the two RecyclerViews or two LinearLayouts, would still compile but bind the
   * wrong view to each field.
   */
  protected FragmentNearByStationBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frTopBar, LinearLayout llIndicator, LinearLayout llSearch, SmartRefreshLayout refreshLayout, RecyclerView rvFuncList, RecyclerView rvStations, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frTopBar = frTopBar;
    this.llIndicator = llIndicator;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvFuncList = rvFuncList;
    this.rvStations = rvStations;
    this.scrollView = scrollView;
  }

  public abstract void setVm(@Nullable NearByStationViewModel vm);

  @Nullable
  public NearByStationViewModel getVm() {
    // Returns the stored model as it is; nothing in this class observes it.
    return mVm;
  }

  @NonNull
  public static FragmentNearByStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using whatever default DataBindingComponent
    // DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearByStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout params; attachToRoot adds the inflated view to it, so
    // pass false when a container such as a fragment manager adds the view later.
    return ViewDataBinding.<FragmentNearByStationBinding>inflateInternal(inflater, R.layout.fragment_near_by_station, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearByStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearByStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentNearByStationBinding>inflateInternal(inflater, R.layout.fragment_near_by_station, null, false, component);
  }

  public static FragmentNearByStationBinding bind(@NonNull View view) {
    // Looks up the binding for an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearByStationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_near_by_station, because the cast assumes the binding
    // found for it has this type.
    return (FragmentNearByStationBinding)bind(component, view, R.layout.fragment_near_by_station);
  }
}
