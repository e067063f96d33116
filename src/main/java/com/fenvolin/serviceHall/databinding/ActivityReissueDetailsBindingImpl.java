/*
 * Builds an ActivityReissueDetailsBinding by finding the layout's views and tracking whether a
 * binding pass is owed. Construction runs mapBindings once over the root, guided by sViewsWithIds,
 * to fill a 40-slot array. It then casts the slots into the parent's constructor in field order,
 * marks the root and calls invalidateAll. From then on invalidateAll sets the dirty flag and asks
 * for a rebind, hasPendingBindings reports the flag, and executeBindings resets it.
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
 * Views of R.layout.activity_reissue_details. No variables are declared, so the views are only located and a binding
 * pass only clears the dirty flag.
 */
public class ActivityReissueDetailsBindingImpl extends ActivityReissueDetailsBinding  {

    /**
     * Left null, so mapBindings treats no part of the layout as an included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids
        // take slots 1 to 39 and mapBindings is asked for 40 slots. For example, R.id.tv_order_id
        // maps to 28, and bindings[28] becomes tvOrderId.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_status_container, 1);
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_prompt, 4);
        sViewsWithIds.put(R.id.tv_count_down_time, 5);
        sViewsWithIds.put(R.id.tv_expand, 6);
        sViewsWithIds.put(R.id.ll_base_info, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_card_no, 9);
        sViewsWithIds.put(R.id.tv_id_type, 10);
        sViewsWithIds.put(R.id.tv_id_no, 11);
        sViewsWithIds.put(R.id.tv_contact_phone, 12);
        sViewsWithIds.put(R.id.tv_lost_time, 13);
        sViewsWithIds.put(R.id.tv_reissue_time, 14);
        sViewsWithIds.put(R.id.tv_express_or_self, 15);
        sViewsWithIds.put(R.id.tv_address_title, 16);
        sViewsWithIds.put(R.id.tv_express_info, 17);
        sViewsWithIds.put(R.id.tv_express_no, 18);
        sViewsWithIds.put(R.id.iv_copy, 19);
        sViewsWithIds.put(R.id.ll_self_date, 20);
        sViewsWithIds.put(R.id.tv_self_date_info, 21);
        sViewsWithIds.put(R.id.tv_service_fee_tag, 22);
        sViewsWithIds.put(R.id.tv_book_fee, 23);
        sViewsWithIds.put(R.id.ll_express_fee, 24);
        sViewsWithIds.put(R.id.tv_express_fee, 25);
        sViewsWithIds.put(R.id.ll_recharge_amount, 26);
        sViewsWithIds.put(R.id.tv_recharge_amount, 27);
        sViewsWithIds.put(R.id.tv_order_id, 28);
        sViewsWithIds.put(R.id.tv_create_time, 29);
        sViewsWithIds.put(R.id.tv_order_amount, 30);
        sViewsWithIds.put(R.id.tv_pay_order_no, 31);
        sViewsWithIds.put(R.id.tv_order_channel, 32);
        sViewsWithIds.put(R.id.tv_order_timestamp, 33);
        sViewsWithIds.put(R.id.tv_pay_amount, 34);
        sViewsWithIds.put(R.id.tv_pay_status, 35);
        sViewsWithIds.put(R.id.ll_uncompleted_btn_container, 36);
        sViewsWithIds.put(R.id.tv_negative, 37);
        sViewsWithIds.put(R.id.cl_positive, 38);
        sViewsWithIds.put(R.id.pay, 39);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings must run before super() can receive the views, and Java allows work before super
     * only inside an argument expression. So this constructor computes the array and chains to the
     * private one.
     */
    public ActivityReissueDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityReissueDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Casts follow the
        // parent's parameter order, not slot order: the first argument is bindings[38] for
        // clPositive, and the last is bindings[3] for tvStatus.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            );
        // The root NestedScrollView has no entry in sViewsWithIds and is read from slot 0.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout put on the root to mark it for binding; setRootTag below
        // attaches the binding under its own key instead.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later DataBindingUtil lookups on that view
        // return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, per the flag mapping below. The lock keeps this write
                // consistent with the reads in hasPendingBindings and the reset in executeBindings
                // across threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction: the field starts as all ones, invalidateAll sets it
            // to 0x1, and only executeBindings brings it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id and keeps nothing, so no value passed here reaches a
        // view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no rebind; with a local field count of 0, nothing is registered to trigger
        // this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the pass's only effect; hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
