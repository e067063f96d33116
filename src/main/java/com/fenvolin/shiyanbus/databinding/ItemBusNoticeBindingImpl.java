/*
 * Builds the item_bus_notice row binding. mapBindings walks the inflated tree once and fills
 * twelve slots, the constructor casts eleven of them to the base class's view types, and the root
 * is tagged with this binding. A dirty-flag word under the instance lock tracks pending work.
 * invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and executeBindings
 * clears it without writing to any view.
 */
package com.fenvolin.shiyanbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.shiyanbus.R;

/**
 * Views of R.layout.item_bus_notice. No variables are declared, so the views are only located and a binding pass only clears the dirty flag.
 */
public class ItemBusNoticeBindingImpl extends ItemBusNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eleven ids take slots 1 to 11; slot 0 is read below as the root LinearLayout.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_send_time, 2);
        sViewsWithIds.put(R.id.iv_unread_point, 3);
        sViewsWithIds.put(R.id.iv_bus_notice, 4);
        sViewsWithIds.put(R.id.tv_bus_title, 5);
        sViewsWithIds.put(R.id.ll_details, 6);
        sViewsWithIds.put(R.id.tv_card_type, 7);
        sViewsWithIds.put(R.id.tv_riding_time, 8);
        sViewsWithIds.put(R.id.tv_line_name, 9);
        sViewsWithIds.put(R.id.ll_price, 10);
        sViewsWithIds.put(R.id.tv_order_amount, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBusNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the highest slot, 11, plus one, so a new id needs both a slot above and a
        // larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemBusNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: two ImageViews, two LinearLayouts, then
        // seven TextViews. The slots therefore run 4, 3, 6, 10, 5, 7, 9, 11, 8, 2, 1. A slot in
        // the wrong position fails its cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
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
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Storing 0 ends the pending state, so hasPendingBindings turns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
