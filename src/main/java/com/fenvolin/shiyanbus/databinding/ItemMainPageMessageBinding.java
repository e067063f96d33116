/*
 * Gives typed access to the icon and three text views of the item_main_page_message layout, and
 * inflates or binds that layout. Each inflate and bind overload ends in a ViewDataBinding call
 * keyed by R.layout.item_main_page_message. The overloads without a component pass
 * DataBindingUtil's default component. ItemMainPageMessageBindingImpl supplies the four views
 * through the protected constructor. Its parameters run alphabetically by field name, so
 * ivNoticeType, tvNoticeContent, tvNoticeType, tvTimeDesc, whatever their order in the layout.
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
 * Binding for R.layout.item_main_page_message: one final reference per view that has an id.
 */
public abstract class ItemMainPageMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoticeType;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeType;

  @NonNull
  public final TextView tvTimeDesc;

  /**
   * Only subclasses call this. The four views are stored once in final fields, and
   * _localFieldCount goes to the base class unchanged.
   */
  protected ItemMainPageMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNoticeType, TextView tvNoticeContent, TextView tvNoticeType, TextView tvTimeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoticeType = ivNoticeType;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeType = tvNoticeType;
    this.tvTimeDesc = tvTimeDesc;
  }

  @NonNull
  public static ItemMainPageMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With root null no parent layout params
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainPageMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout gets inflated, and the result is typed as this binding
    // class.
    return ViewDataBinding.<ItemMainPageMessageBinding>inflateInternal(inflater, R.layout.item_main_page_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainPageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainPageMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place getRoot() in a view
    // tree itself.
    return ViewDataBinding.<ItemMainPageMessageBinding>inflateInternal(inflater, R.layout.item_main_page_message, null, false, component);
  }

  public static ItemMainPageMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainPageMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_main_page_message, because the lookup
    // is keyed by that layout id.
    return (ItemMainPageMessageBinding)bind(component, view, R.layout.item_main_page_message);
  }
}
