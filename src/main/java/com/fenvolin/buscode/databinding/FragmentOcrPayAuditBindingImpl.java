/*
 * Locates the views of fragment_ocr_pay_audit once, hands them to the parent's fields, and keeps a
 * one-bit dirty flag that the data binding framework checks and clears. The constructor maps the
 * view tree into a nine-slot array and passes the slots to the parent in its parameter order. It
 * then calls invalidateAll, which sets the flag and schedules a rebind. executeBindings only
 * clears the flag, because no expressions are bound, and hasPendingBindings reports true until
 * that pass has run.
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
 * Views of R.layout.fragment_ocr_pay_audit. No variables are declared, so the views are only located and a binding
 * pass only clears the dirty flag.
 */
public class FragmentOcrPayAuditBindingImpl extends FragmentOcrPayAuditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the id'd views fill the slots after it.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the private constructor reads back; bg_card in slot 1
        // becomes bindings[1], cast to ImageView.
        sViewsWithIds.put(R.id.bg_card, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_certification_type, 3);
        sViewsWithIds.put(R.id.tv_identify_no, 4);
        sViewsWithIds.put(R.id.tv_card_no, 5);
        sViewsWithIds.put(R.id.iv_identify, 6);
        sViewsWithIds.put(R.id.rv_pay_info, 7);
        sViewsWithIds.put(R.id.btn_pay_deposit, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOcrPayAuditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus the eight id'd views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOcrPayAuditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag makes the root carry this binding,
        // so a later bind on the same view finds it instead of mapping the tree again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so assigning the flag instead of OR-ing it loses nothing.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is reset under the same lock that invalidateAll and hasPendingBindings use,
            // so all three see one consistent value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
