/*
 * Gives typed access to the CalendarView and the cancel and confirm TextViews of the calendar
 * selector layout, plus static inflate and bind entry points that return this type. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent(), and the others call
 * ViewDataBinding with R.layout.dialog_calendar_selector. DialogCalendarSelectorBindingImpl finds
 * the views and passes them to the constructor.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenvolin.basemodule.widget.calendar.CalendarView;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.dialog_calendar_selector: one final field per view with an id.
 */
public abstract class DialogCalendarSelectorBinding extends ViewDataBinding {
  /**
   * Typed as the basemodule CalendarView, so the layout's view must be that class or a subclass,
   * or the Impl's cast fails during construction.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Arguments fill the fields by position: calendarView, tvCancel, tvConfirm.
   */
  protected DialogCalendarSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogCalendarSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root decides layout parameters; it receives the tree only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static DialogCalendarSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCalendarSelectorBinding>inflateInternal(inflater, R.layout.dialog_calendar_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCalendarSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCalendarSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCalendarSelectorBinding>inflateInternal(inflater, R.layout.dialog_calendar_selector, null, false, component);
  }

  /**
   * Binds an existing view rather than inflating one, using the default component.
   */
  public static DialogCalendarSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCalendarSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCalendarSelectorBinding)bind(component, view, R.layout.dialog_calendar_selector);
  }
}
