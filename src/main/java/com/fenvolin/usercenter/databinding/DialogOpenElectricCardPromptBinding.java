/*
 * Gives typed access to the one id'd text view of the open-electric-card prompt dialog. The
 * binding is made either by inflating R.layout.dialog_open_electric_card_prompt through
 * ViewDataBinding.inflateInternal or by wrapping an already inflated root through
 * ViewDataBinding.bind. Overloads without a component supply DataBindingUtil's default one, and
 * the subclass constructor provides the view.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Binding for R.layout.dialog_open_electric_card_prompt: one field per view with an id.
 */
public abstract class DialogOpenElectricCardPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPositive;

  /**
   * The subclass passes the view it found; being final, the field keeps that view for the
   * binding's lifetime.
   */
  protected DialogOpenElectricCardPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPositive) {
    // Number of observable fields the subclass tracks, stored by the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPositive = tvPositive;
  }

  @NonNull
  public static DialogOpenElectricCardPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenElectricCardPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenElectricCardPromptBinding>inflateInternal(inflater, R.layout.dialog_open_electric_card_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenElectricCardPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenElectricCardPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached.
    return ViewDataBinding.<DialogOpenElectricCardPromptBinding>inflateInternal(inflater, R.layout.dialog_open_electric_card_prompt, null, false, component);
  }

  public static DialogOpenElectricCardPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenElectricCardPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a root inflated from R.layout.dialog_open_electric_card_prompt.
    return (DialogOpenElectricCardPromptBinding)bind(component, view, R.layout.dialog_open_electric_card_prompt);
  }
}
