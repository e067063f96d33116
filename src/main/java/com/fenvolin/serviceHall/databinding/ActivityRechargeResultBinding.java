/*
 * Exposes the nine id-bearing views of R.layout.activity_recharge_result as public final fields,
 * including a plain View placeholder. Static factories either inflate the layout or bind an
 * existing root of it. The constructor is the only writer of these fields, and the concrete
 * subclass calls it with views pulled from its mapBindings array. Overloads without a component
 * use DataBindingUtil's default one. All inflation ends in inflateInternal and all binding in the
 * base class bind.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.activity_recharge_result: one final field per view with an id.
 */
public abstract class ActivityRechargeResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llPayAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayStatus1;

  @NonNull
  public final TextView tvPayStatus2;

  @NonNull
  public final TextView tvPositive;

  /**
   * Typed as a plain View, so only View methods such as visibility or layout params are reachable
   * without a cast.
   */
  @NonNull
  public final View vPlaceholder;

  /**
   * Parameters are in alphabetical field order, so vPlaceholder comes last here even though it is
   * slot 1 in the subclass's id table.
   */
  protected ActivityRechargeResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivStatus, LinearLayout llPayAmount, TextView tvOrderAmount, TextView tvPayStatus, TextView tvPayStatus1, TextView tvPayStatus2, TextView tvPositive, View vPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivStatus = ivStatus;
    this.llPayAmount = llPayAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPayStatus = tvPayStatus;
    this.tvPayStatus1 = tvPayStatus1;
    this.tvPayStatus2 = tvPayStatus2;
    this.tvPositive = tvPositive;
    this.vPlaceholder = vPlaceholder;
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false and root is non-null, root only supplies layout params; if it is
    // true, the inflated views are added to root.
    return ViewDataBinding.<ActivityRechargeResultBinding>inflateInternal(inflater, R.layout.activity_recharge_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeResultBinding>inflateInternal(inflater, R.layout.activity_recharge_result, null, false, component);
  }

  public static ActivityRechargeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRechargeResultBinding)bind(component, view, R.layout.activity_recharge_result);
  }
}
