/*
 * Declares a typed view holder for the item_nearby_station_line layout. It holds ten non-null view
 * references, including two constraint-layout Groups and a LabelsView, plus one bindable
 * StationLineInfo value. The subclass constructor supplies the views; the subclass setLine stores
 * the line that getLine returns. Every static inflate and bind overload resolves the same layout
 * id through ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.StationLineInfo;

public abstract class ItemNearbyStationLineBinding extends ViewDataBinding {
    @NonNull
    public final TextView arrivalStatus;
    /**
     * Group fields control several views together; this binding only exposes them, and no
     * expression here sets them.
     */
    @NonNull
    public final Group currentLineInfo;
    @NonNull
    public final ImageView ivArrivalStatus;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivMoreLines;
    @NonNull
    public final LabelsView labelsView;
    @NonNull
    public final TextView lineDirection;
    @NonNull
    public final TextView lineName;
    @NonNull
    public final Group moreLineInfo;
    @NonNull
    public final TextView tvNextArrivalStatus;
    /**
     * Backing field for getLine; it stays null until the subclass setLine stores a value.
     */
    @Bindable
    protected StationLineInfo mLine;

    /**
     * Parameter order must match the casts in the subclass constructor, because each argument is
     * positional and several share the same type.
     */
    protected ItemNearbyStationLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView arrivalStatus, Group currentLineInfo, ImageView ivArrivalStatus, ImageView ivCollect,
            ImageView ivMoreLines, LabelsView labelsView, TextView lineDirection, TextView lineName, Group moreLineInfo,
            TextView tvNextArrivalStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrivalStatus = arrivalStatus;
        this.currentLineInfo = currentLineInfo;
        this.ivArrivalStatus = ivArrivalStatus;
        this.ivCollect = ivCollect;
        this.ivMoreLines = ivMoreLines;
        this.labelsView = labelsView;
        this.lineDirection = lineDirection;
        this.lineName = lineName;
        this.moreLineInfo = moreLineInfo;
        this.tvNextArrivalStatus = tvNextArrivalStatus;
    }

    public abstract void setLine(@Nullable StationLineInfo line);

    @Nullable
    public StationLineInfo getLine() {
        return mLine;
    }

    /**
     * root may be null; attaching happens only when attachToRoot is true.
     */
    @NonNull
    public static ItemNearbyStationLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNearbyStationLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNearbyStationLineBinding>inflateInternal(inflater, R.layout.item_nearby_station_line, root, attachToRoot, component);
    }

    /**
     * Same as inflating with a null root and attachToRoot false, using the default component.
     */
    @NonNull
    public static ItemNearbyStationLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNearbyStationLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemNearbyStationLineBinding>inflateInternal(inflater, R.layout.item_nearby_station_line, null, false, component);
    }

    /**
     * Assumes view was inflated from item_nearby_station_line; the deprecated overload casts the
     * result to this type.
     */
    public static ItemNearbyStationLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNearbyStationLineBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNearbyStationLineBinding) bind(component, view, R.layout.item_nearby_station_line);
    }
}
