/*
 * Connects the views of R.layout.activity_apply_reissue_card to the thirty-three fields of
 * ActivityApplyReissueCardBinding. mapBindings fills a thirty-four-slot array from the ids in
 * sViewsWithIds. The private constructor then casts each slot and passes the views in the
 * superclass's alphabetical parameter order. mDirtyFlags, guarded by synchronized(this), is the
 * only state: invalidateAll sets bit 0x1 and requests a rebind, and executeBindings resets it
 * without touching any view.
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
 * Views of R.layout.activity_apply_reissue_card. No variables are declared, so the views are only located and a binding
 * pass only clears the dirty flag.
 */
public class ActivityApplyReissueCardBindingImpl extends ActivityApplyReissueCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbers run in layout order from tv_expand at 1 to tv_positive at 33, and each is the
        // index the constructor casts. For example, tv_expand at 1 is passed as the twenty-second
        // argument, tvExpand, because superclass parameters are alphabetical.
        sViewsWithIds.put(R.id.tv_expand, 1);
        sViewsWithIds.put(R.id.ll_base_info, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_card_no, 4);
        sViewsWithIds.put(R.id.tv_lost_time, 5);
        sViewsWithIds.put(R.id.edt_phone, 6);
        sViewsWithIds.put(R.id.cl_upload_avatar, 7);
        sViewsWithIds.put(R.id.tv_upload_avatar_prompt, 8);
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.iv_avatar_mask, 10);
        sViewsWithIds.put(R.id.cl_assist_photo, 11);
        sViewsWithIds.put(R.id.iv_assist_photo, 12);
        sViewsWithIds.put(R.id.iv_assist_photo_mask, 13);
        sViewsWithIds.put(R.id.ll_hope_card_recharge, 14);
        sViewsWithIds.put(R.id.radio_group_recharge, 15);
        // Enable gets 16 and disable 17 here, in layout order. The constructor passes them swapped
        // to match the superclass's alphabetical parameters.
        sViewsWithIds.put(R.id.rb_recharge_enable, 16);
        sViewsWithIds.put(R.id.rb_recharge_disable, 17);
        sViewsWithIds.put(R.id.ll_recharge_info, 18);
        sViewsWithIds.put(R.id.rv_recharge_amount, 19);
        sViewsWithIds.put(R.id.ll_express_or_self, 20);
        sViewsWithIds.put(R.id.tv_express_or_self, 21);
        sViewsWithIds.put(R.id.ll_address, 22);
        sViewsWithIds.put(R.id.tv_address_title, 23);
        sViewsWithIds.put(R.id.tv_express_info, 24);
        sViewsWithIds.put(R.id.tv_express_prompt, 25);
        sViewsWithIds.put(R.id.ll_self_date, 26);
        sViewsWithIds.put(R.id.tv_self_date_info, 27);
        sViewsWithIds.put(R.id.tv_service_fee_tag, 28);
        sViewsWithIds.put(R.id.tv_book_fee, 29);
        sViewsWithIds.put(R.id.ll_express_fee, 30);
        sViewsWithIds.put(R.id.tv_express_fee, 31);
        sViewsWithIds.put(R.id.tv_negative, 32);
        sViewsWithIds.put(R.id.tv_positive, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApplyReissueCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: the root at 0 plus the thirty-three ids above. It must be at least
        // the largest slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityApplyReissueCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the widget class in the layout, or construction fails with
        // ClassCastException. For example, slot 6 must be an EditText for edtPhone.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root LinearLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the bit set just above.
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
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field can report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the lock is the whole pass. The field starts with every
            // bit set before the constructor narrows it to 0x1L.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
