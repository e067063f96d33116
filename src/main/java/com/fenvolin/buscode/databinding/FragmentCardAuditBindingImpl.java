/*
 * Concrete binding for the fragment_card_audit layout. Its constructor has the data binding
 * library walk the inflated tree once into a 34-slot array, with slot 0 holding the root and slots
 * 1 to 33 the ids in sViewsWithIds. It then passes the cast slots to the base constructor. The
 * layout has no variables and no binding expressions, so the dirty flag set by invalidateAll is
 * the only state a rebind touches, and executeBindings just clears it.
 */
package com.fenvolin.buscode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buscode.R;

public class FragmentCardAuditBindingImpl extends FragmentCardAuditBinding  {

    /**
     * No include tags are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot; for example, R.id.edt_name goes to slot 18, which the
        // private constructor reads into the edtName parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_upload_one, 1);
        sViewsWithIds.put(R.id.add_one, 2);
        sViewsWithIds.put(R.id.tv_upload_title_one, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_upload_img_one, 5);
        sViewsWithIds.put(R.id.ll_upload_two, 6);
        sViewsWithIds.put(R.id.cl_upload_two, 7);
        sViewsWithIds.put(R.id.add_two, 8);
        sViewsWithIds.put(R.id.tv_upload_title_two, 9);
        sViewsWithIds.put(R.id.iv_assist_photo, 10);
        sViewsWithIds.put(R.id.tv_upload_img_two, 11);
        sViewsWithIds.put(R.id.ll_second_area, 12);
        sViewsWithIds.put(R.id.cl_upload_three, 13);
        sViewsWithIds.put(R.id.add_three, 14);
        sViewsWithIds.put(R.id.tv_upload_title_three, 15);
        sViewsWithIds.put(R.id.iv_TRP_photo, 16);
        sViewsWithIds.put(R.id.tv_upload_img_three, 17);
        sViewsWithIds.put(R.id.edt_name, 18);
        sViewsWithIds.put(R.id.tv_id_type, 19);
        sViewsWithIds.put(R.id.edt_id_no, 20);
        sViewsWithIds.put(R.id.edt_contact_phone, 21);
        sViewsWithIds.put(R.id.ll_fee_info, 22);
        sViewsWithIds.put(R.id.tv_service_fee_tag, 23);
        sViewsWithIds.put(R.id.tv_book_fee, 24);
        sViewsWithIds.put(R.id.ll_insurance_fee, 25);
        sViewsWithIds.put(R.id.tv_insurance_fee, 26);
        sViewsWithIds.put(R.id.ll_express_fee, 27);
        sViewsWithIds.put(R.id.tv_express_fee, 28);
        sViewsWithIds.put(R.id.ll_pay_info, 29);
        sViewsWithIds.put(R.id.rv_pay_channel, 30);
        sViewsWithIds.put(R.id.ll_bottom, 31);
        sViewsWithIds.put(R.id.tv_negative, 32);
        sViewsWithIds.put(R.id.tv_positive, 33);
    }
    /**
     * The base type has no field for the root, so the slot-0 view is held here; outside callers
     * reach the root through getRoot().
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCardAuditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: slot 0 for the root plus the 33 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCardAuditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout uses on its root for binding lookup; setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; every access to the flag in this
                // class happens under this lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, since the constructor's
            // invalidateAll leaves the flag nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables; the value is neither read nor stored, and true is returned
        // for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a rebind only resets the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
