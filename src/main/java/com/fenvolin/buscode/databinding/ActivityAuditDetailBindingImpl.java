/*
 * Fills the parent's view fields from one pass over the view tree. mapBindings collects the root
 * and every view listed in sViewsWithIds into an array indexed by slot, and the private
 * constructor casts each slot into its parameter position. Rebinding is tracked by mDirtyFlags
 * alone, under the instance lock: invalidateAll sets it and requests a pass, hasPendingBindings
 * reads it, and executeBindings clears it.
 */
package com.fenvolin.buscode.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;

/**
 * Views of R.layout.activity_audit_detail. No variables are declared, so the views are only located and a binding
 * pass only clears the dirty flag.
 */
public class ActivityAuditDetailBindingImpl extends ActivityAuditDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings maps no included layouts.
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the id'd views fill the slots after it.
        sViewsWithIds = new SparseIntArray();
        // Each number is the array index the private constructor reads back, so changing one means
        // changing the matching cast too.
        sViewsWithIds.put(R.id.cl_status_container, 1);
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_count_down_time, 4);
        sViewsWithIds.put(R.id.tv_prompt, 5);
        sViewsWithIds.put(R.id.tv_card_no, 6);
        sViewsWithIds.put(R.id.tv_pay_month_count, 7);
        sViewsWithIds.put(R.id.tv_valid_date, 8);
        sViewsWithIds.put(R.id.tv_examine_time, 9);
        sViewsWithIds.put(R.id.ll_order_info, 10);
        sViewsWithIds.put(R.id.tv_order_id, 11);
        sViewsWithIds.put(R.id.tv_create_time, 12);
        sViewsWithIds.put(R.id.tv_order_amount, 13);
        sViewsWithIds.put(R.id.tv_detail_card_no, 14);
        sViewsWithIds.put(R.id.tv_order_channel, 15);
        sViewsWithIds.put(R.id.tv_order_timestamp, 16);
        sViewsWithIds.put(R.id.tv_order_status, 17);
        sViewsWithIds.put(R.id.tv_pay_amount, 18);
        sViewsWithIds.put(R.id.ll_insurance_fee, 19);
        sViewsWithIds.put(R.id.tv_insurance_fee, 20);
        sViewsWithIds.put(R.id.ll_base_info_tag, 21);
        sViewsWithIds.put(R.id.tv_expand, 22);
        sViewsWithIds.put(R.id.ll_base_info, 23);
        sViewsWithIds.put(R.id.tv_name, 24);
        sViewsWithIds.put(R.id.tv_id_no, 25);
        sViewsWithIds.put(R.id.ll_uncompleted_btn_container, 26);
        sViewsWithIds.put(R.id.tv_cancel_order, 27);
        sViewsWithIds.put(R.id.cl_pay, 28);
        sViewsWithIds.put(R.id.tv_back, 29);
    }

    /**
     * The root has no id, so the parent declares no field for it; it is kept here from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAuditDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root in slot 0 plus the 29 id'd views in slots 1 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityAuditDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Arguments follow the parent's field order, not slot order: clPay,
        // the first argument, comes from slot 28, and tvValidDate, the last, comes from slot 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, leaving the view's tag free for other
        // use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags by now; invalidateAll
        // narrows it to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result is true for every id, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
