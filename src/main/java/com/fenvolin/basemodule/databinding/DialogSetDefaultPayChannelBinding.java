/*
 * Exposes the RelativeLayout, RecyclerView, two TextViews and divider View of the
 * dialog_set_default_pay_channel layout as final fields, with static factories to inflate that
 * layout or bind an existing view. Overloads without a component fetch DataBindingUtil's default
 * component. They delegate to deprecated overloads that pass
 * R.layout.dialog_set_default_pay_channel to ViewDataBinding's inflate and bind helpers.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.basemodule.R;

public abstract class DialogSetDefaultPayChannelBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Nothing in this class sets an adapter, so the RecyclerView shows no rows until one is attached
   * to it.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so only base View methods can be called on it without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Takes the views in alphabetical field order after the three base arguments, which go straight
   * to ViewDataBinding.
   */
  protected DialogSetDefaultPayChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlContainer, RecyclerView rvItems, TextView tvCancel,
      TextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContainer = rlContainer;
    this.rvItems = rvItems;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  public static DialogSetDefaultPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetDefaultPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflated root's layout parameters are still
    // built by that parent.
    return ViewDataBinding.<DialogSetDefaultPayChannelBinding>inflateInternal(inflater, R.layout.dialog_set_default_pay_channel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetDefaultPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetDefaultPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSetDefaultPayChannelBinding>inflateInternal(inflater, R.layout.dialog_set_default_pay_channel, null, false, component);
  }

  public static DialogSetDefaultPayChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetDefaultPayChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSetDefaultPayChannelBinding)bind(component, view, R.layout.dialog_set_default_pay_channel);
  }
}
