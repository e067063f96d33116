/*
 * Binds the deduction channels layout, a FrameLayout root holding one RecyclerView. The
 * constructor gets a two-slot array from mapBindings, with the root in slot 0 and the RecyclerView
 * in slot 1. It passes the RecyclerView to the parent, keeps the root in mboundView0, and requests
 * a rebind. executeBindings only clears the dirty flags, since there is neither a variable nor an
 * observed field to apply.
 */
package com.fenvolin.buscode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buscode.R;

public class ActivityDeductionChannelsBindingImpl extends ActivityDeductionChannelsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // rv_channel is the only id-tagged view, in slot 1; slot 0 is the root, so the array size
        // is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_channel, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityDeductionChannelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDeductionChannelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, and slot 1 cast to RecyclerView to match the map above.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // The root is a FrameLayout; its tag is cleared before setRootTag records this binding on
        // it.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One nonzero bit marks a pending rebind; nothing else reads the value.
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
            // Accepts any id, returning true without storing the value, because the binding has no
            // variable field.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once cleared, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
