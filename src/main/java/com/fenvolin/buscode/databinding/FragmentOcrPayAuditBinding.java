/*
 * Gives typed access to the views of the fragment_ocr_pay_audit layout, either by inflating that
 * layout or by binding a view already inflated from it. Each public field holds one view with an
 * id and is set once, in the constructor, from the views the subclass locates. Each inflate and
 * bind overload without a component passes the default binding component and forwards to the
 * overload that takes one. Those overloads end in ViewDataBinding, which inflates or binds
 * R.layout.fragment_ocr_pay_audit and returns the binding for it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buscode.R;

/**
 * Binding for R.layout.fragment_ocr_pay_audit: one final reference per view that has an id.
 */
public abstract class FragmentOcrPayAuditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgCard;

  @NonNull
  public final TextView btnPayDeposit;

  @NonNull
  public final ImageView ivIdentify;

  @NonNull
  public final RecyclerView rvPayInfo;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCertificationType;

  @NonNull
  public final TextView tvIdentifyNo;

  @NonNull
  public final TextView tvName;

  /**
   * The view arguments come in field-declaration order, not layout order, so a caller must match
   * this parameter list exactly; FragmentOcrPayAuditBindingImpl passes 0 for _localFieldCount.
   */
  protected FragmentOcrPayAuditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgCard, TextView btnPayDeposit, ImageView ivIdentify, RecyclerView rvPayInfo, TextView tvCardNo, TextView tvCertificationType, TextView tvIdentifyNo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCard = bgCard;
    this.btnPayDeposit = btnPayDeposit;
    this.ivIdentify = ivIdentify;
    this.rvPayInfo = rvPayInfo;
    this.tvCardNo = tvCardNo;
    this.tvCertificationType = tvCertificationType;
    this.tvIdentifyNo = tvIdentifyNo;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentOcrPayAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with root null it takes no layout
    // params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOcrPayAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path of this class inflates
    // fragment_ocr_pay_audit, whatever component is passed.
    return ViewDataBinding.<FragmentOcrPayAuditBinding>inflateInternal(inflater, R.layout.fragment_ocr_pay_audit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOcrPayAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOcrPayAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<FragmentOcrPayAuditBinding>inflateInternal(inflater, R.layout.fragment_ocr_pay_audit, null, false, component);
  }

  public static FragmentOcrPayAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOcrPayAuditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_ocr_pay_audit layout for this cast to hold.
    return (FragmentOcrPayAuditBinding)bind(component, view, R.layout.fragment_ocr_pay_audit);
  }
}
