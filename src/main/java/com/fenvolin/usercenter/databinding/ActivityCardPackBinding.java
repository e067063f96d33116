/*
 * Holds the card-list RecyclerView and the add TextView of R.layout.activity_card_pack, and gives
 * static entry points to create or attach that binding. The short inflate and bind overloads fill
 * in DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * reach the shared ViewDataBinding code with this layout's id.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.activity_card_pack: one field per view with an id.
 */
public abstract class ActivityCardPackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final TextView tvAdd;

  /**
   * Stores views that the subclass has already found; it passes 0 for _localFieldCount because
   * nothing is observed.
   */
  protected ActivityCardPackBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCardList, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCardList = rvCardList;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ActivityCardPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the layout id decides which binding
    // inflateInternal builds.
    return ViewDataBinding.<ActivityCardPackBinding>inflateInternal(inflater, R.layout.activity_card_pack, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ActivityCardPackBinding>inflateInternal(inflater, R.layout.activity_card_pack, null, false, component);
  }

  public static ActivityCardPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardPackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the module mapper returning this layout's binding for
    // R.layout.activity_card_pack.
    return (ActivityCardPackBinding)bind(component, view, R.layout.activity_card_pack);
  }
}
