/*
 * Exposes the seven id'd views of R.layout.activity_login: two EditTexts, one ImageView and four
 * TextViews. It provides static inflate and bind entry points for that layout. Overloads without a
 * component fill in DataBindingUtil's default and forward to the deprecated overloads, which call
 * inflateInternal or ViewDataBinding.bind with this layout id. ActivityLoginBindingImpl finds the
 * views and passes them to the protected constructor in alphabetical field order.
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
 * Binding for R.layout.activity_login: one field per view with an id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btVerifyCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivUserAgreementSelector;

  @NonNull
  public final TextView loginByAlipay;

  @NonNull
  public final TextView loginByWechat;

  @NonNull
  public final TextView tvLoginProtocol;

  /**
   * Parameters are alphabetical by field name, so btVerifyCode comes first even though it is slot
   * 3 in the subclass; casts there must follow this order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btVerifyCode, EditText etPhone, EditText etVerifyCode, ImageView ivUserAgreementSelector, TextView loginByAlipay, TextView loginByWechat, TextView tvLoginProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btVerifyCode = btVerifyCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivUserAgreementSelector = ivUserAgreementSelector;
    this.loginByAlipay = loginByAlipay;
    this.loginByWechat = loginByWechat;
    this.tvLoginProtocol = tvLoginProtocol;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; attachToRoot true also adds the inflated tree to
    // it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Works only on a view inflated from this layout, whose root tag the mapper can recognise.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // A null from the mapper reaches the caller as null through the cast.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
