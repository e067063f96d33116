/*
 * Exposes an ImageView, a LinearLayout and five TextViews of R.layout.activity_pay_result as
 * public final fields, filled once by the protected constructor. Static factories either inflate
 * the layout, with or without a parent, or attach to a view already inflated from it. The
 * factories without a component argument fetch DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads, which pass this layout id to ViewDataBinding.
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
 * Binding for R.layout.activity_pay_result: one final field per view with an id.
 */
public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final LinearLayout llPayAmount;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayStatusTips1;

  @NonNull
  public final TextView tvPositive;

  /**
   * A subclass must pass the views in this parameter order, which is the field order. The local
   * field count goes straight to ViewDataBinding.
   */
  protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPayStatus, LinearLayout llPayAmount, TextView tvNegative, TextView tvPayAmount, TextView tvPayStatus, TextView tvPayStatusTips1, TextView tvPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayStatus = ivPayStatus;
    this.llPayAmount = llPayAmount;
    this.tvNegative = tvNegative;
    this.tvPayAmount = tvPayAmount;
    this.tvPayStatus = tvPayStatus;
    this.tvPayStatusTips1 = tvPayStatusTips1;
    this.tvPositive = tvPositive;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root itself.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
  }

  public static ActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the binding created for this layout id to be of this type.
    return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
  }
}
