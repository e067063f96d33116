/*
 * Holds the TabLayout and ViewPager2 of R.layout.activity_formalities_record as public final
 * fields. It offers static factories that inflate the layout or attach to a view inflated from it.
 * The overloads without a component fetch DataBindingUtil.getDefaultComponent() and hand off to
 * the deprecated ones, which pass this layout id to ViewDataBinding.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.activity_formalities_record: one final field per view with an id.
 */
public abstract class ActivityFormalitiesRecordBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The view parameters come in field order. ActivityFormalitiesRecordBindingImpl passes slot 1,
   * then slot 2, and a local field count of 0.
   */
  protected ActivityFormalitiesRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityFormalitiesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormalitiesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFormalitiesRecordBinding>inflateInternal(inflater, R.layout.activity_formalities_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFormalitiesRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormalitiesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree for the caller to place.
    return ViewDataBinding.<ActivityFormalitiesRecordBinding>inflateInternal(inflater, R.layout.activity_formalities_record, null, false, component);
  }

  public static ActivityFormalitiesRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFormalitiesRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the binding made for this layout id is of this type, as
    // ActivityFormalitiesRecordBindingImpl is.
    return (ActivityFormalitiesRecordBinding)bind(component, view, R.layout.activity_formalities_record);
  }
}
