/*
 * Declares the view references and the NewsViewModel variable of the news detail layout, leaving
 * setVm and the binding work to a subclass. The subclass constructor supplies the views, already
 * cast, in this constructor's argument order. Every inflate and bind method ends in
 * ViewDataBinding with R.layout.activity_news_detail; the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvolin.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.news.R;
import com.fenvolin.news.viewmodel.NewsViewModel;

/**
 * Binding for R.layout.activity_news_detail: one final reference per view that has an id.
 */
public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirDetail;

  @NonNull
  public final ImageView ivSecDetail;

  @NonNull
  public final ImageView ivThdDetail;

  @NonNull
  public final TextView tvContentDetail;

  @NonNull
  public final TextView tvFromDetail;

  @NonNull
  public final TextView tvTimeDetail;

  @NonNull
  public final TextView tvTitleDetail;

  /**
   * Written only by the subclass's setVm; getVm returns null until then.
   */
  @Bindable
  protected NewsViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views are stored
   * once and never replaced.
   */
  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFirDetail, ImageView ivSecDetail, ImageView ivThdDetail, TextView tvContentDetail, TextView tvFromDetail, TextView tvTimeDetail, TextView tvTitleDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirDetail = ivFirDetail;
    this.ivSecDetail = ivSecDetail;
    this.ivThdDetail = ivThdDetail;
    this.tvContentDetail = tvContentDetail;
    this.tvFromDetail = tvFromDetail;
    this.tvTimeDetail = tvTimeDetail;
    this.tvTitleDetail = tvTitleDetail;
  }

  public abstract void setVm(@Nullable NewsViewModel vm);

  @Nullable
  public NewsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the layout is inflated on its own without a parent's layout
    // params.
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
  }

  public static ActivityNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry this layout's tag, or the news mapper's getDataBinder throws before the
    // cast is reached.
    return (ActivityNewsDetailBinding)bind(component, view, R.layout.activity_news_detail);
  }
}
