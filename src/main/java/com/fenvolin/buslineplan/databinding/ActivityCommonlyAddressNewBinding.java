/*
 * Gives code typed fields for the views of activity_commonly_address_new. The static inflate and
 * bind methods go through the data binding library, which builds the layout's concrete binding and
 * passes these views to the constructor. No variable is declared, so code sets no data on this
 * binding.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslineplan.R;

/**
 * The home and company slots and the list of other addresses; the activity fills them.
 */
public abstract class ActivityCommonlyAddressNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ImageView ivCompanyEdit;

  @NonNull
  public final ImageView ivHomeEdit;

  @NonNull
  public final RecyclerView rvOtherAddress;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvHomeAddress;

  /**
   * Views arrive in this parameter order, alphabetical by field name, and the concrete binding
   * must pass them in it; _localFieldCount is the number of observed fields, zero here.
   */
  protected ActivityCommonlyAddressNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCompany, ConstraintLayout clHome, ImageView ivCompanyEdit, ImageView ivHomeEdit, RecyclerView rvOtherAddress, TextView tvCompanyAddress, TextView tvHomeAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCompany = clCompany;
    this.clHome = clHome;
    this.ivCompanyEdit = ivCompanyEdit;
    this.ivHomeEdit = ivHomeEdit;
    this.rvOtherAddress = rvOtherAddress;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvHomeAddress = tvHomeAddress;
  }

  @NonNull
  public static ActivityCommonlyAddressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set in DataBindingUtil, null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyAddressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout params.
    return ViewDataBinding.<ActivityCommonlyAddressNewBinding>inflateInternal(inflater, R.layout.activity_commonly_address_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonlyAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyAddressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached anywhere.
    return ViewDataBinding.<ActivityCommonlyAddressNewBinding>inflateInternal(inflater, R.layout.activity_commonly_address_new, null, false, component);
  }

  public static ActivityCommonlyAddressNewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonlyAddressNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding from this layout's id.
    return (ActivityCommonlyAddressNewBinding)bind(component, view, R.layout.activity_commonly_address_new);
  }
}
