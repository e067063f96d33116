/*
 * Gives typed access to five views of activity_message_list: a ConstraintLayout, a RecyclerView,
 * two TextViews and a plain View. The binding is built by inflating that layout or wrapping an
 * existing view. Every overload lacking a component argument uses DataBindingUtil's default
 * component and forwards to a deprecated overload, which passes the layout id to ViewDataBinding.
 */
package com.fenvolin.shiyanbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.shiyanbus.R;

/**
 * Binding for R.layout.activity_message_list: one final reference per view that has an id.
 */
public abstract class ActivityMessageListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelector;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvPayMessage;

  @NonNull
  public final TextView tvProcessMessage;

  /**
   * Typed as View, so callers see no widget-specific methods on it.
   */
  @NonNull
  public final View vIndicator;

  /**
   * Views arrive in field-name order, not slot order; the subclass maps slots to these parameters.
   */
  protected ActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clSelector, RecyclerView rvList, TextView tvPayMessage, TextView tvProcessMessage, View vIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelector = clSelector;
    this.rvList = rvList;
    this.tvPayMessage = tvPayMessage;
    this.tvProcessMessage = tvProcessMessage;
    this.vIndicator = vIndicator;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's root and attach flag; the other inflate overloads fix them to null and
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new view is detached and its root layout params are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, null, false, component);
  }

  /**
   * Wraps a view that was inflated from activity_message_list, using the default component.
   */
  public static ActivityMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageListBinding)bind(component, view, R.layout.activity_message_list);
  }
}
