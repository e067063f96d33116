/*
 * Binds the card info detail layout, whose root is a ConstraintLayout kept in mboundView0. The
 * constructor asks mapBindings for a 32-slot array, with the root in slot 0 and 31 id-tagged views
 * in slots 1 to 31. It passes those views to the parent constructor in the parent's parameter
 * order and then requests a rebind. There is no variable to set, so executeBindings only clears
 * the single dirty bit and the views are never written to by the binding.
 */
package com.fenvolin.buscode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;

public class ActivityCardInfoDetailBindingImpl extends ActivityCardInfoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-one ids fill slots 1 through 31; the root has no entry because it always takes
        // slot 0. Hence the array size is 32. cl_top_container in slot 2 is a different
        // ConstraintLayout from the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 1);
        sViewsWithIds.put(R.id.cl_top_container, 2);
        sViewsWithIds.put(R.id.iv_return, 3);
        sViewsWithIds.put(R.id.fl_card, 4);
        sViewsWithIds.put(R.id.bg_card_type, 5);
        sViewsWithIds.put(R.id.tv_card_name, 6);
        sViewsWithIds.put(R.id.tag_name, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tag_gender, 9);
        sViewsWithIds.put(R.id.tv_gender, 10);
        sViewsWithIds.put(R.id.tag_card_no, 11);
        sViewsWithIds.put(R.id.tv_card_no, 12);
        sViewsWithIds.put(R.id.tag_id_no, 13);
        sViewsWithIds.put(R.id.tv_id_no, 14);
        sViewsWithIds.put(R.id.iv_id_no, 15);
        sViewsWithIds.put(R.id.ll_card_detail, 16);
        sViewsWithIds.put(R.id.ll_company_info, 17);
        sViewsWithIds.put(R.id.tv_remain_count, 18);
        sViewsWithIds.put(R.id.tv_audit_status, 19);
        sViewsWithIds.put(R.id.tv_period_of_validity, 20);
        sViewsWithIds.put(R.id.ll_card_no, 21);
        sViewsWithIds.put(R.id.tv_card_no_tag, 22);
        sViewsWithIds.put(R.id.tv_physical_card_no, 23);
        sViewsWithIds.put(R.id.ll_audit_record, 24);
        sViewsWithIds.put(R.id.tag_audit_record, 25);
        sViewsWithIds.put(R.id.iv_right_arrow, 26);
        sViewsWithIds.put(R.id.audit_status, 27);
        sViewsWithIds.put(R.id.tv_annual_audit_status, 28);
        sViewsWithIds.put(R.id.tv_tips, 29);
        sViewsWithIds.put(R.id.ll_bind_device, 30);
        sViewsWithIds.put(R.id.btn_audit, 31);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCardInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityCardInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent constructor's parameters rather than the slot numbers.
        // For example, the first argument is auditStatus from slot 27, and the last is vTopBg from
        // slot 1. Reordering either the map or this list without the other hands the wrong view to
        // a field, or fails a cast where the types differ.
        super(bindingComponent, root, 0
            , (TextView) bindings[27]
            , (ImageView) bindings[5]
            , (TextView) bindings[31]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[15]
            , (ImageView) bindings[3]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[25]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[28]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[18]
            , (TextView) bindings[29]
            , (ImageView) bindings[1]
            );
        // The root is kept here because no parent field holds it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit is enough here, since this binding tracks no variables; it
                // still makes hasPendingBindings true until executeBindings runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id and ignores the value, so nothing is stored or rebound
            // whatever the caller passes.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false once this has run.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; invalidateAll at the end of the constructor replaces this with
     * 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
