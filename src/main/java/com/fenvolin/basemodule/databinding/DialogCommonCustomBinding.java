/*
 * Holds a typed handle to the single FrameLayout in the dialog_common_custom layout, and offers
 * static factories that either inflate that layout or attach to a view tree that already exists.
 * The inflate and bind overloads that take no component fetch DataBindingUtil's default component.
 * They forward to the overloads that take one, which hand the layout id to ViewDataBinding's
 * helpers.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.R;

public abstract class DialogCommonCustomBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it refers to the same FrameLayout for the
   * binding's whole life.
   */
  @NonNull
  public final FrameLayout frContainer;

  protected DialogCommonCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
  }

  @NonNull
  public static DialogCommonCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonCustomBinding>inflateInternal(inflater, R.layout.dialog_common_custom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonCustomBinding>inflateInternal(inflater, R.layout.dialog_common_custom, null, false, component);
  }

  public static DialogCommonCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonCustomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonCustomBinding)bind(component, view, R.layout.dialog_common_custom);
  }
}
