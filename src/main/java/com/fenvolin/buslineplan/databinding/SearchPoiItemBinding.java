/*
 * Declares the binding for one POI search-result row: address texts, the root container, two
 * images and a go-here text view, plus three bindable inputs. item supplies the title and snippet,
 * and distance is the text shown in tvGoHere for rows that are not history. isHistory chooses
 * between that distance and a fixed go-here string, and between two icons in ivHistory. The static
 * inflate and bind overloads resolve through ViewDataBinding with the search_poi_item id, and the
 * concrete subclass implements the three setters.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.buslineplan.R;

public abstract class SearchPoiItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailAddress;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivGoHere;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final TextView simpleAddress;

  @NonNull
  public final TextView tvGoHere;

  /**
   * Shown in tvGoHere only when isHistory is not true.
   */
  @Bindable
  protected String mDistance;

  /**
   * Null is treated as false by the binding pass.
   */
  @Bindable
  protected Boolean mIsHistory;

  /**
   * When null, both address views get null text.
   */
  @Bindable
  protected PoiItem mItem;

  /**
   * In the subclass, itemView is slot 0 of the mapped views, the layout's root, so it is the same
   * view getRoot returns.
   */
  protected SearchPoiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailAddress, RelativeLayout itemView, ImageView ivGoHere, ImageView ivHistory,
      TextView simpleAddress, TextView tvGoHere) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailAddress = detailAddress;
    this.itemView = itemView;
    this.ivGoHere = ivGoHere;
    this.ivHistory = ivHistory;
    this.simpleAddress = simpleAddress;
    this.tvGoHere = tvGoHere;
  }

  public abstract void setDistance(@Nullable String distance);

  @Nullable
  public String getDistance() {
    return mDistance;
  }

  /**
   * Implementations set a separate dirty bit for each setter, so changing one input only rewrites
   * the views that depend on it.
   */
  public abstract void setIsHistory(@Nullable Boolean isHistory);

  @Nullable
  public Boolean getIsHistory() {
    return mIsHistory;
  }

  public abstract void setItem(@Nullable PoiItem item);

  @Nullable
  public PoiItem getItem() {
    return mItem;
  }

  @NonNull
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_poi_item, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchPoiItemBinding>inflateInternal(inflater, R.layout.search_poi_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_poi_item, null, false, component)
   */
  @Deprecated
  @NonNull
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned root and its layout params itself.
    return ViewDataBinding.<SearchPoiItemBinding>inflateInternal(inflater, R.layout.search_poi_item, null, false, component);
  }

  public static SearchPoiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SearchPoiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the view gets the search_poi_item binding.
    return (SearchPoiItemBinding)bind(component, view, R.layout.search_poi_item);
  }
}
