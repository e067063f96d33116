/*
 * Abstract data-binding class for the user-center layout: it holds one final reference per view
 * that has an id, and offers static factories that inflate or bind that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_user_center, and every
 * bind overload ends in the base bind with the same layout id. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). FragmentUserCenterBindingImpl locates
 * the views and passes them to the protected constructor.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fenvolin.usercenter.widget.CustomScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.fragment_user_center: one field per view with an id.
 */
public abstract class FragmentUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInnerWorkPlatform;

  @NonNull
  public final CustomScrollView customScrollview;

  @NonNull
  public final ImageView innerWorkerTag;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llCustomBus;

  @NonNull
  public final LinearLayout llGoodList;

  @NonNull
  public final LinearLayout llMyAbout;

  @NonNull
  public final LinearLayout llMyAddress;

  @NonNull
  public final LinearLayout llMyCard;

  @NonNull
  public final LinearLayout llMyCoupon;

  @NonNull
  public final LinearLayout llMyHotline;

  @NonNull
  public final LinearLayout llMyMessage;

  @NonNull
  public final LinearLayout llMyShare;

  @NonNull
  public final LinearLayout llRideRecord;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final LinearLayout llUserManual;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBarPalcehoder;

  /**
   * Parameters follow the fields' alphabetical order, not the layout order. A subclass must pass
   * the views in exactly this order, because many share a type, so a swap would still compile.
   * _localFieldCount sizes the base class's tracking of observed fields; the subclass passes 0.
   */
  protected FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clInnerWorkPlatform, CustomScrollView customScrollview, ImageView innerWorkerTag, ImageView ivAvatar, ImageView ivSetting, LinearLayout llCustomBus, LinearLayout llGoodList, LinearLayout llMyAbout, LinearLayout llMyAddress, LinearLayout llMyCard, LinearLayout llMyCoupon, LinearLayout llMyHotline, LinearLayout llMyMessage, LinearLayout llMyShare, LinearLayout llRideRecord, LinearLayout llTopBar, LinearLayout llUserManual, TextView tvLoginName, TextView tvNickName, TextView tvTitle, View vStatusBarPalcehoder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInnerWorkPlatform = clInnerWorkPlatform;
    this.customScrollview = customScrollview;
    this.innerWorkerTag = innerWorkerTag;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.llCustomBus = llCustomBus;
    this.llGoodList = llGoodList;
    this.llMyAbout = llMyAbout;
    this.llMyAddress = llMyAddress;
    this.llMyCard = llMyCard;
    this.llMyCoupon = llMyCoupon;
    this.llMyHotline = llMyHotline;
    this.llMyMessage = llMyMessage;
    this.llMyShare = llMyShare;
    this.llRideRecord = llRideRecord;
    this.llTopBar = llTopBar;
    this.llUserManual = llUserManual;
    this.tvLoginName = tvLoginName;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
    this.vStatusBarPalcehoder = vStatusBarPalcehoder;
  }

  /**
   * With attachToRoot false, the root gets layout params from root but is not added to it, so the
   * caller adds the binding's root view itself.
   */
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data-binding runtime, so the result is the typed
    // binding rather than a bare view.
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params; use the
   * three-argument form when they matter.
   */
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_user_center; the base bind resolves the binding
   * class by that layout id.
   */
  public static FragmentUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (FragmentUserCenterBinding)bind(component, view, R.layout.fragment_user_center);
  }
}
