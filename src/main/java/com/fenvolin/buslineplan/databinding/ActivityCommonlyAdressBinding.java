/*
 * Abstract binding type for the activity_commonly_adress layout, and it exposes no view fields of
 * its own. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The result is cast to this type. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslineplan.R;

/**
 * An empty layout; no screen shows it.
 */
public abstract class ActivityCommonlyAdressBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields the concrete subclass watches. This type
   * adds no fields to set.
   */
  protected ActivityCommonlyAdressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonlyAdressBinding>inflateInternal(inflater, R.layout.activity_commonly_adress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ActivityCommonlyAdressBinding>inflateInternal(inflater, R.layout.activity_commonly_adress, null, false, component);
  }

  public static ActivityCommonlyAdressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonlyAdressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an activity_commonly_adress layout.
    return (ActivityCommonlyAdressBinding)bind(component, view, R.layout.activity_commonly_adress);
  }
}
