/*
 * Gives a fragment typed access to the views of the fragment_bus_code layout and to the
 * BusCodeViewModel bound to it, so no view has to be looked up by id. Every static inflate and
 * bind overload ends in the data binding library, which builds the concrete subclass for that
 * layout. That subclass passes each view to the protected constructor, which stores it in a final
 * field. The subclass also supplies setVm, which writes the shared mVm field that getVm reads.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.widget.roundcorner.RCRelativeLayout;
import com.fenvolin.buscode.R;
import com.fenvolin.buscode.viewmodel.BusCodeViewModel;
import com.youth.banner.Banner;

public abstract class FragmentBusCodeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RCRelativeLayout flContainer;

  @NonNull
  public final TextView invalidInfo;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCodeRefresh;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelfUsage;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCodeContainer;

  @NonNull
  public final LinearLayout llCodeRefresh;

  @NonNull
  public final LinearLayout llCodeTitle;

  @NonNull
  public final LinearLayout llCodeView;

  @NonNull
  public final LinearLayout llCustomCodeTitle;

  @NonNull
  public final LinearLayout llExceptionView;

  @NonNull
  public final LinearLayout llMutableContainer;

  @NonNull
  public final LinearLayout llMyTicket;

  @NonNull
  public final LinearLayout llRideOrder;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final Space sLevel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvChangeCard;

  @NonNull
  public final TextView tvCodeRefresh;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvCustomCodeTitle;

  @NonNull
  public final TextView tvExceptionDetail;

  @NonNull
  public final TextView tvExceptionTitle;

  @NonNull
  public final TextView tvMutableInfo;

  @NonNull
  public final TextView tvMutableTitle;

  @NonNull
  public final View vPlaceHolder;

  @Bindable
  protected BusCodeViewModel mVm;

  /**
   * The views after _localFieldCount arrive in field order and are assigned one to one with no
   * checks. Adding or removing a view means changing this signature and the subclass's argument
   * list together.
   */
  protected FragmentBusCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout clRoot, RCRelativeLayout flContainer, TextView invalidInfo,
      ImageView ivCode, ImageView ivCodeRefresh, ImageView ivException, ImageView ivIndicator,
      ImageView ivLogo, ImageView ivSelfUsage, ImageView ivTopBg, LinearLayout llCard,
      LinearLayout llCodeContainer, LinearLayout llCodeRefresh, LinearLayout llCodeTitle,
      LinearLayout llCodeView, LinearLayout llCustomCodeTitle, LinearLayout llExceptionView,
      LinearLayout llMutableContainer, LinearLayout llMyTicket, LinearLayout llRideOrder,
      LinearLayout llTitle, LinearLayout llUserInfo, Space sLevel, NestedScrollView scrollView,
      TextView tvAction, TextView tvCardName, TextView tvChangeCard, TextView tvCodeRefresh,
      TextView tvCodeTitle, TextView tvCustomCodeTitle, TextView tvExceptionDetail,
      TextView tvExceptionTitle, TextView tvMutableInfo, TextView tvMutableTitle,
      View vPlaceHolder) {
    // The ViewDataBinding super constructor must run first; it receives the binding component, the
    // root view and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clRoot = clRoot;
    this.flContainer = flContainer;
    this.invalidInfo = invalidInfo;
    this.ivCode = ivCode;
    this.ivCodeRefresh = ivCodeRefresh;
    this.ivException = ivException;
    this.ivIndicator = ivIndicator;
    this.ivLogo = ivLogo;
    this.ivSelfUsage = ivSelfUsage;
    this.ivTopBg = ivTopBg;
    this.llCard = llCard;
    this.llCodeContainer = llCodeContainer;
    this.llCodeRefresh = llCodeRefresh;
    this.llCodeTitle = llCodeTitle;
    this.llCodeView = llCodeView;
    this.llCustomCodeTitle = llCustomCodeTitle;
    this.llExceptionView = llExceptionView;
    this.llMutableContainer = llMutableContainer;
    this.llMyTicket = llMyTicket;
    this.llRideOrder = llRideOrder;
    this.llTitle = llTitle;
    this.llUserInfo = llUserInfo;
    this.sLevel = sLevel;
    this.scrollView = scrollView;
    this.tvAction = tvAction;
    this.tvCardName = tvCardName;
    this.tvChangeCard = tvChangeCard;
    this.tvCodeRefresh = tvCodeRefresh;
    this.tvCodeTitle = tvCodeTitle;
    this.tvCustomCodeTitle = tvCustomCodeTitle;
    this.tvExceptionDetail = tvExceptionDetail;
    this.tvExceptionTitle = tvExceptionTitle;
    this.tvMutableInfo = tvMutableInfo;
    this.tvMutableTitle = tvMutableTitle;
    this.vPlaceHolder = vPlaceHolder;
  }

  /**
   * Implemented by the subclass; null is accepted and leaves no view model bound.
   */
  public abstract void setVm(@Nullable BusCodeViewModel vm);

  @Nullable
  public BusCodeViewModel getVm() {
    // Returns whatever setVm last stored, or null before the first call.
    return mVm;
  }

  @NonNull
  public static FragmentBusCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true and root is non-null, the
    // inflated root view is also added to root, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_bus_code and returns the binding the library
    // creates for it, typed through the explicit type argument.
    return ViewDataBinding.<FragmentBusCodeBinding>inflateInternal(inflater, R.layout.fragment_bus_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attach, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's own root layout parameters are not resolved against any
    // parent.
    return ViewDataBinding.<FragmentBusCodeBinding>inflateInternal(inflater, R.layout.fragment_bus_code, null, false, component);
  }

  @NonNull
  public static FragmentBusCodeBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding for R.layout.fragment_bus_code, and the cast
    // narrows the ViewDataBinding it returns to this type.
    return (FragmentBusCodeBinding)bind(component, view, R.layout.fragment_bus_code);
  }
}
