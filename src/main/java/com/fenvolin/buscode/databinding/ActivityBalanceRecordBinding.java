/*
 * Binds the balance record layout, whose only referenced view is a scrolling view, and exposes a
 * BusCodeViewModel variable. The static inflate and bind overloads all resolve to
 * R.layout.activity_balance_record through ViewDataBinding, filling in the default component when
 * none is given. A subclass supplies the view through the constructor and decides what setVm does.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;
import com.fenvolin.buscode.viewmodel.BusCodeViewModel;

public abstract class ActivityBalanceRecordBinding extends ViewDataBinding {
  /**
   * The only view this binding holds; the implementing class fills it from slot 0, the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Read by getVm and written only through a subclass's setVm; it is null until then.
   */
  @Bindable
  protected BusCodeViewModel mVm;

  protected ActivityBalanceRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }

  public abstract void setVm(@Nullable BusCodeViewModel vm);

  @Nullable
  public BusCodeViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and nothing attached, using the default component.
   */
  @NonNull
  public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceRecordBinding>inflateInternal(inflater, R.layout.activity_balance_record, null, false, component);
  }

  /**
   * The tree joins root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the overload above passes the default one here.
   */
  @NonNull
  @Deprecated
  public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceRecordBinding>inflateInternal(inflater, R.layout.activity_balance_record, root, attachToRoot, component);
  }

  /**
   * Casts the binding found or created for view to this type, so view should come from
   * activity_balance_record.
   */
  @NonNull
  public static ActivityBalanceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBalanceRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBalanceRecordBinding)bind(component, view, R.layout.activity_balance_record);
  }
}
