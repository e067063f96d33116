/*
 * Concrete binding for item_nearby_station that copies a NearStationData's station name and
 * distance text into two TextViews. setItem and invalidateAll set bits in mDirtyFlags and ask the
 * base class for a rebind. executeBindings later snapshots and clears those bits under the object
 * lock, reads the item once, and writes both strings. The other six views have no expressions;
 * they are only found through the id-to-slot table and exposed as fields.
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
import com.fenvolin.buslive.model.NearStationData;

public class ItemNearbyStationBindingImpl extends ItemNearbyStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, and those slot numbers must match the
     * constructor casts. Slots 0 to 2 (station layout, name and distance) are absent here and are
     * the views whose tags get cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_distance, 3);
        sViewsWithIds.put(R.id.tag_nearest, 4);
        sViewsWithIds.put(R.id.right_arrow, 5);
        sViewsWithIds.put(R.id.ll_lines, 6);
        sViewsWithIds.put(R.id.ll_control, 7);
        sViewsWithIds.put(R.id.tv_control, 8);
    }

    // bit 0x1: item changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemNearbyStationBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots: the six ids in the table plus slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemNearbyStationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Resets the tags on the three bound views after they have been located.
        this.llStation.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first pass fills both TextViews
        // even if setItem is never called.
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
            // Any bit counts as pending, including the initial -1 seen before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((NearStationData) variable);
        } else {
            // Unknown variable ids return false, which tells the caller that the variable does not
            // belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NearStationData Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the item property before the rebind is scheduled. Several setItem
        // calls before a pass collapse into one, because the bit is only OR-ed in.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change inside the item can trigger a rebind; only
        // setItem or invalidateAll can.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setItem that races with this
        // pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStationName = null;
        com.fenvolin.buslive.model.NearStationData item = mItem;
        java.lang.String itemDistanceText = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item both strings stay null, and both TextViews are cleared.
            if (item != null) {
                // read item.stationName
                itemStationName = item.getStationName();
                // read item.DistanceText
                itemDistanceText = item.getDistanceText();
            }
        }
        // Either bit passes the 0x3 mask: for example, 0x2 after invalidateAll or 0x1 after
        // setItem both rewrite the two views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, itemDistanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemStationName);
        }
    }
}
