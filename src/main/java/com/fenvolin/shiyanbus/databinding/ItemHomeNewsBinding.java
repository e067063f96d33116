/*
 * Gives typed access to the picture and two text views of the item_home_news layout, and inflates
 * or binds it. Each inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.item_home_news. The overloads without a component pass DataBindingUtil's default
 * component. ItemHomeNewsBindingImpl finds the three views and passes them to the protected
 * constructor. The constructor's parameters follow the field names in alphabetical order, not the
 * order of the views in the layout.
 */
package com.fenvolin.shiyanbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.shiyanbus.R;

/**
 * Binding for R.layout.item_home_news: one final reference per view that has an id.
 */
public abstract class ItemHomeNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewsPic;

  @NonNull
  public final TextView tvNewsContent;

  @NonNull
  public final TextView tvPublish;

  /**
   * Only subclasses call this. Each view argument must already be cast to its declared type,
   * because the fields are final and set only here.
   */
  protected ItemHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNewsPic, TextView tvNewsContent, TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewsPic = ivNewsPic;
    this.tvNewsContent = tvNewsContent;
    this.tvPublish = tvPublish;
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With root null no parent layout params
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeNewsBinding>inflateInternal(inflater, R.layout.item_home_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and with no parent, so the caller adds getRoot() to a view tree itself.
    return ViewDataBinding.<ItemHomeNewsBinding>inflateInternal(inflater, R.layout.item_home_news, null, false, component);
  }

  public static ItemHomeNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_home_news, because the lookup is
    // keyed by that layout id.
    return (ItemHomeNewsBinding)bind(component, view, R.layout.item_home_news);
  }
}
