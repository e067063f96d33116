/*
 * Gives typed access to the nine id'd views of activity_audit_pay_result through final fields set
 * once by the concrete subclass's constructor. Static factories inflate the layout or bind to an
 * already inflated view, and each one ends in ViewDataBinding.inflateInternal or bind with that
 * layout id.
 */
package com.fenvolin.buscode.databinding;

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

import com.fenvolin.buscode.R;

/**
 * Binding for R.layout.activity_audit_pay_result: one final reference per view that has an id.
 */
public abstract class ActivityAuditPayResultBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters share the same name order, and a subclass fills them by
   * position.
   */
  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final LinearLayout llPayAmount;

  @NonNull
  public final LinearLayout llValidTime;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayStatusTips1;

  @NonNull
  public final TextView tvPayStatusTips2;

  @NonNull
  public final TextView tvPositive;

  /**
   * Arguments are positional: swapping two TextView arguments, such as tvPayStatusTips1 and
   * tvPayStatusTips2, still compiles but puts each view in the other's field.
   */
  protected ActivityAuditPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPayStatus, LinearLayout llPayAmount, LinearLayout llValidTime, TextView tvNegative, TextView tvPayAmount, TextView tvPayStatus, TextView tvPayStatusTips1, TextView tvPayStatusTips2, TextView tvPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayStatus = ivPayStatus;
    this.llPayAmount = llPayAmount;
    this.llValidTime = llValidTime;
    this.tvNegative = tvNegative;
    this.tvPayAmount = tvPayAmount;
    this.tvPayStatus = tvPayStatus;
    this.tvPayStatusTips1 = tvPayStatusTips1;
    this.tvPayStatusTips2 = tvPayStatusTips2;
    this.tvPositive = tvPositive;
  }

  @NonNull
  public static ActivityAuditPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the result to root, and false
    // uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditPayResultBinding>inflateInternal(inflater, R.layout.activity_audit_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is left unattached and the layout's top-level
    // layout_ attributes have no container to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditPayResultBinding>inflateInternal(inflater, R.layout.activity_audit_pay_result, null, false, component);
  }

  public static ActivityAuditPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of activity_audit_pay_result for the cast to this type to
    // hold.
    return (ActivityAuditPayResultBinding)bind(component, view, R.layout.activity_audit_pay_result);
  }
}
