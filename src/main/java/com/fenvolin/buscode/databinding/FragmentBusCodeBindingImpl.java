/*
 * Concrete binding for the fragment_bus_code layout. Its constructor has the data binding library
 * walk the inflated tree once, filling a 36-slot array in which slot 0 is the root and each id in
 * sViewsWithIds lands in its mapped slot. It then hands those slots, cast, to the base
 * constructor. A dirty flag is set by invalidateAll and cleared by executeBindings; no expression
 * writes to any view, so a rebind only clears the flag. setVariable routes the vm id to setVm,
 * which stores the reference.
 */
package com.fenvolin.buscode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.BR;
import com.fenvolin.buscode.R;

public class FragmentBusCodeBindingImpl extends FragmentBusCodeBinding  {

    /**
     * No include tags are mapped, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids take slots 1 to 35. Each slot must match the index the private
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.s_level, 3);
        sViewsWithIds.put(R.id.ll_code_title, 4);
        sViewsWithIds.put(R.id.tv_code_title, 5);
        sViewsWithIds.put(R.id.ll_custom_code_title, 6);
        sViewsWithIds.put(R.id.tv_custom_code_title, 7);
        sViewsWithIds.put(R.id.iv_indicator, 8);
        sViewsWithIds.put(R.id.v_place_holder, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.ll_code_container, 11);
        sViewsWithIds.put(R.id.ll_card, 12);
        sViewsWithIds.put(R.id.tv_card_name, 13);
        sViewsWithIds.put(R.id.ll_exception_view, 14);
        sViewsWithIds.put(R.id.iv_exception, 15);
        sViewsWithIds.put(R.id.tv_exception_title, 16);
        sViewsWithIds.put(R.id.tv_exception_detail, 17);
        sViewsWithIds.put(R.id.tv_action, 18);
        sViewsWithIds.put(R.id.tv_change_card, 19);
        sViewsWithIds.put(R.id.ll_code_view, 20);
        sViewsWithIds.put(R.id.iv_code, 21);
        sViewsWithIds.put(R.id.iv_logo, 22);
        sViewsWithIds.put(R.id.ll_code_refresh, 23);
        sViewsWithIds.put(R.id.iv_code_refresh, 24);
        sViewsWithIds.put(R.id.tv_code_refresh, 25);
        sViewsWithIds.put(R.id.ll_mutable_container, 26);
        sViewsWithIds.put(R.id.tv_mutable_title, 27);
        sViewsWithIds.put(R.id.tv_mutable_info, 28);
        sViewsWithIds.put(R.id.invalid_info, 29);
        sViewsWithIds.put(R.id.ll_user_info, 30);
        sViewsWithIds.put(R.id.ll_ride_order, 31);
        sViewsWithIds.put(R.id.ll_my_ticket, 32);
        sViewsWithIds.put(R.id.banner, 33);
        sViewsWithIds.put(R.id.fl_container, 34);
        sViewsWithIds.put(R.id.iv_self_usage, 35);
    }

    public FragmentBusCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size: the root at slot 0 plus the 35 mapped ids, so the highest slot
        // used is 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentBusCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable local fields are watched, which is why onFieldChange has
        // nothing to do. Each slot is cast to its field's type; for example, bindings[33] becomes
        // banner and bindings[0], the root, becomes clRoot.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenvolin.basemodule.widget.roundcorner.RCRelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.Space) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[9]
            );
        // Clears the tag the layout places on its root for binding lookup; setRootTag then records
        // this binding on the root view.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; executeBindings sets it back to 0,
                // and every access in this class holds this lock.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because invalidateAll in
            // the constructor leaves the flag nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted. The value is cast, so an object that is not a
        // BusCodeViewModel throws ClassCastException, while null passes through.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.buscode.viewmodel.BusCodeViewModel) variable);
        }
        else {
            // Any other id reports false, meaning this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenvolin.buscode.viewmodel.BusCodeViewModel Vm) {
        // Stores the reference for getVm; no dirty bit is set and no rebind is requested here.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind consists only of clearing the dirty flag,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
