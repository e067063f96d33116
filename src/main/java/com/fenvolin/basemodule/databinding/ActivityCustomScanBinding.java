/*
 * Typed view holder for the activity_custom_scan layout, exposing the camera preview, scan
 * overlay, top bar, flash, photo, title and status bar views as final fields. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default one. They delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding and cast the binding it
 * returns to this type.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.R;
import com.fenvolin.basemodule.widget.ScanOverlay;

public abstract class ActivityCustomScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final ScanOverlay overlay;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBarPalcehoder;

  /**
   * Stores the views found by the concrete subclass; the base constructor receives the component,
   * the root view and the count of observed local fields.
   */
  protected ActivityCustomScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llFlash, LinearLayout llTopBar, ScanOverlay overlay,
      PreviewView previewView, TextView tvPhoto, TextView tvTitle, View vStatusBarPalcehoder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llFlash = llFlash;
    this.llTopBar = llTopBar;
    this.overlay = overlay;
    this.previewView = previewView;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
    this.vStatusBarPalcehoder = vStatusBarPalcehoder;
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCustomScanBinding)ViewDataBinding.<ActivityCustomScanBinding>inflateInternal(inflater, R.layout.activity_custom_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and its root layout parameters are
    // not resolved against a parent.
    return (ActivityCustomScanBinding)ViewDataBinding.<ActivityCustomScanBinding>inflateInternal(inflater, R.layout.activity_custom_scan, null, false, component);
  }

  public static ActivityCustomScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_custom_scan layout; the result is cast
    // to this type.
    return (ActivityCustomScanBinding)bind(component, view, R.layout.activity_custom_scan);
  }
}
