/*
 * Abstract holder for the item_bus_notice layout, exposing eleven final view references: two
 * ImageViews, two LinearLayouts and seven TextViews. A subclass finds them in the inflated tree
 * and passes them through the protected constructor. Instances come from the static inflate
 * overloads, which build the layout, or from bind, which wraps an already inflated root. Each
 * short overload supplies DataBindingUtil's default component and forwards to the deprecated form
 * that calls ViewDataBinding.
 */
package com.fenvolin.shiyanbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.shiyanbus.R;

public abstract class ItemBusNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBusNotice;

  @NonNull
  public final ImageView ivUnreadPoint;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvBusTitle;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvRidingTime;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in the alphabetical order of the field names, so each argument must sit in
   * exactly this position; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ItemBusNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBusNotice, ImageView ivUnreadPoint, LinearLayout llDetails, LinearLayout llPrice,
      TextView tvBusTitle, TextView tvCardType, TextView tvLineName, TextView tvOrderAmount,
      TextView tvRidingTime, TextView tvSendTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBusNotice = ivBusNotice;
    this.ivUnreadPoint = ivUnreadPoint;
    this.llDetails = llDetails;
    this.llPrice = llPrice;
    this.tvBusTitle = tvBusTitle;
    this.tvCardType = tvCardType;
    this.tvLineName = tvLineName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvRidingTime = tvRidingTime;
    this.tvSendTime = tvSendTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBusNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so layout params written on the item root
    // are ignored; an item placed in a list normally needs the ViewGroup overload.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bus_notice, null, false, component);
  }

  @NonNull
  public static ItemBusNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list as root applies its layout params to the item; with attachToRoot false the
    // item is only returned, which leaves adding it to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bus_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBusNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which class to build, so view must be the root of an
    // inflated item_bus_notice layout.
    return (ItemBusNoticeBinding)bind(component, view, R.layout.item_bus_notice);
  }
}
