/*
 * Binds the news detail layout, whose views carry no binding expressions. sViewsWithIds gives each
 * view with an id a slot from 1 to 7 in the array that mapBindings fills, with the root
 * LinearLayout in slot 0. The constructor hands those slots to the parent in its argument order
 * and schedules one pass. Setting vm only stores it, and executeBindings just clears the dirty
 * flags, so the views are never changed by binding.
 */
package com.fenvolin.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.news.BR;
import com.fenvolin.news.R;

/**
 * Views of R.layout.activity_news_detail. The variable is only kept; no view expression reads it.
 */
public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot per view id; for example tv_title_detail lands in slot 1, which the constructor
        // passes on as tvTitleDetail.
        sViewsWithIds.put(R.id.tv_title_detail, 1);
        sViewsWithIds.put(R.id.tv_from_detail, 2);
        sViewsWithIds.put(R.id.tv_time_detail, 3);
        sViewsWithIds.put(R.id.tv_content_detail, 4);
        sViewsWithIds.put(R.id.iv_fir_detail, 5);
        sViewsWithIds.put(R.id.iv_sec_detail, 6);
        sViewsWithIds.put(R.id.iv_thd_detail, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's argument order, not slot order, so bindings[5] comes first as
        // ivFirDetail; 0 because no observable field is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was only needed to pick this class in the mapper; setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the one the flag map lists as null; the vm flag 0x1 is never
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm, 10, is accepted; any other id returns false, and a value that is not a
        // NewsViewModel throws ClassCastException, while null passes.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.news.viewmodel.NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenvolin.news.viewmodel.NewsViewModel Vm) {
        // No dirty flag is set and no rebind requested, so a new view model changes nothing on
        // screen.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to run, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
