/*
 * The constructor collects the layout's views into one array, hands them to the parent and calls
 * invalidateAll, which asks for a rebind. The pass that follows takes and clears the dirty flags
 * under the lock that hasPendingBindings also reads, then works on the included binding. setVm
 * only stores the view model, so setting vm later causes no pass.
 */
package com.fenvolin.buslineplan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslineplan.BR;
import com.fenvolin.buslineplan.R;

/**
 * The included pick-address rows are bound as their own binding, with simpleType true (no commonly used address row). No view reads vm.
 */
public class ActivityCommonlyAddressEditBindingImpl extends ActivityCommonlyAddressEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root, so the six views with ids take slots 1 to 6
        // and mapBindings gets a size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tv_picked_address, 2);
        sViewsWithIds.put(R.id.et_remark, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.rv_poi_list, 5);
        sViewsWithIds.put(R.id.layout_pick_address, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCommonlyAddressEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCommonlyAddressEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.fenvolin.buslineplan.databinding.LayoutPickAddressBinding) bind(bindingComponent, (View) bindings[6], R.layout.layout_pick_address)
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2), the constant, is set; flag 0 for vm is never raised because
                // setVm does not mark it.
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
        // BR.vm is the only id this layout takes; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.buslineplan.viewmodel.CommonlyAddressEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenvolin.buslineplan.viewmodel.CommonlyAddressEditViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, since nothing else sets 0x2; the first pass sets
        // simpleType and later passes started by the included binding skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            // The included rows are shown without the commonly used address row.
            this.layoutPickAddress.setSimpleType(java.lang.Boolean.TRUE);
        }
        // Outside the check, so the included rows' own pending changes are bound on every pass of
        // this binding.
        this.layoutPickAddress.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
