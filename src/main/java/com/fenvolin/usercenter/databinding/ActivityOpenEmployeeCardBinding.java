/*
 * Holds typed references to the five id'd views of the open-employee-card layout: four TextViews
 * and one EditText. It also supplies factories that inflate the layout or attach to an existing
 * view. The overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated component-taking overloads. Those overloads pass
 * R.layout.activity_open_employee_card to ViewDataBinding, which creates the implementation
 * subclass. That subclass's constructor is the only place where the final view fields are
 * assigned.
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
 * Binding for R.layout.activity_open_employee_card: one field per view with an id.
 */
public abstract class ActivityOpenEmployeeCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressOrExpressTag;

  @NonNull
  public final EditText edtAddressOrExpress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmployeeCardManual;

  @NonNull
  public final TextView tvRecycleMethod;

  /**
   * Called only by the subclass, with the views already located. The arguments follow the field
   * order, not the order of the views in the layout, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityOpenEmployeeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressOrExpressTag, EditText edtAddressOrExpress, TextView tvConfirm, TextView tvEmployeeCardManual, TextView tvRecycleMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressOrExpressTag = addressOrExpressTag;
    this.edtAddressOrExpress = edtAddressOrExpress;
    this.tvConfirm = tvConfirm;
    this.tvEmployeeCardManual = tvEmployeeCardManual;
    this.tvRecycleMethod = tvRecycleMethod;
  }

  /**
   * With attachToRoot true the new tree is added to root; otherwise root only shapes the layout
   * parameters of the new root view.
   */
  @NonNull
  public static ActivityOpenEmployeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenEmployeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenEmployeeCardBinding>inflateInternal(inflater, R.layout.activity_open_employee_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenEmployeeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the caller must attach the returned root view.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenEmployeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenEmployeeCardBinding>inflateInternal(inflater, R.layout.activity_open_employee_card, null, false, component);
  }

  public static ActivityOpenEmployeeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view inflated elsewhere from this layout. The result is cast to this type because
   * the lookup uses this layout's id.
   */
  @Deprecated
  public static ActivityOpenEmployeeCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpenEmployeeCardBinding)bind(component, view, R.layout.activity_open_employee_card);
  }
}
