/*
 * Finds the views of R.layout.activity_user_info once, at construction, hands them to the base
 * class, then only tracks whether a binding pass is pending. mapBindings fills a ten-slot array
 * (root in slot 0, id'd views at the indices set in the static block) and the private constructor
 * casts each slot into its field. invalidateAll marks flag 0x1 and requests a rebind;
 * executeBindings later clears the flag, which is all hasPendingBindings checks. The constructor
 * ends with invalidateAll, so a new binding reports pending work until its first pass runs.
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
 * Views of R.layout.activity_user_info. No variables are declared, so the views are only located and a
 * binding pass only clears the dirty flag.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the id'd views fill the slots after it.
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in mapBindings' array; the private constructor reads the same
        // slots, so changing an index here requires the matching cast there to change too.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.et_nick_name, 2);
        sViewsWithIds.put(R.id.rg_sex, 3);
        sViewsWithIds.put(R.id.rb_man, 4);
        sViewsWithIds.put(R.id.rb_woman, 5);
        sViewsWithIds.put(R.id.rb_secret, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.tv_binding_status, 8);
        sViewsWithIds.put(R.id.bt_save, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must be one more than the highest index mapped above (9), giving room for the root in
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange never acts.
        // Arguments follow the base constructor's order, so slot 9 (bt_save) comes first and slot
        // 7 (tv_phone) last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag below then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value (the field
                // initializer has already run by this point) with just flag 0, the only flag used.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it; the base class decides when the pass
        // happens.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers hold, so a flag set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever reaches here to request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass; hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
