/*
 * Binds the activity_line_plan layout by holding its content FrameLayout and LinePlanHeaderView as
 * final public fields. Static factories either inflate the layout or attach to a view that is
 * already inflated. Each short overload supplies DataBindingUtil's default component and forwards
 * to the overload that takes a component, which passes the layout id to ViewDataBinding. A
 * concrete subclass fills the fields after it matches the views.
 */
package com.fenvolin.buslineplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.widget.LinePlanHeaderView;

public abstract class ActivityLinePlanBinding extends ViewDataBinding {
  public final FrameLayout flContent;

  public final LinePlanHeaderView headerView;

  protected ActivityLinePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, LinePlanHeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.headerView = headerView;
  }

  public static ActivityLinePlanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinePlanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here or in the rootless variant below, both using
    // R.layout.activity_line_plan.
    return ViewDataBinding.<ActivityLinePlanBinding>inflateInternal(inflater, R.layout.activity_line_plan, root, attachToRoot, component);
  }

  public static ActivityLinePlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinePlanBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent the result is not attached, and any layout params declared on the XML root
    // are not applied.
    return ViewDataBinding.<ActivityLinePlanBinding>inflateInternal(inflater, R.layout.activity_line_plan, null, false, component);
  }

  public static ActivityLinePlanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinePlanBinding bind(View view, Object component) {
    // The cast assumes the view came from activity_line_plan, because bind looks up the binding
    // registered for that layout id.
    return (ActivityLinePlanBinding)bind(component, view, R.layout.activity_line_plan);
  }
}
