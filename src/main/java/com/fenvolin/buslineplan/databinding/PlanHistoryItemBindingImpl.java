/*
 * Implements the history-row binding with a pending-work mask: 0x1 marks a new item and 0x2 a full
 * refresh. setItem and invalidateAll set bits and request a rebind. executeBindings swaps the mask
 * to zero under the lock. Then, if either bit was set, it reads the item's start and end positions
 * and writes them to the two address views.
 */
package com.fenvolin.buslineplan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslineplan.BR;
import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.model.TravelHistory;

public class PlanHistoryItemBindingImpl extends PlanHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view, 3);
        // Slots 3 and 4 hold the id-only views; slots 0 to 2 are the root and the two address text
        // views, which mapBindings fills from the layout.
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Begins as all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PlanHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlanHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds addressEnd and slot 1 feeds addressStart; swapping them would show the
        // positions in the wrong views.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        this.addressEnd.setTag(null);
        this.addressStart.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the rows show the current item, or null text, before any
        // setter runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; a value that is not a TravelHistory fails the cast, and other
        // ids return false.
        if (BR.item == variableId) {
            setItem((com.fenvolin.buslineplan.model.TravelHistory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TravelHistory Item) {
        this.mItem = Item;
        synchronized (this) {
            // The bit is set before requesting the rebind, so the scheduled pass picks up the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setItem made during the pass pending for the next
            // one.
            mDirtyFlags = 0;
        }
        com.fenvolin.buslineplan.model.TravelHistory item = mItem;
        java.lang.String itemEndPosition = null;
        java.lang.String itemStartPosition = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so both views get null text rather than
                // keeping their old text.
                if (item != null) {
                    // read item.startPosition
                    itemStartPosition = item.getStartPosition();
                    // read item.endPosition
                    itemEndPosition = item.getEndPosition();
                }
        }
        // Both views are written on any dirty pass, including a full refresh with no item change.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEnd, itemEndPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressStart, itemStartPosition);
        }
    }
}
