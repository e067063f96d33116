/*
 * Declares a typed view holder for the item_nearby_station layout: nine non-null view references
 * handed in by a subclass constructor, plus one bindable NearStationData value. All six static
 * inflate and bind entry points end in ViewDataBinding.inflateInternal or bind with that layout
 * id. The overloads without a component use DataBindingUtil's default component. The subclass
 * supplies setItem, which stores the value that getItem returns and schedules the views to be
 * refreshed.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.NearStationData;

public abstract class ItemNearbyStationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llControl;
    @NonNull
    public final LinearLayout llDistance;
    @NonNull
    public final LinearLayout llLines;
    @NonNull
    public final LinearLayout llStation;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final TextView tagNearest;
    @NonNull
    public final TextView tvControl;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvName;
    /**
     * Backing field for getItem; it is null until the subclass setItem stores a value.
     */
    @Bindable
    protected NearStationData mItem;

    /**
     * The subclass locates the views and passes them in; they are stored unchanged.
     * _localFieldCount tells the base class how many observable fields it will track.
     */
    protected ItemNearbyStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llControl, LinearLayout llDistance, LinearLayout llLines, LinearLayout llStation,
            ImageView rightArrow, TextView tagNearest, TextView tvControl, TextView tvDistance, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llControl = llControl;
        this.llDistance = llDistance;
        this.llLines = llLines;
        this.llStation = llStation;
        this.rightArrow = rightArrow;
        this.tagNearest = tagNearest;
        this.tvControl = tvControl;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable NearStationData item);

    @Nullable
    public NearStationData getItem() {
        return mItem;
    }

    /**
     * root may be null; the new view is attached to root only when attachToRoot is true.
     */
    @NonNull
    public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNearbyStationBinding>inflateInternal(inflater, R.layout.item_nearby_station, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, the same as calling the two-argument overload
     * below with the default component.
     */
    @NonNull
    public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemNearbyStationBinding>inflateInternal(inflater, R.layout.item_nearby_station, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the cast in the overload below assumes the view came
     * from item_nearby_station.
     */
    public static ItemNearbyStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNearbyStationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNearbyStationBinding) bind(component, view, R.layout.item_nearby_station);
    }
}
