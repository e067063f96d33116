/*
 * Holds final references to the close icon, amount text, pay-channel RecyclerView and pay button
 * of dialog_confirm_pay_audit, and offers static ways to obtain a binding. Each inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.dialog_confirm_pay_audit. Each bind
 * overload reaches ViewDataBinding.bind with the same layout id. Overloads lacking a component
 * argument fill it with DataBindingUtil.getDefaultComponent().
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buscode.R;

/**
 * Binding for R.layout.dialog_confirm_pay_audit: one final reference per view that has an id.
 */
public abstract class DialogConfirmPayAuditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final TextView tvPayAmount;

  /**
   * The subclass passes views it has already located. Since the fields are final, they point at
   * the same view objects for the whole life of the binding.
   */
  protected DialogConfirmPayAuditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPay, ImageView ivClose, RecyclerView rvPayChannel, TextView tvPayAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.rvPayChannel = rvPayChannel;
    this.tvPayAmount = tvPayAmount;
  }

  @NonNull
  public static DialogConfirmPayAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If root is null, attachToRoot has no parent to act on, and the returned root stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmPayAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmPayAuditBinding>inflateInternal(inflater, R.layout.dialog_confirm_pay_audit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmPayAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmPayAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot() in a
    // container.
    return ViewDataBinding.<DialogConfirmPayAuditBinding>inflateInternal(inflater, R.layout.dialog_confirm_pay_audit, null, false, component);
  }

  public static DialogConfirmPayAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmPayAuditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_confirm_pay_audit tree, since bind
    // chooses the binding class by that layout id.
    return (DialogConfirmPayAuditBinding)bind(component, view, R.layout.dialog_confirm_pay_audit);
  }
}
