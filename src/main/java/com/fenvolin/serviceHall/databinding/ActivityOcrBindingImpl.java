/*
 * Locates the six id-bearing views of R.layout.activity_ocr and the NestedScrollView root in one
 * walk of the tree, using the static id-to-slot table. It hands them to the superclass in field
 * order. Construction ends with one pass requested. That pass only resets the dirty bit under the
 * instance lock, so no view content is ever set here.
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
 * Views of R.layout.activity_ocr. No variables are declared, so the views are only located and a binding
 * pass only clears the dirty flag.
 */
public class ActivityOcrBindingImpl extends ActivityOcrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 follow layout order, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholer_front, 1);
        sViewsWithIds.put(R.id.btn_add_front, 2);
        sViewsWithIds.put(R.id.placeholer_back, 3);
        sViewsWithIds.put(R.id.btn_add_back, 4);
        sViewsWithIds.put(R.id.tv_retry_ocr, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityOcrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers slot 0 plus the six entries. A new id needs both a table entry and a
        // larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOcrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the table: btn_add_back is slot 4 and is the first argument because the
        // superclass takes fields in its own order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so a first pass is pending right after construction.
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
        // There are no observed fields, so nothing here marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
