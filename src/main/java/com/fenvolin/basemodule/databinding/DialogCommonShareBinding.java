/*
 * Exposes typed references to eleven views of the dialog_common_share layout: four ImageViews,
 * five TextViews, a plain View and the ConstraintLayout container. Static factories either inflate
 * the layout or bind an existing tree. The factories without a component argument resolve
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding's helpers with R.layout.dialog_common_share. The fields are filled only by the
 * constructor, and a subclass must match its argument order.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.R;

public abstract class DialogCommonShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivMoment;

  @NonNull
  public final ImageView ivSaveImage;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ConstraintLayout layoutShare;

  /**
   * Typed as the base View class, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvWechat;

  /**
   * Arguments arrive in alphabetical field order, not layout order. Swapping two of the same type
   * would still compile and wire the wrong view.
   */
  protected DialogCommonShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlipay, ImageView ivMoment, ImageView ivSaveImage, ImageView ivWechat,
      ConstraintLayout layoutShare, View line, TextView tvAlipay, TextView tvCancel,
      TextView tvMoment, TextView tvSaveImage, TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipay = ivAlipay;
    this.ivMoment = ivMoment;
    this.ivSaveImage = ivSaveImage;
    this.ivWechat = ivWechat;
    this.layoutShare = layoutShare;
    this.line = line;
    this.tvAlipay = tvAlipay;
    this.tvCancel = tvCancel;
    this.tvMoment = tvMoment;
    this.tvSaveImage = tvSaveImage;
    this.tvWechat = tvWechat;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot false still lets the inflated root pick up that parent's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonShareBinding>inflateInternal(inflater, R.layout.dialog_common_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonShareBinding>inflateInternal(inflater, R.layout.dialog_common_share, null, false, component);
  }

  public static DialogCommonShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonShareBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the given view must already be the root of a dialog_common_share
    // tree.
    return (DialogCommonShareBinding)bind(component, view, R.layout.dialog_common_share);
  }
}
