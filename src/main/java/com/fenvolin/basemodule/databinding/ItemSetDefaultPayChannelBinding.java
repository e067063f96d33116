/*
 * Abstract binding for the set-default pay-channel row, holding its icon, name and selection views
 * with no bindable variable, so callers fill those views directly. Every inflate overload ends in
 * inflateInternal with R.layout.item_set_default_pay_channel, and both bind overloads wrap an
 * existing view. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.R;

public abstract class ItemSetDefaultPayChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView selectedChannel;

  protected ItemSetDefaultPayChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView channelIcon, TextView channelName,
      ImageView selectedChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelIcon = channelIcon;
    this.channelName = channelName;
    this.selectedChannel = selectedChannel;
  }

  @NonNull
  public static ItemSetDefaultPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetDefaultPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once; false only uses root for layout params.
    return ViewDataBinding.<ItemSetDefaultPayChannelBinding>inflateInternal(inflater, R.layout.item_set_default_pay_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSetDefaultPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetDefaultPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the row to a container later.
    return ViewDataBinding.<ItemSetDefaultPayChannelBinding>inflateInternal(inflater, R.layout.item_set_default_pay_channel, null, false, component);
  }

  /**
   * Wraps an existing view tree, which must have been inflated from item_set_default_pay_channel.
   */
  public static ItemSetDefaultPayChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetDefaultPayChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the view.
    return (ItemSetDefaultPayChannelBinding)bind(component, view, R.layout.item_set_default_pay_channel);
  }
}
