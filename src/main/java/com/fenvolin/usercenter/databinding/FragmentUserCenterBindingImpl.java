/*
 * Concrete binding for the user-center layout. The constructor runs mapBindings over the inflated
 * tree to fill a 22-slot array, casts each slot into the parent constructor, then schedules a
 * first binding pass. The layout has no variables or observed fields, so the dirty state is a
 * single bit: invalidateAll sets it and executeBindings clears it. setVariable and onFieldChange
 * have nothing to act on. Every read and write of mDirtyFlags happens while holding the instance's
 * monitor, so a rebind requested on one thread and a pass run on another see the same value.
 */
package com.fenvolin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.R;

/**
 * Views of R.layout.fragment_user_center. No variables are declared, so the views are only located and a
 * binding pass only clears the dirty flag.
 */
public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no included
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the id'd views fill the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_scrollview, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_nick_name, 3);
        sViewsWithIds.put(R.id.inner_worker_tag, 4);
        sViewsWithIds.put(R.id.tv_login_name, 5);
        sViewsWithIds.put(R.id.cl_inner_work_platform, 6);
        sViewsWithIds.put(R.id.ll_ride_record, 7);
        sViewsWithIds.put(R.id.ll_my_card, 8);
        sViewsWithIds.put(R.id.ll_my_coupon, 9);
        sViewsWithIds.put(R.id.ll_good_list, 10);
        sViewsWithIds.put(R.id.ll_custom_bus, 11);
        sViewsWithIds.put(R.id.ll_my_message, 12);
        sViewsWithIds.put(R.id.ll_my_address, 13);
        sViewsWithIds.put(R.id.ll_my_share, 14);
        sViewsWithIds.put(R.id.ll_my_about, 15);
        sViewsWithIds.put(R.id.ll_my_hotline, 16);
        sViewsWithIds.put(R.id.ll_user_manual, 17);
        sViewsWithIds.put(R.id.ll_top_bar, 18);
        sViewsWithIds.put(R.id.v_status_bar_palcehoder, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.iv_setting, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 22 is the slot count: the root in slot 0 plus the 21 id'd views mapped above. The array must
     * reach index 21, the highest slot used.
     */
    public FragmentUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentUserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that sViewsWithIds gives for the parent parameter in that
        // position. For example, the first parameter, clInnerWorkPlatform, takes bindings[6]
        // because R.id.cl_inner_work_platform maps to 6. The 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.fenvolin.usercenter.widget.CustomScrollView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[19]
            );
        // Slot 0 holds the layout's root, which this cast requires to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag has served its purpose in mapping and is cleared before setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Until this call, mDirtyFlags still holds its all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, as the mapping at the end of the class lists.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the monitor is not held while the base
        // class schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value seen before the
            // constructor's invalidateAll runs.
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
        // No observable fields are registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; with no expressions to evaluate, views keep whatever the XML
            // or other code gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
