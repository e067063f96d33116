/*
 * Holds the views of the lost card fragment layout: a SmartRefreshLayout, a RecyclerView and two
 * text views. The inflate overloads without a component fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads. Those overloads inflate R.layout.fragment_lost_card
 * through ViewDataBinding.inflateInternal, and bind creates the holder for a view already inflated
 * from that layout. A subclass provides all four views in one constructor call.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.fragment_lost_card: one final field per view with an id.
 */
public abstract class FragmentLostCardBinding extends ViewDataBinding {
  /**
   * The four view fields are final and are set only by the constructor.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView tvMutableBtn;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Parameters follow the alphabetical order of the field names (refreshLayout, rvEvents,
   * tvMutableBtn, tvPrompt), and a subclass must supply the views in that order. _localFieldCount
   * is forwarded to ViewDataBinding.
   */
  protected FragmentLostCardBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvEvents, TextView tvMutableBtn, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvEvents = rvEvents;
    this.tvMutableBtn = tvMutableBtn;
    this.tvPrompt = tvPrompt;
  }

  /**
   * When root is non-null and attachToRoot is false, root only shapes the layout parameters. When
   * attachToRoot is true, the view is added to root.
   */
  @NonNull
  public static FragmentLostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLostCardBinding>inflateInternal(inflater, R.layout.fragment_lost_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLostCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLostCardBinding>inflateInternal(inflater, R.layout.fragment_lost_card, null, false, component);
  }

  /**
   * The view has to be the root of a fragment_lost_card layout, and the general binding for that
   * layout id is cast here.
   */
  public static FragmentLostCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLostCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLostCardBinding)bind(component, view, R.layout.fragment_lost_card);
  }
}
