/*
 * Gives typed, final access to each view of the activity_employee_card_detail layout, so callers
 * read views as fields instead of looking them up by id. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, while the bind overloads wrap a view tree that
 * already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract and its constructor only stores the
 * views it is handed, so a subclass must locate those views and pass them in the declared
 * parameter order.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Each view field is final and assigned once in the constructor, so its reference stays fixed for
 * the life of the binding.
 */
public abstract class ActivityEmployeeCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView auditStatus;

  @NonNull
  public final ImageView bgCardType;

  @NonNull
  public final TextView btnAudit;

  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final FrameLayout flCard;

  @NonNull
  public final ImageView ivIdNo;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llBindDevice;

  @NonNull
  public final LinearLayout llCardDetail;

  @NonNull
  public final LinearLayout llCardNo;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llIdNo;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tagCardNo;

  @NonNull
  public final TextView tagGender;

  @NonNull
  public final TextView tagIdNo;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView tvAnnualAuditStatus;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriodOfValidity;

  @NonNull
  public final TextView tvPhysicalCardNo;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView vTopBg;

  /**
   * Parameters are positional: a subclass that swaps two arguments of the same type compiles but
   * binds the wrong view, for example tvName and tvGender.
   */
  protected ActivityEmployeeCardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView auditStatus, ImageView bgCardType, TextView btnAudit,
      ConstraintLayout clTopContainer, FrameLayout flCard, ImageView ivIdNo, ImageView ivReturn,
      LinearLayout llBindDevice, LinearLayout llCardDetail, LinearLayout llCardNo,
      LinearLayout llGender, LinearLayout llIdNo, LinearLayout llName, TextView tagCardNo,
      TextView tagGender, TextView tagIdNo, TextView tagName, TextView tvAnnualAuditStatus,
      TextView tvAuditStatus, TextView tvCardName, TextView tvCardNo, TextView tvGender,
      TextView tvIdNo, TextView tvName, TextView tvPeriodOfValidity, TextView tvPhysicalCardNo,
      TextView tvRemainCount, TextView tvTips, ImageView vTopBg) {
    // The superclass constructor must run before any field assignment; it records the component,
    // the root view and the count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.auditStatus = auditStatus;
    this.bgCardType = bgCardType;
    this.btnAudit = btnAudit;
    this.clTopContainer = clTopContainer;
    this.flCard = flCard;
    this.ivIdNo = ivIdNo;
    this.ivReturn = ivReturn;
    this.llBindDevice = llBindDevice;
    this.llCardDetail = llCardDetail;
    this.llCardNo = llCardNo;
    this.llGender = llGender;
    this.llIdNo = llIdNo;
    this.llName = llName;
    this.tagCardNo = tagCardNo;
    this.tagGender = tagGender;
    this.tagIdNo = tagIdNo;
    this.tagName = tagName;
    this.tvAnnualAuditStatus = tvAnnualAuditStatus;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
    this.tvGender = tvGender;
    this.tvIdNo = tvIdNo;
    this.tvName = tvName;
    this.tvPeriodOfValidity = tvPeriodOfValidity;
    this.tvPhysicalCardNo = tvPhysicalCardNo;
    this.tvRemainCount = tvRemainCount;
    this.tvTips = tvTips;
    this.vTopBg = vTopBg;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root is used only for
   * layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static ActivityEmployeeCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmployeeCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here fixes which layout is inflated; the binding for that layout is
    // created and returned as this type.
    return ViewDataBinding.<ActivityEmployeeCardDetailBinding>inflateInternal(inflater, R.layout.activity_employee_card_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmployeeCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null root and attachToRoot false, so the returned root view is
    // detached and must be added to a parent by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmployeeCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root means the layout parameters declared on the layout's root element are
    // not applied until the view is added to a parent.
    return ViewDataBinding.<ActivityEmployeeCardDetailBinding>inflateInternal(inflater, R.layout.activity_employee_card_detail, null, false, component);
  }

  /**
   * Use when the view was already inflated from this layout, for example by setContentView; the
   * default component is supplied.
   */
  public static ActivityEmployeeCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmployeeCardDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass lookup is keyed by this layout id; the result is cast to this type, so the
    // view must come from the matching layout.
    return (ActivityEmployeeCardDetailBinding)bind(component, view, R.layout.activity_employee_card_detail);
  }
}
