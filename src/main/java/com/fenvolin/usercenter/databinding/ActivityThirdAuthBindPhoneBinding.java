/*
 * Holds typed references to the five id'd views of the third-party-auth phone binding layout: two
 * EditTexts, two TextViews and one ImageView. It also provides static factories that inflate the
 * layout or wrap an existing view. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The component-taking overloads pass
 * R.layout.activity_third_auth_bind_phone to ViewDataBinding, which creates the implementation
 * subclass, and that subclass's constructor is the only place these final fields get values.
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
 * Binding for R.layout.activity_third_auth_bind_phone: one field per view with an id.
 */
public abstract class ActivityThirdAuthBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btVerifyCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivUserAgreementSelector;

  @NonNull
  public final TextView tvLoginProtocol;

  /**
   * Stores the located views in field order. _localFieldCount is forwarded to ViewDataBinding as
   * it is.
   */
  protected ActivityThirdAuthBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btVerifyCode, EditText etPhone, EditText etVerifyCode, ImageView ivUserAgreementSelector, TextView tvLoginProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btVerifyCode = btVerifyCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivUserAgreementSelector = ivUserAgreementSelector;
    this.tvLoginProtocol = tvLoginProtocol;
  }

  /**
   * When attachToRoot is true the tree is added to root; when it is false, root only shapes the
   * new root view's layout parameters.
   */
  @NonNull
  public static ActivityThirdAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdAuthBindPhoneBinding>inflateInternal(inflater, R.layout.activity_third_auth_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent, so the root view gets no container layout parameters and the
   * caller must add it to a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityThirdAuthBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdAuthBindPhoneBinding>inflateInternal(inflater, R.layout.activity_third_auth_bind_phone, null, false, component);
  }

  public static ActivityThirdAuthBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout. The cast holds because the lookup uses this
   * layout's id.
   */
  @Deprecated
  public static ActivityThirdAuthBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThirdAuthBindPhoneBinding)bind(component, view, R.layout.activity_third_auth_bind_phone);
  }
}
