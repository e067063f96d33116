/*
 * Concrete binding for the permission-request layout that turns the inflated tree into the twenty
 * view references its superclass holds. A static table assigns each view id a slot, mapBindings
 * fills a 21-slot array from the tree, and the private constructor casts each slot to its view
 * type before handing it to super. The layout binds no variables or observable fields, so
 * invalidateAll only marks one dirty bit and schedules a rebind, and executeBindings only clears
 * it.
 */
package com.fenvolin.shiyanbus.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.fenvolin.shiyanbus.R;

public class ActivityRequestPermissionsBindingImpl extends ActivityRequestPermissionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 1 to 20 are assigned in layout order; slot 0 is held back for the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_explain, 2);
        sViewsWithIds.put(R.id.rl_location, 3);
        sViewsWithIds.put(R.id.iv_location, 4);
        sViewsWithIds.put(R.id.tv_location_title, 5);
        sViewsWithIds.put(R.id.tv_location_desc, 6);
        sViewsWithIds.put(R.id.iv_location_select, 7);
        sViewsWithIds.put(R.id.rl_message, 8);
        sViewsWithIds.put(R.id.iv_message, 9);
        sViewsWithIds.put(R.id.tv_message_title, 10);
        sViewsWithIds.put(R.id.tv_message_desc, 11);
        sViewsWithIds.put(R.id.iv_message_select, 12);
        sViewsWithIds.put(R.id.rl_storage, 13);
        sViewsWithIds.put(R.id.iv_storage, 14);
        sViewsWithIds.put(R.id.tv_storage_title, 15);
        sViewsWithIds.put(R.id.tv_storage_desc, 16);
        sViewsWithIds.put(R.id.iv_storage_select, 17);
        sViewsWithIds.put(R.id.tv_permission_desc, 18);
        sViewsWithIds.put(R.id.tv_cancel, 19);
        sViewsWithIds.put(R.id.tv_confirm, 20);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRequestPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 21 slots are the root plus the twenty mapped ids; changing the table without changing
        // this count makes the array the wrong size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityRequestPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so indices jump around: ivLocation comes
        // first but reads bindings[4] because R.id.iv_location maps to 4, and tvTitle comes last
        // and reads bindings[1].
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root by inflation; setRootTag then records this binding on
        // the root view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set all 64 bits; invalidateAll narrows this to 0x1,
        // and either value is nonzero, so a rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here: hasPendingBindings only checks for nonzero.
            mDirtyFlags = 0x1L;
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
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind; with a local field count
        // of 0 no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so clearing the flags is the whole rebind and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
