/*
 * Declares the views of the commonly_address layout and the CommonlyAddress variable that its
 * expressions read. The view fields are final and set once at construction. The address lives in
 * mCommonlyAddress and changes only through setCommonlyAddress, which is abstract here so the
 * subclass can mark the binding dirty and rebind. The static factories inflate or bind this layout
 * id, filling in DataBindingUtil's default component when none is passed.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.model.CommonlyAddress;

public abstract class CommonlyAddressBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final TextView tvAdd;

  public final TextView tvAddBg;

  public final TextView tvAddress;

  public final TextView tvRemark;

  @Bindable
  protected CommonlyAddress mCommonlyAddress;

  protected CommonlyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvAdd, TextView tvAddBg, TextView tvAddress, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAdd = tvAdd;
    this.tvAddBg = tvAddBg;
    this.tvAddress = tvAddress;
    this.tvRemark = tvRemark;
  }

  /**
   * The subclass accepts null here and uses it to switch to the empty-state views.
   */
  public abstract void setCommonlyAddress(CommonlyAddress commonlyAddress);

  public CommonlyAddress getCommonlyAddress() {
    return mCommonlyAddress;
  }

  public static CommonlyAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonlyAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate paths end here or in the rootless variant, both with R.layout.commonly_address.
    return ViewDataBinding.<CommonlyAddressBinding>inflateInternal(inflater, R.layout.commonly_address, root, attachToRoot, component);
  }

  public static CommonlyAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonlyAddressBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CommonlyAddressBinding>inflateInternal(inflater, R.layout.commonly_address, null, false, component);
  }

  public static CommonlyAddressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonlyAddressBinding bind(View view, Object component) {
    // The cast assumes the view's binding belongs to commonly_address.
    return (CommonlyAddressBinding)bind(component, view, R.layout.commonly_address);
  }
}
