/*
 * Provides typed references to the three LinearLayouts and one TextView of the dialog_navi_info
 * layout, along with static factories that inflate the layout or bind to an existing view tree.
 * Factories without a component resolve DataBindingUtil's default component. They forward to the
 * deprecated overloads, which pass R.layout.dialog_navi_info to ViewDataBinding.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.R;

public abstract class DialogNaviInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBaiduMap;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llGaodeMap;

  @NonNull
  public final TextView tvDestination;

  /**
   * The LinearLayout arguments come first in alphabetical field order, then the TextView. The
   * three arguments of the same type can be swapped without a compile error.
   */
  protected DialogNaviInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBaiduMap, LinearLayout llCancel, LinearLayout llGaodeMap,
      TextView tvDestination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBaiduMap = llBaiduMap;
    this.llCancel = llCancel;
    this.llGaodeMap = llGaodeMap;
    this.tvDestination = tvDestination;
  }

  @NonNull
  public static DialogNaviInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNaviInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is kept by the new binding for use by binding adapters that need it; null
    // means no component.
    return ViewDataBinding.<DialogNaviInfoBinding>inflateInternal(inflater, R.layout.dialog_navi_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNaviInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNaviInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, because no parent is passed.
    return ViewDataBinding.<DialogNaviInfoBinding>inflateInternal(inflater, R.layout.dialog_navi_info, null, false, component);
  }

  public static DialogNaviInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNaviInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNaviInfoBinding)bind(component, view, R.layout.dialog_navi_info);
  }
}
