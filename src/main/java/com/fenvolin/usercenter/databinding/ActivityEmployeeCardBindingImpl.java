/*
 * Locates seventeen views of the employee card layout in one mapBindings pass. It hands sixteen of
 * them to ActivityEmployeeCardBinding and keeps the root LinearLayout in mboundView0.
 * sViewsWithIds assigns slots 1 to 16 by view id, and the private constructor reads those slots
 * back in the superclass's alphabetical parameter order. A single dirty bit in mDirtyFlags,
 * guarded by the instance lock, is set by invalidateAll, cleared by executeBindings and tested by
 * hasPendingBindings.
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
 * Views of R.layout.activity_employee_card. No variables are declared, so the views are only located and a
 * binding pass only clears the dirty flag.
 */
public class ActivityEmployeeCardBindingImpl extends ActivityEmployeeCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the id'd views fill the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_container, 1);
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.ll_open_card_prompt, 3);
        sViewsWithIds.put(R.id.tv_open_card_prompt, 4);
        sViewsWithIds.put(R.id.ll_name, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_gender, 7);
        sViewsWithIds.put(R.id.tv_gender, 8);
        sViewsWithIds.put(R.id.ll_id_no, 9);
        sViewsWithIds.put(R.id.tv_id_no, 10);
        sViewsWithIds.put(R.id.ll_card_no, 11);
        sViewsWithIds.put(R.id.tv_card_no, 12);
        sViewsWithIds.put(R.id.ll_audit, 13);
        sViewsWithIds.put(R.id.ll_open_code, 14);
        sViewsWithIds.put(R.id.rv_grid_view, 15);
        sViewsWithIds.put(R.id.ll_indicator, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEmployeeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers root slot 0 plus ids 1..16, so it must stay above the largest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEmployeeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, llAudit is the third argument but slot 13, and tvOpenCardPrompt is the last
        // argument but slot 4. Each cast indexes by the sViewsWithIds number, never by position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag has done its job once slots are filled, so it is cleared before
        // setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the binding's only flag, so it is assigned directly.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId without storing it, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a reason to rebind on a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
