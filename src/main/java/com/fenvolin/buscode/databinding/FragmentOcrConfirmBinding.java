/*
 * Holds final references to the front and back images, the name and id-number texts, and the retry
 * and confirm buttons of fragment_ocr_confirm, with static factories to inflate the layout or bind
 * an existing tree. Inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_ocr_confirm, and bind overloads reach ViewDataBinding.bind with it. Omitted
 * components default to DataBindingUtil.getDefaultComponent().
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;

/**
 * Binding for R.layout.fragment_ocr_confirm: one final reference per view that has an id.
 */
public abstract class FragmentOcrConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvName;

  /**
   * Views come in already located. Final fields keep those six references unchanged for the life
   * of the binding.
   */
  protected FragmentOcrConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, TextView btnRetry, ImageView ivBack, ImageView ivFront, TextView tvIdNo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnRetry = btnRetry;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.tvIdNo = tvIdNo;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentOcrConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If root is null, attachToRoot has no parent to use, and the root is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOcrConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOcrConfirmBinding>inflateInternal(inflater, R.layout.fragment_ocr_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOcrConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOcrConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false means the caller must place getRoot() in a container.
    return ViewDataBinding.<FragmentOcrConfirmBinding>inflateInternal(inflater, R.layout.fragment_ocr_confirm, null, false, component);
  }

  public static FragmentOcrConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOcrConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_ocr_confirm tree, the layout id bind
    // resolves against.
    return (FragmentOcrConfirmBinding)bind(component, view, R.layout.fragment_ocr_confirm);
  }
}
