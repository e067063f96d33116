/*
 * Gives a fragment typed access to the views of the fragment_card_audit layout: three EditText
 * inputs, a RecyclerView, and the image, text and container views around them. It declares no
 * bindable field and no setter, so it carries only view references. The static inflate and bind
 * overloads all pass the layout id to the data binding library. The library builds the concrete
 * subclass, which passes each view through the protected constructor into a final field.
 */
package com.fenvolin.buscode.databinding;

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

import com.fenvolin.buscode.R;

public abstract class FragmentCardAuditBinding extends ViewDataBinding {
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
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llExpressFee;

  @NonNull
  public final LinearLayout llFeeInfo;

  @NonNull
  public final LinearLayout llInsuranceFee;

  @NonNull
  public final LinearLayout llPayInfo;

  @NonNull
  public final LinearLayout llSecondArea;

  @NonNull
  public final LinearLayout llUploadTwo;

  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final TextView tvBookFee;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvInsuranceFee;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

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
   * Thirty-three views arrive in field order after _localFieldCount and are stored one to one
   * without checks. The signature and the subclass's argument list must therefore change together.
   */
  protected FragmentCardAuditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addOne, ImageView addThree, ImageView addTwo, ConstraintLayout clUploadOne,
      ConstraintLayout clUploadThree, ConstraintLayout clUploadTwo, EditText edtContactPhone,
      EditText edtIdNo, EditText edtName, ImageView ivAssistPhoto, ImageView ivAvatar,
      ImageView ivTRPPhoto, LinearLayout llBottom, LinearLayout llExpressFee,
      LinearLayout llFeeInfo, LinearLayout llInsuranceFee, LinearLayout llPayInfo,
      LinearLayout llSecondArea, LinearLayout llUploadTwo, RecyclerView rvPayChannel,
      TextView tvBookFee, TextView tvExpressFee, TextView tvIdType, TextView tvInsuranceFee,
      TextView tvNegative, TextView tvPositive, TextView tvServiceFeeTag, TextView tvUploadImgOne,
      TextView tvUploadImgThree, TextView tvUploadImgTwo, TextView tvUploadTitleOne,
      TextView tvUploadTitleThree, TextView tvUploadTitleTwo) {
    // The super constructor runs first and receives the component, the root view and the
    // observed-field count.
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
    this.llBottom = llBottom;
    this.llExpressFee = llExpressFee;
    this.llFeeInfo = llFeeInfo;
    this.llInsuranceFee = llInsuranceFee;
    this.llPayInfo = llPayInfo;
    this.llSecondArea = llSecondArea;
    this.llUploadTwo = llUploadTwo;
    this.rvPayChannel = rvPayChannel;
    this.tvBookFee = tvBookFee;
    this.tvExpressFee = tvExpressFee;
    this.tvIdType = tvIdType;
    this.tvInsuranceFee = tvInsuranceFee;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvServiceFeeTag = tvServiceFeeTag;
    this.tvUploadImgOne = tvUploadImgOne;
    this.tvUploadImgThree = tvUploadImgThree;
    this.tvUploadImgTwo = tvUploadImgTwo;
    this.tvUploadTitleOne = tvUploadTitleOne;
    this.tvUploadTitleThree = tvUploadTitleThree;
    this.tvUploadTitleTwo = tvUploadTitleTwo;
  }

  @NonNull
  public static FragmentCardAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true and a non-null root, the inflated view is
    // added to root, per LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_card_audit and returns the library's binding for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentCardAuditBinding>inflateInternal(inflater, R.layout.fragment_card_audit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's own root layout parameters are not resolved against a parent.
    return ViewDataBinding.<FragmentCardAuditBinding>inflateInternal(inflater, R.layout.fragment_card_audit, null, false, component);
  }

  @NonNull
  public static FragmentCardAuditBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardAuditBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind finds the binding for R.layout.fragment_card_audit, and the cast
    // narrows the ViewDataBinding it returns.
    return (FragmentCardAuditBinding)bind(component, view, R.layout.fragment_card_audit);
  }
}
