/*
 * Exposes the five text views of the custom unbind dialog as public final fields, built either by
 * inflating R.layout.dialog_custom_unbind through ViewDataBinding.inflateInternal or by wrapping
 * an inflated root through ViewDataBinding.bind. Overloads that take no component pass
 * DataBindingUtil's default one. The subclass constructor supplies each view once and the fields
 * never change.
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
 * Binding for R.layout.dialog_custom_unbind: one field per view with an id.
 */
public abstract class DialogCustomUnbindBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  /**
   * All five parameters are TextView, so any two can be swapped without a compile error; the
   * subclass must pass them in exactly this name order (cancel, confirm, content, content2,
   * title).
   */
  protected DialogCustomUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvContent2, TextView tvTitle) {
    // The subclass's observable-field count, stored by the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCustomUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomUnbindBinding>inflateInternal(inflater, R.layout.dialog_custom_unbind, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, attachToRoot false: the root comes back unattached.
    return ViewDataBinding.<DialogCustomUnbindBinding>inflateInternal(inflater, R.layout.dialog_custom_unbind, null, false, component);
  }

  public static DialogCustomUnbindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomUnbindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from R.layout.dialog_custom_unbind.
    return (DialogCustomUnbindBinding)bind(component, view, R.layout.dialog_custom_unbind);
  }
}
