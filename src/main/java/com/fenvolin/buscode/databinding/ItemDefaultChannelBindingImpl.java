/*
 * Keeps tvDefaultChannel in step with the bound item through a two-bit dirty mask. setItem, called
 * directly or through setVariable with BR.item, marks bit 0 and asks for a rebind, while
 * invalidateAll marks bit 1 for a full refresh. executeBindings takes and clears the mask under
 * the lock. It then writes payTypeName into the text view when either bit was set.
 */
package com.fenvolin.buscode.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.BR;
import com.fenvolin.buscode.R;

/**
 * Views of R.layout.item_default_channel. tvDefaultChannel shows item.payTypeName, the name of the
 * default pay channel (android:text="@{item.payTypeName}").
 */
public class ItemDefaultChannelBindingImpl extends ItemDefaultChannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the id'd views fill the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_default_channel, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDefaultChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 and tv_default_channel in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDefaultChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone still passes the 0x3 test in executeBindings, so a full refresh
                // rewrites the text even when item was never set.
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
        // Any other id leaves the binding unchanged and returns false, which tells the caller this
        // layout has no such variable.
        if (BR.item == variableId) {
            setItem((com.fenvolin.buscode.model.ChannelInfoBodyEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.fenvolin.buscode.model.ChannelInfoBodyEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any full-refresh bit that an earlier invalidateAll set and that is still
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.item are notified first; requestRebind only schedules executeBindings,
        // so the text changes later, not inside this call.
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
            // Copying and then zeroing under the lock means a setItem that arrives during the pass
            // sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvolin.buscode.model.ChannelInfoBodyEntity item = mItem;
        java.lang.String itemPayTypeName = null;

        // 0x3 covers item (0x1) and full refresh (0x2). For example, mask 0x2 after invalidateAll
        // gives 0x2 & 0x3 = 2, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemPayTypeName null, and setText with null clears the view's
                // text.
                if (item != null) {
                    // read item.payTypeName
                    itemPayTypeName = item.getPayTypeName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDefaultChannel, itemPayTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
