/*
 * Abstract binding for the deduction channels layout. Its one view reference is the RecyclerView
 * rvChannel, and it has no bindable variable. The component-free inflate and bind overloads pass
 * DataBindingUtil's default component to the overloads that call inflateInternal or bind with
 * R.layout.activity_deduction_channels and cast the result to this type.
 */
package com.fenvolin.buscode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buscode.R;

public abstract class ActivityDeductionChannelsBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor; callers attach an adapter and layout manager to it
     * themselves, since the binding sets neither.
     */
    @NonNull
    public final RecyclerView rvChannel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding; the subclass passes 0.
     */
    protected ActivityDeductionChannelsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rvChannel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvChannel = rvChannel;
    }

    @NonNull
    public static ActivityDeductionChannelsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeductionChannelsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Explicit type argument so inflateInternal's result needs no cast here.
        return ViewDataBinding.<ActivityDeductionChannelsBinding>inflateInternal(inflater, R.layout.activity_deduction_channels, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeductionChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeductionChannelsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false means the root view is returned detached, without container
        // layout parameters.
        return ViewDataBinding.<ActivityDeductionChannelsBinding>inflateInternal(inflater, R.layout.activity_deduction_channels, null, false, component);
    }

    @NonNull
    public static ActivityDeductionChannelsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeductionChannelsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Builds or looks up the binding for a view already inflated from this layout, then casts
        // it.
        return (ActivityDeductionChannelsBinding)bind(component, view, R.layout.activity_deduction_channels);
    }
}
