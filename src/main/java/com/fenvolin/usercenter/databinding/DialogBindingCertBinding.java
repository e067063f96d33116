/*
 * Exposes the id'd views of the certificate-binding dialog layout, two text inputs among them, as
 * public final fields. Instances come from inflating R.layout.dialog_binding_cert through
 * ViewDataBinding.inflateInternal or from wrapping an inflated root through ViewDataBinding.bind.
 * Overloads without a component pass DataBindingUtil's default one, and the subclass constructor
 * supplies each view exactly once.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.dialog_binding_cert: one field per view with an id.
 */
public abstract class DialogBindingCertBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBind;

  @NonNull
  public final EditText etCertName;

  @NonNull
  public final EditText etCertNo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in field-name order; etCertName and etCertNo are both EditText, as are btnBind
   * and tvTitle both TextView, so a swapped pair would compile and bind the wrong view.
   */
  protected DialogBindingCertBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBind, EditText etCertName, EditText etCertNo, ImageView ivClose, TextView tvTitle) {
    // The subclass's count of observable fields, kept by the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.etCertName = etCertName;
    this.etCertNo = etCertNo;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBindingCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindingCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindingCertBinding>inflateInternal(inflater, R.layout.dialog_binding_cert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindingCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindingCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root is returned detached for the caller to place.
    return ViewDataBinding.<DialogBindingCertBinding>inflateInternal(inflater, R.layout.dialog_binding_cert, null, false, component);
  }

  public static DialogBindingCertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindingCertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of R.layout.dialog_binding_cert.
    return (DialogBindingCertBinding)bind(component, view, R.layout.dialog_binding_cert);
  }
}
