/*
 * Exposes the area list RecyclerView and the cancel TextView of the area selector layout as typed
 * fields, with static inflate and bind entry points. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it, which call ViewDataBinding with
 * R.layout.dialog_area_selector. DialogAreaSelectorBindingImpl supplies the views to the
 * constructor.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.dialog_area_selector: one final field per view with an id.
 */
public abstract class DialogAreaSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAreaList;

  @NonNull
  public final TextView tvCancel;

  /**
   * Fields are matched by position: rvAreaList first, then tvCancel, even though the Impl maps
   * tv_cancel to the lower slot.
   */
  protected DialogAreaSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAreaList, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAreaList = rvAreaList;
    this.tvCancel = tvCancel;
  }

  /**
   * root supplies layout parameters, and the tree is added to it only when attachToRoot is true.
   */
  @NonNull
  public static DialogAreaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAreaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAreaSelectorBinding>inflateInternal(inflater, R.layout.dialog_area_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAreaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogAreaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAreaSelectorBinding>inflateInternal(inflater, R.layout.dialog_area_selector, null, false, component);
  }

  public static DialogAreaSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must belong to R.layout.dialog_area_selector.
   */
  @Deprecated
  public static DialogAreaSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAreaSelectorBinding)bind(component, view, R.layout.dialog_area_selector);
  }
}
