/*
 * Declares a typed view holder for the item_station_detail layout: two ImageViews, three TextViews
 * and one bindable StationLineInfo value. The subclass constructor supplies the views and the
 * subclass setLine stores the line that getLine returns. The static inflate and bind overloads all
 * target R.layout.item_station_detail, falling back to DataBindingUtil's default component.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.StationLineInfo;

public abstract class ItemStationDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconBus;
    @NonNull
    public final ImageView ivPositiveFirstSignal;
    @NonNull
    public final TextView lineName;
    @NonNull
    public final TextView tvPositiveDesc;
    @NonNull
    public final TextView tvPositiveFirstBusDesc;
    /**
     * Backing field for getLine; it is null until setLine runs in the subclass.
     */
    @Bindable
    protected StationLineInfo mLine;

    /**
     * Arguments are positional and share types, so their order must match the casts in the
     * subclass constructor.
     */
    protected ItemStationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconBus, ImageView ivPositiveFirstSignal, TextView lineName, TextView tvPositiveDesc,
            TextView tvPositiveFirstBusDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconBus = iconBus;
        this.ivPositiveFirstSignal = ivPositiveFirstSignal;
        this.lineName = lineName;
        this.tvPositiveDesc = tvPositiveDesc;
        this.tvPositiveFirstBusDesc = tvPositiveFirstBusDesc;
    }

    public abstract void setLine(@Nullable StationLineInfo line);

    @Nullable
    public StationLineInfo getLine() {
        return mLine;
    }

    /**
     * root may be null; the view is attached only when attachToRoot is true.
     */
    @NonNull
    public static ItemStationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStationDetailBinding>inflateInternal(inflater, R.layout.item_station_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemStationDetailBinding>inflateInternal(inflater, R.layout.item_station_detail, null, false, component);
    }

    /**
     * The view must come from item_station_detail, because the deprecated overload casts the
     * result to this type.
     */
    public static ItemStationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemStationDetailBinding) bind(component, view, R.layout.item_station_detail);
    }
}
