/*
 * Fills item_station_detail from a StationLineInfo, showing the positive direction only: line
 * name, the end-station caption, the stop-count text, and a signal image whose icon and visibility
 * depend on the stop count and line id. executeBindings takes and clears mDirtyFlags under the
 * lock, reads every line property once, and derives the unboxed count and the id check. It then
 * writes all views together. The bus status goes to a shared adapter from the base module. iconBus
 * is only located and exposed.
 */
package com.fenvolin.buslive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.BR;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.StationLineInfo;

public class ItemStationDetailBindingImpl extends ItemStationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only icon_bus needs an id lookup; slots 0 to 4 are the root and the four bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_bus, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0x1: line changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemStationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: icon_bus plus slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemStationDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Resets the tags on every bound view once it has been located.
        this.ivPositiveFirstSignal.setTag(null);
        this.lineName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPositiveDesc.setTag(null);
        this.tvPositiveFirstBusDesc.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first pass runs even before a line is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the starting -1, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.line == variableId) {
            setLine((StationLineInfo) variable);
        } else {
            // Ids other than BR.line are rejected with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLine(@Nullable StationLineInfo Line) {
        this.mLine = Line;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is only OR-ed in, so several calls before the pass produce one rebind with the
        // last line.
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, only setLine or invalidateAll schedule work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setLine racing with this pass
        // keeps its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean linePositiveLineIdNull = false;
        java.lang.String javaLangStringStringPositiveDirectionDirectionJavaLangObjectNullLinePositiveEndStationName = null;
        java.lang.Integer linePositiveStopsFromCurrentStationJavaLangObjectNull = null;
        java.lang.String linePositiveStopsFromCurrentStationText = null;
        java.lang.String linePositiveEndStationName = null;
        int linePositiveStopsFromCurrentStationBoxingGetJavaLangObjectNullLine = 0;
        android.graphics.drawable.Drawable linePositiveStopsFromCurrentStationIntegercontentEqualsIntegervalueOfZeroIvPositiveFirstSignalGetContextDrawable0x7f08022ac0x7f08020c = null;
        java.lang.String lineLineName = null;
        java.lang.String linePositiveLineId = null;
        boolean linePositiveStopsFromCurrentStationBoxingGetJavaLangObjectNullLineBooleanTrueBooleanFalse = false;
        boolean linePositiveStopsFromCurrentStationBoxingGetJavaLangObjectNullLineBooleanTrueBooleanFalseLineBusStatusPositiveFirstBusProgressLabelGONEVISIBLE = false;
        com.fenvolin.buslive.model.StationLineInfo line = mLine;
        int boxingGetJavaLangObjectNullLineIntegerLineBusStatusViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null line every read value stays null or 0. safeUnbox then turns the null
            // count into 0.
            if (line != null) {
                // read line.PositiveStopsFromCurrentStation
                linePositiveStopsFromCurrentStationJavaLangObjectNull = line.getPositiveStopsFromCurrentStation();
                // read line.BusStatus
                boxingGetJavaLangObjectNullLineIntegerLineBusStatusViewINVISIBLEViewVISIBLE = line.getBusStatus();
                // read line.PositiveStopsFromCurrentStationText
                linePositiveStopsFromCurrentStationText = line.getPositiveStopsFromCurrentStationText();
                // read line.PositiveEndStationName
                linePositiveEndStationName = line.getPositiveEndStationName();
                // read line.PositiveLineId
                linePositiveLineId = line.getPositiveLineId();
                // read line.LineName
                lineLineName = line.getLineName();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(line != null ? line.PositiveStopsFromCurrentStation : null)
            linePositiveStopsFromCurrentStationBoxingGetJavaLangObjectNullLine = androidx.databinding.ViewDataBinding.safeUnbox(linePositiveStopsFromCurrentStationJavaLangObjectNull);
            // read ("开往  " + line.PositiveEndStationName)
            javaLangStringStringPositiveDirectionDirectionJavaLangObjectNullLinePositiveEndStationName = ("开往  " + linePositiveEndStationName);
            // read line.PositiveLineId != null
            linePositiveLineIdNull = ((linePositiveLineId) != null);
            // linePositiveLineIdNull is true when the positive line id is non-null. Bit 0x8
            // records that case and 0x4 the other; both exist only in the local copy.
            if ((dirtyFlags & 0x3L) != 0) {
                if (linePositiveLineIdNull) {

                    dirtyFlags |= 0x8L;
                } else {

                    dirtyFlags |= 0x4L;
                }
            }


            // read safeUnbox(line.PositiveStopsFromCurrentStation) == 0
            linePositiveStopsFromCurrentStationBoxingGetJavaLangObjectNullLineBooleanTrueBooleanFalse = (linePositiveStopsFromCurrentStationBoxingGetJavaLangObjectNullLine == 0);
            // Bit 0x20 marks a stop count of exactly 0, and 0x10 any other count.
            if ((dirtyFlags & 0x3L) != 0) {
                if (linePositiveStopsFromCurrentStationBoxingGetJavaLangObjectNullLineBooleanTrueBooleanFalse) {

                    dirtyFlags |= 0x20L;
                } else {

                    dirtyFlags |= 0x10L;
                }
            }
            // read ivPositiveFirstSignal drawable: arrived icon when no stops are left, signal icon otherwise
            linePositiveStopsFromCurrentStationIntegercontentEqualsIntegervalueOfZeroIvPositiveFirstSignalGetContextDrawable0x7f08022ac0x7f08020c = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPositiveFirstSignal.getContext(), ((linePositiveStopsFromCurrentStationBoxingGetJavaLangObjectNullLineBooleanTrueBooleanFalse) ? (R.drawable.icon_nearby_station_arrive) : (R.drawable.icon_signal_bus)));
        }

        // For example, an id present with 3 stops gives visible. An id present with -1 gives
        // hidden. A null line has a null id and is hidden, even though its count unboxes to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // visible only for a known positive line with a non-negative stop count
            linePositiveStopsFromCurrentStationBoxingGetJavaLangObjectNullLineBooleanTrueBooleanFalseLineBusStatusPositiveFirstBusProgressLabelGONEVISIBLE = linePositiveLineIdNull
                    && (dirtyFlags & 0x8L) != 0
                    && linePositiveStopsFromCurrentStationBoxingGetJavaLangObjectNullLine >= 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenvolin.basemodule.databinding.ViewBindingAdapter.isVisible(this.ivPositiveFirstSignal, linePositiveStopsFromCurrentStationBoxingGetJavaLangObjectNullLineBooleanTrueBooleanFalseLineBusStatusPositiveFirstBusProgressLabelGONEVISIBLE);
            // With a null line the count unboxes to 0, so the arrive icon is set even though the
            // view is hidden.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPositiveFirstSignal, linePositiveStopsFromCurrentStationIntegercontentEqualsIntegervalueOfZeroIvPositiveFirstSignalGetContextDrawable0x7f08022ac0x7f08020c);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineName, lineLineName);
            // With a null line this shows the prefix followed by the text null, because of Java
            // string concatenation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPositiveDesc, javaLangStringStringPositiveDirectionDirectionJavaLangObjectNullLinePositiveEndStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPositiveFirstBusDesc, linePositiveStopsFromCurrentStationText);
            // Passes a null string and the bus status to the shared adapter on
            // tvPositiveFirstBusDesc. The status stays 0 when the line is null.
            com.fenvolin.basemodule.databinding.ViewBindingAdapter.setSrc(this.tvPositiveFirstBusDesc, (java.lang.String) null, boxingGetJavaLangObjectNullLineIntegerLineBusStatusViewINVISIBLEViewVISIBLE);
        }
    }
}
