/*
 * Exposes the three text views of the reissue-success dialog (a confirm view and two card-number
 * views) as public final fields. A binding comes from inflating R.layout.dialog_reissue_success
 * through ViewDataBinding.inflateInternal or from wrapping an inflated root through
 * ViewDataBinding.bind; overloads without a component pass DataBindingUtil's default one. The
 * subclass constructor supplies each view once.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.dialog_reissue_success: one field per view with an id.
 */
public abstract class DialogReissueSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNewCardNo;

  @NonNull
  public final TextView tvOldCardNo;

  /**
   * All three parameters are TextView, so passing tvNewCardNo and tvOldCardNo in swapped positions
   * would compile yet show each number in the other's view; the subclass must follow this name
   * order.
   */
  protected DialogReissueSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvConfirm, TextView tvNewCardNo, TextView tvOldCardNo) {
    // Observable-field count of the subclass, kept by the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvNewCardNo = tvNewCardNo;
    this.tvOldCardNo = tvOldCardNo;
  }

  @NonNull
  public static DialogReissueSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReissueSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReissueSuccessBinding>inflateInternal(inflater, R.layout.dialog_reissue_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReissueSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReissueSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned unattached.
    return ViewDataBinding.<DialogReissueSuccessBinding>inflateInternal(inflater, R.layout.dialog_reissue_success, null, false, component);
  }

  public static DialogReissueSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReissueSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of a tree inflated from R.layout.dialog_reissue_success.
    return (DialogReissueSuccessBinding)bind(component, view, R.layout.dialog_reissue_success);
  }
}
