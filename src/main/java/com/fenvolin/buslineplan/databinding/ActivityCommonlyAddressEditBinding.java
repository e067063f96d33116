/*
 * Gives code typed fields for the views of activity_commonly_address_edit, used by
 * SearchPoiActivity. The static inflate and bind methods go through the data binding library,
 * which builds the layout's concrete binding and passes these views to the constructor.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.databinding.LayoutPickAddressBinding;
import com.fenvolin.buslineplan.viewmodel.CommonlyAddressEditViewModel;

/**
 * The place search, the picked place, its remark and the save button of the address editor, and the vm variable. No view reads vm.
 */
public abstract class ActivityCommonlyAddressEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSearch;

  /**
   * The included pick-address rows are held as their own binding, so their views and simpleType
   * are reached through it.
   */
  @NonNull
  public final LayoutPickAddressBinding layoutPickAddress;

  @NonNull
  public final RecyclerView rvPoiList;

  @NonNull
  public final TextView tvPickedAddress;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected CommonlyAddressEditViewModel mVm;

  /**
   * Views must come in this parameter order, which is the order the concrete binding passes them
   * in; _localFieldCount is the number of observed fields, zero for this layout.
   */
  protected ActivityCommonlyAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etRemark, EditText etSearch, LayoutPickAddressBinding layoutPickAddress, RecyclerView rvPoiList, TextView tvPickedAddress, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.etSearch = etSearch;
    this.layoutPickAddress = layoutPickAddress;
    this.rvPoiList = rvPoiList;
    this.tvPickedAddress = tvPickedAddress;
    this.tvSave = tvSave;
  }

  /**
   * Abstract, so the concrete binding decides what storing vm does.
   */
  public abstract void setVm(@Nullable CommonlyAddressEditViewModel vm);

  @Nullable
  public CommonlyAddressEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCommonlyAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set in DataBindingUtil, null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout params.
    return ViewDataBinding.<ActivityCommonlyAddressEditBinding>inflateInternal(inflater, R.layout.activity_commonly_address_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonlyAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached anywhere.
    return ViewDataBinding.<ActivityCommonlyAddressEditBinding>inflateInternal(inflater, R.layout.activity_commonly_address_edit, null, false, component);
  }

  public static ActivityCommonlyAddressEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonlyAddressEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityCommonlyAddressEditBinding)bind(component, view, R.layout.activity_commonly_address_edit);
  }
}
