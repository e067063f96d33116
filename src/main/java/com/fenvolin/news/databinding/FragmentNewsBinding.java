/*
 * Holds the views of the news fragment layout as public final fields, set once by the constructor
 * a subclass calls, plus a bindable NewsViewModel slot that the subclass's setVm writes. Every
 * inflate overload and both bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_news. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvolin.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.news.R;
import com.fenvolin.news.viewmodel.NewsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.fragment_news: one final reference per view that has an id.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final View vStatusBarPalcehoder;

  /**
   * Null until setVm is called; getVm returns the value set last, including null.
   */
  @Bindable
  protected NewsViewModel mVm;

  /**
   * Views are stored exactly as passed, so a subclass must hand them over in this parameter order;
   * the last parameter is a plain View, so any view placed there still compiles.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, ConstraintLayout clEmpty, ImageView ivPhoto, LinearLayout llBanner, RecyclerView rvNews, NestedScrollView scrollView, SmartRefreshLayout srRefresh, View vStatusBarPalcehoder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clEmpty = clEmpty;
    this.ivPhoto = ivPhoto;
    this.llBanner = llBanner;
    this.rvNews = rvNews;
    this.scrollView = scrollView;
    this.srRefresh = srRefresh;
    this.vStatusBarPalcehoder = vStatusBarPalcehoder;
  }

  /**
   * Left to the subclass, which decides whether a new model marks views for rebinding.
   */
  public abstract void setVm(@Nullable NewsViewModel vm);

  @Nullable
  public NewsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root has no container to take
    // layout parameters from.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated elsewhere; the cast fails if the mapper returns a binding of another
    // class for this layout id.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
