/*
 * Fills the commonly_address row from a CommonlyAddress and switches between two Group views: one
 * for when an address is present and one for when it is null. setCommonlyAddress stores the value,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes both bits under a lock and rewrites every bound view when either is set. The address is
 * read as a plain object and nothing on it is observed, so later changes to its fields show only
 * after another set or invalidate.
 */
package com.fenvolin.buslineplan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvolin.basemodule.databinding.ViewBindingAdapter;
import com.fenvolin.buslineplan.BR;
import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.model.CommonlyAddress;

public class CommonlyAddressBindingImpl extends CommonlyAddressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivIcon, tvAddBg and tvAdd are found by id and take slots 5 to 7. The root and the four
        // views with expressions take slots 0 to 4, so mapBindings uses 8 slots.
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_add_bg, 6);
        sViewsWithIds.put(R.id.tv_add, 7);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final Group mboundView3;
    private final Group mboundView4;

    public CommonlyAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonlyAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing is observed. tvRemark comes from slot 1 and
        // tvAddress from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Group) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAddress.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, and together with the variable bit 0x1 it forms the
                // 0x3 mask tested in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.commonlyAddress == variableId) {
            setCommonlyAddress((CommonlyAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonlyAddress(CommonlyAddress CommonlyAddress) {
        this.mCommonlyAddress = CommonlyAddress;
        synchronized(this) {
            // Any later set, even with the same object, marks the binding dirty and rewrites all
            // four views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commonlyAddress);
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
            // The flags are copied and cleared under the lock, so a set arriving during the writes
            // below is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonlyAddress commonlyAddress = mCommonlyAddress;
        String commonlyAddressLabelText = null;
        String commonlyAddressLocationDetail = null;
        boolean commonlyAddressNotNull = false;
        boolean commonlyAddressNull = false;

        // For example, setCommonlyAddress(null) sets 0x1, and 0x1 & 0x3 is nonzero. Both texts
        // then become null, mboundView3 is passed false and mboundView4 is passed true.
        if ((dirtyFlags & 0x3L) != 0) {

            if (commonlyAddress != null) {
                // read commonlyAddress.labelText
                commonlyAddressLabelText = commonlyAddress.getLabelText();
                // read commonlyAddress.locationDetail
                commonlyAddressLocationDetail = commonlyAddress.getLocationDetail();
            }

            // read commonlyAddress != null
            commonlyAddressNotNull = (commonlyAddress) != (null);
            // read commonlyAddress == null
            commonlyAddressNull = (commonlyAddress) == (null);
        }
        // The two visibility values are always opposites, so one group is passed true and the
        // other false on every pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.isVisible(this.mboundView3, commonlyAddressNotNull);
            ViewBindingAdapter.isVisible(this.mboundView4, commonlyAddressNull);
            // locationDetail fills tvAddress and labelText fills tvRemark, and both receive null
            // when the address is null.
            TextViewBindingAdapter.setText(this.tvAddress, commonlyAddressLocationDetail);
            TextViewBindingAdapter.setText(this.tvRemark, commonlyAddressLabelText);
        }
    }
}
