/*
 * Provides the ways to get a binding for R.layout.layout_item_ad, either by inflating that layout
 * or by wrapping a view already inflated from it. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart. Every path then ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, which
 * creates the concrete binding.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.R;

/**
 * The rounded frame an ad view is put into; it has no views of its own.
 */
public abstract class LayoutItemAdBinding extends ViewDataBinding {
  /**
   * The local field count is passed on unchanged, and LayoutItemAdBindingImpl passes 0 because it
   * observes no fields.
   */
  protected LayoutItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, when attachToRoot is false a non-null root only supplies layout
    // params and the view is not added to it.
    return ViewDataBinding.<LayoutItemAdBinding>inflateInternal(inflater, R.layout.layout_item_ad, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the root element of the XML are not resolved against
    // any container.
    return ViewDataBinding.<LayoutItemAdBinding>inflateInternal(inflater, R.layout.layout_item_ad, null, false, component);
  }

  public static LayoutItemAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a layout_item_ad inflation.
    return (LayoutItemAdBinding)bind(component, view, R.layout.layout_item_ad);
  }
}
