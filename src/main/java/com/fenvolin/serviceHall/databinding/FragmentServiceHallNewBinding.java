/*
 * Gives typed access to the service hall layout's two linear containers and four card entries. All
 * static factories route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id, so each caller gets the concrete subclass with all six fields filled. The scrolling
 * root has no field here; the subclass keeps it privately.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.fragment_service_hall_new: one final field per view with an id.
 */
public abstract class FragmentServiceHallNewBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final once the subclass constructor runs.
   */
  @NonNull
  public final ConstraintLayout clCardRecharge;

  @NonNull
  public final ConstraintLayout clCardReissue;

  @NonNull
  public final ConstraintLayout clElectricCard;

  @NonNull
  public final ConstraintLayout clPhysicalCard;

  @NonNull
  public final LinearLayout llServiceRecord;

  @NonNull
  public final LinearLayout llTopContainer;

  /**
   * Takes the six views in the order listed here, which differs from their slot order in the
   * subclass's lookup array. _localFieldCount is 0 because nothing is observed.
   */
  protected FragmentServiceHallNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCardRecharge, ConstraintLayout clCardReissue, ConstraintLayout clElectricCard, ConstraintLayout clPhysicalCard, LinearLayout llServiceRecord, LinearLayout llTopContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCardRecharge = clCardRecharge;
    this.clCardReissue = clCardReissue;
    this.clElectricCard = clElectricCard;
    this.clPhysicalCard = clPhysicalCard;
    this.llServiceRecord = llServiceRecord;
    this.llTopContainer = llTopContainer;
  }

  /**
   * Uses the default DataBindingComponent. The parent supplies layout params, and attachToRoot
   * decides whether the view is attached to it.
   */
  @NonNull
  public static FragmentServiceHallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceHallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created for the inflated tree.
    return ViewDataBinding.<FragmentServiceHallNewBinding>inflateInternal(inflater, R.layout.fragment_service_hall_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceHallNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceHallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_* attributes are not applied until the view is added
    // somewhere.
    return ViewDataBinding.<FragmentServiceHallNewBinding>inflateInternal(inflater, R.layout.fragment_service_hall_new, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_service_hall_new layout.
   */
  public static FragmentServiceHallNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceHallNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding to this type.
    return (FragmentServiceHallNewBinding)bind(component, view, R.layout.fragment_service_hall_new);
  }
}
