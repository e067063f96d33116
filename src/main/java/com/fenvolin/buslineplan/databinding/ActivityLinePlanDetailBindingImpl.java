/*
 * Concrete binding for activity_line_plan_detail that only locates views. The static id table
 * tells mapBindings which slot of a ten-element array each view with an id goes to, and the
 * constructor casts those slots into the inherited fields. The binding has no variables and no
 * observed fields, so a rebind only clears the dirty flag.
 */
package com.fenvolin.buslineplan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.fenvolin.buslineplan.R;

public class ActivityLinePlanDetailBindingImpl extends ActivityLinePlanDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the ids here take slots 1 to 9, which is why mapBindings below is
        // asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_wrapper, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.bottom_sheet, 4);
        sViewsWithIds.put(R.id.fl_vp, 5);
        sViewsWithIds.put(R.id.vp_plan_list, 6);
        sViewsWithIds.put(R.id.ll_indicator, 7);
        sViewsWithIds.put(R.id.top_bar, 8);
        sViewsWithIds.put(R.id.rv_plan_step_list, 9);
    }
    /**
     * It starts at -1 with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mboundView0;

    public ActivityLinePlanDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLinePlanDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means this layout observes nothing. The slot numbers must
        // match the id table: for example, bottom_sheet is 4 and becomes bottomSheet.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (MapView) bindings[2]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[8]
            , (ViewPager) bindings[6]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The root's lookup tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
