/*
 * Concrete binding for the balance refund layout: it resolves fifteen view slots once and marks
 * pending rebinds with a dirty-flag word. The public constructor gathers the views with
 * mapBindings. The private constructor casts the slots into the parent's fields, clears the root
 * tag, attaches the binding to the root and schedules a first rebind. executeBindings only resets
 * the flags and setVm only stores the model, so no view gets a value from BalanceRefundViewModel
 * here.
 */
package com.fenvolin.buscode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.BR;
import com.fenvolin.buscode.R;

public class ActivityBalanceRefundBindingImpl extends ActivityBalanceRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 through 14, with slot 0 being the root; for example
     * R.id.iv_refund_hint maps to 14, which the private constructor passes on as ivRefundHint.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.ll_card, 2);
        sViewsWithIds.put(R.id.tv_card_no, 3);
        sViewsWithIds.put(R.id.ll_refund_info, 4);
        sViewsWithIds.put(R.id.tv_amount_tip, 5);
        sViewsWithIds.put(R.id.tv_refund_amount, 6);
        sViewsWithIds.put(R.id.ll_refund_channel, 7);
        sViewsWithIds.put(R.id.iv_refund_channel, 8);
        sViewsWithIds.put(R.id.tv_refund_channel, 9);
        sViewsWithIds.put(R.id.ll_refund_account, 10);
        sViewsWithIds.put(R.id.tv_refund_account, 11);
        sViewsWithIds.put(R.id.bt_refund, 12);
        sViewsWithIds.put(R.id.ll_refund_hint, 13);
        sViewsWithIds.put(R.id.iv_refund_hint, 14);
    }

    public ActivityBalanceRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus fourteen mapped ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id map, not the parent's parameter order; btRefund comes from
        // bindings[12], while the first ImageView argument comes from bindings[8].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // The scroll view is the root in slot 0; its tag is cleared before setRootTag ties this
        // binding to it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, so hasPendingBindings stays true until
                // executeBindings resets them.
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
        // Returns false for any id but BR.vm; a value that is not a BalanceRefundViewModel fails
        // the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.buscode.viewmodel.BalanceRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenvolin.buscode.viewmodel.BalanceRefundViewModel Vm) {
        // Assignment only: no flag is set and no rebind is scheduled.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable is tracked and this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs under the same lock as hasPendingBindings and invalidateAll, so a reader sees
            // either the old flags or zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
