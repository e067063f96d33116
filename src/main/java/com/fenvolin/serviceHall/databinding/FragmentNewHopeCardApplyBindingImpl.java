/*
 * Locates the forty id-bearing views of the new-hope card application fragment layout once, at
 * construction, and passes them to the parent's constructor. mapBindings walks the view tree into
 * a 41-slot array. Slot 0 is the root NestedScrollView, and slots 1 to 40 are filled by the id
 * table in the static block. The layout binds no variables and observes no fields, so mDirtyFlags
 * is the only state. The constructor sets it through invalidateAll, requestRebind schedules a
 * pass, and executeBindings clears it to zero.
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
 * Views of R.layout.fragment_new_hope_card_apply. No variables are declared, so the views are only located and a binding
 * pass only clears the dirty flag.
 */
public class FragmentNewHopeCardApplyBindingImpl extends FragmentNewHopeCardApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 40 are numbered in the order the ids are listed here. Adding or removing an
        // id means renumbering the following slots, changing the array size passed to mapBindings,
        // and moving the matching argument in the constructor call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_upload_one, 1);
        sViewsWithIds.put(R.id.add_one, 2);
        sViewsWithIds.put(R.id.tv_upload_title_one, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_upload_img_one, 5);
        sViewsWithIds.put(R.id.cl_upload_two, 6);
        sViewsWithIds.put(R.id.add_two, 7);
        sViewsWithIds.put(R.id.tv_upload_title_two, 8);
        sViewsWithIds.put(R.id.iv_assist_photo, 9);
        sViewsWithIds.put(R.id.tv_upload_img_two, 10);
        sViewsWithIds.put(R.id.edt_name, 11);
        sViewsWithIds.put(R.id.edt_id_no, 12);
        sViewsWithIds.put(R.id.ll_gender, 13);
        sViewsWithIds.put(R.id.tv_gender_title, 14);
        sViewsWithIds.put(R.id.tv_gender, 15);
        sViewsWithIds.put(R.id.edt_school_name, 16);
        sViewsWithIds.put(R.id.edt_class_name, 17);
        sViewsWithIds.put(R.id.edt_contact_phone, 18);
        sViewsWithIds.put(R.id.radio_group_recharge, 19);
        sViewsWithIds.put(R.id.rb_recharge_enable, 20);
        sViewsWithIds.put(R.id.rb_recharge_disable, 21);
        sViewsWithIds.put(R.id.ll_recharge_info, 22);
        sViewsWithIds.put(R.id.rv_recharge_amount, 23);
        sViewsWithIds.put(R.id.ll_express_or_self, 24);
        sViewsWithIds.put(R.id.tv_express_or_self, 25);
        sViewsWithIds.put(R.id.ll_address, 26);
        sViewsWithIds.put(R.id.tv_address_title, 27);
        sViewsWithIds.put(R.id.tv_express_info, 28);
        sViewsWithIds.put(R.id.tv_express_prompt, 29);
        sViewsWithIds.put(R.id.ll_self_date, 30);
        sViewsWithIds.put(R.id.tv_self_date_title, 31);
        sViewsWithIds.put(R.id.tv_self_date_info, 32);
        sViewsWithIds.put(R.id.tv_book_fee, 33);
        sViewsWithIds.put(R.id.ll_insurance_fee, 34);
        sViewsWithIds.put(R.id.tv_insurance_fee, 35);
        sViewsWithIds.put(R.id.ll_express_fee, 36);
        sViewsWithIds.put(R.id.tv_express_fee, 37);
        sViewsWithIds.put(R.id.rv_pay_channel, 38);
        sViewsWithIds.put(R.id.tv_negative, 39);
        sViewsWithIds.put(R.id.tv_positive, 40);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentNewHopeCardApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 41 is the root in slot 0 plus the forty ids mapped above, so the highest slot, 40
        // for tv_positive, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentNewHopeCardApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The forty views are passed in the order of their id names sorted alphabetically, not in
        // slot order. add_one (slot 2) and add_two (slot 7) come first, then cl_upload_one (1) and
        // cl_upload_two (6). edt_class_name (17) precedes edt_name (11), and rb_recharge_disable
        // (21) precedes rb_recharge_enable (20). The list closes with tv_upload_img_one (5),
        // tv_upload_img_two (10), tv_upload_title_one (3) and tv_upload_title_two (8). Many
        // neighbours share a type, so swapping two TextView or EditText slots would compile and
        // run but wire the wrong view. A cast that does not match the layout's view class throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the root carried into the mapping step. setRootTag then records this
        // binding on the root so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a pass is pending as soon as
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It stands for the whole layout, as the flag mapping at
                // the end notes, however many views are held.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, which is true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, stores nothing, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so nothing is observed and no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // None of the forty views receives a value here, so a pass consists only of clearing
            // the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
