/*
 * Exposes each id-bearing view of R.layout.activity_formalities_details as a public final field
 * and offers static ways to get an instance, either by inflating the layout or by attaching to a
 * view already inflated from it. The fields are filled once in the protected constructor, which a
 * subclass calls with views it has already located, so the parameter order is a contract with that
 * caller. The inflate overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads. Those overloads
 * all end in ViewDataBinding.inflateInternal with this layout's id.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.activity_formalities_details: one final field per view with an id.
 */
public abstract class ActivityFormalitiesDetailsBinding extends ViewDataBinding {
  /**
   * ActivityFormalitiesDetailsBindingImpl fills this from bindings[38], the slot its table assigns
   * to cl_positive.
   */
  @NonNull
  public final ConstraintLayout clPositive;

  @NonNull
  public final ConstraintLayout clStatusContainer;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llExpressFee;

  @NonNull
  public final LinearLayout llInsuranceFee;

  @NonNull
  public final LinearLayout llRechargeAmount;

  @NonNull
  public final LinearLayout llSelfDate;

  @NonNull
  public final LinearLayout llUncompletedBtnContainer;

  /**
   * Filled from bindings[39], the slot of the pay id in the Impl's table, cast to TextView.
   */
  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvBookFee;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvExpressInfo;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvExpressOrSelf;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvInsuranceFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderChannel;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderTimestamp;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayOrderNo;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvSelfDateInfo;

  @NonNull
  public final TextView tvServiceFeeTag;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters arrive in the order the fields are declared, not in layout slot order.
   * ActivityFormalitiesDetailsBindingImpl therefore passes bindings[38] first and bindings[3]
   * last. Adding, removing or reordering a parameter means editing that call to match.
   * _localFieldCount is the number of observed fields, and that caller passes 0.
   */
  protected ActivityFormalitiesDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPositive, ConstraintLayout clStatusContainer, ImageView ivCopy, ImageView ivStatus, LinearLayout llBaseInfo, LinearLayout llExpressFee, LinearLayout llInsuranceFee, LinearLayout llRechargeAmount, LinearLayout llSelfDate, LinearLayout llUncompletedBtnContainer, TextView pay, TextView tvAddressTitle, TextView tvBookFee, TextView tvCardType, TextView tvContactPhone, TextView tvCountDownTime, TextView tvCreateTime, TextView tvExpand, TextView tvExpressFee, TextView tvExpressInfo, TextView tvExpressNo, TextView tvExpressOrSelf, TextView tvIdNo, TextView tvIdType, TextView tvInsuranceFee, TextView tvName, TextView tvNegative, TextView tvOrderAmount, TextView tvOrderChannel, TextView tvOrderId, TextView tvOrderTimestamp, TextView tvPayAmount, TextView tvPayOrderNo, TextView tvPayStatus, TextView tvPrompt, TextView tvRechargeAmount, TextView tvSelfDateInfo, TextView tvServiceFeeTag, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPositive = clPositive;
    this.clStatusContainer = clStatusContainer;
    this.ivCopy = ivCopy;
    this.ivStatus = ivStatus;
    this.llBaseInfo = llBaseInfo;
    this.llExpressFee = llExpressFee;
    this.llInsuranceFee = llInsuranceFee;
    this.llRechargeAmount = llRechargeAmount;
    this.llSelfDate = llSelfDate;
    this.llUncompletedBtnContainer = llUncompletedBtnContainer;
    this.pay = pay;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBookFee = tvBookFee;
    this.tvCardType = tvCardType;
    this.tvContactPhone = tvContactPhone;
    this.tvCountDownTime = tvCountDownTime;
    this.tvCreateTime = tvCreateTime;
    this.tvExpand = tvExpand;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressInfo = tvExpressInfo;
    this.tvExpressNo = tvExpressNo;
    this.tvExpressOrSelf = tvExpressOrSelf;
    this.tvIdNo = tvIdNo;
    this.tvIdType = tvIdType;
    this.tvInsuranceFee = tvInsuranceFee;
    this.tvName = tvName;
    this.tvNegative = tvNegative;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderChannel = tvOrderChannel;
    this.tvOrderId = tvOrderId;
    this.tvOrderTimestamp = tvOrderTimestamp;
    this.tvPayAmount = tvPayAmount;
    this.tvPayOrderNo = tvPayOrderNo;
    this.tvPayStatus = tvPayStatus;
    this.tvPrompt = tvPrompt;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvSelfDateInfo = tvSelfDateInfo;
    this.tvServiceFeeTag = tvServiceFeeTag;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityFormalitiesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated tree is added to root.
    // Otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormalitiesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument twin, passing this layout's id so the
    // binding matched to that id is created.
    return ViewDataBinding.<ActivityFormalitiesDetailsBinding>inflateInternal(inflater, R.layout.activity_formalities_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFormalitiesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormalitiesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and its layout_
    // attributes have no parent to resolve against, so the caller must place it.
    return ViewDataBinding.<ActivityFormalitiesDetailsBinding>inflateInternal(inflater, R.layout.activity_formalities_details, null, false, component);
  }

  public static ActivityFormalitiesDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from R.layout.activity_formalities_details, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFormalitiesDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding made for this layout id is of this type, as
    // ActivityFormalitiesDetailsBindingImpl is.
    return (ActivityFormalitiesDetailsBinding)bind(component, view, R.layout.activity_formalities_details);
  }
}
