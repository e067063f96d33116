/*
 * Abstract holder for the home-screen layout, keeping 23 final view references: a Banner, a
 * SmartRefreshLayout, a NestedScrollView, two RecyclerViews, a ViewFlipper, a FrameLayout, seven
 * LinearLayouts, four ImageViews, four TextViews and one plain View. The protected constructor
 * receives every view from a subclass that has found them in the inflated tree. Static inflate
 * overloads build R.layout.fragment_home from scratch and bind overloads wrap an already inflated
 * root; each short overload supplies DataBindingUtil's default component and forwards to the
 * deprecated form that calls ViewDataBinding.
 */
package com.fenvolin.shiyanbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.shiyanbus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Banner comes from the com.youth.banner library, so the layout must declare that exact class at
   * this id for the cast in the subclass to succeed.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout frTopBar;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ImageView ivNoticeLogo;

  @NonNull
  public final ImageView ivUnreadPoint;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llNewsInfo;

  @NonNull
  public final LinearLayout llNewsTitle;

  @NonNull
  public final LinearLayout llNineBtn;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llTwoMessage;

  /**
   * SmartRefreshLayout is from the com.scwang smart refresh library; its position in the layout
   * determines which content a pull gesture refreshes.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHomeGridView;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvWether;

  /**
   * Typed as a plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View vLevel;

  /**
   * A ViewFlipper shows one child at a time; callers add and cycle its children through this
   * reference.
   */
  @NonNull
  public final ViewFlipper vfNotice;

  /**
   * Views arrive in the alphabetical order of the field names, not in layout order, so a subclass
   * must pass each one in exactly this position; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout frTopBar, ImageView ivDefault, ImageView ivNoticeClose,
      ImageView ivNoticeLogo, ImageView ivUnreadPoint, LinearLayout llIndicator,
      LinearLayout llMessage, LinearLayout llNewsInfo, LinearLayout llNewsTitle,
      LinearLayout llNineBtn, LinearLayout llNotice, LinearLayout llTwoMessage,
      SmartRefreshLayout refreshLayout, RecyclerView rvHomeGridView, RecyclerView rvNews,
      NestedScrollView scrollView, TextView tvMore, TextView tvTopTitle, TextView tvUnreadCount,
      TextView tvWether, View vLevel, ViewFlipper vfNotice) {
    // super must run before the fields are assigned, as Java requires; the fields are then set
    // once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.frTopBar = frTopBar;
    this.ivDefault = ivDefault;
    this.ivNoticeClose = ivNoticeClose;
    this.ivNoticeLogo = ivNoticeLogo;
    this.ivUnreadPoint = ivUnreadPoint;
    this.llIndicator = llIndicator;
    this.llMessage = llMessage;
    this.llNewsInfo = llNewsInfo;
    this.llNewsTitle = llNewsTitle;
    this.llNineBtn = llNineBtn;
    this.llNotice = llNotice;
    this.llTwoMessage = llTwoMessage;
    this.refreshLayout = refreshLayout;
    this.rvHomeGridView = rvHomeGridView;
    this.rvNews = rvNews;
    this.scrollView = scrollView;
    this.tvMore = tvMore;
    this.tvTopTitle = tvTopTitle;
    this.tvUnreadCount = tvUnreadCount;
    this.tvWether = tvWether;
    this.vLevel = vLevel;
    this.vfNotice = vfNotice;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, layout params written on the fragment_home root
    // element are ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the container lets the root take its layout params; with attachToRoot false the
    // caller still decides when to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_home layout; the layout id tells the binding
    // mapper which class to build for it.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
