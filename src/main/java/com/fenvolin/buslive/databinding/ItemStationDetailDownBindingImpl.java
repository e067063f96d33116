/*
 * Fills one row from a StationLineInfo. setLine stores the line, sets dirty bit 0x1, notifies
 * listeners of BR.line and requests a rebind. The base class later calls executeBindings, which
 * takes and clears the bits under the lock, reads three strings when any bit in 0x3 is set, and
 * writes them to the three TextViews. The dirty flags are the only state that setters and the
 * binding pass share.
 */
package com.fenvolin.buslive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.BR;
import com.fenvolin.buslive.model.StationLineInfo;

/**
 * Fills lineName, tvDesc ("开往  " + the down end stop) and tvFirstBusDesc (the down arrival
 * text) from the line.
 */
public class ItemStationDetailDownBindingImpl extends ItemStationDetailDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings places the four views by the binding tags set in the layout,
     * with the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0x1: line changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemStationDetailDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and the three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemStationDetailDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Once the binding holds each view in a field, its binding tag is cleared so that tag is
        // free again.
        this.lineName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvFirstBusDesc.setTag(null);
        setRootTag(root);
        // The first pass after construction still writes the texts, even if setLine is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flags become exactly 0x2 here, replacing the initial -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.line is accepted; a value that is not a StationLineInfo makes the cast throw.
        if (BR.line == variableId) {
            setLine((StationLineInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLine(@Nullable StationLineInfo Line) {
        this.mLine = Line;
        synchronized (this) {
            // OR keeps a pending 0x2 from the constructor; for example, setLine right after
            // construction gives 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the line property changed.
        notifyPropertyChanged(BR.line);
        // This only schedules the pass: the texts change when executeBindings runs, not during
        // this call, unless the caller forces it with executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lineLineName = null;
        java.lang.String lineNegativeEndStationName = null;
        java.lang.String lineNegativeStopsFromCurrentStationText = null;
        // The line is read once into a local, so all three getters see the same object even if
        // setLine runs meanwhile.
        com.fenvolin.buslive.model.StationLineInfo line = mLine;

        // The mask 0x3 covers both bits, so a new line or a full rebind reloads the strings; if
        // the flags are 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null line leaves all three strings null.
            if (line != null) {
                // read line.FormatLineName()
                lineLineName = line.getFormatLineName();
                // read line.NegativeEndStationName
                lineNegativeEndStationName = line.getNegativeEndStationName();
                // read line.NegativeStopsFromCurrentStationText
                lineNegativeStopsFromCurrentStationText = line.getNegativeStopsFromCurrentStationText();
            }
        }
        // Same mask as above, so the reads and the writes always happen together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineName, lineLineName);
            // String concatenation turns a null end stop into the text null, so with a null line
            // this view shows "开往  null" while the other two views get null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, ("开往  " + lineNegativeEndStationName));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstBusDesc, lineNegativeStopsFromCurrentStationText);
        }
    }
}
