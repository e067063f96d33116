/*
 * Abstract holder for the permission-request layout, exposing twenty final view references: three
 * RelativeLayouts, six ImageViews and eleven TextViews. A subclass finds these views in the
 * inflated tree and passes them through the protected constructor. Callers get an instance either
 * by inflating R.layout.activity_request_permissions with an inflate overload or by wrapping an
 * already inflated root with bind. Each short overload fills in DataBindingUtil's default
 * component and forwards to its deprecated sibling, which does the actual work through
 * ViewDataBinding.
 */
package com.fenvolin.shiyanbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.shiyanbus.R;

public abstract class ActivityRequestPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationSelect;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessageSelect;

  @NonNull
  public final ImageView ivStorage;

  @NonNull
  public final ImageView ivStorageSelect;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlStorage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvMessageDesc;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvStorageDesc;

  @NonNull
  public final TextView tvStorageTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to track,
   * and ActivityRequestPermissionsBindingImpl passes 0. Views arrive in the alphabetical order of
   * the fields, not in layout order, so each argument position must match this parameter list
   * exactly.
   */
  protected ActivityRequestPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLocation, ImageView ivLocationSelect, ImageView ivMessage,
      ImageView ivMessageSelect, ImageView ivStorage, ImageView ivStorageSelect,
      RelativeLayout rlLocation, RelativeLayout rlMessage, RelativeLayout rlStorage,
      TextView tvCancel, TextView tvConfirm, TextView tvExplain, TextView tvLocationDesc,
      TextView tvLocationTitle, TextView tvMessageDesc, TextView tvMessageTitle,
      TextView tvPermissionDesc, TextView tvStorageDesc, TextView tvStorageTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocation = ivLocation;
    this.ivLocationSelect = ivLocationSelect;
    this.ivMessage = ivMessage;
    this.ivMessageSelect = ivMessageSelect;
    this.ivStorage = ivStorage;
    this.ivStorageSelect = ivStorageSelect;
    this.rlLocation = rlLocation;
    this.rlMessage = rlMessage;
    this.rlStorage = rlStorage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvExplain = tvExplain;
    this.tvLocationDesc = tvLocationDesc;
    this.tvLocationTitle = tvLocationTitle;
    this.tvMessageDesc = tvMessageDesc;
    this.tvMessageTitle = tvMessageTitle;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvStorageDesc = tvStorageDesc;
    this.tvStorageTitle = tvStorageTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null, which the @Nullable component parameter of the overload
    // below accepts.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so layout params written on the root element
    // are ignored; use the ViewGroup overload when the root must size itself against a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_permissions, null, false, component);
  }

  @NonNull
  public static ActivityRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets its layout params apply to the inflated root; with attachToRoot true
    // the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPermissionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which class to build for view, so view must be the
    // root of an inflated activity_request_permissions layout or no binding of this type results.
    return (ActivityRequestPermissionsBinding)bind(component, view, R.layout.activity_request_permissions);
  }
}
