/*
 * Abstract binding for fragment_line_plan_result. It exposes an indicator LinearLayout and a plan
 * RecyclerView, both taken from the inflated tree by its concrete subclass. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id and casts the
 * result. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take one.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslineplan.R;

/**
 * The strategy tabs and the plan list of fragment_line_plan_result; the fragment fills both.
 */
public abstract class FragmentLinePlanResultBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once in the constructor, so they stay fixed for the life of
   * the binding.
   */
  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RecyclerView rvPlanList;

  /**
   * The subclass passes the views in this order, indicator first and list second. Swapping them
   * would fail the casts at construction.
   */
  protected FragmentLinePlanResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llIndicator, RecyclerView rvPlanList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIndicator = llIndicator;
    this.rvPlanList = rvPlanList;
  }

  @NonNull
  public static FragmentLinePlanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinePlanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. In either case getRoot()
    // returns the layout's own root view.
    return ViewDataBinding.<FragmentLinePlanResultBinding>inflateInternal(inflater, R.layout.fragment_line_plan_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinePlanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinePlanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the layout unattached, and layout params from a
    // parent are not applied.
    return ViewDataBinding.<FragmentLinePlanResultBinding>inflateInternal(inflater, R.layout.fragment_line_plan_result, null, false, component);
  }

  public static FragmentLinePlanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinePlanResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_line_plan_result layout.
    return (FragmentLinePlanResultBinding)bind(component, view, R.layout.fragment_line_plan_result);
  }
}
