/*
 * Declares twelve typed view references for R.layout.activity_card_recharge, plus the static
 * inflate and bind entry points. A subclass passes each view once to the constructor, the only
 * place the public final fields are set. The inflate overloads finish in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind with this layout
 * id. When no component is given, they take DataBindingUtil's default component. Nothing here sets
 * adapters or content on the views.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.activity_card_recharge: one final field per view with an id.
 */
public abstract class ActivityCardRechargeBinding extends ViewDataBinding {
  /**
   * Same name as ActivityBindCardBinding.edtCardNo, but a separate view in a different layout. The
   * two classes share no state.
   */
  @NonNull
  public final EditText edtCardNo;

  @NonNull
  public final FrameLayout flHistoryRecharge;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRechargeAmountContainer;

  @NonNull
  public final LinearLayout llRechargeRecord;

  /**
   * One of three RecyclerViews in this binding, with rvPayChannel and rvPayInfo. None of them gets
   * an adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final RecyclerView rvPayInfo;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeInfo;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vPlaceholder;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass each view in exactly this
   * position.
   */
  protected ActivityCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtCardNo, FrameLayout flHistoryRecharge, ImageView ivBack, LinearLayout llRechargeAmountContainer, LinearLayout llRechargeRecord, RecyclerView rvHistoryList, RecyclerView rvPayChannel, RecyclerView rvPayInfo, TextView tvPayAmount, TextView tvRechargeAmount, TextView tvRechargeInfo, View vPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCardNo = edtCardNo;
    this.flHistoryRecharge = flHistoryRecharge;
    this.ivBack = ivBack;
    this.llRechargeAmountContainer = llRechargeAmountContainer;
    this.llRechargeRecord = llRechargeRecord;
    this.rvHistoryList = rvHistoryList;
    this.rvPayChannel = rvPayChannel;
    this.rvPayInfo = rvPayInfo;
    this.tvPayAmount = tvPayAmount;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeInfo = tvRechargeInfo;
    this.vPlaceholder = vPlaceholder;
  }

  @NonNull
  public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller attaches the
    // returned root.
    return ViewDataBinding.<ActivityCardRechargeBinding>inflateInternal(inflater, R.layout.activity_card_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for callers with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the result is detached.
    return ViewDataBinding.<ActivityCardRechargeBinding>inflateInternal(inflater, R.layout.activity_card_recharge, null, false, component);
  }

  public static ActivityCardRechargeBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.activity_card_recharge, the layout id
    // passed here.
    return (ActivityCardRechargeBinding)bind(component, view, R.layout.activity_card_recharge);
  }
}
