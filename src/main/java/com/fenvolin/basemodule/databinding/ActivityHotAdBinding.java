/*
 * Typed view holder for the activity_hot_ad layout, exposing a frame container and two image
 * views, with inflate and bind factories. The overloads without a component fetch
 * DataBindingUtil's default one and delegate to the deprecated overloads. Those hand the layout id
 * to ViewDataBinding and cast the returned binding to this type.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.R;

public abstract class ActivityHotAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView tvInit;

  /**
   * Receives the views the concrete subclass located and stores them unchanged.
   */
  protected ActivityHotAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivLogo, ImageView tvInit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivLogo = ivLogo;
    this.tvInit = tvInit;
  }

  @NonNull
  public static ActivityHotAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHotAdBinding)ViewDataBinding.<ActivityHotAdBinding>inflateInternal(inflater, R.layout.activity_hot_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, returning a detached tree.
    return (ActivityHotAdBinding)ViewDataBinding.<ActivityHotAdBinding>inflateInternal(inflater, R.layout.activity_hot_ad, null, false, component);
  }

  public static ActivityHotAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_hot_ad layout.
    return (ActivityHotAdBinding)bind(component, view, R.layout.activity_hot_ad);
  }
}
