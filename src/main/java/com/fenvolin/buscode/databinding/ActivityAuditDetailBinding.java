/*
 * Gives typed access to the 29 id'd views of activity_audit_detail through public final fields
 * that the concrete subclass fills once, in its constructor. The static entry points either
 * inflate the layout or bind to a view that already has it. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those pass the layout
 * id to ViewDataBinding.inflateInternal or bind and cast the result to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;

/**
 * Binding for R.layout.activity_audit_detail: one final reference per view that has an id.
 */
public abstract class ActivityAuditDetailBinding extends ViewDataBinding {
  /**
   * Fields are declared in name order, and the constructor takes them in that same order; a
   * subclass relies on this to know which argument fills which field.
   */
  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clStatusContainer;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llBaseInfoTag;

  @NonNull
  public final LinearLayout llInsuranceFee;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llUncompletedBtnContainer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDetailCardNo;

  @NonNull
  public final TextView tvExamineTime;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvInsuranceFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderChannel;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTimestamp;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayMonthCount;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvValidDate;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the concrete
   * subclass passes 0. Each view argument is stored as given, with no null or type check here.
   */
  protected ActivityAuditDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPay, ConstraintLayout clStatusContainer, ImageView ivStatus, LinearLayout llBaseInfo, LinearLayout llBaseInfoTag, LinearLayout llInsuranceFee, LinearLayout llOrderInfo, LinearLayout llUncompletedBtnContainer, TextView tvBack, TextView tvCancelOrder, TextView tvCardNo, TextView tvCountDownTime, TextView tvCreateTime, TextView tvDetailCardNo, TextView tvExamineTime, TextView tvExpand, TextView tvIdNo, TextView tvInsuranceFee, TextView tvName, TextView tvOrderAmount, TextView tvOrderChannel, TextView tvOrderId, TextView tvOrderStatus, TextView tvOrderTimestamp, TextView tvPayAmount, TextView tvPayMonthCount, TextView tvPrompt, TextView tvStatus, TextView tvValidDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPay = clPay;
    this.clStatusContainer = clStatusContainer;
    this.ivStatus = ivStatus;
    this.llBaseInfo = llBaseInfo;
    this.llBaseInfoTag = llBaseInfoTag;
    this.llInsuranceFee = llInsuranceFee;
    this.llOrderInfo = llOrderInfo;
    this.llUncompletedBtnContainer = llUncompletedBtnContainer;
    this.tvBack = tvBack;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCardNo = tvCardNo;
    this.tvCountDownTime = tvCountDownTime;
    this.tvCreateTime = tvCreateTime;
    this.tvDetailCardNo = tvDetailCardNo;
    this.tvExamineTime = tvExamineTime;
    this.tvExpand = tvExpand;
    this.tvIdNo = tvIdNo;
    this.tvInsuranceFee = tvInsuranceFee;
    this.tvName = tvName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderChannel = tvOrderChannel;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTimestamp = tvOrderTimestamp;
    this.tvPayAmount = tvPayAmount;
    this.tvPayMonthCount = tvPayMonthCount;
    this.tvPrompt = tvPrompt;
    this.tvStatus = tvStatus;
    this.tvValidDate = tvValidDate;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * params for the layout's top element.
   */
  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_audit_detail ties this binding to one layout; inflateInternal returns the
    // binding it creates for that layout, typed by the explicit type argument.
    return ViewDataBinding.<ActivityAuditDetailBinding>inflateInternal(inflater, R.layout.activity_audit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's top element have no container to
    // resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditDetailBinding>inflateInternal(inflater, R.layout.activity_audit_detail, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere; the view passed in is expected to be the top view of
   * activity_audit_detail.
   */
  public static ActivityAuditDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for this layout id is an
    // ActivityAuditDetailBinding.
    return (ActivityAuditDetailBinding)bind(component, view, R.layout.activity_audit_detail);
  }
}
