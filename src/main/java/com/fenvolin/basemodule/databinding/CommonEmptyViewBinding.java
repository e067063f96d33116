/*
 * Typed binding for the common_empty_view layout: an image, a retry text and a bindable
 * EmptyViewInfo model. CommonEmptyViewBindingImpl implements setEmptyModel to store the model and
 * schedule a rebind. getEmptyModel returns whatever was last stored, or null before any set. The
 * factory overloads without a component use DataBindingUtil's default one and delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.fenvolin.basemodule.databinding;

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

import com.fenvolin.basemodule.R;
import com.fenvolin.basemodule.model.EmptyViewInfo;

public abstract class CommonEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvRetry;

  @Bindable
  protected EmptyViewInfo mEmptyModel;

  protected CommonEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvRetry = tvRetry;
  }

  public abstract void setEmptyModel(@Nullable EmptyViewInfo emptyModel);

  @Nullable
  public EmptyViewInfo getEmptyModel() {
    return mEmptyModel;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the tree to root and only borrowing root's layout
    // parameters.
    return (CommonEmptyViewBinding)ViewDataBinding.<CommonEmptyViewBinding>inflateInternal(inflater, R.layout.common_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommonEmptyViewBinding)ViewDataBinding.<CommonEmptyViewBinding>inflateInternal(inflater, R.layout.common_empty_view, null, false, component);
  }

  public static CommonEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a common_empty_view layout.
    return (CommonEmptyViewBinding)bind(component, view, R.layout.common_empty_view);
  }
}
