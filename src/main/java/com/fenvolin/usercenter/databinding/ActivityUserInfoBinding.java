/*
 * Exposes the id'd views of the user info screen as public final fields, obtained by inflating
 * R.layout.activity_user_info or by binding a tree already inflated from it. The overloads without
 * a component delegate to the ones with one, passing DataBindingUtil's default component; those
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The subclass
 * constructor supplies every view, so the fields are assigned once and never change.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.activity_user_info: one field per view with an id.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSave;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbSecret;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvBindingStatus;

  @NonNull
  public final TextView tvPhone;

  /**
   * Parameters follow field-name order, not layout order, and a subclass must pass each view in
   * its matching position: the three TextViews (btSave, tvBindingStatus, tvPhone) and the three
   * RadioButtons share types, so swapping any two of them still compiles.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btSave, EditText etNickName, ImageView ivAvatar, RadioButton rbMan, RadioButton rbSecret, RadioButton rbWoman, RadioGroup rgSex, TextView tvBindingStatus, TextView tvPhone) {
    // _localFieldCount is the number of observable fields the subclass tracks; the base class
    // stores it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etNickName = etNickName;
    this.ivAvatar = ivAvatar;
    this.rbMan = rbMan;
    this.rbSecret = rbSecret;
    this.rbWoman = rbWoman;
    this.rgSex = rgSex;
    this.tvBindingStatus = tvBindingStatus;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root inflated from R.layout.activity_user_info; the cast depends on that.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
