/*
 * Exposes the two views of activity_audit_record, the refresh container and the record list, as
 * final fields. Static factories inflate the layout or bind to an existing view through
 * ViewDataBinding with that layout id.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buscode.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_audit_record: one final reference per view that has an id.
 */
public abstract class ActivityAuditRecordBinding extends ViewDataBinding {
  /**
   * The concrete subclass fills this from slot 0, the layout's root, so it is also the binding's
   * root view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * The concrete subclass passes 0 observable fields; the views arrive in field order.
   */
  protected ActivityAuditRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
  }

  @NonNull
  public static ActivityAuditRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on; with attachToRoot true the inflated SmartRefreshLayout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditRecordBinding>inflateInternal(inflater, R.layout.activity_audit_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated view stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditRecordBinding>inflateInternal(inflater, R.layout.activity_audit_record, null, false, component);
  }

  public static ActivityAuditRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the top view of activity_audit_record.
    return (ActivityAuditRecordBinding)bind(component, view, R.layout.activity_audit_record);
  }
}
