/*
 * Declares the binding for one travel-history row: two address text views, the row container and
 * an arrow image, plus a bindable TravelHistory item. The static inflate and bind overloads all
 * resolve through ViewDataBinding with the plan_history_item id. The concrete subclass implements
 * setItem and, on its binding pass, copies the item's start and end positions into addressStart
 * and addressEnd.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.model.TravelHistory;

public abstract class PlanHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressEnd;

  @NonNull
  public final TextView addressStart;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * May be null, in which case the subclass writes null text to both address views.
   */
  @Bindable
  protected TravelHistory mItem;

  protected PlanHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressEnd, TextView addressStart, LinearLayout itemView, ImageView ivArrow) {
    // Receives the views resolved by the subclass from the inflated layout; itemView and ivArrow
    // carry no bound expressions and are exposed as plain view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEnd = addressEnd;
    this.addressStart = addressStart;
    this.itemView = itemView;
    this.ivArrow = ivArrow;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; the views change when the
   * binding pass runs.
   */
  public abstract void setItem(@Nullable TravelHistory item);

  @Nullable
  public TravelHistory getItem() {
    return mItem;
  }

  @NonNull
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.plan_history_item, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row.
    return ViewDataBinding.<PlanHistoryItemBinding>inflateInternal(inflater, R.layout.plan_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.plan_history_item, null, false, component)
   */
  @Deprecated
  @NonNull
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<PlanHistoryItemBinding>inflateInternal(inflater, R.layout.plan_history_item, null, false, component);
  }

  public static PlanHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PlanHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding built for the view is the plan_history_item one.
    return (PlanHistoryItemBinding)bind(component, view, R.layout.plan_history_item);
  }
}
