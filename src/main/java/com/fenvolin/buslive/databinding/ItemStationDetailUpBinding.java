/*
 * Declares the three TextViews of one row of the station detail list and the StationLineInfo
 * behind it; the subclass fills the texts from the line's positive-direction values. setLine is
 * left abstract so that the subclass can store the line and schedule a refresh. Instances come
 * from inflate and bind with R.layout.item_station_detail_up.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.StationLineInfo;

/**
 * A line at a station in its up direction: name, where it goes and when its next bus comes.
 */
public abstract class ItemStationDetailUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFirstBusDesc;

  /**
   * Written only through setLine; getLine returns that object, or null before any call.
   */
  @Bindable
  protected StationLineInfo mLine;

  /**
   * The parameter order is name, description, arrival text, and it must match the subclass's slots
   * 1 to 3.
   */
  protected ItemStationDetailUpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lineName, TextView tvDesc, TextView tvFirstBusDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineName = lineName;
    this.tvDesc = tvDesc;
    this.tvFirstBusDesc = tvFirstBusDesc;
  }

  /**
   * A null line is allowed; the subclass then writes empty name and arrival texts.
   */
  public abstract void setLine(@Nullable StationLineInfo line);

  @Nullable
  public StationLineInfo getLine() {
    return mLine;
  }

  @NonNull
  public static ItemStationDetailUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationDetailUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false when a RecyclerView will add the row; root still supplies the layout
    // params.
    return ViewDataBinding.<ItemStationDetailUpBinding>inflateInternal(inflater, R.layout.item_station_detail_up, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStationDetailUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationDetailUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the caller must attach the returned row itself.
    return ViewDataBinding.<ItemStationDetailUpBinding>inflateInternal(inflater, R.layout.item_station_detail_up, null, false, component);
  }

  public static ItemStationDetailUpBinding bind(@NonNull View view) {
    // Recovers the binding for a row that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationDetailUpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_station_detail_up, because the cast assumes a binding of this
    // type.
    return (ItemStationDetailUpBinding)bind(component, view, R.layout.item_station_detail_up);
  }
}
