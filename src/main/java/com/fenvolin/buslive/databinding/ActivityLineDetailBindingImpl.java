/*
 * Concrete binding for the line detail layout. It maps the view tree into an indexed array and
 * hands each slot to the abstract parent's view fields. A long dirty flag guarded by this object's
 * monitor records whether a rebind is pending, and executeBindings only clears it. The vm variable
 * reaches setVm either directly or through setVariable with BR.vm, and is stored for getVm.
 */
package com.fenvolin.buslive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolin.buslive.BR;
import com.fenvolin.buslive.R;

public class ActivityLineDetailBindingImpl extends ActivityLineDetailBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_switch, 1);
        sViewsWithIds.put(R.id.tv_line_name, 2);
        sViewsWithIds.put(R.id.tv_depart_name, 3);
        sViewsWithIds.put(R.id.iv_arrow_right, 4);
        sViewsWithIds.put(R.id.tv_arrive_name, 5);
        sViewsWithIds.put(R.id.tv_run_time, 6);
        sViewsWithIds.put(R.id.rl_card, 7);
        sViewsWithIds.put(R.id.ll_current_stop, 8);
        sViewsWithIds.put(R.id.tv_prefix, 9);
        sViewsWithIds.put(R.id.tv_current_stop, 10);
        sViewsWithIds.put(R.id.tv_suffix, 11);
        sViewsWithIds.put(R.id.tv_collect, 12);
        sViewsWithIds.put(R.id.ll_live_data, 13);
        sViewsWithIds.put(R.id.ll_first_bus, 14);
        sViewsWithIds.put(R.id.iv_first_signal, 15);
        sViewsWithIds.put(R.id.tv_first_distance, 16);
        sViewsWithIds.put(R.id.v_first_divider, 17);
        sViewsWithIds.put(R.id.tv_fisrt_time, 18);
        sViewsWithIds.put(R.id.ll_second_bus, 19);
        sViewsWithIds.put(R.id.iv_second_signal, 20);
        sViewsWithIds.put(R.id.tv_second_distance, 21);
        sViewsWithIds.put(R.id.v_second_divider, 22);
        sViewsWithIds.put(R.id.tv_second_time, 23);
        sViewsWithIds.put(R.id.tv_nodata_desc, 24);
        sViewsWithIds.put(R.id.rv_list, 25);
        sViewsWithIds.put(R.id.ll_left_float_stop, 26);
        sViewsWithIds.put(R.id.tv_left_float_stop, 27);
        sViewsWithIds.put(R.id.ll_right_float_stop, 28);
        sViewsWithIds.put(R.id.tv_right_float_stop, 29);
        sViewsWithIds.put(R.id.ll_car_info, 30);
        sViewsWithIds.put(R.id.ll_refresh, 31);
        sViewsWithIds.put(R.id.iv_refresh, 32);
        sViewsWithIds.put(R.id.ll_remind, 33);
        sViewsWithIds.put(R.id.iv_remind, 34);
        sViewsWithIds.put(R.id.tv_remind, 35);
        sViewsWithIds.put(R.id.ll_take_bus, 36);
        sViewsWithIds.put(R.id.iv_take_bus, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the tree from root into an array of 38 slots: the root at index 0 plus the
     * 37 ids listed in sViewsWithIds.
     */
    public ActivityLineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityLineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since no observable fields are watched, then casts each slot in
        // parent parameter order. For example, the first parameter, ivArrowRight, comes from
        // bindings[4] because R.id.iv_arrow_right was put at 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the root LinearLayout, which has no id entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view before setRootTag records this binding on it, so later
        // binding lookups on root find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one flag bit set here; any nonzero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x2L;
        }
        // Called after the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.vm, and any other id leaves the binding unchanged. A non-null
        // variable of another type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenvolin.buslive.viewmodel.LineDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenvolin.buslive.viewmodel.LineDetailViewModel Vm) {
        // Stores the reference for getVm; no dirty bit is set and no rebind is requested here.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observed field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0 so hasPendingBindings turns false after each pass; no view is
            // written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
