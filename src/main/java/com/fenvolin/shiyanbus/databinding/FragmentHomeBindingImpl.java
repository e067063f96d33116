/*
 * Concrete binding for the home-screen layout that maps the inflated tree into the 23 view
 * references its superclass holds. A static table gives each view id a slot, mapBindings fills a
 * 24-slot array, and the private constructor casts each slot to the type the superclass expects.
 * The layout binds no variables or observable fields, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings just sets and clears one bit.
 */
package com.fenvolin.shiyanbus.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.fenvolin.shiyanbus.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 23 follow layout order, and slot 0 belongs to the root ConstraintLayout.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.iv_default, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.v_level, 5);
        sViewsWithIds.put(R.id.ll_nine_btn, 6);
        sViewsWithIds.put(R.id.ll_notice, 7);
        sViewsWithIds.put(R.id.iv_notice_logo, 8);
        sViewsWithIds.put(R.id.vf_notice, 9);
        sViewsWithIds.put(R.id.iv_notice_close, 10);
        sViewsWithIds.put(R.id.rv_home_gridView, 11);
        sViewsWithIds.put(R.id.ll_indicator, 12);
        sViewsWithIds.put(R.id.ll_message, 13);
        sViewsWithIds.put(R.id.tv_unread_count, 14);
        sViewsWithIds.put(R.id.iv_unread_point, 15);
        sViewsWithIds.put(R.id.ll_two_message, 16);
        sViewsWithIds.put(R.id.ll_news_info, 17);
        sViewsWithIds.put(R.id.ll_news_title, 18);
        sViewsWithIds.put(R.id.tv_more, 19);
        sViewsWithIds.put(R.id.rv_news, 20);
        sViewsWithIds.put(R.id.fr_top_bar, 21);
        sViewsWithIds.put(R.id.tv_top_title, 22);
        sViewsWithIds.put(R.id.tv_wether, 23);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 24 slots are the root plus the 23 mapped ids; this count has to grow with the table
        // above or mapBindings builds an array too small for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so the slots read jump around: banner is
        // first and reads bindings[4] because R.id.banner maps to 4, frTopBar reads bindings[21],
        // and vfNotice, last, reads bindings[9].
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[4]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[16]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[23]
                , (android.view.View) bindings[5]
                , (android.widget.ViewFlipper) bindings[9]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root by inflation; setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run; invalidateAll replaces it with 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because hasPendingBindings only tests for nonzero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count passed to super is 0, so a change
        // never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flags is the entire rebind, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
