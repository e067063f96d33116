/*
 * Implements the POI result-row binding with a four-bit pending mask: 0x1 item, 0x2 distance, 0x4
 * isHistory and 0x8 full refresh. Each setter sets its bit and requests a rebind. executeBindings
 * takes and clears the mask under the lock, then uses three masks so it only touches views that
 * depend on changed inputs. Mask 0x9 rewrites the title and snippet texts, 0xc the ivHistory icon,
 * and 0xe the tvGoHere text, which shows a fixed string resource for history rows and the distance
 * otherwise.
 */
package com.fenvolin.buslineplan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.buslineplan.BR;
import com.fenvolin.buslineplan.R;

public class SearchPoiItemBindingImpl extends SearchPoiItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivGoHere is id-only, at slot 5; slots 0 to 4 are the root and the four bound views.
        sViewsWithIds.put(R.id.iv_go_here, 5);
    }
    /**
     * Begins with all bits set; the constructor's invalidateAll narrows it to 0x8, which every
     * mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public SearchPoiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchPoiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and doubles as itemView; 1 is tvGoHere, 2 ivHistory, 3 simpleAddress,
        // 4 detailAddress and 5 ivGoHere. Changing this order puts values into the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.detailAddress.setTag(null);
        this.itemView.setTag(null);
        this.ivHistory.setTag(null);
        this.simpleAddress.setTag(null);
        this.tvGoHere.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which fills all three view groups because 0x8 is in each mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids are checked in turn; an unknown id returns false with nothing stored, and a value of
        // the wrong type fails its cast.
        if (BR.item == variableId) {
            setItem((com.amap.api.services.core.PoiItem) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((java.lang.String) variable);
        }
        else if (BR.isHistory == variableId) {
            setIsHistory((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PoiItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit falls only in mask 0x9, so a new item rewrites the two address texts
            // and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setDistance(@Nullable String Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            // Distance alone only affects tvGoHere, since 0x2 falls in mask 0xe but not in 0x9 or
            // 0xc.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    @Override
    public void setIsHistory(@Nullable Boolean IsHistory) {
        this.mIsHistory = IsHistory;
        synchronized(this) {
            // isHistory affects both the icon and tvGoHere, so its bit is in masks 0xc and 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHistory);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter called mid-pass pending for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.amap.api.services.core.PoiItem item = mItem;
        java.lang.String itemSnippet = null;
        java.lang.String distance = mDistance;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHistory1 = false;
        java.lang.String itemTitle = null;

        java.lang.Boolean isHistory = mIsHistory;
        // Holds the chosen icon; it is read only under mask 0xc, the same condition under which it
        // is assigned.
        android.graphics.drawable.Drawable javaLangObjectNullItemContextJavaLangObjectNullIvHistoryContextAndroidxAppcompatContentResResAppCompatResourcesGetDrawableJavaLangObjectNullItemContextJavaLangObjectNullIvHistoryContextIsHistoryRLineLayoutPoiHistoryRLineLayoutPoi1 = null;
        java.lang.String itemContextJavaLangObjectNullItemContextJavaLangObjectNullSimpleAddressResourcesGetStringIf1 = null;

        // Runs for a new item or a full refresh; a null item leaves title and snippet null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.snippet
                    itemSnippet = item.getSnippet();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // safeUnbox turns a null isHistory into false, so a row with no flag shows the distance
        // and the plain icon.
        if ((dirtyFlags & 0xeL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isHistory)
                androidxDatabindingViewDataBindingSafeUnboxIsHistory1 = androidx.databinding.ViewDataBinding.safeUnbox(isHistory);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHistory1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHistory1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (isHistory) ? (@string/s_go_here) : (distance)
                itemContextJavaLangObjectNullItemContextJavaLangObjectNullSimpleAddressResourcesGetStringIf1 = ((androidxDatabindingViewDataBindingSafeUnboxIsHistory1) ? (tvGoHere.getResources().getString(R.string.s_go_here)) : (distance));

                // The drawable is loaded only when the icon will be written, that is, when
                // isHistory changed or a full refresh is pending.
                if((dirtyFlags & 0xcL) != 0) {


                        // read (isHistory) ? (@android:drawable/line_plan_icon_poi_history) : (@android:drawable/line_plan_icon_poi)
                        javaLangObjectNullItemContextJavaLangObjectNullIvHistoryContextAndroidxAppcompatContentResResAppCompatResourcesGetDrawableJavaLangObjectNullItemContextJavaLangObjectNullIvHistoryContextIsHistoryRLineLayoutPoiHistoryRLineLayoutPoi1 = ((androidxDatabindingViewDataBindingSafeUnboxIsHistory1) ? (AppCompatResources.getDrawable(ivHistory.getContext(), R.drawable.line_plan_icon_poi_history)) : (AppCompatResources.getDrawable(ivHistory.getContext(), R.drawable.line_plan_icon_poi)));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivHistory, javaLangObjectNullItemContextJavaLangObjectNullIvHistoryContextAndroidxAppcompatContentResResAppCompatResourcesGetDrawableJavaLangObjectNullItemContextJavaLangObjectNullIvHistoryContextIsHistoryRLineLayoutPoiHistoryRLineLayoutPoi1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailAddress, itemSnippet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simpleAddress, itemTitle);
        }
        // For example, after setDistance with isHistory false the mask is 0x2, so only this write
        // runs and tvGoHere shows the distance. After setIsHistory(TRUE) the mask is 0x4, so the
        // icon switches to the history icon and tvGoHere shows the s_go_here string whatever
        // distance holds.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoHere, itemContextJavaLangObjectNullItemContextJavaLangObjectNullSimpleAddressResourcesGetStringIf1);
        }
    }
}
