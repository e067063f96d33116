/*
 * Holds the views of one picture tile (the picture, its delete icon, the rlPic container and the
 * rlPicAdd add tile) as public final fields that a subclass constructor sets once. The static
 * inflate overloads and bind route through ViewDataBinding with R.layout.item_news_pic. They use
 * the default component when none is passed.
 */
package com.fenvolin.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.news.R;

/**
 * Binding for R.layout.item_news_pic: one final reference per view that has an id.
 */
public abstract class ItemNewsPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicDelete;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlPicAdd;

  /**
   * ivPic and ivPicDelete share a type, as do rlPic and rlPicAdd, so only the argument order keeps
   * each view in the right field.
   */
  protected ItemNewsPicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic, ImageView ivPicDelete, RelativeLayout rlPic, RelativeLayout rlPicAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivPicDelete = ivPicDelete;
    this.rlPic = rlPic;
    this.rlPicAdd = rlPicAdd;
  }

  @NonNull
  public static ItemNewsPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; true adds the tile to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsPicBinding>inflateInternal(inflater, R.layout.item_news_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsPicBinding>inflateInternal(inflater, R.layout.item_news_pic, null, false, component);
  }

  public static ItemNewsPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tile view; the cast relies on the mapper having matched
    // R.layout.item_news_pic.
    return (ItemNewsPicBinding)bind(component, view, R.layout.item_news_pic);
  }
}
