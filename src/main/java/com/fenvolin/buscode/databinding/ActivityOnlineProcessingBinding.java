/*
 * Exposes the six id'd views of activity_online_processing, a FragmentContainerView among them, as
 * final fields filled once by the concrete subclass. Static factories inflate the layout or bind
 * to an existing view, and all of them reduce to ViewDataBinding.inflateInternal or bind with the
 * layout id.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fenvolin.buscode.R;

/**
 * Binding for R.layout.activity_online_processing: one final reference per view that has an id.
 */
public abstract class ActivityOnlineProcessingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIdVerification;

  @NonNull
  public final ImageView ivPayAudit;

  /**
   * Held as a plain view reference; this binding sets up no fragment in it.
   */
  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final TextView tvIdVerification;

  @NonNull
  public final TextView tvPayAudit;

  @NonNull
  public final LinearLayout vSteps;

  /**
   * Parameter order equals field order, and the subclass relies on this when it passes the slots.
   */
  protected ActivityOnlineProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIdVerification, ImageView ivPayAudit, FragmentContainerView navHostContainer, TextView tvIdVerification, TextView tvPayAudit, LinearLayout vSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIdVerification = ivIdVerification;
    this.ivPayAudit = ivPayAudit;
    this.navHostContainer = navHostContainer;
    this.tvIdVerification = tvIdVerification;
    this.tvPayAudit = tvPayAudit;
    this.vSteps = vSteps;
  }

  @NonNull
  public static ActivityOnlineProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the new root joins root or only
    // borrows its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineProcessingBinding>inflateInternal(inflater, R.layout.activity_online_processing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineProcessingBinding>inflateInternal(inflater, R.layout.activity_online_processing, null, false, component);
  }

  /**
   * For a tree inflated elsewhere whose top view is the root of this layout.
   */
  public static ActivityOnlineProcessingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a binding created from activity_online_processing.
    return (ActivityOnlineProcessingBinding)bind(component, view, R.layout.activity_online_processing);
  }
}
