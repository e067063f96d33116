/*
 * Gives one cell of the function grid typed access to its ImageView and TextView; it declares no
 * data variable. The static inflate and bind methods pass R.layout.func_list_item to
 * ViewDataBinding and return the binding created for that layout, whose subclass hands the two
 * views to this constructor.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.R;

/**
 * Holds the icon and name of one function of the nearby tab's grid.
 */
public abstract class FuncListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFuncPic;

  @NonNull
  public final TextView tvFuncName;

  /**
   * The icon comes before the name; the subclass must keep that order.
   */
  protected FuncListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFuncPic, TextView tvFuncName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFuncPic = ivFuncPic;
    this.tvFuncName = tvFuncName;
  }

  @NonNull
  public static FuncListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // An adapter inflating cells for a RecyclerView passes false here, because the RecyclerView
    // adds the item view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuncListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant, with the same layout id.
    return ViewDataBinding.<FuncListItemBinding>inflateInternal(inflater, R.layout.func_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FuncListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the cell has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuncListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params on the root cannot be resolved until a container adds it.
    return ViewDataBinding.<FuncListItemBinding>inflateInternal(inflater, R.layout.func_list_item, null, false, component);
  }

  public static FuncListItemBinding bind(@NonNull View view) {
    // Recovers the binding for a cell view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuncListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of func_list_item, because the cast depends on it.
    return (FuncListItemBinding)bind(component, view, R.layout.func_list_item);
  }
}
