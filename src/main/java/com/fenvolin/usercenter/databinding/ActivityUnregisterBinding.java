/*
 * Gives typed access to the one id'd text view of the unregister screen, either by inflating
 * R.layout.activity_unregister or by wrapping a view tree already inflated from it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind,
 * all with the same layout id, and the subclass constructor is what fills the field.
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
 * Binding for R.layout.activity_unregister: one field per view with an id.
 */
public abstract class ActivityUnregisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUnregister;

  /**
   * The subclass passes the view it located; the field is final, so it refers to that one view for
   * the binding's whole life.
   */
  protected ActivityUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvUnregister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUnregister = tvUnregister;
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, null, false, component);
  }

  public static ActivityUnregisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnregisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from
    // R.layout.activity_unregister.
    return (ActivityUnregisterBinding)bind(component, view, R.layout.activity_unregister);
  }
}
