/*
 * Binds the station detail screen. The constructor reads the root LinearLayout, the tabs, the
 * refresh icon and the pager from one mapBindings pass, and setVariable routes the vm id to setVm.
 * A binding pass only clears the flags, since no view reads vm.
 */
package com.fenvolin.buslive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.BR;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.viewmodel.StationDetailViewModel;

public class ActivityStationDetailBindingImpl extends ActivityStationDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 match the three casts in the private constructor.
    sViewsWithIds.put(R.id.mg_indicator, 1);
    sViewsWithIds.put(R.id.refresh, 2);
    sViewsWithIds.put(R.id.viewpager, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityStationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 4 slots: the root plus three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityStationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The constructor's call also lands here, so a new binding starts with a pass pending.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.vm is accepted, and the value is cast to StationDetailViewModel, so a value of
    // another type throws ClassCastException. Any other id returns false.
    if (BR.vm == variableId) {
      setVm((StationDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable StationDetailViewModel Vm) {
    // Stores the model for getVm; no views are touched, since no expression uses vm.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
