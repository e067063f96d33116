/*
 * Holds typed references to the five id'd views of the open-employee-card result layout: one
 * ImageView and four TextViews. The static factories inflate the layout or bind to a view that
 * already exists. The overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(). The overloads that take a component pass
 * R.layout.activity_open_employee_card_result to ViewDataBinding, which builds the implementation
 * subclass, and that subclass's constructor sets every final field once.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.activity_open_employee_card_result: one field per view with an id.
 */
public abstract class ActivityOpenEmployeeCardResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOpenStatus;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvOpenContent;

  @NonNull
  public final TextView tvOpenTitle;

  @NonNull
  public final TextView tvResubmit;

  /**
   * Stores each located view in its final field. The parameter order is the field order, and
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityOpenEmployeeCardResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivOpenStatus, TextView tvBack, TextView tvOpenContent, TextView tvOpenTitle, TextView tvResubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpenStatus = ivOpenStatus;
    this.tvBack = tvBack;
    this.tvOpenContent = tvOpenContent;
    this.tvOpenTitle = tvOpenTitle;
    this.tvResubmit = tvResubmit;
  }

  /**
   * If attachToRoot is true the tree is added to root; if it is false, root only provides layout
   * parameters for the new root view.
   */
  @NonNull
  public static ActivityOpenEmployeeCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenEmployeeCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenEmployeeCardResultBinding>inflateInternal(inflater, R.layout.activity_open_employee_card_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenEmployeeCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so placing the returned root is left to the
   * caller.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenEmployeeCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenEmployeeCardResultBinding>inflateInternal(inflater, R.layout.activity_open_employee_card_result, null, false, component);
  }

  public static ActivityOpenEmployeeCardResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used for a view already inflated from this layout. The cast relies on the lookup being keyed
   * on this layout's id.
   */
  @Deprecated
  public static ActivityOpenEmployeeCardResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpenEmployeeCardResultBinding)bind(component, view, R.layout.activity_open_employee_card_result);
  }
}
