/*
 * Gives the add-address form's views as public final fields, filled once through the subclass
 * constructor: the name, phone, area and address fields, the area mask, the locate and save
 * buttons and the default-address switch. The static inflate and bind overloads resolve through
 * ViewDataBinding with R.layout.activity_add_address. They pass
 * DataBindingUtil.getDefaultComponent() where no component is named. No variable is declared, so
 * there is no getter or setter.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.activity_add_address: one final field per view with an id.
 */
public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLocate;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtArea;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final EditText edtUserPhone;

  @NonNull
  public final SwitchCompat switchDefaultAddress;

  @NonNull
  public final View vAreaMask;

  /**
   * Four EditTexts and two TextViews arrive by position; swapping two of the same type compiles
   * but wires the wrong view to a field.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnLocate, TextView btnSave, EditText edtAddress, EditText edtArea, EditText edtUserName, EditText edtUserPhone, SwitchCompat switchDefaultAddress, View vAreaMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocate = btnLocate;
    this.btnSave = btnSave;
    this.edtAddress = edtAddress;
    this.edtArea = edtArea;
    this.edtUserName = edtUserName;
    this.edtUserPhone = edtUserPhone;
    this.switchDefaultAddress = switchDefaultAddress;
    this.vAreaMask = vAreaMask;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the form to root; false leaves it detached, with root only supplying
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the result is unattached.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the mapper resolves for this layout id.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
