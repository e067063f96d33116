/*
 * Gives typed, final access to the sixteen id'd views of R.layout.activity_employee_card. Most are
 * LinearLayout rows and TextViews, plus one ConstraintLayout, one ImageView and one RecyclerView.
 * Callers create the binding through inflate, which defaults the component and reaches
 * inflateInternal with this layout id, or attach it to an existing tree through bind.
 * ActivityEmployeeCardBindingImpl walks the tree and feeds the views to the protected constructor
 * in alphabetical field order, not slot order.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.activity_employee_card: one field per view with an id.
 */
public abstract class ActivityEmployeeCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llCardNo;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llIdNo;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOpenCardPrompt;

  @NonNull
  public final LinearLayout llOpenCode;

  @NonNull
  public final RecyclerView rvGridView;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenCardPrompt;

  /**
   * Parameters follow the field names alphabetically, so the subclass's casts must match this
   * order by position and type. A mismatch fails at runtime with ClassCastException, or swaps two
   * views of the same type without any error.
   */
  protected ActivityEmployeeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTopContainer, ImageView ivReturn, LinearLayout llAudit, LinearLayout llCardNo, LinearLayout llGender, LinearLayout llIdNo, LinearLayout llIndicator, LinearLayout llName, LinearLayout llOpenCardPrompt, LinearLayout llOpenCode, RecyclerView rvGridView, TextView tvCardNo, TextView tvGender, TextView tvIdNo, TextView tvName, TextView tvOpenCardPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopContainer = clTopContainer;
    this.ivReturn = ivReturn;
    this.llAudit = llAudit;
    this.llCardNo = llCardNo;
    this.llGender = llGender;
    this.llIdNo = llIdNo;
    this.llIndicator = llIndicator;
    this.llName = llName;
    this.llOpenCardPrompt = llOpenCardPrompt;
    this.llOpenCode = llOpenCode;
    this.rvGridView = rvGridView;
    this.tvCardNo = tvCardNo;
    this.tvGender = tvGender;
    this.tvIdNo = tvIdNo;
    this.tvName = tvName;
    this.tvOpenCardPrompt = tvOpenCardPrompt;
  }

  @NonNull
  public static ActivityEmployeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmployeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params; with attachToRoot true, the inflated tree is
    // also added to root.
    return ViewDataBinding.<ActivityEmployeeCardBinding>inflateInternal(inflater, R.layout.activity_employee_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmployeeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path for a detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmployeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachment leave the new tree unattached and without parent layout
    // params.
    return ViewDataBinding.<ActivityEmployeeCardBinding>inflateInternal(inflater, R.layout.activity_employee_card, null, false, component);
  }

  public static ActivityEmployeeCardBinding bind(@NonNull View view) {
    // Binds an already inflated view that carries this layout's root tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmployeeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // If the mapper returns null for the view, the cast passes that null straight to the caller.
    return (ActivityEmployeeCardBinding)bind(component, view, R.layout.activity_employee_card);
  }
}
