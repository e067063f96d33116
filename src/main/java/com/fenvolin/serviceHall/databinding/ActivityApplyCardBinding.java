/*
 * Holds the views of the apply-card screen as public final fields: a fragment container, the tab
 * title bar, two step icons with their labels, and vStepOne. A subclass constructor supplies them
 * once. The static inflate and bind overloads reach it through ViewDataBinding with
 * R.layout.activity_apply_card and fall back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.fenvolin.serviceHall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Binding for R.layout.activity_apply_card: one final field per view with an id.
 */
public abstract class ActivityApplyCardBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView cardNavHostContainer;

  @NonNull
  public final ConstraintLayout clTabTitleBar;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * A plain View, so a view of any type passed here compiles.
   */
  @NonNull
  public final View vStepOne;

  /**
   * ivFirst/ivSecond and tvFirst/tvSecond are same-typed pairs, so argument order alone decides
   * which step each field holds.
   */
  protected ActivityApplyCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView cardNavHostContainer, ConstraintLayout clTabTitleBar, ImageView ivFirst, ImageView ivSecond, TextView tvFirst, TextView tvSecond, View vStepOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNavHostContainer = cardNavHostContainer;
    this.clTabTitleBar = clTabTitleBar;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.vStepOne = vStepOne;
  }

  @NonNull
  public static ActivityApplyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyCardBinding>inflateInternal(inflater, R.layout.activity_apply_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no container.
    return ViewDataBinding.<ActivityApplyCardBinding>inflateInternal(inflater, R.layout.activity_apply_card, null, false, component);
  }

  public static ActivityApplyCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the mapper resolves this layout id to an
    // ActivityApplyCardBinding subclass.
    return (ActivityApplyCardBinding)bind(component, view, R.layout.activity_apply_card);
  }
}
