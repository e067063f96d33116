/*
 * Concrete binding for the line-plan home fragment, driven by a single variable, vm. setVm stores
 * the model and sets bit 2. executeBindings then reads the model's two LiveData, registers each in
 * an observed-field slot and writes texts and visibility. A later change to either LiveData
 * reaches onFieldChange, which sets bit 0 or bit 1 so that the next pass recomputes only that
 * half. Bit 3 comes from invalidateAll and also attaches the click listener, whose taps arrive in
 * _internalCallbackOnClick.
 */
package com.fenvolin.buslineplan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.fenvolin.basemodule.databinding.ViewBindingAdapter;
import com.fenvolin.buslineplan.BR;
import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.generated.callback.OnClickListener;
import com.fenvolin.buslineplan.model.CommonlyAddress;
import com.fenvolin.buslineplan.model.TravelHistory;
import com.fenvolin.buslineplan.viewmodel.LinePlanHomeViewModel;

import java.util.List;

/**
 * Binds the home and company names from vm.showAddress (entries 0 and 1), shows the trip list and
 * the clear button when vm.travelHistoryList has trips and the empty hint otherwise, and sends a tap
 * on the clear button to vm.clearHistory().
 */
public class FragmentLinePlanHomeBindingImpl extends FragmentLinePlanHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are reached by id only and carry no expressions, so they take slots 6 to 21.
        // Slots 1 to 5 go to the views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.ll_my_location, 6);
        sViewsWithIds.put(R.id.tv_my_location, 7);
        sViewsWithIds.put(R.id.v_center_line, 8);
        sViewsWithIds.put(R.id.ll_map_location, 9);
        sViewsWithIds.put(R.id.tv_map_location, 10);
        sViewsWithIds.put(R.id.cl_common_address, 11);
        sViewsWithIds.put(R.id.tv_commonly_address, 12);
        sViewsWithIds.put(R.id.more_address, 13);
        sViewsWithIds.put(R.id.cl_home_common_address, 14);
        sViewsWithIds.put(R.id.iv_common_home, 15);
        sViewsWithIds.put(R.id.cl_company_common_address, 16);
        sViewsWithIds.put(R.id.iv_common_company, 17);
        sViewsWithIds.put(R.id.cl_history, 18);
        sViewsWithIds.put(R.id.iv_title, 19);
        sViewsWithIds.put(R.id.tv_title_history, 20);
        sViewsWithIds.put(R.id.tv_desc, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentLinePlanHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots: the root, five views with expressions and sixteen id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentLinePlanHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 follows vm.showAddress, slot 1 vm.travelHistoryList.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[8]
            );
        // mapBindings found each of these views by its tag. The tags are cleared so they do not
        // remain on the views.
        this.ivClean.setTag(null);
        this.linePlanRecyclerView.setTag(null);
        this.llEmpty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompanyCommonAddress.setTag(null);
        this.tvHomeCommonAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenvolin.buslineplan.generated.callback.OnClickListener(this, 1);
        // mCallback1 must exist before this call, because the first pass (bit 3) attaches it to
        // ivClean. The 1 given to it comes back as sourceId in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone gives a full pass, because both masks in executeBindings include it.
                // For example, 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8, so addresses, history and the
                // listener are all redone.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.vm returns false, telling the caller that the variable does not
        // belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.buslineplan.viewmodel.LinePlanHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable LinePlanHomeViewModel Vm) {
        // The field is written before the flag is set, so the pass the flag triggers reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 lies in both 0xd and 0xe. A new vm therefore recomputes both halves and
            // re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for showAddress and 1
        // for travelHistoryList. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowAddress((androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.buslineplan.model.CommonlyAddress>>) object, fieldId);
            case 1 :
                return onChangeVmTravelHistoryList((androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.buslineplan.model.TravelHistory>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowAddress(androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.buslineplan.model.CommonlyAddress>> VmShowAddress, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Bit 0 appears only in mask 0xd, so just
        // the address texts are recomputed, and returning true requests the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTravelHistoryList(androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.buslineplan.model.TravelHistory>> VmTravelHistoryList, int fieldId) {
        // Bit 1 appears only in mask 0xe, so a history change redoes visibility and leaves the
        // address texts alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A flag set while this pass runs
            // then survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once keeps the whole pass on one model even if setVm runs at the same time.
        LinePlanHomeViewModel vm = mVm;
        MutableLiveData<List<CommonlyAddress>> vmShowAddress = null;
        List<CommonlyAddress> vmShowAddressGetValue = null;
        String vmShowAddressGetValueGetInt0LocationName = null;
        String vmShowAddressGetValueGetInt1LocationName = null;
        MutableLiveData<List<TravelHistory>> vmTravelHistoryList = null;
        List<TravelHistory> vmTravelHistoryListGetValue = null;
        boolean vmTravelHistoryListGetValueEmpty = false;

        // 0xd is bits 0, 2 and 3, meaning a showAddress change, a new vm or a full invalidate. A
        // history change alone, 0x2, skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.showAddress
                    vmShowAddress = vm.getShowAddress();
                }
                // This is called even with null, so the slot stops observing the previous model's
                // LiveData when vm is null or lacks one.
                updateLiveDataRegistration(0, vmShowAddress);

                if (vmShowAddress != null) {
                    // read vm.showAddress.getValue()
                    vmShowAddressGetValue = vmShowAddress.getValue();
                }
                // An entry that is missing or null leaves its text empty, so the hint shows.
                if (vmShowAddressGetValue != null && vmShowAddressGetValue.size() > 0 && vmShowAddressGetValue.get(0) != null) {
                    // read vm.showAddress.getValue().get(0).locationName
                    vmShowAddressGetValueGetInt0LocationName = vmShowAddressGetValue.get(0).getLocationName();
                }
                // A one-entry list fills the home name and leaves the company name null. The next
                // setText then clears the company text.
                if (vmShowAddressGetValue != null && vmShowAddressGetValue.size() > 1 && vmShowAddressGetValue.get(1) != null) {
                    // read vm.showAddress.getValue().get(1).locationName
                    vmShowAddressGetValueGetInt1LocationName = vmShowAddressGetValue.get(1).getLocationName();
                }
        }
        // 0xe is bits 1, 2 and 3. A null vm or a null list counts as empty, so the hint branch is
        // chosen.
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.travelHistoryList
                    vmTravelHistoryList = vm.getTravelHistoryList();
                }
                // This works like slot 0: passing null drops the observer on the previous
                // travelHistoryList.
                updateLiveDataRegistration(1, vmTravelHistoryList);

                if (vmTravelHistoryList != null) {
                    // read vm.travelHistoryList.getValue()
                    vmTravelHistoryListGetValue = vmTravelHistoryList.getValue();
                }
                // read vm.travelHistoryList.getValue() == null || vm.travelHistoryList.getValue().isEmpty()
                vmTravelHistoryListGetValueEmpty = vmTravelHistoryListGetValue == null || vmTravelHistoryListGetValue.isEmpty();
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvCompanyCommonAddress, vmShowAddressGetValueGetInt1LocationName);
            // TextViewBindingAdapter.setText skips the write when the new text equals what the
            // view already shows.
            TextViewBindingAdapter.setText(this.tvHomeCommonAddress, vmShowAddressGetValueGetInt0LocationName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            ViewBindingAdapter.isVisible(this.ivClean, !vmTravelHistoryListGetValueEmpty);
            // ivClean and the list get the same flag, and llEmpty gets its negation. For example,
            // an empty or null list passes false to ivClean and the list and true to llEmpty.
            ViewBindingAdapter.isVisible(this.linePlanRecyclerView, !vmTravelHistoryListGetValueEmpty);
            ViewBindingAdapter.isVisible(this.llEmpty, vmTravelHistoryListGetValueEmpty);
        }
        // Only invalidateAll sets bit 3, so the listener is attached on full passes and not on
        // every vm or data change.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            ViewBindingAdapter.setOnClick(this.ivClean, mCallback1);
        }
    }
    // Lambda Callbacks
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        LinePlanHomeViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // The model is read into a local and null-checked, so a tap before setVm or after
        // setVm(null) does nothing. sourceId is not consulted because this binding has one
        // callback.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.clearHistory();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showAddress
        flag 1 (0x2L): vm.travelHistoryList
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
