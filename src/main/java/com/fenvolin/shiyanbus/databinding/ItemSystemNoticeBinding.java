/*
 * Gives typed access to the unread-dot image and five text views of the item_system_notice layout,
 * and inflates or binds it. Each inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.item_system_notice. The overloads without a component pass DataBindingUtil's default
 * component. ItemSystemNoticeBindingImpl locates the six views and passes them to the protected
 * constructor. The constructor's parameters are ordered alphabetically by field name, from
 * ivUnreadPoint to tvTitle, not by position in the layout.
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
 * Binding for R.layout.item_system_notice: one final reference per view that has an id.
 */
public abstract class ItemSystemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUnreadPoint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPublishPlatform;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this. Each of the six views must arrive in the parameter position of its
   * field, because the parameters share types and a swap would still compile.
   */
  protected ItemSystemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUnreadPoint, TextView tvContent, TextView tvPublishPlatform, TextView tvPublishTime, TextView tvSendTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUnreadPoint = ivUnreadPoint;
    this.tvContent = tvContent;
    this.tvPublishPlatform = tvPublishPlatform;
    this.tvPublishTime = tvPublishTime;
    this.tvSendTime = tvSendTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With root null no parent layout params
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout gets inflated, and the result is typed as this binding
    // class.
    return ViewDataBinding.<ItemSystemNoticeBinding>inflateInternal(inflater, R.layout.item_system_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add getRoot() to a view tree.
    return ViewDataBinding.<ItemSystemNoticeBinding>inflateInternal(inflater, R.layout.item_system_notice, null, false, component);
  }

  public static ItemSystemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_system_notice, because the lookup is
    // keyed by that layout id.
    return (ItemSystemNoticeBinding)bind(component, view, R.layout.item_system_notice);
  }
}
