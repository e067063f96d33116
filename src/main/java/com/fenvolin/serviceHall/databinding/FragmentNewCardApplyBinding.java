/*
 * Holds typed references to the views of the fragment_new_card_apply layout, along with the static
 * ways to build or attach them. Callers use inflate to build the view tree and the binding in one
 * step, or bind to wrap a tree that already exists. Both routes go through ViewDataBinding with
 * this layout's id, which builds the concrete subclass; that subclass passes the views it found to
 * the protected constructor. Every field is final and set once there, so a binding points at the
 * same views for its whole lifetime.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.serviceHall.R;

/**
 * Abstract so that callers depend only on these view fields, while the subclass the library picks
 * from the layout id does the view lookup and any rebinding.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentNewCardApplyBinding extends ViewDataBinding {
  /**
   * Fields are ordered by name rather than by position in the layout, and the constructor
   * parameters use the same order. A subclass that passes two views of the same type in swapped
   * places still compiles but fills the wrong field.
   */
  @NonNull
  public final ImageView addOne;

  @NonNull
  public final ImageView addThree;

  @NonNull
  public final ImageView addTwo;

  @NonNull
  public final ConstraintLayout clUploadOne;

  @NonNull
  public final ConstraintLayout clUploadThree;

  @NonNull
  public final ConstraintLayout clUploadTwo;

  @NonNull
  public final EditText edtContactPhone;

  @NonNull
  public final EditText edtIdNo;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivAssistPhoto;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTRPPhoto;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llExpressFee;

  @NonNull
  public final LinearLayout llExpressOrSelf;

  @NonNull
  public final LinearLayout llInsuranceFee;

  @NonNull
  public final LinearLayout llSecondArea;

  @NonNull
  public final LinearLayout llSelfDate;

  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvBookFee;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvExpressInfo;

  @NonNull
  public final TextView tvExpressOrSelf;

  @NonNull
  public final TextView tvExpressPrompt;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvInsuranceFee;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSelfDateInfo;

  @NonNull
  public final TextView tvSelfDateTitle;

  @NonNull
  public final TextView tvServiceFeeTag;

  @NonNull
  public final TextView tvUploadImgOne;

  @NonNull
  public final TextView tvUploadImgThree;

  @NonNull
  public final TextView tvUploadImgTwo;

  @NonNull
  public final TextView tvUploadTitleOne;

  @NonNull
  public final TextView tvUploadTitleThree;

  @NonNull
  public final TextView tvUploadTitleTwo;

  /**
   * _localFieldCount is handed straight to ViewDataBinding as the number of observed fields. The
   * views arrive already cast and are stored unchecked, so the NonNull promise on each field holds
   * only if the caller passes a view found in the tree.
   */
  protected FragmentNewCardApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addOne, ImageView addThree, ImageView addTwo, ConstraintLayout clUploadOne,
      ConstraintLayout clUploadThree, ConstraintLayout clUploadTwo, EditText edtContactPhone,
      EditText edtIdNo, EditText edtName, ImageView ivAssistPhoto, ImageView ivAvatar,
      ImageView ivTRPPhoto, LinearLayout llAddress, LinearLayout llExpressFee,
      LinearLayout llExpressOrSelf, LinearLayout llInsuranceFee, LinearLayout llSecondArea,
      LinearLayout llSelfDate, RecyclerView rvPayChannel, TextView tvAddressTitle,
      TextView tvBookFee, TextView tvExpressFee, TextView tvExpressInfo, TextView tvExpressOrSelf,
      TextView tvExpressPrompt, TextView tvIdType, TextView tvInsuranceFee, TextView tvNegative,
      TextView tvPositive, TextView tvSelfDateInfo, TextView tvSelfDateTitle,
      TextView tvServiceFeeTag, TextView tvUploadImgOne, TextView tvUploadImgThree,
      TextView tvUploadImgTwo, TextView tvUploadTitleOne, TextView tvUploadTitleThree,
      TextView tvUploadTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOne = addOne;
    this.addThree = addThree;
    this.addTwo = addTwo;
    this.clUploadOne = clUploadOne;
    this.clUploadThree = clUploadThree;
    this.clUploadTwo = clUploadTwo;
    this.edtContactPhone = edtContactPhone;
    this.edtIdNo = edtIdNo;
    this.edtName = edtName;
    this.ivAssistPhoto = ivAssistPhoto;
    this.ivAvatar = ivAvatar;
    this.ivTRPPhoto = ivTRPPhoto;
    this.llAddress = llAddress;
    this.llExpressFee = llExpressFee;
    this.llExpressOrSelf = llExpressOrSelf;
    this.llInsuranceFee = llInsuranceFee;
    this.llSecondArea = llSecondArea;
    this.llSelfDate = llSelfDate;
    this.rvPayChannel = rvPayChannel;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBookFee = tvBookFee;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressInfo = tvExpressInfo;
    this.tvExpressOrSelf = tvExpressOrSelf;
    this.tvExpressPrompt = tvExpressPrompt;
    this.tvIdType = tvIdType;
    this.tvInsuranceFee = tvInsuranceFee;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSelfDateInfo = tvSelfDateInfo;
    this.tvSelfDateTitle = tvSelfDateTitle;
    this.tvServiceFeeTag = tvServiceFeeTag;
    this.tvUploadImgOne = tvUploadImgOne;
    this.tvUploadImgThree = tvUploadImgThree;
    this.tvUploadImgTwo = tvUploadImgTwo;
    this.tvUploadTitleOne = tvUploadTitleOne;
    this.tvUploadTitleThree = tvUploadTitleThree;
    this.tvUploadTitleTwo = tvUploadTitleTwo;
  }

  @NonNull
  public static FragmentNewCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which is null unless the app set one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_new_card_apply through the library. As with LayoutInflater, when
    // attachToRoot is false the parent only supplies layout parameters and the new tree is
    // returned unattached.
    return ViewDataBinding.<FragmentNewCardApplyBinding>inflateInternal(inflater, R.layout.fragment_new_card_apply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCardApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCardApplyBinding>inflateInternal(inflater, R.layout.fragment_new_card_apply, null, false, component);
  }

  public static FragmentNewCardApplyBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout; the library checks the root's
    // layout tag and fails for a view from elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCardApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is what that tag is matched against. The cast is needed because the base bind
    // returns a plain ViewDataBinding.
    return (FragmentNewCardApplyBinding)bind(component, view, R.layout.fragment_new_card_apply);
  }
}
