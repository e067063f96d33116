// Stand-in for SmartRefreshLayout's Material header (io.github.scwang90:refresh-header-material),
// which the registry here does not serve for the AndroidX builds. A plain refresh header: a small
// indeterminate progress circle that the refresh layout pulls in, as the Material header shows.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ProgressBar progress = new ProgressBar(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(progress, params);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
    }
}
