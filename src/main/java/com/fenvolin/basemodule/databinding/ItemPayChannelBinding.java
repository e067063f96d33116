/*
 * Abstract binding for the pay-channel row, holding the icon, name and selection-mark views plus
 * the bound UserPayChannelInfo. Its static inflate and bind factories all resolve
 * R.layout.item_pay_channel through the Data Binding library. The overloads without a component
 * argument pass DataBindingUtil's default component. The concrete subclass implements setItem and
 * the code that writes the item into the views.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.R;
import com.fenvolin.basemodule.model.UserPayChannelInfo;

public abstract class ItemPayChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView ivSelected;

  @Bindable
  protected UserPayChannelInfo mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views come from
   * its mapped bindings array.
   */
  protected ItemPayChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelIcon, TextView channelName, ImageView ivSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelIcon = channelIcon;
    this.channelName = channelName;
    this.ivSelected = ivSelected;
  }

  /**
   * The subclass stores the item and requests a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable UserPayChannelInfo item);

  @Nullable
  public UserPayChannelInfo getItem() {
    // Returns the stored reference, which is null until setItem is called.
    return mItem;
  }

  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app sets one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the row to a
    // parent itself.
    return ViewDataBinding.<ItemPayChannelBinding>inflateInternal(inflater, R.layout.item_pay_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemPayChannelBinding>inflateInternal(inflater, R.layout.item_pay_channel, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from item_pay_channel instead of inflating a new one.
   */
  public static ItemPayChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the view.
    return (ItemPayChannelBinding)bind(component, view, R.layout.item_pay_channel);
  }
}
