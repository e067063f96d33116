/*
 * Binds item_default_channel to one ChannelInfoBodyEntity. tvDefaultChannel is the only id'd view,
 * and the entity is held in mItem. setItem is left to the subclass, which stores the entity, marks
 * it dirty and schedules a rebind. getItem returns whatever was last set, or null before any set.
 * The static inflate and bind overloads work as in the other bindings here and end in
 * ViewDataBinding with R.layout.item_default_channel.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;
import com.fenvolin.buscode.model.ChannelInfoBodyEntity;

/**
 * Binding for R.layout.item_default_channel: one final reference per view that has an id, plus its variables.
 */
public abstract class ItemDefaultChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDefaultChannel;

  @Bindable
  protected ChannelInfoBodyEntity mItem;

  protected ItemDefaultChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDefaultChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDefaultChannel = tvDefaultChannel;
  }

  /**
   * Null is accepted: the subclass then reads no payTypeName and leaves the text empty.
   */
  public abstract void setItem(@Nullable ChannelInfoBodyEntity item);

  @Nullable
  public ChannelInfoBodyEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDefaultChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDefaultChannelBinding>inflateInternal(inflater, R.layout.item_default_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDefaultChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated unattached, and its text stays empty until item is set and a binding
    // pass runs.
    return ViewDataBinding.<ItemDefaultChannelBinding>inflateInternal(inflater, R.layout.item_default_channel, null, false, component);
  }

  public static ItemDefaultChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDefaultChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDefaultChannelBinding)bind(component, view, R.layout.item_default_channel);
  }
}
