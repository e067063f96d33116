/*
 * Exposes the close icon and the two TextViews tvKnow and tvConfirm of the card apply prompt
 * layout as typed fields, with static inflate and bind entry points. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the component-taking ones, which call
 * ViewDataBinding with R.layout.dialog_card_apply_prompt. DialogCardApplyPromptBindingImpl gives
 * the constructor its views.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.dialog_card_apply_prompt: one final field per view with an id.
 */
public abstract class DialogCardApplyPromptBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvKnow;

  /**
   * Order matters: ivClose, tvConfirm, tvKnow; the Impl passes bindings[1], bindings[3] and
   * bindings[2] to match.
   */
  protected DialogCardApplyPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvConfirm, TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvKnow = tvKnow;
  }

  /**
   * Uses the default component; the tree joins root only when attachToRoot is true.
   */
  @NonNull
  public static DialogCardApplyPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardApplyPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCardApplyPromptBinding>inflateInternal(inflater, R.layout.dialog_card_apply_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCardApplyPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null root and no attach, reached from the one-argument inflate.
   */
  @NonNull
  @Deprecated
  public static DialogCardApplyPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCardApplyPromptBinding>inflateInternal(inflater, R.layout.dialog_card_apply_prompt, null, false, component);
  }

  public static DialogCardApplyPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that casts the result of ViewDataBinding.bind, so the view must belong to
   * R.layout.dialog_card_apply_prompt.
   */
  @Deprecated
  public static DialogCardApplyPromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCardApplyPromptBinding)bind(component, view, R.layout.dialog_card_apply_prompt);
  }
}
