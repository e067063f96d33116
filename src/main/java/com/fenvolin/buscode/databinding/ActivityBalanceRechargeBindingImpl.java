/*
 * Concrete binding for the balance recharge layout: it resolves the views once at construction and
 * keeps a dirty-flag word that records whether a rebind is pending. The public constructor gathers
 * the views into an array with mapBindings. The private constructor then casts each slot into the
 * parent's fields, clears the root tag, registers the binding on the root and schedules a first
 * rebind. No view content is written here: executeBindings only clears the flags, and setVm stores
 * the model without requesting a rebind.
 */
package com.fenvolin.buscode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.BR;
import com.fenvolin.buscode.R;

public class ActivityBalanceRechargeBindingImpl extends ActivityBalanceRechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 taken by the root, so ids
     * use 1 to 13; for example R.id.bt_recharge maps to 13, and bindings[13] becomes btRecharge.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_card, 3);
        sViewsWithIds.put(R.id.tv_card_no, 4);
        sViewsWithIds.put(R.id.cl_recharge_amount, 5);
        sViewsWithIds.put(R.id.tv_balance_10, 6);
        sViewsWithIds.put(R.id.tv_balance_20, 7);
        sViewsWithIds.put(R.id.tv_balance_30, 8);
        sViewsWithIds.put(R.id.tv_balance_50, 9);
        sViewsWithIds.put(R.id.tv_balance_100, 10);
        sViewsWithIds.put(R.id.tv_balance_200, 11);
        sViewsWithIds.put(R.id.ll_all_channels, 12);
        sViewsWithIds.put(R.id.bt_recharge, 13);
    }

    public ActivityBalanceRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the root plus the thirteen mapped ids; sIncludes is null, so no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root in slot 0 is the scroll view; its tag is cleared before setRootTag ties this
        // binding to the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules executeBindings, so hasPendingBindings reports true
        // until that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them, so earlier bits are dropped;
                // apart from the initial all-ones value and zero, 0x2 is the only value this class
                // stores.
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
        // Returns true only for BR.vm, and any other id is ignored and reported as false; a value
        // of the wrong type throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.buscode.viewmodel.BusCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenvolin.buscode.viewmodel.BusCodeViewModel Vm) {
        // Only stores the reference: no flag is set and no rebind is requested, so the views are
        // not touched.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings and invalidateAll use keeps the
            // flag reads and writes consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
