/*
 * Concrete binding for the new-card-apply layout; it finds its views once and has no variables or
 * expressions to keep current. The static table maps each view id to a slot in an array, which
 * mapBindings fills by walking the inflated tree. The constructor then hands those slots, cast to
 * their view types, to the abstract parent in the parent's parameter order. The dirty-flag word
 * and the invalidate, pending and execute methods follow the library's rebind cycle, but since
 * nothing is bound, executeBindings only clears the flags.
 */
package com.fenvolin.serviceHall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.serviceHall.R;

public class FragmentNewCardApplyBindingImpl extends FragmentNewCardApplyBinding {

    /**
     * Null tells mapBindings there are no included layouts to turn into child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root NestedScrollView. For example,
        // R.id.add_one maps to 2, so bindings[2] becomes addOne in the constructor below.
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
        sViewsWithIds.put(R.id.ll_second_area, 11);
        sViewsWithIds.put(R.id.cl_upload_three, 12);
        sViewsWithIds.put(R.id.add_three, 13);
        sViewsWithIds.put(R.id.tv_upload_title_three, 14);
        sViewsWithIds.put(R.id.iv_TRP_photo, 15);
        sViewsWithIds.put(R.id.tv_upload_img_three, 16);
        sViewsWithIds.put(R.id.edt_name, 17);
        sViewsWithIds.put(R.id.tv_id_type, 18);
        sViewsWithIds.put(R.id.edt_id_no, 19);
        sViewsWithIds.put(R.id.edt_contact_phone, 20);
        sViewsWithIds.put(R.id.ll_express_or_self, 21);
        sViewsWithIds.put(R.id.tv_express_or_self, 22);
        sViewsWithIds.put(R.id.ll_address, 23);
        sViewsWithIds.put(R.id.tv_address_title, 24);
        sViewsWithIds.put(R.id.tv_express_info, 25);
        sViewsWithIds.put(R.id.tv_express_prompt, 26);
        sViewsWithIds.put(R.id.ll_self_date, 27);
        sViewsWithIds.put(R.id.tv_self_date_title, 28);
        sViewsWithIds.put(R.id.tv_self_date_info, 29);
        sViewsWithIds.put(R.id.tv_service_fee_tag, 30);
        sViewsWithIds.put(R.id.tv_book_fee, 31);
        sViewsWithIds.put(R.id.ll_insurance_fee, 32);
        sViewsWithIds.put(R.id.tv_insurance_fee, 33);
        sViewsWithIds.put(R.id.ll_express_fee, 34);
        sViewsWithIds.put(R.id.tv_express_fee, 35);
        sViewsWithIds.put(R.id.rv_pay_channel, 36);
        sViewsWithIds.put(R.id.tv_negative, 37);
        sViewsWithIds.put(R.id.tv_positive, 38);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentNewCardApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 sizes the array: the root at index 0 plus slots 1 through 38 from sViewsWithIds. A
        // new slot past 38 would need this raised, or the array has no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private FragmentNewCardApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields matches onFieldChange always returning false. Each cast must agree
        // with the widget type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.EditText) bindings[20]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[17]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the plain tag that marked the root for lookup. setRootTag then attaches this
        // binding under a separate keyed tag, so DataBindingUtil.getBinding can still find it from
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit by the time this body runs;
        // invalidateAll narrows the word to the single bit 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A long write is not atomic in Java, so the flags are read and written under the same
        // lock here, in hasPendingBindings and in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the work: executeBindings runs later through the library's pending-rebind path
        // instead of inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; once executeBindings zeroes the word, this stays
            // false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or expressions there is nothing to push to the views, so clearing
            // the flags is the whole rebind; without it, hasPendingBindings would keep returning
            // true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
