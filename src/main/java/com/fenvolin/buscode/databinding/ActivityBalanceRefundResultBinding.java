/*
 * Holds typed references to the views of the refund result layout and a BalanceRefundViewModel
 * variable, plus static factories for obtaining the binding. Each inflate overload passes
 * R.layout.activity_balance_refund_result to ViewDataBinding.inflateInternal, and each bind
 * overload goes through ViewDataBinding.bind. The default component is filled in wherever the
 * caller gives none. Views arrive through the protected constructor and are fixed in final fields.
 * setVm is abstract, so assigning the model is left to a subclass.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityBalanceRefundResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRefundChannel;

  @NonNull
  public final LinearLayout llRefundAccount;

  @NonNull
  public final LinearLayout llRefundAmount;

  @NonNull
  public final LinearLayout llRefundChannel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvRefundAccount;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundChannel;

  @NonNull
  public final TextView tvRefundWithdraw;

  /**
   * Read by getVm; only a subclass's setVm writes it, and it is null until then.
   */
  @Bindable
  protected BalanceRefundViewModel mVm;

  /**
   * Arguments come in alphabetical order of field name, and a subclass must pass its views in
   * exactly this positional order; each is copied into its field with no check for null.
   */
  protected ActivityBalanceRefundResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRefundChannel, LinearLayout llRefundAccount,
      LinearLayout llRefundAmount, LinearLayout llRefundChannel, NestedScrollView scrollView,
      TextView tvRefundAccount, TextView tvRefundAmount, TextView tvRefundChannel,
      TextView tvRefundWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefundChannel = ivRefundChannel;
    this.llRefundAccount = llRefundAccount;
    this.llRefundAmount = llRefundAmount;
    this.llRefundChannel = llRefundChannel;
    this.scrollView = scrollView;
    this.tvRefundAccount = tvRefundAccount;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundChannel = tvRefundChannel;
    this.tvRefundWithdraw = tvRefundWithdraw;
  }

  public abstract void setVm(@Nullable BalanceRefundViewModel vm);

  /**
   * Returns the model last given to setVm, or null.
   */
  @Nullable
  public BalanceRefundViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached to
   * anything.
   */
  @NonNull
  public static ActivityBalanceRefundResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceRefundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceRefundResultBinding>inflateInternal(inflater, R.layout.activity_balance_refund_result, null, false, component);
  }

  /**
   * root receives the inflated tree only when it is non-null and attachToRoot is true.
   */
  @NonNull
  public static ActivityBalanceRefundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the overload above passes the default one here.
   */
  @NonNull
  @Deprecated
  public static ActivityBalanceRefundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceRefundResultBinding>inflateInternal(inflater, R.layout.activity_balance_refund_result, root, attachToRoot, component);
  }

  /**
   * Casts the binding found or created for view, so view should come from
   * activity_balance_refund_result.
   */
  @NonNull
  public static ActivityBalanceRefundResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBalanceRefundResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBalanceRefundResultBinding)bind(component, view, R.layout.activity_balance_refund_result);
  }
}
