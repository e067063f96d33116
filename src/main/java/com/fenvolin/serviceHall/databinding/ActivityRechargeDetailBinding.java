/*
 * Exposes the sixteen id-bearing views of the recharge detail layout as public final fields. It
 * also provides static ways to get them, either by inflating R.layout.activity_recharge_detail or
 * by binding a view already inflated from it. The fields are set once in the constructor, which
 * the concrete subclass calls with views taken from its mapBindings array, so they are never
 * reassigned. The inflate overloads that lack a component supply DataBindingUtil's default
 * component and end in inflateInternal. bind casts whatever the base class returns.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.activity_recharge_detail: one final field per view with an id.
 */
public abstract class ActivityRechargeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPositive;

  @NonNull
  public final LinearLayout llRefundTime;

  @NonNull
  public final LinearLayout llUncompletedBtnContainer;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderChannel;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTimestamp;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvTransStatus;

  /**
   * Parameters come in alphabetical field order, not layout order, so a subclass must match its
   * casts to this list. For example, the last parameter, tvTransStatus, is filled from slot 10 of
   * the id table.
   */
  protected ActivityRechargeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPositive, LinearLayout llRefundTime, LinearLayout llUncompletedBtnContainer, TextView pay, TextView tvCardNo, TextView tvCountDownTime, TextView tvCreateTime, TextView tvNegative, TextView tvOrderAmount, TextView tvOrderChannel, TextView tvOrderId, TextView tvOrderStatus, TextView tvOrderTimestamp, TextView tvPayAmount, TextView tvRefundTime, TextView tvTransStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPositive = clPositive;
    this.llRefundTime = llRefundTime;
    this.llUncompletedBtnContainer = llUncompletedBtnContainer;
    this.pay = pay;
    this.tvCardNo = tvCardNo;
    this.tvCountDownTime = tvCountDownTime;
    this.tvCreateTime = tvCreateTime;
    this.tvNegative = tvNegative;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderChannel = tvOrderChannel;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTimestamp = tvOrderTimestamp;
    this.tvPayAmount = tvPayAmount;
    this.tvRefundTime = tvRefundTime;
    this.tvTransStatus = tvTransStatus;
  }

  @NonNull
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so a binding created this way uses whatever DataBindingUtil
    // holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params; the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityRechargeDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_detail, null, false, component);
  }

  public static ActivityRechargeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class from the layout id, so the cast expects view to be
    // the root of an activity_recharge_detail inflation.
    return (ActivityRechargeDetailBinding)bind(component, view, R.layout.activity_recharge_detail);
  }
}
