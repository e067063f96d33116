/*
 * Gives dialog code typed access to the close icon and the RecyclerView rvPoiList of the address
 * selector layout, plus static inflate and bind entry points that return this type. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the component-taking ones,
 * which call ViewDataBinding with R.layout.dialog_address_selector.
 * DialogAddressSelectorBindingImpl supplies the views to the constructor.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.dialog_address_selector: one final field per view with an id.
 */
public abstract class DialogAddressSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPoiList;

  /**
   * ivClose and rvPoiList are stored by position; DialogAddressSelectorBindingImpl passes
   * bindings[1] and bindings[2] in that order.
   */
  protected DialogAddressSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView rvPoiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvPoiList = rvPoiList;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static DialogAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddressSelectorBinding>inflateInternal(inflater, R.layout.dialog_address_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload reached by the one-argument inflate; it never attaches, since root is
   * null.
   */
  @NonNull
  @Deprecated
  public static DialogAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddressSelectorBinding>inflateInternal(inflater, R.layout.dialog_address_selector, null, false, component);
  }

  public static DialogAddressSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from R.layout.dialog_address_selector.
   */
  @Deprecated
  public static DialogAddressSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddressSelectorBinding)bind(component, view, R.layout.dialog_address_selector);
  }
}
