/*
 * Gives the station detail screen typed access to three views and to its StationDetailViewModel
 * variable vm. Every inflate form ends in inflateInternal with R.layout.activity_station_detail,
 * and bind wraps a view already inflated from that layout. The forms without a component use
 * DataBindingUtil's default one, while the forms that take a component are deprecated. The
 * subclass supplies setVm.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.StationDetailViewModel;

/**
 * Holds the views of activity_station_detail: the direction tabs, the refresh icon and the pager of the two line lists.
 */
public abstract class ActivityStationDetailBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator mgIndicator;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected StationDetailViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The three views come
   * from the subclass's mapBindings array.
   */
  protected ActivityStationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator mgIndicator, ImageView refresh, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mgIndicator = mgIndicator;
    this.refresh = refresh;
    this.viewpager = viewpager;
  }

  public abstract void setVm(@Nullable StationDetailViewModel vm);

  @Nullable
  public StationDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<ActivityStationDetailBinding>inflateInternal(inflater, R.layout.activity_station_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStationDetailBinding>inflateInternal(inflater, R.layout.activity_station_detail, null, false, component);
  }

  public static ActivityStationDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_station_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStationDetailBinding)bind(component, view, R.layout.activity_station_detail);
  }
}
