/*
 * Declares thirty-three typed view references for R.layout.activity_apply_reissue_card, plus the
 * static inflate and bind entry points. The constructor is the only place the public final fields
 * are set, so a subclass must supply every view up front. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with this
 * layout id. Unless a component is passed, they use DataBindingUtil's default component. The class
 * holds references only and never reads or writes view content.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.activity_apply_reissue_card: one final field per view with an id.
 */
public abstract class ActivityApplyReissueCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAssistPhoto;

  @NonNull
  public final ConstraintLayout clUploadAvatar;

  /**
   * The only EditText in this binding, so it is the single field whose text the user can type
   * into.
   */
  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivAssistPhoto;

  @NonNull
  public final ImageView ivAssistPhotoMask;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarMask;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llExpressFee;

  @NonNull
  public final LinearLayout llExpressOrSelf;

  @NonNull
  public final LinearLayout llHopeCardRecharge;

  @NonNull
  public final LinearLayout llRechargeInfo;

  @NonNull
  public final LinearLayout llSelfDate;

  /**
   * The group and its two RadioButtons are separate fields. Nothing here tracks the checked state,
   * so it has to be read from the views themselves.
   */
  @NonNull
  public final RadioGroup radioGroupRecharge;

  /**
   * Alphabetical order puts Disable before Enable. The Impl therefore passes slot 17 here and slot
   * 16 to rbRechargeEnable, the reverse of their layout order.
   */
  @NonNull
  public final RadioButton rbRechargeDisable;

  @NonNull
  public final RadioButton rbRechargeEnable;

  /**
   * The only RecyclerView here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRechargeAmount;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvBookFee;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvExpressInfo;

  @NonNull
  public final TextView tvExpressOrSelf;

  @NonNull
  public final TextView tvExpressPrompt;

  @NonNull
  public final TextView tvLostTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSelfDateInfo;

  @NonNull
  public final TextView tvServiceFeeTag;

  /**
   * Last field and last constructor parameter. With 33 views, the Impl's array has 34 slots, the
   * extra one being the root.
   */
  @NonNull
  public final TextView tvUploadAvatarPrompt;

  /**
   * Argument order is alphabetical by field name and must match the Impl's casts one for one.
   * Adding a view to the layout shifts every later parameter, so this constructor and the Impl
   * must change together.
   */
  protected ActivityApplyReissueCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAssistPhoto, ConstraintLayout clUploadAvatar, EditText edtPhone, ImageView ivAssistPhoto, ImageView ivAssistPhotoMask, ImageView ivAvatar, ImageView ivAvatarMask, LinearLayout llAddress, LinearLayout llBaseInfo, LinearLayout llExpressFee, LinearLayout llExpressOrSelf, LinearLayout llHopeCardRecharge, LinearLayout llRechargeInfo, LinearLayout llSelfDate, RadioGroup radioGroupRecharge, RadioButton rbRechargeDisable, RadioButton rbRechargeEnable, RecyclerView rvRechargeAmount, TextView tvAddressTitle, TextView tvBookFee, TextView tvCardNo, TextView tvExpand, TextView tvExpressFee, TextView tvExpressInfo, TextView tvExpressOrSelf, TextView tvExpressPrompt, TextView tvLostTime, TextView tvName, TextView tvNegative, TextView tvPositive, TextView tvSelfDateInfo, TextView tvServiceFeeTag, TextView tvUploadAvatarPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAssistPhoto = clAssistPhoto;
    this.clUploadAvatar = clUploadAvatar;
    this.edtPhone = edtPhone;
    this.ivAssistPhoto = ivAssistPhoto;
    this.ivAssistPhotoMask = ivAssistPhotoMask;
    this.ivAvatar = ivAvatar;
    this.ivAvatarMask = ivAvatarMask;
    this.llAddress = llAddress;
    this.llBaseInfo = llBaseInfo;
    this.llExpressFee = llExpressFee;
    this.llExpressOrSelf = llExpressOrSelf;
    this.llHopeCardRecharge = llHopeCardRecharge;
    this.llRechargeInfo = llRechargeInfo;
    this.llSelfDate = llSelfDate;
    this.radioGroupRecharge = radioGroupRecharge;
    this.rbRechargeDisable = rbRechargeDisable;
    this.rbRechargeEnable = rbRechargeEnable;
    this.rvRechargeAmount = rvRechargeAmount;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBookFee = tvBookFee;
    this.tvCardNo = tvCardNo;
    this.tvExpand = tvExpand;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressInfo = tvExpressInfo;
    this.tvExpressOrSelf = tvExpressOrSelf;
    this.tvExpressPrompt = tvExpressPrompt;
    this.tvLostTime = tvLostTime;
    this.tvName = tvName;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSelfDateInfo = tvSelfDateInfo;
    this.tvServiceFeeTag = tvServiceFeeTag;
    this.tvUploadAvatarPrompt = tvUploadAvatarPrompt;
  }

  @NonNull
  public static ActivityApplyReissueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyReissueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller attaches the
    // returned root itself.
    return ViewDataBinding.<ActivityApplyReissueCardBinding>inflateInternal(inflater, R.layout.activity_apply_reissue_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyReissueCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for callers with no parent view at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyReissueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<ActivityApplyReissueCardBinding>inflateInternal(inflater, R.layout.activity_apply_reissue_card, null, false, component);
  }

  /**
   * Binds a tree that is already inflated instead of creating a new one.
   */
  public static ActivityApplyReissueCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyReissueCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.activity_apply_reissue_card, the
    // layout id passed here.
    return (ActivityApplyReissueCardBinding)bind(component, view, R.layout.activity_apply_reissue_card);
  }
}
