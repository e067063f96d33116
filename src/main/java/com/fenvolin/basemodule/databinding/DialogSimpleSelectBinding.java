/*
 * Gives typed access to the dialog_simple_select layout's RCRelativeLayout container,
 * RecyclerView, two TextViews and two divider Views, and provides static factories to inflate the
 * layout or bind an existing tree. It matches the pay-channel dialog binding field for field,
 * except that its container is an RCRelativeLayout and it adds a second divider. Overloads without
 * a component fetch DataBindingUtil's default component and forward to deprecated ones that name
 * R.layout.dialog_simple_select.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.basemodule.R;
import com.fenvolin.basemodule.widget.roundcorner.RCRelativeLayout;

public abstract class DialogSimpleSelectBinding extends ViewDataBinding {
  @NonNull
  public final RCRelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerBottom;

  /**
   * vDivider and vDividerBottom are adjacent parameters of the plain View type, so swapping them
   * compiles and silently exchanges the two dividers.
   */
  protected DialogSimpleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCRelativeLayout rlContainer, RecyclerView rvItems, TextView tvCancel, TextView tvTitle,
      View vDivider, View vDividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContainer = rlContainer;
    this.rvItems = rvItems;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDividerBottom = vDividerBottom;
  }

  @NonNull
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate overloads end in this call or in the two-argument deprecated one.
    return ViewDataBinding.<DialogSimpleSelectBinding>inflateInternal(inflater, R.layout.dialog_simple_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSimpleSelectBinding>inflateInternal(inflater, R.layout.dialog_simple_select, null, false, component);
  }

  public static DialogSimpleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimpleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the given view tree without inflating any new views.
    return (DialogSimpleSelectBinding)bind(component, view, R.layout.dialog_simple_select);
  }
}
