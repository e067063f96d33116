/*
 * Implements the pick-address binding with one bit mask of pending work: bit 0x1 marks a new
 * simpleType and bit 0x2 a full refresh. Setters and invalidateAll set bits and ask for a rebind.
 * executeBindings later takes the bits under the object lock, clears them, and writes the views
 * outside the lock. The only output is the flag passed to ViewBindingAdapter.isVisible for line1
 * and llCommonlyAddress, which is true unless simpleType is true.
 */
package com.fenvolin.buslineplan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.databinding.ViewBindingAdapter;
import com.fenvolin.buslineplan.BR;
import com.fenvolin.buslineplan.R;

public class LayoutPickAddressBindingImpl extends LayoutPickAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the two id-only views to slots 3 and 4 of the array that mapBindings fills; slots 0
        // to 2 hold the root, llCommonlyAddress and line1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_map_location_pick, 3);
        sViewsWithIds.put(R.id.ll_current_location, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutPickAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutPickAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match sViewsWithIds and the layout: 2 is line1, 1 is
        // llCommonlyAddress, 4 and 3 are the current-location and map-pick rows, and 0 is the
        // root.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
        );
        this.line1.setTag(null);
        this.llCommonlyAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so both views get their visibility flag before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.simpleType is accepted; a value of another type fails the Boolean cast, and any
        // other id returns false with nothing changed.
        if (BR.simpleType == variableId) {
            setSimpleType((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSimpleType(@Nullable Boolean SimpleType) {
        this.mSimpleType = SimpleType;
        synchronized (this) {
            // The flag is set before the rebind is requested, so the pass that runs will see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.simpleType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during the pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean simpleType = mSimpleType;
        boolean androidxDatabindingViewDataBindingSafeUnboxSimpleType = false;
        java.lang.Boolean simpleTypeNegJavaLangBooleanFalseJavaLangBooleanFalseJavaLangBooleanTrue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSimpleTypeNeg = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(simpleType)
            androidxDatabindingViewDataBindingSafeUnboxSimpleType = androidx.databinding.ViewDataBinding.safeUnbox(simpleType);
            // A null simpleType unboxes to false, so the negated value is false only for TRUE; for
            // example, TRUE gives false, while FALSE or null gives true.
            if (androidxDatabindingViewDataBindingSafeUnboxSimpleType) {
                simpleTypeNegJavaLangBooleanFalseJavaLangBooleanFalseJavaLangBooleanTrue = java.lang.Boolean.FALSE;
            } else {
                simpleTypeNegJavaLangBooleanFalseJavaLangBooleanFalseJavaLangBooleanTrue = java.lang.Boolean.TRUE;
            }

            // read !androidx.databinding.ViewDataBinding.safeUnbox(simpleType)
            androidxDatabindingViewDataBindingSafeUnboxSimpleTypeNeg = androidx.databinding.ViewDataBinding.safeUnbox(simpleTypeNegJavaLangBooleanFalseJavaLangBooleanFalseJavaLangBooleanTrue);
        }
        // Either bit triggers the write, so a full refresh also reapplies the current simpleType.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.isVisible(this.line1, androidxDatabindingViewDataBindingSafeUnboxSimpleTypeNeg);
            ViewBindingAdapter.isVisible(this.llCommonlyAddress, androidxDatabindingViewDataBindingSafeUnboxSimpleTypeNeg);
        }
    }
}
