/*
 * Holds typed references to the views of the fragment_new_hope_card_apply layout, along with the
 * static ways to create or attach them. The view set overlaps the new-card-apply form, but it has
 * two upload slots instead of three. It adds school and class name inputs, a gender row, and a
 * recharge section with a RadioGroup of two buttons and a RecyclerView of amounts. inflate builds
 * the tree and binding together, while bind wraps a tree that exists. Both go through
 * ViewDataBinding with this layout's id, which constructs the concrete subclass that passes the
 * found views to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.serviceHall.R;

/**
 * Abstract so callers see only the view fields; the subclass the library selects by layout id does
 * the lookup and any rebinding.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentNewHopeCardApplyBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name, not by layout position, and every one is final and non-null once
   * constructed. Swapping two same-typed views in the subclass call would compile yet point a
   * field at the wrong widget.
   */
  @NonNull
  public final ImageView addOne;

  @NonNull
  public final ImageView addTwo;

  @NonNull
  public final ConstraintLayout clUploadOne;

  @NonNull
  public final ConstraintLayout clUploadTwo;

  @NonNull
  public final EditText edtClassName;

  @NonNull
  public final EditText edtContactPhone;

  @NonNull
  public final EditText edtIdNo;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtSchoolName;

  @NonNull
  public final ImageView ivAssistPhoto;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llExpressFee;

  @NonNull
  public final LinearLayout llExpressOrSelf;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llInsuranceFee;

  @NonNull
  public final LinearLayout llRechargeInfo;

  @NonNull
  public final LinearLayout llSelfDate;

  /**
   * Exposed together with rbRechargeDisable and rbRechargeEnable, so callers can read the checked
   * id from the group or act on a button directly. The binding stores no selection state itself.
   */
  @NonNull
  public final RadioGroup radioGroupRecharge;

  @NonNull
  public final RadioButton rbRechargeDisable;

  @NonNull
  public final RadioButton rbRechargeEnable;

  @NonNull
  public final RecyclerView rvPayChannel;

  /**
   * A separate list from rvPayChannel, so the two keep their own adapters and scroll state.
   */
  @NonNull
  public final RecyclerView rvRechargeAmount;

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
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderTitle;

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
  public final TextView tvUploadImgOne;

  @NonNull
  public final TextView tvUploadImgTwo;

  @NonNull
  public final TextView tvUploadTitleOne;

  @NonNull
  public final TextView tvUploadTitleTwo;

  /**
   * Parameters follow the same name order as the fields, so the subclass must pass each cast view
   * in exactly this sequence. _localFieldCount is the observed-field count, handed to the base
   * class untouched.
   */
  protected FragmentNewHopeCardApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addOne, ImageView addTwo,
      ConstraintLayout clUploadOne, ConstraintLayout clUploadTwo, EditText edtClassName,
      EditText edtContactPhone, EditText edtIdNo, EditText edtName, EditText edtSchoolName,
      ImageView ivAssistPhoto, ImageView ivAvatar, LinearLayout llAddress,
      LinearLayout llExpressFee, LinearLayout llExpressOrSelf, LinearLayout llGender,
      LinearLayout llInsuranceFee, LinearLayout llRechargeInfo, LinearLayout llSelfDate,
      RadioGroup radioGroupRecharge, RadioButton rbRechargeDisable, RadioButton rbRechargeEnable,
      RecyclerView rvPayChannel, RecyclerView rvRechargeAmount, TextView tvAddressTitle,
      TextView tvBookFee, TextView tvExpressFee, TextView tvExpressInfo, TextView tvExpressOrSelf,
      TextView tvExpressPrompt, TextView tvGender, TextView tvGenderTitle, TextView tvInsuranceFee,
      TextView tvNegative, TextView tvPositive, TextView tvSelfDateInfo, TextView tvSelfDateTitle,
      TextView tvUploadImgOne, TextView tvUploadImgTwo, TextView tvUploadTitleOne,
      TextView tvUploadTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOne = addOne;
    this.addTwo = addTwo;
    this.clUploadOne = clUploadOne;
    this.clUploadTwo = clUploadTwo;
    this.edtClassName = edtClassName;
    this.edtContactPhone = edtContactPhone;
    this.edtIdNo = edtIdNo;
    this.edtName = edtName;
    this.edtSchoolName = edtSchoolName;
    this.ivAssistPhoto = ivAssistPhoto;
    this.ivAvatar = ivAvatar;
    this.llAddress = llAddress;
    this.llExpressFee = llExpressFee;
    this.llExpressOrSelf = llExpressOrSelf;
    this.llGender = llGender;
    this.llInsuranceFee = llInsuranceFee;
    this.llRechargeInfo = llRechargeInfo;
    this.llSelfDate = llSelfDate;
    this.radioGroupRecharge = radioGroupRecharge;
    this.rbRechargeDisable = rbRechargeDisable;
    this.rbRechargeEnable = rbRechargeEnable;
    this.rvPayChannel = rvPayChannel;
    this.rvRechargeAmount = rvRechargeAmount;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBookFee = tvBookFee;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressInfo = tvExpressInfo;
    this.tvExpressOrSelf = tvExpressOrSelf;
    this.tvExpressPrompt = tvExpressPrompt;
    this.tvGender = tvGender;
    this.tvGenderTitle = tvGenderTitle;
    this.tvInsuranceFee = tvInsuranceFee;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSelfDateInfo = tvSelfDateInfo;
    this.tvSelfDateTitle = tvSelfDateTitle;
    this.tvUploadImgOne = tvUploadImgOne;
    this.tvUploadImgTwo = tvUploadImgTwo;
    this.tvUploadTitleOne = tvUploadTitleOne;
    this.tvUploadTitleTwo = tvUploadTitleTwo;
  }

  @NonNull
  public static FragmentNewHopeCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHopeCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_new_hope_card_apply. attachToRoot decides whether the tree is added to
    // root, and root, when given, supplies the layout parameters.
    return ViewDataBinding.<FragmentNewHopeCardApplyBinding>inflateInternal(inflater, R.layout.fragment_new_hope_card_apply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHopeCardApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHopeCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached and sized by no container.
    return ViewDataBinding.<FragmentNewHopeCardApplyBinding>inflateInternal(inflater, R.layout.fragment_new_hope_card_apply, null, false, component);
  }

  public static FragmentNewHopeCardApplyBinding bind(@NonNull View view) {
    // Wraps an existing tree; the view has to be the root inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHopeCardApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library reject a view whose layout tag belongs to another layout. The
    // cast narrows the plain ViewDataBinding result.
    return (FragmentNewHopeCardApplyBinding)bind(component, view, R.layout.fragment_new_hope_card_apply);
  }
}
