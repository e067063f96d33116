/*
 * Provides final references to the title, item RecyclerView and cancel text of
 * dialog_set_default_card, and static factories to inflate it or bind an existing tree. Inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.dialog_set_default_card, and bind
 * overloads reach ViewDataBinding.bind with it. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buscode.R;

/**
 * Binding for R.layout.dialog_set_default_card: one final reference per view that has an id.
 */
public abstract class DialogSetDefaultCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views the subclass has already found. The final fields keep those references for the
   * whole life of the binding.
   */
  protected DialogSetDefaultCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvItems, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItems = rvItems;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSetDefaultCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot does nothing and the root is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetDefaultCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetDefaultCardBinding>inflateInternal(inflater, R.layout.dialog_set_default_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetDefaultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetDefaultCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds getRoot() to a container.
    return ViewDataBinding.<DialogSetDefaultCardBinding>inflateInternal(inflater, R.layout.dialog_set_default_card, null, false, component);
  }

  public static DialogSetDefaultCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetDefaultCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a dialog_set_default_card tree, the layout id bind uses
    // to resolve the class.
    return (DialogSetDefaultCardBinding)bind(component, view, R.layout.dialog_set_default_card);
  }
}
