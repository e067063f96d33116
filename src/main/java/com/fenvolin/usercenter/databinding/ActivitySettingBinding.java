/*
 * Holds typed references to the twelve id'd views of the settings layout: five LinearLayout rows
 * and seven TextViews. The static factories either inflate the layout or attach to an existing
 * view tree. The overloads without a component argument add DataBindingUtil.getDefaultComponent()
 * and forward the call. The component-taking overloads pass R.layout.activity_setting to
 * ViewDataBinding, which creates the implementation subclass, and that subclass's constructor is
 * the only code that assigns these final fields.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.activity_setting: one field per view with an id.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * The five LinearLayout fields are containers; each holds the TextView whose name shares its
   * suffix, for example llPushState and tvPushState.
   */
  @NonNull
  public final LinearLayout llBusRemind;

  @NonNull
  public final LinearLayout llLocationState;

  @NonNull
  public final LinearLayout llPushState;

  @NonNull
  public final LinearLayout llRefreshFrquency;

  @NonNull
  public final LinearLayout llRemindRing;

  @NonNull
  public final TextView tvBusRemind;

  @NonNull
  public final TextView tvLocationState;

  @NonNull
  public final TextView tvPushState;

  @NonNull
  public final TextView tvRefreshFrquency;

  @NonNull
  public final TextView tvRemindRing;

  /**
   * tvUnregister and tvUserAction have no matching LinearLayout field.
   */
  @NonNull
  public final TextView tvUnregister;

  @NonNull
  public final TextView tvUserAction;

  /**
   * Receives the twelve views already cast to their types by the subclass. The parameters are in
   * field order: the five LinearLayouts come first, then the seven TextViews. _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBusRemind, LinearLayout llLocationState, LinearLayout llPushState, LinearLayout llRefreshFrquency, LinearLayout llRemindRing, TextView tvBusRemind, TextView tvLocationState, TextView tvPushState, TextView tvRefreshFrquency, TextView tvRemindRing, TextView tvUnregister, TextView tvUserAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBusRemind = llBusRemind;
    this.llLocationState = llLocationState;
    this.llPushState = llPushState;
    this.llRefreshFrquency = llRefreshFrquency;
    this.llRemindRing = llRemindRing;
    this.tvBusRemind = tvBusRemind;
    this.tvLocationState = tvLocationState;
    this.tvPushState = tvPushState;
    this.tvRefreshFrquency = tvRefreshFrquency;
    this.tvRemindRing = tvRemindRing;
    this.tvUnregister = tvUnregister;
    this.tvUserAction = tvUserAction;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with it false, root only
   * contributes layout parameters for the new root view.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Uses the default component and no parent, so the caller is responsible for attaching the
   * result.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from R.layout.activity_setting. The cast is valid because the
   * lookup uses that id.
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
