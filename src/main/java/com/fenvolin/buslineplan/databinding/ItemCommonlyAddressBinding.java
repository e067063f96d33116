/*
 * Abstract binding for item_commonly_address. It exposes the icon and two text views and carries
 * one bindable variable, item, a CommonlyAddress. Callers set the row through setItem, which the
 * concrete subclass implements, and read it back with getItem. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with this layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.fenvolin.buslineplan.databinding;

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

import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.model.CommonlyAddress;

/**
 * A row of the other commonly used addresses: its label, its place name and the edit icon; the item variable fills the texts.
 */
public abstract class ItemCommonlyAddressBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set once in the constructor. ivOperation has no
   * expression, so any listener on it must be set by the caller.
   */
  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLabel;

  @Bindable
  protected CommonlyAddress mItem;

  /**
   * The subclass passes the views in this order: icon, address text, label text.
   */
  protected ItemCommonlyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivOperation, TextView tvAddress, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOperation = ivOperation;
    this.tvAddress = tvAddress;
    this.tvLabel = tvLabel;
  }

  /**
   * In the subclass, setItem stores the value and requests a rebind. Passing null clears both
   * texts on the next pass.
   */
  public abstract void setItem(@Nullable CommonlyAddress item);

  @Nullable
  public CommonlyAddress getItem() {
    // Returns the last value given to setItem, or null if setItem has not been called.
    return mItem;
  }

  @NonNull
  public static ItemCommonlyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonlyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root. In either case getRoot() is the row's
    // own root.
    return ViewDataBinding.<ItemCommonlyAddressBinding>inflateInternal(inflater, R.layout.item_commonly_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonlyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonlyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the row unattached, and the caller must add it.
    return ViewDataBinding.<ItemCommonlyAddressBinding>inflateInternal(inflater, R.layout.item_commonly_address, null, false, component);
  }

  public static ItemCommonlyAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonlyAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_commonly_address layout.
    return (ItemCommonlyAddressBinding)bind(component, view, R.layout.item_commonly_address);
  }
}
