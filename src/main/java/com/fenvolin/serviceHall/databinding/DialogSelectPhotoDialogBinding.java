/*
 * Holds the three text views of the photo source dialog layout and the static ways to obtain them.
 * The inflate overloads that take no component read DataBindingUtil's default component and pass
 * it on to the deprecated overloads. Those overloads inflate R.layout.dialog_select_photo_dialog
 * through ViewDataBinding.inflateInternal, and bind builds the holder for a view inflated from
 * that layout elsewhere. A subclass supplies all three views in one constructor call.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.dialog_select_photo_dialog: one final field per view with an id.
 */
public abstract class DialogSelectPhotoDialogBinding extends ViewDataBinding {
  /**
   * View fields are final and set only in the constructor.
   */
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  /**
   * Parameters run in the alphabetical order of the field names (camera, cancel, gallery), and a
   * subclass must pass the views in this order. _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected DialogSelectPhotoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCamera, TextView tvCancel, TextView tvGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
  }

  /**
   * If root is non-null and attachToRoot is false, root only provides layout parameters. If
   * attachToRoot is true, the view is added to it.
   */
  @NonNull
  public static DialogSelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPhotoDialogBinding>inflateInternal(inflater, R.layout.dialog_select_photo_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPhotoDialogBinding>inflateInternal(inflater, R.layout.dialog_select_photo_dialog, null, false, component);
  }

  /**
   * The view must be the root of a dialog_select_photo_dialog layout, and the general binding for
   * that layout id is cast to this type.
   */
  public static DialogSelectPhotoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectPhotoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectPhotoDialogBinding)bind(component, view, R.layout.dialog_select_photo_dialog);
  }
}
