/*
 * Typed access to the fragment_line_plan layout: a FrameLayout content area, a LinePlanHeaderView,
 * and a bindable LinePlanViewModel kept in mVm. inflate builds the view tree and bind wraps an
 * existing one. Each overload reaches a ViewDataBinding helper with R.layout.fragment_line_plan,
 * and the non-deprecated overloads supply DataBindingUtil's default component. How setVm stores
 * the view model is decided by the concrete subclass.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.viewmodel.LinePlanViewModel;
import com.fenvolin.buslineplan.widget.LinePlanHeaderView;

public abstract class FragmentLinePlanBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final LinePlanHeaderView headerView;

  /**
   * Returned as-is by getVm, so it is null until setVm is called.
   */
  @Bindable
  protected LinePlanViewModel mVm;

  /**
   * Both view references are final and fixed for the lifetime of the binding.
   */
  protected FragmentLinePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContent, LinePlanHeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContent = frContent;
    this.headerView = headerView;
  }

  public abstract void setVm(@Nullable LinePlanViewModel Vm);

  @Nullable
  public LinePlanViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLinePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null. In that case the tree is not attached and the top view's layout parameters
    // are not applied.
    return ViewDataBinding.<FragmentLinePlanBinding>inflateInternal(inflater, R.layout.fragment_line_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller decides where the view goes.
    return ViewDataBinding.<FragmentLinePlanBinding>inflateInternal(inflater, R.layout.fragment_line_plan, null, false, component);
  }

  public static FragmentLinePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this type.
    return (FragmentLinePlanBinding)bind(component, view, R.layout.fragment_line_plan);
  }
}
