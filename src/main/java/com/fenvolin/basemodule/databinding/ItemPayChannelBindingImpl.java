/*
 * Writes a UserPayChannelInfo into the pay-channel row. setItem stores the item and sets dirty bit
 * 0, then requestRebind schedules executeBindings. That method copies and clears the flags under
 * the lock, then loads the icon URL through ImageBindingAdapter and sets the name text. Bit 1 is
 * set only by invalidateAll, so the first pass runs even before any item arrives. The selection
 * mark has an id but no expression, so nothing here writes to it.
 */
package com.fenvolin.basemodule.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.BR;
import com.fenvolin.basemodule.R;

public class ItemPayChannelBindingImpl extends ItemPayChannelBinding  {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the selection mark gets an id entry; mapBindings fills slot 0 with the root
        // LinearLayout and slots 1 and 2 with the icon and name views.
        sViewsWithIds.put(R.id.iv_selected, 3);
    }
    
    private final android.widget.LinearLayout mboundView0;

    public ItemPayChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, icon, name and selection mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPayChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags on the bound views and the root once mapping is done.
        this.channelIcon.setTag(null);
        this.channelName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 and leaves bit 0 clear; executeBindings tests the mask 0x3, so
                // either bit alone causes a full update.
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
        // Accepts only BR.item; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException here.
            setItem((com.fenvolin.basemodule.model.UserPayChannelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so changes inside it are not shown until setItem is called
        // again.
        return false;
    }

    @Override
    public void setItem(@Nullable com.fenvolin.basemodule.model.UserPayChannelInfo Item) {
        // The field is written outside the lock; executeBindings acts on the dirty bit that is set
        // under it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified now, while the views update later, when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setItem that arrives during
            // binding sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIconUrl = null;
        // Reads the field once so both getters in this pass come from the same item.
        com.fenvolin.basemodule.model.UserPayChannelInfo item = mItem;
        java.lang.String itemPayTypeName = null;

        // Mask 0x3 covers bit 0 (setItem) and bit 1 (invalidateAll); e.g. after only setItem,
        // dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and are still passed on, so the views
                // are written anyway rather than skipped.
                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                    // read item.payTypeName
                    itemPayTypeName = item.getPayTypeName();
                }


                // Passes no placeholder Drawable and the fixed values false, 0 and false, whose
                // meaning ImageBindingAdapter defines.
                com.fenvolin.basemodule.databinding.ImageBindingAdapter.setImageUrl(this.channelIcon, itemIconUrl, (Drawable) null, false, 0, false);
                // TextViewBindingAdapter skips the update when the new text equals the current
                // text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, itemPayTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
