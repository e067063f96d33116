/*
 * Concrete binding for the address dialog: it maps the layout's views into an array, tracks
 * pending changes in a bit mask, and on rebind copies the item's label text and location detail
 * into tvHome and tvHomeAddress. setItem and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the mask and touches the views only if a bit
 * inside 0x3 is set. After construction, mDirtyFlags is read and written only inside
 * synchronized(this) blocks.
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

public class DialogSettingAddressBindingImpl extends DialogSettingAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 hold views that have ids but no bound expressions. Slot 0 is the root, and
        // slots 1 and 2 are the two text views the bindings write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_home, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.ll_address_edit, 5);
        sViewsWithIds.put(R.id.ll_address_delete, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSettingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, one slot for each index 0 to 6 that the next
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSettingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These views are located through tags while being mapped, and the tags are cleared once
        // the references are held.
        this.mboundView0.setTag(null);
        this.tvHome.setTag(null);
        this.tvHomeAddress.setTag(null);
        setRootTag(root);
        // Forces a first rebind, so the text views are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. Flag 1 (0x2) falls inside the 0x3
                // test in executeBindings, so the text is rewritten from whatever mItem currently
                // holds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value also counts as pending, so a new binding reports work
            // before its first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and any other id returns false. A value that is not a
        // CommonlyAddress throws ClassCastException in the cast.
        if (BR.item == variableId) {
            setItem((com.fenvolin.buslineplan.model.CommonlyAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CommonlyAddress Item) {
        // The field is written before the flag is raised, so the rebind the flag triggers reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps earlier pending bits. For example, 0x2 left by invalidateAll becomes 0x3.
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
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a setItem that arrives while this
            // method runs raises a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabelText = null;
        com.fenvolin.buslineplan.model.CommonlyAddress item = mItem;
        java.lang.String itemLocationDetail = null;

        // 0x3 covers flag 0 (item) and flag 1 (invalidateAll). For example, dirtyFlags 0x1 gives
        // 0x1 & 0x3 = 1, so both strings are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both strings stay null, and null is still passed to setText
                // below, so stale text is replaced.
                if (item != null) {
                    // read item.labelText
                    itemLabelText = item.getLabelText();
                    // read item.locationDetail
                    itemLocationDetail = item.getLocationDetail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHome, itemLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeAddress, itemLocationDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
