/*
 * Holds typed references to the ImageView and TextView of activity_ad_info. The binding is created
 * either by inflating the layout or from a view that is already inflated. Each overload without a
 * component argument fills in DataBindingUtil's default component and calls its deprecated twin,
 * which passes the layout id to ViewDataBinding.
 */
package com.fenvolin.shiyanbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.shiyanbus.R;

/**
 * Binding for R.layout.activity_ad_info: one final reference per view that has an id.
 */
public abstract class ActivityAdInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvSkip;

  /**
   * Receives views already located in the inflated tree. The local field count tells the base
   * class how many observed fields to track.
   */
  protected ActivityAdInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAd, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityAdInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdInfoBinding>inflateInternal(inflater, R.layout.activity_ad_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the two-argument form with a null parent and attachToRoot false, so the view stays
    // detached and its root layout params are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdInfoBinding>inflateInternal(inflater, R.layout.activity_ad_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_ad_info; the cast expects the layout id to map to
   * this binding type.
   */
  public static ActivityAdInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdInfoBinding)bind(component, view, R.layout.activity_ad_info);
  }
}
