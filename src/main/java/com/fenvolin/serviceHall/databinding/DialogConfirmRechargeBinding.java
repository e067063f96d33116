/*
 * Holds the four text views of the confirm-recharge dialog layout and offers the static ways to
 * obtain that holder. The inflate overloads without a component read DataBindingUtil's default
 * component and pass it to the deprecated overloads. Those overloads ask
 * ViewDataBinding.inflateInternal to inflate R.layout.dialog_confirm_recharge and return the
 * binding, and bind does the same for a view that is already inflated. A subclass locates the
 * views and passes them all to the constructor in one call.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.dialog_confirm_recharge: one final field per view with an id.
 */
public abstract class DialogConfirmRechargeBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned only in the constructor below.
   */
  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvRechargeAmount;

  /**
   * The views arrive in the alphabetical order of their field names, not their position in the
   * layout, so a subclass must pass them in exactly this order. _localFieldCount goes to
   * ViewDataBinding as the number of observed-field slots.
   */
  protected DialogConfirmRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCardNo, TextView tvNegative, TextView tvPositive, TextView tvRechargeAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCardNo = tvCardNo;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvRechargeAmount = tvRechargeAmount;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters for the
   * inflated view. When attachToRoot is true, the view is also added to root.
   */
  @NonNull
  public static DialogConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmRechargeBinding>inflateInternal(inflater, R.layout.dialog_confirm_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmRechargeBinding>inflateInternal(inflater, R.layout.dialog_confirm_recharge, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_confirm_recharge layout. The general binding
   * returned for that layout id is cast to this type.
   */
  public static DialogConfirmRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmRechargeBinding)bind(component, view, R.layout.dialog_confirm_recharge);
  }
}
