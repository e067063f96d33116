/*
 * Holds typed references to the views of the balance refund layout and the BalanceRefundViewModel
 * variable bound to it. The static inflate and bind overloads pass
 * R.layout.activity_balance_refund to ViewDataBinding, using the default component when the caller
 * omits one, and return a binding whose view fields a subclass has already resolved. Each field is
 * final and set once in the constructor. setVm is abstract, so assigning the model is left to the
 * subclass.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;
import com.fenvolin.buscode.viewmodel.BalanceRefundViewModel;

public abstract class ActivityBalanceRefundBinding extends ViewDataBinding {
  @NonNull
  public final Button btRefund;

  @NonNull
  public final ImageView ivRefundChannel;

  @NonNull
  public final ImageView ivRefundHint;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llRefundAccount;

  @NonNull
  public final LinearLayout llRefundChannel;

  @NonNull
  public final LinearLayout llRefundHint;

  @NonNull
  public final LinearLayout llRefundInfo;

  /**
   * The scrolling view, which the implementing class fills from slot 0, the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmountTip;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvRefundAccount;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundChannel;

  /**
   * Model backing getVm; it is null until a subclass's setVm assigns it.
   */
  @Bindable
  protected BalanceRefundViewModel mVm;

  /**
   * Arguments come in alphabetical order of field name, for example ivRefundChannel, then
   * ivRefundHint, then ivTopBg, and a subclass must pass its views in exactly this positional
   * order.
   */
  protected ActivityBalanceRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btRefund, ImageView ivRefundChannel, ImageView ivRefundHint,
      ImageView ivTopBg, LinearLayout llCard, LinearLayout llRefundAccount,
      LinearLayout llRefundChannel, LinearLayout llRefundHint, LinearLayout llRefundInfo,
      NestedScrollView scrollView, TextView tvAmountTip, TextView tvCardNo,
      TextView tvRefundAccount, TextView tvRefundAmount, TextView tvRefundChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRefund = btRefund;
    this.ivRefundChannel = ivRefundChannel;
    this.ivRefundHint = ivRefundHint;
    this.ivTopBg = ivTopBg;
    this.llCard = llCard;
    this.llRefundAccount = llRefundAccount;
    this.llRefundChannel = llRefundChannel;
    this.llRefundHint = llRefundHint;
    this.llRefundInfo = llRefundInfo;
    this.scrollView = scrollView;
    this.tvAmountTip = tvAmountTip;
    this.tvCardNo = tvCardNo;
    this.tvRefundAccount = tvRefundAccount;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundChannel = tvRefundChannel;
  }

  public abstract void setVm(@Nullable BalanceRefundViewModel vm);

  /**
   * Returns the last model stored by setVm, possibly null.
   */
  @Nullable
  public BalanceRefundViewModel getVm() {
    return mVm;
  }

  /**
   * Uses no parent, so the inflated tree is returned unattached.
   */
  @NonNull
  public static ActivityBalanceRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component in place of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityBalanceRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceRefundBinding>inflateInternal(inflater, R.layout.activity_balance_refund, null, false, component);
  }

  /**
   * The tree joins root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static ActivityBalanceRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceRefundBinding>inflateInternal(inflater, R.layout.activity_balance_refund, root, attachToRoot, component);
  }

  /**
   * Casts the binding found or created for view, so view should be inflated from
   * activity_balance_refund.
   */
  @NonNull
  public static ActivityBalanceRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBalanceRefundBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBalanceRefundBinding)bind(component, view, R.layout.activity_balance_refund);
  }
}
