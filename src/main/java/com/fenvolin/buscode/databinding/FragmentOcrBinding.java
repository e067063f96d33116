/*
 * Gives final references to the front and back placeholder images, the two add buttons, and the
 * retry and confirm texts of fragment_ocr, plus static factories for the binding. Inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_ocr, and bind overloads
 * end in ViewDataBinding.bind with that id. Overloads missing a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_ocr: one final reference per view that has an id.
 */
public abstract class FragmentOcrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddBack;

  @NonNull
  public final ImageView btnAddFront;

  @NonNull
  public final ImageView placeholerBack;

  @NonNull
  public final ImageView placeholerFront;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRetryOcr;

  /**
   * The subclass passes in views already located. Final fields keep those six references fixed for
   * the life of the binding.
   */
  protected FragmentOcrBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnAddBack, ImageView btnAddFront, ImageView placeholerBack, ImageView placeholerFront, TextView tvConfirm, TextView tvRetryOcr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBack = btnAddBack;
    this.btnAddFront = btnAddFront;
    this.placeholerBack = placeholerBack;
    this.placeholerFront = placeholerFront;
    this.tvConfirm = tvConfirm;
    this.tvRetryOcr = tvRetryOcr;
  }

  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root leaves attachToRoot without effect, so the root view returns unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOcrBinding>inflateInternal(inflater, R.layout.fragment_ocr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach, leaving the caller to add getRoot() to a
    // container.
    return ViewDataBinding.<FragmentOcrBinding>inflateInternal(inflater, R.layout.fragment_ocr, null, false, component);
  }

  public static FragmentOcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a fragment_ocr tree, since bind chooses the class
    // from that layout id.
    return (FragmentOcrBinding)bind(component, view, R.layout.fragment_ocr);
  }
}
