/*
 * Concrete binding for common_empty_view that copies an EmptyViewInfo's image resource, content
 * and title onto three views. Setting the model or invalidating sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and, if any are set,
 * pushes the model's values to the views. A null model yields image resource 0 and null texts.
 */
package com.fenvolin.basemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.basemodule.BR;

public class CommonEmptyViewBindingImpl extends CommonEmptyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings fills slots only from the tags the layout gives its bound
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public CommonEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, image 1, retry text 2, unnamed text 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvRetry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidate; it is kept apart from the model bit 0x1, and
                // both fall inside the 0x3 mask.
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
        // Only BR.emptyModel is accepted; any other id returns false, so the caller knows nothing
        // was set.
        if (BR.emptyModel == variableId) {
            setEmptyModel((com.fenvolin.basemodule.model.EmptyViewInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEmptyModel(@Nullable com.fenvolin.basemodule.model.EmptyViewInfo EmptyModel) {
        // The dirty bit is ORed in, so a pending invalidate bit survives.
        this.mEmptyModel = EmptyModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified before the rebind runs.
        notifyPropertyChanged(BR.emptyModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a set arriving during binding marks
            // a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emptyModelEmptyContent = null;
        com.fenvolin.basemodule.model.EmptyViewInfo emptyModel = mEmptyModel;
        int emptyModelImageResId = 0;
        java.lang.String emptyModelEmptyTitle = null;

        // Example: after only setEmptyModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // model is read; a later pass with flags 0 changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                if (emptyModel != null) {
                    // read emptyModel.imageResId
                    emptyModelImageResId = emptyModel.getImageResId();
                    // read emptyModel.emptyContent
                    emptyModelEmptyContent = emptyModel.getEmptyContent();
                    // read emptyModel.emptyTitle
                    emptyModelEmptyTitle = emptyModel.getEmptyTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Content goes to the unnamed text view and the title to tvRetry.
            com.fenvolin.basemodule.databinding.ImageBindingAdapter.setSrc(this.ivImage, emptyModelImageResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, emptyModelEmptyContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetry, emptyModelEmptyTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyModel
        flag 1 (0x2L): null
    flag mapping end*/
}
