/*
 * Exposes the four id'd views of the employee-card binding form as final fields and offers static
 * ways to inflate or bind that layout. Each overload without a component passes DataBindingUtil's
 * default component to the deprecated overload that takes one. That overload reaches
 * inflateInternal or ViewDataBinding.bind with R.layout.activity_bind_employee_card.
 * ActivityBindEmployeeCardBindingImpl finds the views and hands them to the protected constructor.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.activity_bind_employee_card: one field per view with an id.
 */
public abstract class ActivityBindEmployeeCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtCardNo;

  @NonNull
  public final EditText edtIdNo;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The views arrive already found by the subclass, which passes 0 for _localFieldCount because it
   * observes no fields.
   */
  protected ActivityBindEmployeeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtCardNo, EditText edtIdNo, EditText edtName, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCardNo = edtCardNo;
    this.edtIdNo = edtIdNo;
    this.edtName = edtName;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityBindEmployeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindEmployeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the new tree; with attachToRoot true, the
    // tree is also added to it.
    return ViewDataBinding.<ActivityBindEmployeeCardBinding>inflateInternal(inflater, R.layout.activity_bind_employee_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindEmployeeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindEmployeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container until the
    // caller adds it to one.
    return ViewDataBinding.<ActivityBindEmployeeCardBinding>inflateInternal(inflater, R.layout.activity_bind_employee_card, null, false, component);
  }

  public static ActivityBindEmployeeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindEmployeeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // A null returned by the mapper passes through the cast as null, so callers of bind on an
    // unrelated view should check the result.
    return (ActivityBindEmployeeCardBinding)bind(component, view, R.layout.activity_bind_employee_card);
  }
}
