/*
 * Gives typed access to the image and text views of the item_home_fun_area layout, and inflates or
 * binds that layout. Each inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.item_home_fun_area. The overloads without a component pass DataBindingUtil's default
 * component. The subclass ItemHomeFunAreaBindingImpl hands the located views to the protected
 * constructor, which stores them in the two final fields.
 */
package com.fenvolin.shiyanbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.shiyanbus.R;

/**
 * Binding for R.layout.item_home_fun_area: one final reference per view that has an id.
 */
public abstract class ItemHomeFunAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFunBtn;

  @NonNull
  public final TextView tvFunBtn;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observable fields to
   * track, and the two views arrive already cast.
   */
  protected ItemHomeFunAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFunBtn, TextView tvFunBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFunBtn = ivFunBtn;
    this.tvFunBtn = tvFunBtn;
  }

  @NonNull
  public static ItemHomeFunAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. A null root means no parent layout
    // params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFunAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFunAreaBinding>inflateInternal(inflater, R.layout.item_home_fun_area, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFunAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFunAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place getRoot() in a view
    // tree itself.
    return ViewDataBinding.<ItemHomeFunAreaBinding>inflateInternal(inflater, R.layout.item_home_fun_area, null, false, component);
  }

  public static ItemHomeFunAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFunAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a tree inflated from item_home_fun_area, because the
    // lookup is keyed by that layout id.
    return (ItemHomeFunAreaBinding)bind(component, view, R.layout.item_home_fun_area);
  }
}
