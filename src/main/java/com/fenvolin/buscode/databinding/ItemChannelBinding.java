/*
 * Gives typed access to the three id'd views of item_channel, either by inflating the layout or by
 * binding a view inflated from it. The protected constructor takes the views from the concrete
 * subclass and stores each one in a final field. Overloads without a component pass the default
 * component and forward to the overloads that take one. Those inflate or bind
 * R.layout.item_channel through ViewDataBinding.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;

/**
 * Binding for R.layout.item_channel: one final reference per view that has an id.
 */
public abstract class ItemChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeStatus;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView payIcon;

  /**
   * The views arrive in field order, activeStatus first; the subclass reads them from slots 3, 2
   * and 1 of its view array to match that order.
   */
  protected ItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activeStatus, TextView channelName, ImageView payIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeStatus = activeStatus;
    this.channelName = channelName;
    this.payIcon = payIcon;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller adds the returned root view wherever it is
    // needed.
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, null, false, component);
  }

  public static ItemChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_channel layout for this cast to hold.
    return (ItemChannelBinding)bind(component, view, R.layout.item_channel);
  }
}
