/*
 * Exposes the map, paging, list and button views of the activity_line_plan_detail layout as final
 * public fields, so an activity can reach them without lookups by id. Every static inflate and
 * bind factory ends in ViewDataBinding with this layout id. The overloads without a component fill
 * in DataBindingUtil's default one. No data is bound here: a subclass sets the fields once, from
 * the views it matched when the binding was built.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.fenvolin.buslineplan.R;

public abstract class ActivityLinePlanDetailBinding extends ViewDataBinding {
  public final RelativeLayout bottomSheet;

  public final FrameLayout flVp;

  public final ImageView ivBack;

  public final LinearLayout llIndicator;

  public final MapView mapView;

  public final FrameLayout mapWrapper;

  public final RecyclerView rvPlanStepList;

  public final ImageView topBar;

  public final ViewPager vpPlanList;

  /**
   * The fields are final and assigned only here, so a binding always refers to the views of the
   * tree it was built from.
   */
  protected ActivityLinePlanDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomSheet, FrameLayout flVp, ImageView ivBack,
      LinearLayout llIndicator, MapView mapView, FrameLayout mapWrapper,
      RecyclerView rvPlanStepList, ImageView topBar, ViewPager vpPlanList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.flVp = flVp;
    this.ivBack = ivBack;
    this.llIndicator = llIndicator;
    this.mapView = mapView;
    this.mapWrapper = mapWrapper;
    this.rvPlanStepList = rvPlanStepList;
    this.topBar = topBar;
    this.vpPlanList = vpPlanList;
  }

  public static ActivityLinePlanDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinePlanDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here or in the rootless variant below, both with
    // R.layout.activity_line_plan_detail.
    return ViewDataBinding.<ActivityLinePlanDetailBinding>inflateInternal(inflater, R.layout.activity_line_plan_detail, root, attachToRoot, component);
  }

  public static ActivityLinePlanDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinePlanDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent the new tree stays detached, and the XML root's layout params are not
    // applied.
    return ViewDataBinding.<ActivityLinePlanDetailBinding>inflateInternal(inflater, R.layout.activity_line_plan_detail, null, false, component);
  }

  public static ActivityLinePlanDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinePlanDetailBinding bind(View view, Object component) {
    // bind expects a view inflated from this layout, and the cast assumes the binding found for
    // that layout id is of this type.
    return (ActivityLinePlanDetailBinding)bind(component, view, R.layout.activity_line_plan_detail);
  }
}
