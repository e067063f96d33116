/*
 * Wraps the dialog_confirm_bind_card layout, exposing six TextViews as final fields along with
 * static factories that inflate the layout or bind an existing view tree. The shorter factories
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads. Those
 * overloads pass R.layout.dialog_confirm_bind_card to ViewDataBinding's helpers. The constructor
 * is the only place the fields are assigned.
 */
package com.fenvolin.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.R;

public abstract class DialogConfirmBindCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * All six view parameters share the type TextView, so the compiler cannot catch a swapped
   * argument. The order follows the field names alphabetically.
   */
  protected DialogConfirmBindCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCardNo, TextView tvContent, TextView tvName,
      TextView tvNegative, TextView tvPositive, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCardNo = tvCardNo;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogConfirmBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the two-argument deprecated one are the only inflate paths that name the
    // layout resource; the other overloads route through them.
    return ViewDataBinding.<DialogConfirmBindCardBinding>inflateInternal(inflater, R.layout.dialog_confirm_bind_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBindCardBinding>inflateInternal(inflater, R.layout.dialog_confirm_bind_card, null, false, component);
  }

  public static DialogConfirmBindCardBinding bind(@NonNull View view) {
    // Reuses a view tree that already exists, for example one inflated earlier, instead of
    // creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBindCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmBindCardBinding)bind(component, view, R.layout.dialog_confirm_bind_card);
  }
}
