/*
 * Gives typed access to the ImageView and TextView of the dialog_common_loading layout, and
 * exposes static inflate and bind factories for it. Each factory without a component argument
 * looks up DataBindingUtil's default component and delegates to its deprecated sibling. That
 * sibling passes R.layout.dialog_common_loading to ViewDataBinding's inflate or bind helper.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.R;

public abstract class DialogCommonLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callers pass the views already located in the inflated tree. Both fields are final, so this is
   * the only place they are set.
   */
  protected DialogCommonLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = loadingImage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonLoadingBinding>inflateInternal(inflater, R.layout.dialog_common_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root carries no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonLoadingBinding>inflateInternal(inflater, R.layout.dialog_common_loading, null, false, component);
  }

  public static DialogCommonLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating one. The view should be the root of an
    // inflated dialog_common_loading layout.
    return (DialogCommonLoadingBinding)bind(component, view, R.layout.dialog_common_loading);
  }
}
