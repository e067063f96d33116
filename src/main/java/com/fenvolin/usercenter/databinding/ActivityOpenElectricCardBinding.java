/*
 * Holds typed references to the views of the open-electric-card layout and offers static factories
 * that either inflate that layout or wrap a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their sibling. The
 * component-taking overloads give the layout id to ViewDataBinding, which builds the concrete
 * subclass, and that subclass's constructor fills the final fields.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.activity_open_electric_card: one field per view with an id.
 */
public abstract class ActivityOpenElectricCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtCardNo;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only subclasses call this. Each view argument is stored once in its final field, and
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
   */
  protected ActivityOpenElectricCardBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtCardNo, EditText edtName, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCardNo = edtCardNo;
    this.edtName = edtName;
    this.tvConfirm = tvConfirm;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters for the new root view.
   */
  @NonNull
  public static ActivityOpenElectricCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenElectricCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenElectricCardBinding>inflateInternal(inflater, R.layout.activity_open_electric_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenElectricCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the root view gets no layout parameters from
   * a container and the caller must add it to a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenElectricCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenElectricCardBinding>inflateInternal(inflater, R.layout.activity_open_electric_card, null, false, component);
  }

  public static ActivityOpenElectricCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated. The cast matches because the lookup is keyed on
   * R.layout.activity_open_electric_card.
   */
  @Deprecated
  public static ActivityOpenElectricCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpenElectricCardBinding)bind(component, view, R.layout.activity_open_electric_card);
  }
}
