/*
 * Declares the binding for the pick-address layout: four view references resolved from that layout
 * and one nullable Boolean, simpleType, that drives which views show. Callers get an instance
 * through the static inflate or bind overloads. Each overload ends in ViewDataBinding with the
 * layout_pick_address id, so the concrete subclass registered for that id is what comes back. That
 * subclass implements setSimpleType and applies the value on its next binding pass; getSimpleType
 * only reads the stored field.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslineplan.R;

public abstract class LayoutPickAddressBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llCommonlyAddress;

  @NonNull
  public final LinearLayout llCurrentLocation;

  @NonNull
  public final LinearLayout llMapLocationPick;

  /**
   * Null until a value is set; the setter in LayoutPickAddressBindingImpl writes it, and the
   * binding pass there reads null as false.
   */
  @Bindable
  protected Boolean mSimpleType;

  /**
   * Subclasses pass in the views they resolved from the inflated layout; the references are final,
   * so they stay fixed for the binding's life.
   */
  protected LayoutPickAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, LinearLayout llCommonlyAddress, LinearLayout llCurrentLocation,
      LinearLayout llMapLocationPick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.llCommonlyAddress = llCommonlyAddress;
    this.llCurrentLocation = llCurrentLocation;
    this.llMapLocationPick = llMapLocationPick;
  }

  public abstract void setSimpleType(@Nullable Boolean simpleType);

  @Nullable
  public Boolean getSimpleType() {
    return mSimpleType;
  }

  @NonNull
  public static LayoutPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_pick_address, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static LayoutPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it, as with LayoutInflater.
    return ViewDataBinding.<LayoutPickAddressBinding>inflateInternal(inflater, R.layout.layout_pick_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_pick_address, null, false, component)
   */
  @Deprecated
  @NonNull
  public static LayoutPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root are not applied, so the caller supplies
    // layout params when it adds the view.
    return ViewDataBinding.<LayoutPickAddressBinding>inflateInternal(inflater, R.layout.layout_pick_address, null, false, component);
  }

  public static LayoutPickAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutPickAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id explicitly makes the mapper build this layout's binding for the given
    // view.
    return (LayoutPickAddressBinding)bind(component, view, R.layout.layout_pick_address);
  }
}
