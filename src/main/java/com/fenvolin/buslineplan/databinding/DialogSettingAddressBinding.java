/*
 * Holds typed references to the views of the dialog_setting_address layout and the bindable
 * CommonlyAddress item that the dialog displays. Callers get an instance from an inflate overload,
 * which builds the view tree, or from bind, which wraps a view that already exists. Every overload
 * ends in a ViewDataBinding helper called with R.layout.dialog_setting_address. Storing the item
 * and pushing its text into the views is left to the concrete subclass's setItem.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.model.CommonlyAddress;

public abstract class DialogSettingAddressBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llAddressDelete;

  @NonNull
  public final LinearLayout llAddressEdit;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeAddress;

  @Bindable
  protected CommonlyAddress mItem;

  /**
   * Each view reference is final and assigned once here. The subclass passes them by position, so
   * two views of the same type put in swapped order would still compile but be wired to the wrong
   * fields.
   */
  protected DialogSettingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivHome, LinearLayout llAddressDelete, LinearLayout llAddressEdit,
      TextView tvHome, TextView tvHomeAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHome = ivHome;
    this.llAddressDelete = llAddressDelete;
    this.llAddressEdit = llAddressEdit;
    this.tvHome = tvHome;
    this.tvHomeAddress = tvHomeAddress;
  }

  /**
   * The concrete implementation stores the value and schedules a rebind. A null item makes the
   * rebind pass null text to both text views.
   */
  public abstract void setItem(@Nullable CommonlyAddress Item);

  @Nullable
  public CommonlyAddress getItem() {
    return mItem;
  }

  @NonNull
  public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. With a null root the layout
    // parameters of the top view are not applied by LayoutInflater.
    return ViewDataBinding.<DialogSettingAddressBinding>inflateInternal(inflater, R.layout.dialog_setting_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the tree unattached, for callers that add the view
    // themselves, such as a dialog.
    return ViewDataBinding.<DialogSettingAddressBinding>inflateInternal(inflater, R.layout.dialog_setting_address, null, false, component);
  }

  public static DialogSettingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns a general ViewDataBinding for this layout id, which is narrowed to this
    // type here.
    return (DialogSettingAddressBinding)bind(component, view, R.layout.dialog_setting_address);
  }
}
