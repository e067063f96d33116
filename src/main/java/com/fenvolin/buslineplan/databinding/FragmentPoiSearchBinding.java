/*
 * Abstract binding for fragment_poi_search. It exposes a RecyclerView and a nested
 * LayoutPickAddressBinding for the included layout. Its static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or bind with this layout id and cast the result. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.databinding.LayoutPickAddressBinding;

/**
 * The place list of fragment_poi_search and its included pick-address rows.
 */
public abstract class FragmentPoiSearchBinding extends ViewDataBinding {
  /**
   * This field and layoutPickAddress are final and set once in the constructor from the inflated
   * tree.
   */
  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * This is a separate binding object. The include's views and its simpleType variable are reached
   * through it, not through fields of this class.
   */
  @NonNull
  public final LayoutPickAddressBinding layoutPickAddress;

  /**
   * The subclass builds the nested binding before calling this constructor and passes it in second
   * position.
   */
  protected FragmentPoiSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView historyRecyclerView, LayoutPickAddressBinding layoutPickAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyRecyclerView = historyRecyclerView;
    this.layoutPickAddress = layoutPickAddress;
  }

  @NonNull
  public static FragmentPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. In either case getRoot() is the layout's
    // own root.
    return ViewDataBinding.<FragmentPoiSearchBinding>inflateInternal(inflater, R.layout.fragment_poi_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the layout unattached.
    return ViewDataBinding.<FragmentPoiSearchBinding>inflateInternal(inflater, R.layout.fragment_poi_search, null, false, component);
  }

  public static FragmentPoiSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPoiSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_poi_search layout.
    return (FragmentPoiSearchBinding)bind(component, view, R.layout.fragment_poi_search);
  }
}
