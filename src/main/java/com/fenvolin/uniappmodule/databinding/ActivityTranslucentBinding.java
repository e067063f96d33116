package com.fenvolin.uniappmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.uniappmodule.R;

/**
 * Abstract binding for R.layout.activity_translucent; the concrete instance is created by the data
 * binding mapper, not by these factories directly.
 */
public abstract class ActivityTranslucentBinding extends ViewDataBinding {

  protected ActivityTranslucentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_translucent, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object so callers need not reference DataBindingComponent; it is
    // passed through unchanged.
    return ViewDataBinding.<ActivityTranslucentBinding>inflateInternal(inflater, R.layout.activity_translucent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_translucent, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTranslucentBinding>inflateInternal(inflater, R.layout.activity_translucent, null, false, component);
  }

  /**
   * The view must already come from activity_translucent; this wraps it rather than inflating
   * anything.
   */
  public static ActivityTranslucentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTranslucentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the mapper returns this layout's binding for the view's tag.
    return (ActivityTranslucentBinding)bind(component, view, R.layout.activity_translucent);
  }
}
