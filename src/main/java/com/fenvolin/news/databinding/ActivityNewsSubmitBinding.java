/*
 * Declares the view references and the NewsViewModel variable of the news submit layout: a submit
 * button, two text fields and a picture list. A subclass supplies the views through the
 * constructor and implements setVm. Every inflate and bind method ends in ViewDataBinding with
 * R.layout.activity_news_submit, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvolin.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.news.R;
import com.fenvolin.news.viewmodel.NewsViewModel;

/**
 * Binding for R.layout.activity_news_submit: one final reference per view that has an id.
 */
public abstract class ActivityNewsSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RecyclerView rvUploadPic;

  /**
   * Written only by the subclass's setVm; getVm returns null until then.
   */
  @Bindable
  protected NewsViewModel mVm;

  /**
   * Views are taken in this argument order and never replaced; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ActivityNewsSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btSubmit, EditText etContent, EditText etTitle, RecyclerView rvUploadPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.rvUploadPic = rvUploadPic;
  }

  public abstract void setVm(@Nullable NewsViewModel vm);

  @Nullable
  public NewsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNewsSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsSubmitBinding>inflateInternal(inflater, R.layout.activity_news_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the layout is inflated on its own without a parent's layout
    // params.
    return ViewDataBinding.<ActivityNewsSubmitBinding>inflateInternal(inflater, R.layout.activity_news_submit, null, false, component);
  }

  public static ActivityNewsSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry this layout's tag for a matching binding to come back to this cast.
    return (ActivityNewsSubmitBinding)bind(component, view, R.layout.activity_news_submit);
  }
}
