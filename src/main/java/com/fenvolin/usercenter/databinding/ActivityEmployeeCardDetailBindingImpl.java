/*
 * Concrete binding for the employee card detail layout that has no data variables. A static table
 * maps each view id to a slot; the constructor has mapBindings fill a 30-slot array and hands the
 * slots to the superclass in its parameter order. Slot 0, the root ConstraintLayout, is kept in a
 * private field. mDirtyFlags, always read and written under synchronized(this), records whether a
 * rebind is pending, and executeBindings only clears it.
 */
package com.fenvolin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

public class ActivityEmployeeCardDetailBindingImpl extends ActivityEmployeeCardDetailBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 29; slot 0 is left for the root view, which needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 1);
        sViewsWithIds.put(R.id.cl_top_container, 2);
        sViewsWithIds.put(R.id.iv_return, 3);
        sViewsWithIds.put(R.id.fl_card, 4);
        sViewsWithIds.put(R.id.bg_card_type, 5);
        sViewsWithIds.put(R.id.tv_card_name, 6);
        sViewsWithIds.put(R.id.ll_name, 7);
        sViewsWithIds.put(R.id.tag_name, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.ll_gender, 10);
        sViewsWithIds.put(R.id.tag_gender, 11);
        sViewsWithIds.put(R.id.tv_gender, 12);
        sViewsWithIds.put(R.id.ll_card_no, 13);
        sViewsWithIds.put(R.id.tag_card_no, 14);
        sViewsWithIds.put(R.id.tv_card_no, 15);
        sViewsWithIds.put(R.id.ll_id_no, 16);
        sViewsWithIds.put(R.id.tag_id_no, 17);
        sViewsWithIds.put(R.id.tv_id_no, 18);
        sViewsWithIds.put(R.id.iv_id_no, 19);
        sViewsWithIds.put(R.id.ll_card_detail, 20);
        sViewsWithIds.put(R.id.tv_remain_count, 21);
        sViewsWithIds.put(R.id.tv_audit_status, 22);
        sViewsWithIds.put(R.id.tv_period_of_validity, 23);
        sViewsWithIds.put(R.id.tv_physical_card_no, 24);
        sViewsWithIds.put(R.id.audit_status, 25);
        sViewsWithIds.put(R.id.tv_annual_audit_status, 26);
        sViewsWithIds.put(R.id.tv_tips, 27);
        sViewsWithIds.put(R.id.ll_bind_device, 28);
        sViewsWithIds.put(R.id.btn_audit, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEmployeeCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: the root in slot 0 plus the 29 id slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityEmployeeCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; each cast slot must line up with the superclass parameter,
        // e.g. bindings[25] is audit_status and goes first as auditStatus.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout marker left on the root during inflation.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        // Runs after all views are stored, marking the binding dirty and requesting a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id; the method returns variableSet, which stays true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false afterward; no view is
            // updated because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
