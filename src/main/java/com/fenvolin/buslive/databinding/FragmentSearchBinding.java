/*
 * Keeps one final reference for each view id in the search layout, eleven in all, plus a
 * SearchViewModel slot. Instances come from the static inflate and bind methods, which pass
 * R.layout.fragment_search to ViewDataBinding. The concrete subclass provides the views in
 * constructor order and implements setSearchViewModel.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.SearchViewModel;

/**
 * Holds the views of fragment_search: the keyword box, the address shortcuts and the history or result list.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llArrowDown;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvHomeAddress;

  @NonNull
  public final TextView tvOtherAddress;

  /**
   * Holds the model that setSearchViewModel last received; it is null before the first call.
   */
  @Bindable
  protected SearchViewModel mSearchViewModel;

  /**
   * Five LinearLayouts and then three TextViews arrive in a row, so the call site's order must
   * match this list exactly; the compiler cannot catch a swap between views of the same type.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivClear, LinearLayout llAddress, LinearLayout llArrowDown, LinearLayout llCompany, LinearLayout llHome, LinearLayout llOther, RecyclerView rvList, TextView tvCompanyAddress, TextView tvHomeAddress, TextView tvOtherAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llAddress = llAddress;
    this.llArrowDown = llArrowDown;
    this.llCompany = llCompany;
    this.llHome = llHome;
    this.llOther = llOther;
    this.rvList = rvList;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvHomeAddress = tvHomeAddress;
    this.tvOtherAddress = tvOtherAddress;
  }

  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    // Returns the stored model as it is; nothing in this class observes it.
    return mSearchViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    // Finds the binding for a view that was already inflated from fragment_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be that layout's root, because the cast assumes the binding found for it has this
    // type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
