/*
 * Collects the root LinearLayout and twelve id'd views of the settings layout in one tree walk and
 * passes the views to the base class. The layout declares no variables or observed fields, so all
 * binding state is a single dirty bit guarded by the instance's lock. invalidateAll sets the bit
 * and calls requestRebind, which schedules executeBindings, and executeBindings clears it.
 * hasPendingBindings reports the bit in between, and the constructor starts this cycle once at
 * creation.
 */
package com.fenvolin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Views of R.layout.activity_setting. No variables are declared, so the views are only located and a
 * binding pass only clears the dirty flag.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the id'd views fill the slots after it.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 alternate between each LinearLayout row and its TextView. Slots 11 and 12
        // hold the two standalone TextViews.
        sViewsWithIds.put(R.id.ll_push_state, 1);
        sViewsWithIds.put(R.id.tv_push_state, 2);
        sViewsWithIds.put(R.id.ll_location_state, 3);
        sViewsWithIds.put(R.id.tv_location_state, 4);
        sViewsWithIds.put(R.id.ll_refresh_frquency, 5);
        sViewsWithIds.put(R.id.tv_refresh_frquency, 6);
        sViewsWithIds.put(R.id.ll_bus_remind, 7);
        sViewsWithIds.put(R.id.tv_bus_remind, 8);
        sViewsWithIds.put(R.id.ll_remind_ring, 9);
        sViewsWithIds.put(R.id.tv_remind_ring, 10);
        sViewsWithIds.put(R.id.tv_user_action, 11);
        sViewsWithIds.put(R.id.tv_unregister, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 13 slots: one for the root plus twelve for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers follow sViewsWithIds, but the arguments follow the base field order.
        // For example, llBusRemind receives bindings[7] and tvBusRemind receives bindings[8].
        // tvUnregister takes bindings[12] before tvUserAction takes bindings[11], because the
        // field order puts tvUnregister first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that identified the root during mapBindings. setRootTag then
        // stores this binding on the root so that DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left the flag at all ones. This call replaces it with 0x1, which
        // is still nonzero, so a pass stays pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the bit has been written.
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
        // Accepts any id without storing anything and always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the entire pass, because no view reads a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
