/*
 * Wires the nearby stations layout to FragmentNearByStationBinding. The id table maps seven view
 * ids to slots 1 to 7, mapBindings fills an eight-slot array with the root at 0, and the
 * constructor passes slots 1 to 7 to the base class in order. A model can be stored through setVm
 * or setVariable, but executeBindings writes nothing to the views; it only clears the dirty flags
 * that invalidateAll set.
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
import com.fenvolin.buslive.viewmodel.NearByStationViewModel;

public class FragmentNearByStationBindingImpl extends FragmentNearByStationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is the view's slot in the bindings array and must match the cast in the
    // constructor; for example, rv_stations maps to 6 and bindings[6] is cast to RecyclerView.
    sViewsWithIds.put(R.id.fr_top_bar, 1);
    sViewsWithIds.put(R.id.ll_indicator, 2);
    sViewsWithIds.put(R.id.ll_search, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.rv_func_list, 5);
    sViewsWithIds.put(R.id.rv_stations, 6);
    sViewsWithIds.put(R.id.scroll_view, 7);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentNearByStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root plus the seven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentNearByStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means nothing observable is tracked, which is why onFieldChange never has
    // work to do.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that DataBindingUtil can find it again from that
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-rebind bit. This replaces the initial -1, so right after construction
      // the flags are exactly 0x2 until executeBindings clears them.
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
    // Returns true only for BR.vm; any other id leaves the binding unchanged and reports false. A
    // value of another type makes the cast throw ClassCastException.
    if (BR.vm == variableId) {
      setVm((NearByStationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable NearByStationViewModel Vm) {
    // Only stores the model: no dirty bit is set and no rebind is requested, because no view reads
    // from it.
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
      // Taking the flags and clearing them under the same lock lets bits that another thread sets
      // afterwards survive until the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
