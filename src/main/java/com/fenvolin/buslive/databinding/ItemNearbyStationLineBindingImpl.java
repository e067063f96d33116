/*
 * Binds a StationLineInfo to three TextViews of item_nearby_station_line: line name, a direction
 * caption, and arrival-status text. The line's hasPositiveDir result picks which direction's end
 * station and stop-count text are shown. executeBindings copies and clears mDirtyFlags under the
 * lock, reads the line once, then records the chosen branch as extra bits in its local copy. Later
 * steps read only the values that branch needs. Other views, such as the collect and more-lines
 * icons, are located and exposed but not bound here.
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
import com.fenvolin.buslive.model.StationLineInfo;

public class ItemNearbyStationLineBindingImpl extends ItemNearbyStationLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_collect, 4);
        sViewsWithIds.put(R.id.iv_arrival_status, 5);
        sViewsWithIds.put(R.id.tv_next_arrival_status, 6);
        sViewsWithIds.put(R.id.labelsView, 7);
        sViewsWithIds.put(R.id.iv_more_lines, 8);
        sViewsWithIds.put(R.id.currentLineInfo, 9);
        sViewsWithIds.put(R.id.moreLineInfo, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0x1: line changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemNearbyStationLineBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eleven slots: seven ids from the table plus slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemNearbyStationLineBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (com.donkingliang.labels.LabelsView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (android.widget.TextView) bindings[6]
        );
        // Resets the tags on the bound views, including the root ConstraintLayout below, once they
        // have been located.
        this.arrivalStatus.setTag(null);
        this.lineDirection.setTag(null);
        this.lineName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flags from the initial -1 to the full-rebind bit, so the first pass writes all
        // three TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set, including the initial -1, reports that a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.line == variableId) {
            setLine((StationLineInfo) variable);
        } else {
            // Any id other than BR.line is refused and reported as false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLine(@Nullable StationLineInfo Line) {
        this.mLine = Line;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // setLine OR-s in bit 0x1, so repeated calls before the pass runs lead to one rebind that
        // uses the last line.
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setLine or invalidateAll trigger work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a concurrent setLine's bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lineHasPositiveDir = false;
        java.lang.String arrivalStatusJavaLangStringNegativeStopsFromCurrentStationText = null;
        java.lang.String lineLineName = null;
        java.lang.String arrivalStatusJavaLangStringPositiveStopsFromCurrentStationText = null;
        java.lang.String lineDirectionJavaLangStringStringNegativeDirectinDirectionJavaLangObjectNullLinePositiveEndStationName = null;
        com.fenvolin.buslive.model.StationLineInfo line = mLine;
        java.lang.String lineDirectionJavaLangStringStringPositiveDirectionDirectionJavaLangObjectNullLineNegativeEndStationName = null;
        java.lang.String lineDirection = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null line leaves lineHasPositiveDir false and the name null, so the
            // negative-direction branch is taken.
            if (line != null) {
                // read line.hasPositiveDir()
                lineHasPositiveDir = line.hasPositiveDir();
                // read line.FormatLineName()
                lineLineName = line.getFormatLineName();
            }
            // Bits 0x4 to 0x20 live only in the local copy: 0x8 and 0x20 mean positive direction,
            // and 0x4 and 0x10 mean negative. Exactly one pair is set on each pass that gets here.
            if ((dirtyFlags & 0x3L) != 0) {
                if (lineHasPositiveDir) {

                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {

                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // Positive stops text is fetched only when the positive branch was chosen.
        if ((dirtyFlags & 0x20L) != 0) {

            // read line.PositiveStopsFromCurrentStationText
            if (line != null) {
                arrivalStatusJavaLangStringPositiveStopsFromCurrentStationText = line.getPositiveStopsFromCurrentStationText();
            }
        }


        // With a null line, Java string concatenation turns the missing end station into the text
        // null after the prefix.
        if ((dirtyFlags & 0x4L) != 0) {

            // read ("开往  " + line.NegativeEndStationName)
            lineDirectionJavaLangStringStringNegativeDirectinDirectionJavaLangObjectNullLinePositiveEndStationName = (("开往  " + ((line != null) ? (line.getNegativeEndStationName()) : (null))));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // read line.NegativeStopsFromCurrentStationText
            if (line != null) {
                arrivalStatusJavaLangStringNegativeStopsFromCurrentStationText = line.getNegativeStopsFromCurrentStationText();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // read ("开往  " + line.PositiveEndStationName)
            lineDirectionJavaLangStringStringPositiveDirectionDirectionJavaLangObjectNullLineNegativeEndStationName = (("开往  " + ((line != null) ? (line.getPositiveEndStationName()) : (null))));
        }

        // Positive direction: the caption uses the positive end station, and the positive stops
        // text is copied into the variable that arrivalStatus reads. Negative direction: that
        // variable keeps the negative stops text fetched earlier.
        if ((dirtyFlags & 0x3L) != 0) {
            if (lineHasPositiveDir) {

                lineDirection = lineDirectionJavaLangStringStringPositiveDirectionDirectionJavaLangObjectNullLineNegativeEndStationName;
                // This assignment makes arrivalStatus show positive stops text when hasPositiveDir
                // is true.
                arrivalStatusJavaLangStringNegativeStopsFromCurrentStationText = arrivalStatusJavaLangStringPositiveStopsFromCurrentStationText;
            } else {

                lineDirection = lineDirectionJavaLangStringStringNegativeDirectinDirectionJavaLangObjectNullLinePositiveEndStationName;
            }
        }
        // With a null line, arrivalStatus and lineName are cleared and the caption shows the
        // prefix followed by null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalStatus, arrivalStatusJavaLangStringNegativeStopsFromCurrentStationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineDirection, lineDirection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineName, lineLineName);
        }
    }
}
