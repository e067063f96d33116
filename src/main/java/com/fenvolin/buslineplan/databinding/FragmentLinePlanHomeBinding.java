/*
 * Typed access to the fragment_line_plan_home layout and a bindable LinePlanHomeViewModel. The
 * layout's views are four ConstraintLayouts, eight TextViews, four ImageViews, a RecyclerView, a
 * LinearLayout, two RelativeLayouts and a plain View. Callers obtain the binding through inflate,
 * which builds the tree, or bind, which wraps an existing view. Each overload ends in a
 * ViewDataBinding helper with R.layout.fragment_line_plan_home, and the non-deprecated overloads
 * supply DataBindingUtil's default component. The concrete subclass provides setVm, and the view
 * fields are final once the constructor assigns them.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.viewmodel.LinePlanHomeViewModel;

public abstract class FragmentLinePlanHomeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clCommonAddress;

  @NonNull
  public final ConstraintLayout clCompanyCommonAddress;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clHomeCommonAddress;

  /**
   * Typed as a TextView despite its prefix, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView ivClean;

  @NonNull
  public final ImageView ivCommonCompany;

  @NonNull
  public final ImageView ivCommonHome;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The only RecyclerView in the binding. Code that fills it must reach it through this field.
   */
  @NonNull
  public final RecyclerView linePlanRecyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Both this field and llMyLocation are RelativeLayouts despite their prefix, which matters for
   * any cast or layout parameter code.
   */
  @NonNull
  public final RelativeLayout llMapLocation;

  @NonNull
  public final RelativeLayout llMyLocation;

  @NonNull
  public final ImageView moreAddress;

  @NonNull
  public final TextView tvCommonlyAddress;

  @NonNull
  public final TextView tvCompanyCommonAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHomeCommonAddress;

  @NonNull
  public final TextView tvMapLocation;

  @NonNull
  public final TextView tvMyLocation;

  @NonNull
  public final TextView tvTitleHistory;

  /**
   * A plain View, so only generic View methods such as visibility changes apply.
   */
  @NonNull
  public final View vCenterLine;

  /**
   * Set by the subclass's setVm and returned by getVm. It is null until set.
   */
  @Bindable
  protected LinePlanHomeViewModel mVm;

  /**
   * Views arrive by position. There are eight TextView parameters and four each of
   * ConstraintLayout and ImageView, so a same-typed pair in swapped order compiles but binds the
   * wrong view to a field.
   */
  protected FragmentLinePlanHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCommonAddress, ConstraintLayout clCompanyCommonAddress,
      ConstraintLayout clHistory, ConstraintLayout clHomeCommonAddress, TextView ivClean,
      ImageView ivCommonCompany, ImageView ivCommonHome, ImageView ivTitle,
      RecyclerView linePlanRecyclerView, LinearLayout llEmpty, RelativeLayout llMapLocation,
      RelativeLayout llMyLocation, ImageView moreAddress, TextView tvCommonlyAddress,
      TextView tvCompanyCommonAddress, TextView tvDesc, TextView tvHomeCommonAddress,
      TextView tvMapLocation, TextView tvMyLocation, TextView tvTitleHistory, View vCenterLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCommonAddress = clCommonAddress;
    this.clCompanyCommonAddress = clCompanyCommonAddress;
    this.clHistory = clHistory;
    this.clHomeCommonAddress = clHomeCommonAddress;
    this.ivClean = ivClean;
    this.ivCommonCompany = ivCommonCompany;
    this.ivCommonHome = ivCommonHome;
    this.ivTitle = ivTitle;
    this.linePlanRecyclerView = linePlanRecyclerView;
    this.llEmpty = llEmpty;
    this.llMapLocation = llMapLocation;
    this.llMyLocation = llMyLocation;
    this.moreAddress = moreAddress;
    this.tvCommonlyAddress = tvCommonlyAddress;
    this.tvCompanyCommonAddress = tvCompanyCommonAddress;
    this.tvDesc = tvDesc;
    this.tvHomeCommonAddress = tvHomeCommonAddress;
    this.tvMapLocation = tvMapLocation;
    this.tvMyLocation = tvMyLocation;
    this.tvTitleHistory = tvTitleHistory;
    this.vCenterLine = vCenterLine;
  }

  /**
   * Implementations decide whether setting the view model also schedules a rebind.
   */
  public abstract void setVm(@Nullable LinePlanHomeViewModel Vm);

  @Nullable
  public LinePlanHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLinePlanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinePlanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null. In that case the tree is not attached and the top view's layout parameters
    // are not applied.
    return ViewDataBinding.<FragmentLinePlanHomeBinding>inflateInternal(inflater, R.layout.fragment_line_plan_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinePlanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinePlanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached.
    return ViewDataBinding.<FragmentLinePlanHomeBinding>inflateInternal(inflater, R.layout.fragment_line_plan_home, null, false, component);
  }

  public static FragmentLinePlanHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinePlanHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this type.
    return (FragmentLinePlanHomeBinding)bind(component, view, R.layout.fragment_line_plan_home);
  }
}
