// Stand-in for LabelsView (com.donkingliang.labels), which no registry serves: a view that shows a list of texts as
// small labels, wrapping onto new rows as needed.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class LabelsView extends FlexboxLayout {
    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) return;
        float density = getResources().getDisplayMetrics().density;
        // Each label gets a fixed 12sp size, fixed colours and fixed padding. The XML attributes
        // that style labels in LabelsView are not read.
        for (String label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setTextColor(Color.parseColor("#495776"));
            view.setBackgroundColor(Color.parseColor("#F2F4F7"));
            int padH = (int) (8 * density);
            int padV = (int) (3 * density);
            view.setPadding(padH, padV, padH, padV);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, padV, padH, padV);
            addView(view, params);
        }
    }
}
