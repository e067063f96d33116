/*
 * Declares typed view references for R.layout.activity_apply_online and the static entry points
 * that produce them. A concrete subclass sets each of the eleven public final fields once, in the
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and every bind overload ends in ViewDataBinding.bind. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.activity_apply_online: one final field per view with an id.
 */
public abstract class ActivityApplyOnlineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RecyclerView rvCardSelector;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvProcessDetail;

  @NonNull
  public final TextView tvProcessTitle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPlaceholder;

  @NonNull
  public final View vTopBg;

  /**
   * Parameters come in alphabetical field order, not in the order of the views in the layout, so a
   * subclass must pass each view in exactly this position. ActivityApplyOnlineBindingImpl passes 0
   * for _localFieldCount.
   */
  protected ActivityApplyOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivCardBg, LinearLayout llIndicator, RecyclerView rvCardSelector, TextView tvContinue, TextView tvProcessDetail, TextView tvProcessTitle, TextView tvShare, TextView tvTitle, View vPlaceholder, View vTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCardBg = ivCardBg;
    this.llIndicator = llIndicator;
    this.rvCardSelector = rvCardSelector;
    this.tvContinue = tvContinue;
    this.tvProcessDetail = tvProcessDetail;
    this.tvProcessTitle = tvProcessTitle;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.vPlaceholder = vPlaceholder;
    this.vTopBg = vTopBg;
  }

  @NonNull
  public static ActivityApplyOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without their own DataBindingComponent need
    // only this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself. root may be null.
    return ViewDataBinding.<ActivityApplyOnlineBinding>inflateInternal(inflater, R.layout.activity_apply_online, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy itself.
    return ViewDataBinding.<ActivityApplyOnlineBinding>inflateInternal(inflater, R.layout.activity_apply_online, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one.
   */
  public static ActivityApplyOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.activity_apply_online, the layout id
    // passed here.
    return (ActivityApplyOnlineBinding)bind(component, view, R.layout.activity_apply_online);
  }
}
