/*
 * Binding for the common_footer_view layout, which exposes no views or variables of its own, only
 * the root through ViewDataBinding. The overloads without a component fetch DataBindingUtil's
 * default one and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding and cast the result.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.R;

public abstract class CommonFooterViewBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding; no views are stored here.
   */
  protected CommonFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the footer to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonFooterViewBinding)ViewDataBinding.<CommonFooterViewBinding>inflateInternal(inflater, R.layout.common_footer_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to resolve layout parameters.
    return (CommonFooterViewBinding)ViewDataBinding.<CommonFooterViewBinding>inflateInternal(inflater, R.layout.common_footer_view, null, false, component);
  }

  public static CommonFooterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFooterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a common_footer_view layout.
    return (CommonFooterViewBinding)bind(component, view, R.layout.common_footer_view);
  }
}
