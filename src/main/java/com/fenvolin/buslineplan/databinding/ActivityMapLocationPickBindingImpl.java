/*
 * Keeps the map location pick screen in step with its view model. The button text, tips, title,
 * detail and bottom panel visibility come from the MapPickLocationInfo in the view model's
 * LiveData, and tapping imgPosition asks the view model for the current location. Three dirty bits
 * meet in executeBindings: 0x1 when the observed LiveData changes, 0x2 when setVm stores a view
 * model, and 0x4 from invalidateAll. setVm and onFieldChange only set bits and request a rebind,
 * while executeBindings reads and clears the bits, re-registers the observer and writes the views.
 */
package com.fenvolin.buslineplan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.MapView;
import com.fenvolin.basemodule.databinding.ViewBindingAdapter;
import com.fenvolin.buslineplan.BR;
import com.fenvolin.buslineplan.R;
import com.fenvolin.buslineplan.generated.callback.OnClickListener;
import com.fenvolin.buslineplan.model.MapPickLocationInfo;
import com.fenvolin.buslineplan.viewmodel.MapLocationPickViewModel;

public class ActivityMapLocationPickBindingImpl extends ActivityMapLocationPickBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapView is the only view matched by id. The views with expressions take slots 1 to 6 and
        // the root takes 0, so mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.mapView, 7);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    /**
     * It routes clicks, with source id 1, to _internalCallbackOnClick, which reads mVm at click
     * time rather than at bind time.
     */
    private final View.OnClickListener mCallback1;

    public ActivityMapLocationPickBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMapLocationPickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, slot 0, which is used for
        // vm.mapPickLocationInfo.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[6]
            , (MapView) bindings[7]
            );
        // The tags used to find these views are cleared once each view is held in a field.
        this.button.setTag(null);
        this.clBottom.setTag(null);
        this.imgPosition.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It sets only 0x4, which still falls inside the 0x7 mask, so every text and
                // visibility is rewritten; it is also the only bit that reattaches the click
                // listener.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((MapLocationPickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(MapLocationPickViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // For example, a new view model leaves the flags at 0x2: 0x2 & 0x7 is nonzero, so all
            // views are recomputed, but 0x2 & 0x4 is zero, so the click listener is left as it
            // was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMapPickLocationInfo((MutableLiveData<MapPickLocationInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMapPickLocationInfo(MutableLiveData<MapPickLocationInfo> VmMapPickLocationInfo, int fieldId) {
        // Only a whole-value change, BR._all, sets bit 0x1 and returns true so that a rebind
        // follows; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // writes below set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmMapPickLocationInfoButtonText = null;
        String vmMapPickLocationInfoDetail = null;
        boolean vmMapPickLocationInfoTipsVisible = false;
        String vmMapPickLocationInfoTips = null;
        MapLocationPickViewModel vm = mVm;
        MutableLiveData<MapPickLocationInfo> vmMapPickLocationInfo = null;
        String vmMapPickLocationInfoTitle = null;
        MapPickLocationInfo vmMapPickLocationInfoGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.mapPickLocationInfo
                vmMapPickLocationInfo = vm.getMapPickLocationInfo();
            }
            // This puts the current LiveData in observer slot 0 in place of any earlier one. With
            // a null vm, null is passed, so a later setVm is needed before any data shows.
            updateLiveDataRegistration(0, vmMapPickLocationInfo);

            if (vmMapPickLocationInfo != null) {
                // read vm.mapPickLocationInfo.getValue()
                vmMapPickLocationInfoGetValue = vmMapPickLocationInfo.getValue();
            }

            if (vmMapPickLocationInfoGetValue != null) {
                // read vm.mapPickLocationInfo.getValue().buttonText
                vmMapPickLocationInfoButtonText = vmMapPickLocationInfoGetValue.getButtonText();
                // read vm.mapPickLocationInfo.getValue().detail
                vmMapPickLocationInfoDetail = vmMapPickLocationInfoGetValue.getDetail();
                // read vm.mapPickLocationInfo.getValue().tips
                vmMapPickLocationInfoTips = vmMapPickLocationInfoGetValue.getTips();
                // read vm.mapPickLocationInfo.getValue().title
                vmMapPickLocationInfoTitle = vmMapPickLocationInfoGetValue.getTitle();
            }
            // read vm.mapPickLocationInfo.getValue() != null
            vmMapPickLocationInfoTipsVisible = (vmMapPickLocationInfoGetValue) != (null);
        }
        // One mask covers all three bits, so any change rewrites every text. A null vm or an empty
        // LiveData gives null texts and passes false for clBottom.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.button, vmMapPickLocationInfoButtonText);
            ViewBindingAdapter.isVisible(this.clBottom, vmMapPickLocationInfoTipsVisible);
            TextViewBindingAdapter.setText(this.mboundView2, vmMapPickLocationInfoTips);
            TextViewBindingAdapter.setText(this.mboundView3, vmMapPickLocationInfoTitle);
            TextViewBindingAdapter.setText(this.mboundView4, vmMapPickLocationInfoDetail);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener does not depend on vm, so it is attached only on a full invalidate.
            ViewBindingAdapter.setOnClick(this.imgPosition, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MapLocationPickViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;

        // A click before setVm, or after vm is set to null, does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.getCurrentLocation();
        }
    }
}
