/*
 * Gives typed access to the recharge record layout's pull-to-refresh root and its list. Every
 * static factory resolves through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id, so callers receive the concrete subclass with both views set.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.fragment_recharge_record: one final field per view with an id.
 */
public abstract class FragmentRechargeRecordBinding extends ViewDataBinding {
  /**
   * This is the root view of the layout, so no id lookup is needed for it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRechargeRecord;

  /**
   * Receives views the subclass has already found; the subclass passes 0 for _localFieldCount
   * because nothing is observed.
   */
  protected FragmentRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvRechargeRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvRechargeRecord = rvRechargeRecord;
  }

  /**
   * Delegates with the default DataBindingComponent. The parent provides layout params, and
   * attachToRoot chooses whether the view is added to it.
   */
  @NonNull
  public static FragmentRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the inflated tree.
    return ViewDataBinding.<FragmentRechargeRecordBinding>inflateInternal(inflater, R.layout.fragment_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes are not applied until something adds the
    // view.
    return ViewDataBinding.<FragmentRechargeRecordBinding>inflateInternal(inflater, R.layout.fragment_recharge_record, null, false, component);
  }

  /**
   * The view has to be the root of an inflated fragment_recharge_record layout.
   */
  public static FragmentRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the library to this type.
    return (FragmentRechargeRecordBinding)bind(component, view, R.layout.fragment_recharge_record);
  }
}
