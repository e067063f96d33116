/*
 * Declares the views of the activity_map_location_pick layout and the MapLocationPickViewModel
 * variable, vm, that its expressions read. The view fields are fixed at construction. mVm changes
 * only through setVm, which is abstract here so the subclass can mark bindings dirty and ask for a
 * rebind when it is called. The static factories inflate or bind this layout id, and the overloads
 * without a component fill in DataBindingUtil's default one.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.viewmodel.MapLocationPickViewModel;

public abstract class ActivityMapLocationPickBinding extends ViewDataBinding {
  public final Button button;

  public final LinearLayout clBottom;

  public final ImageView imgPosition;

  public final MapView mapView;

  @Bindable
  protected MapLocationPickViewModel mVm;

  protected ActivityMapLocationPickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, LinearLayout clBottom, ImageView imgPosition,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.clBottom = clBottom;
    this.imgPosition = imgPosition;
    this.mapView = mapView;
  }

  /**
   * Setting the view model is what drives the screen; getVm only returns the stored reference.
   */
  public abstract void setVm(MapLocationPickViewModel vm);

  public MapLocationPickViewModel getVm() {
    return mVm;
  }

  public static ActivityMapLocationPickBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapLocationPickBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate paths end here or in the rootless variant, both with
    // R.layout.activity_map_location_pick.
    return ViewDataBinding.<ActivityMapLocationPickBinding>inflateInternal(inflater, R.layout.activity_map_location_pick, root, attachToRoot, component);
  }

  public static ActivityMapLocationPickBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapLocationPickBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityMapLocationPickBinding>inflateInternal(inflater, R.layout.activity_map_location_pick, null, false, component);
  }

  public static ActivityMapLocationPickBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapLocationPickBinding bind(View view,
      Object component) {
    // The cast assumes the view's binding belongs to activity_map_location_pick.
    return (ActivityMapLocationPickBinding)bind(component, view, R.layout.activity_map_location_pick);
  }
}
