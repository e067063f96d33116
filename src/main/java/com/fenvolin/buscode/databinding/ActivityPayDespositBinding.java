/*
 * Exposes the four TextViews of the activity_pay_desposit layout as final fields, along with
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in
 * ViewDataBinding.bind, always with R.layout.activity_pay_desposit. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;

/**
 * Binding for R.layout.activity_pay_desposit: one final reference per view that has an id.
 */
public abstract class ActivityPayDespositBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPayDeposit;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositInfo;

  @NonNull
  public final TextView tvDepositStatus;

  /**
   * Receives views already found in the inflated tree. Because the fields are final, each
   * reference is fixed for the life of the binding.
   */
  protected ActivityPayDespositBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPayDeposit, TextView tvDeposit, TextView tvDepositInfo, TextView tvDepositStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayDeposit = btnPayDeposit;
    this.tvDeposit = tvDeposit;
    this.tvDepositInfo = tvDepositInfo;
    this.tvDepositStatus = tvDepositStatus;
  }

  @NonNull
  public static ActivityPayDespositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root the inflater has no parent, so attachToRoot has no effect and the root view
    // comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDespositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayDespositBinding>inflateInternal(inflater, R.layout.activity_pay_desposit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayDespositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDespositBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityPayDespositBinding>inflateInternal(inflater, R.layout.activity_pay_desposit, null, false, component);
  }

  public static ActivityPayDespositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayDespositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_pay_desposit tree, because bind picks the
    // binding class from that layout id.
    return (ActivityPayDespositBinding)bind(component, view, R.layout.activity_pay_desposit);
  }
}
