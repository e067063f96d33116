/*
 * Abstract binding for one row of the simple select dialog, exposing its name text and divider
 * view with no bindable variable. The inflate overloads differ only in parent, attach flag and
 * component, and each one resolves R.layout.simple_select_dialog_item through inflateInternal;
 * bind wraps a row that was already inflated.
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

import com.fenvolin.basemodule.R;

public abstract class SimpleSelectDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDivider;

  /**
   * _localFieldCount counts the observable fields the subclass watches; the views come from its
   * mapped bindings array.
   */
  protected SimpleSelectDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @NonNull
  public static SimpleSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null unless the
    // app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; true adds the row to root at
    // once.
    return ViewDataBinding.<SimpleSelectDialogItemBinding>inflateInternal(inflater, R.layout.simple_select_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the row and it gets no layout params from a
    // container.
    return ViewDataBinding.<SimpleSelectDialogItemBinding>inflateInternal(inflater, R.layout.simple_select_dialog_item, null, false, component);
  }

  public static SimpleSelectDialogItemBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleSelectDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for a view inflated from
    // simple_select_dialog_item.
    return (SimpleSelectDialogItemBinding)bind(component, view, R.layout.simple_select_dialog_item);
  }
}
