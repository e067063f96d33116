/*
 * Holds typed references to the views of the balance recharge layout and to the BusCodeViewModel
 * variable it exposes, and offers static factories that return a concrete binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both with R.layout.activity_balance_recharge, and the default component is
 * filled in when the caller gives none. The constructor receives each view already resolved by a
 * subclass and stores it in a final field, so the references stay fixed for the life of the
 * binding. setVm is abstract, so what assigning the model does is decided by the subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;
import com.fenvolin.buscode.viewmodel.BusCodeViewModel;

public abstract class ActivityBalanceRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btRecharge;

  @NonNull
  public final ConstraintLayout clRechargeAmount;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llAllChannels;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The six amount views are ordered by name as strings (10, 100, 20, 200, 30, 50), not by value,
   * and the constructor takes them in that same order.
   */
  @NonNull
  public final TextView tvBalance10;

  @NonNull
  public final TextView tvBalance100;

  @NonNull
  public final TextView tvBalance20;

  @NonNull
  public final TextView tvBalance200;

  @NonNull
  public final TextView tvBalance30;

  @NonNull
  public final TextView tvBalance50;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected BusCodeViewModel mVm;

  /**
   * Arguments come in alphabetical order of field name, and a subclass must pass its resolved
   * views in exactly this positional order.
   */
  protected ActivityBalanceRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btRecharge, ConstraintLayout clRechargeAmount, ImageView ivTopBg,
      LinearLayout llAllChannels, LinearLayout llCard, NestedScrollView scrollView,
      TextView tvBalance10, TextView tvBalance100, TextView tvBalance20, TextView tvBalance200,
      TextView tvBalance30, TextView tvBalance50, TextView tvCardNo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRecharge = btRecharge;
    this.clRechargeAmount = clRechargeAmount;
    this.ivTopBg = ivTopBg;
    this.llAllChannels = llAllChannels;
    this.llCard = llCard;
    this.scrollView = scrollView;
    this.tvBalance10 = tvBalance10;
    this.tvBalance100 = tvBalance100;
    this.tvBalance20 = tvBalance20;
    this.tvBalance200 = tvBalance200;
    this.tvBalance30 = tvBalance30;
    this.tvBalance50 = tvBalance50;
    this.tvCardNo = tvCardNo;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable BusCodeViewModel vm);

  /**
   * Returns whatever setVm last stored, or null before any call.
   */
  @Nullable
  public BusCodeViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and nothing attached, using the default component.
   */
  @NonNull
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceRechargeBinding>inflateInternal(inflater, R.layout.activity_balance_recharge, null, false, component);
  }

  /**
   * The inflated tree is added to root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the overload above passes the default one
   * here.
   */
  @NonNull
  @Deprecated
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceRechargeBinding>inflateInternal(inflater, R.layout.activity_balance_recharge, root, attachToRoot, component);
  }

  /**
   * Looks up or creates the binding for a view inflated from activity_balance_recharge, using the
   * default component, and casts the result to this type.
   */
  @NonNull
  public static ActivityBalanceRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBalanceRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBalanceRechargeBinding)bind(component, view, R.layout.activity_balance_recharge);
  }
}
