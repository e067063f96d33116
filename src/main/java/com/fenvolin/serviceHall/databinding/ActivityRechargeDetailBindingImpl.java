/*
 * Locates the sixteen identified views of the recharge detail screen plus its scrolling root, then
 * only tracks whether a binding pass is pending. The public constructor asks mapBindings for a
 * seventeen-slot array built from the id table. The private constructor hands slots 1 to 16 to the
 * base class in its parameter order and keeps slot 0 as mboundView0. mDirtyFlags carries the
 * pending state between invalidateAll, hasPendingBindings and executeBindings, and each of them
 * reads or writes it under the instance lock.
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
 * Views of R.layout.activity_recharge_detail. No variables are declared, so the views are only located and a binding
 * pass only clears the dirty flag.
 */
public class ActivityRechargeDetailBindingImpl extends ActivityRechargeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow the order in which the ids are listed, from tv_order_status at 1 to pay
     * at 16. Changing a number here means changing the matching cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_status, 1);
        sViewsWithIds.put(R.id.tv_count_down_time, 2);
        sViewsWithIds.put(R.id.tv_card_no, 3);
        sViewsWithIds.put(R.id.tv_order_id, 4);
        sViewsWithIds.put(R.id.tv_create_time, 5);
        sViewsWithIds.put(R.id.tv_order_amount, 6);
        sViewsWithIds.put(R.id.tv_pay_amount, 7);
        sViewsWithIds.put(R.id.tv_order_channel, 8);
        sViewsWithIds.put(R.id.tv_order_timestamp, 9);
        sViewsWithIds.put(R.id.tv_trans_status, 10);
        sViewsWithIds.put(R.id.ll_refund_time, 11);
        sViewsWithIds.put(R.id.tv_refund_time, 12);
        sViewsWithIds.put(R.id.ll_uncompleted_btn_container, 13);
        sViewsWithIds.put(R.id.tv_negative, 14);
        sViewsWithIds.put(R.id.cl_positive, 15);
        sViewsWithIds.put(R.id.pay, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityRechargeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameters, so the slots jump around:
        // clPositive comes first and takes slot 15, then llRefundTime takes 11,
        // llUncompletedBtnContainer 13 and pay 16.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // The NestedScrollView root has no entry in the id table, so it is held here as a private
        // field rather than exposed as a public one.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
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
        synchronized(this) {
            // Nothing is written to the views; clearing the flags is the whole pass. After it,
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
