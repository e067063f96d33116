/*
 * Concrete binding for item_commonly_address that writes one CommonlyAddress into two TextViews.
 * setItem, or setVariable with BR.item, stores the item and sets bit 0, and invalidateAll sets bit
 * 1. executeBindings takes and clears the flags under the lock; when either bit is set, it reads
 * both strings from the item and writes them. The item itself is not observed, since the field
 * count is 0 and onFieldChange returns false. Changes inside a CommonlyAddress therefore appear
 * only after another setItem or invalidateAll.
 */
package com.fenvolin.buslineplan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslineplan.BR;
import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.model.CommonlyAddress;

/**
 * Shows item.labelText and item.locationName; the edit icon is found by id.
 */
public class ItemCommonlyAddressBindingImpl extends ItemCommonlyAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is mapped by id, in slot 3. Slots 1 and 2 go to the label and address
        // views, which carry expressions.
        sViewsWithIds.put(R.id.iv_operation, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommonlyAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 4 slots: the root, the two text views and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommonlyAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so slot 3 is the icon, slot 2 the
        // address and slot 1 the label.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags served mapBindings and are cleared once the views are held in fields.
        this.tvAddress.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // This narrows the all-ones starting flags to bit 1, so the first pass runs even before
        // any item is set and writes null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full invalidate. Mask 0x3 in executeBindings includes it, so
                // both texts are recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false, telling the caller that the variable does not
        // belong to this row.
        if (BR.item == variableId) {
            setItem((com.fenvolin.buslineplan.model.CommonlyAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CommonlyAddress Item) {
        // The field is written before the flag is set, so the pass the flag triggers reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending bit 1. Either bit passes mask 0x3, so both texts are redone.
            mDirtyFlags |= 0x1L;
        }
        // This tells observers of this binding that item changed. The rebind is requested
        // separately just after.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabelText = null;
        com.fenvolin.buslineplan.model.CommonlyAddress item = mItem;
        java.lang.String itemLocationName = null;

        // 0x3 covers bit 0 (a new item) and bit 1 (invalidate). Both flags lead to the same work,
        // since this row binds nothing else.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, which clears both text views. For example,
                // setItem(null) on a row that showed a place gives an empty label and address.
                if (item != null) {
                    // read item.labelText
                    itemLabelText = item.getLabelText();
                    // read item.locationName
                    itemLocationName = item.getLocationName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, itemLocationName);
            // Both texts are passed on every qualifying pass. TextViewBindingAdapter.setText skips
            // the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, itemLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
