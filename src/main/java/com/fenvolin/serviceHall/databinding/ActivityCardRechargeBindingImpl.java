/*
 * Locates the twelve id-bearing views of R.layout.activity_card_recharge and its root LinearLayout
 * in one walk of the view tree, then hands them to the superclass constructor. The static table
 * maps each view id to a slot in the array that mapBindings fills, and slot 0 is the root. The
 * constructor ends with invalidateAll, which sets the single dirty bit and schedules a pass. That
 * pass only resets the flag, so hasPendingBindings turns from true to false once it runs.
 */
package com.fenvolin.serviceHall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

/**
 * Views of R.layout.activity_card_recharge. No variables are declared, so the views are only located and a binding
 * pass only clears the dirty flag.
 */
public class ActivityCardRechargeBindingImpl extends ActivityCardRechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot for that id. Slots run from 1 to 12 because slot 0 belongs
        // to the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_placeholder, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_recharge_record, 3);
        sViewsWithIds.put(R.id.edt_card_no, 4);
        sViewsWithIds.put(R.id.fl_history_recharge, 5);
        sViewsWithIds.put(R.id.rv_history_list, 6);
        sViewsWithIds.put(R.id.ll_recharge_amount_container, 7);
        sViewsWithIds.put(R.id.rv_pay_info, 8);
        sViewsWithIds.put(R.id.rv_pay_channel, 9);
        sViewsWithIds.put(R.id.tv_recharge_info, 10);
        sViewsWithIds.put(R.id.tv_recharge_amount, 11);
        sViewsWithIds.put(R.id.tv_pay_amount, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCardRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the twelve table entries plus slot 0 for the root. A new table entry with
        // a higher slot needs this size raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCardRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must match the slot in the table:
        // edt_card_no is put at 4, so bindings[4] is passed as the EditText.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root, so the view
        // can be traced back to this binding.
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
            // Any id and value are reported as set, and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
