/*
 * Binds the balance-refund result layout. The constructor has mapBindings collect the root and
 * nine id-tagged views into a ten-slot array. It then hands the nine id-tagged views to the parent
 * constructor, keeps the root, and requests a rebind. A BalanceRefundViewModel can be attached
 * through setVariable or setVm. executeBindings writes nothing into the views and only clears the
 * dirty flags, so hasPendingBindings is true from construction until the first rebind runs.
 */
package com.fenvolin.buscode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.fenvolin.buscode.viewmodel.BalanceRefundViewModel;

public class ActivityBalanceRefundResultBindingImpl extends ActivityBalanceRefundResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is taken by the root layout, so
        // indices start at 1, and the size 10 passed to mapBindings is the highest index, 9, plus
        // one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.ll_refund_channel, 2);
        sViewsWithIds.put(R.id.iv_refund_channel, 3);
        sViewsWithIds.put(R.id.tv_refund_channel, 4);
        sViewsWithIds.put(R.id.ll_refund_account, 5);
        sViewsWithIds.put(R.id.tv_refund_account, 6);
        sViewsWithIds.put(R.id.ll_refund_amount, 7);
        sViewsWithIds.put(R.id.tv_refund_amount, 8);
        sViewsWithIds.put(R.id.tv_refund_withdraw, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityBalanceRefundResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceRefundResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // track. Each cast must match the slot in sViewsWithIds; for example slot 3 is
        // iv_refund_channel, so it is cast to ImageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (NestedScrollView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true; the lock matches the one
                // used by executeBindings and hasPendingBindings.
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
        // Only BR.vm is accepted, and any other id returns false. A value passed with BR.vm that
        // is not a BalanceRefundViewModel fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((BalanceRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable BalanceRefundViewModel Vm) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock as invalidateAll, so a concurrent hasPendingBindings
            // sees either the set value or zero.
            mDirtyFlags = 0;
        }
    }
    /**
     * All 64 bits start set. Field initializers run right after the super constructor returns, so
     * invalidateAll at the end of the constructor then replaces this value with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
