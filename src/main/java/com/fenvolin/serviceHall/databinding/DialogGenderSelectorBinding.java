/*
 * Holds the three text views of the gender selector dialog layout and gives static entry points
 * for getting that holder. The inflate overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal with R.layout.dialog_gender_selector, and bind wraps a view
 * inflated elsewhere from the same layout. All three fields are set in a single constructor call
 * made by a subclass.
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
 * Binding for R.layout.dialog_gender_selector: one final field per view with an id.
 */
public abstract class DialogGenderSelectorBinding extends ViewDataBinding {
  /**
   * Final view fields, assigned only by the constructor.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGenderMan;

  @NonNull
  public final TextView tvGenderWomen;

  /**
   * The views are taken in the alphabetical order of the field names (cancel, man, women), not
   * their layout order, and a subclass has to match it. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected DialogGenderSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvGenderMan, TextView tvGenderWomen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvGenderMan = tvGenderMan;
    this.tvGenderWomen = tvGenderWomen;
  }

  /**
   * A non-null root with attachToRoot false only lends layout parameters. With attachToRoot true,
   * the inflated view is added to root.
   */
  @NonNull
  public static DialogGenderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGenderSelectorBinding>inflateInternal(inflater, R.layout.dialog_gender_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGenderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGenderSelectorBinding>inflateInternal(inflater, R.layout.dialog_gender_selector, null, false, component);
  }

  /**
   * Expects the root view of an inflated dialog_gender_selector layout and casts the general
   * binding built for that layout id.
   */
  public static DialogGenderSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGenderSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGenderSelectorBinding)bind(component, view, R.layout.dialog_gender_selector);
  }
}
