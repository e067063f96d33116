/*
 * Binds the card detail layout, whose root is the NestedScrollView itself rather than a separate
 * wrapper. mapBindings fills a ten-slot array, and the view in each slot goes to the matching
 * parent field. setVm or setVariable with BR.vm only store the BusCodeViewModel. executeBindings
 * clears the dirty flags without touching the views, so invalidateAll followed by a rebind is the
 * whole update cycle.
 */
package com.fenvolin.buscode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.BR;
import com.fenvolin.buscode.R;
import com.fenvolin.buscode.viewmodel.BusCodeViewModel;

public class ActivityCardDetailBindingImpl extends ActivityCardDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // scroll_view has no entry because it is the root and takes slot 0; the nine ids fill
        // slots 1 to 9, giving the array size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_detail, 1);
        sViewsWithIds.put(R.id.tv_title_tip, 2);
        sViewsWithIds.put(R.id.ll_card, 3);
        sViewsWithIds.put(R.id.tv_card_no, 4);
        sViewsWithIds.put(R.id.rl_balance, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.ll_balance_recharge, 7);
        sViewsWithIds.put(R.id.ll_balance_refund, 8);
        sViewsWithIds.put(R.id.ll_balance_record, 9);
    }

    public ActivityCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // scrollView is bindings[0], the root, which is why this class needs no separate root
        // field of its own.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root's tag is cleared through scrollView, because that field and the root are the
        // same view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks a rebind as pending; requestRebind below schedules
                // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.vm. A non-BusCodeViewModel value under BR.vm
        // throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((BusCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable BusCodeViewModel Vm) {
        // Stores the reference only; with no dirty bit set and no requestRebind call, assigning a
        // view model does not trigger a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
