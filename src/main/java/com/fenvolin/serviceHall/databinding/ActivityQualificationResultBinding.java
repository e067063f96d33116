/*
 * Holds the single view of the qualification result layout and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Every inflate overload without
 * a component argument fills in DataBindingUtil's default component and ends in inflateInternal
 * with R.layout.activity_qualification_result. The two bind overloads go through the base class
 * bind and cast its result.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.activity_qualification_result: one final field per view with an id.
 */
public abstract class ActivityQualificationResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNegative;

  /**
   * Called by the concrete subclass once mapBindings has found the view; the base constructor
   * receives the root and the count of observed fields.
   */
  protected ActivityQualificationResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNegative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNegative = tvNegative;
  }

  @NonNull
  public static ActivityQualificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at call time, which is null unless one
    // was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQualificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQualificationResultBinding>inflateInternal(inflater, R.layout.activity_qualification_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQualificationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQualificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityQualificationResultBinding>inflateInternal(inflater, R.layout.activity_qualification_result, null, false, component);
  }

  public static ActivityQualificationResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQualificationResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQualificationResultBinding)bind(component, view, R.layout.activity_qualification_result);
  }
}
