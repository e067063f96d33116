// Stand-in for the WindMill (Sigmob) ad SDK (com.windmill.sdk): the view a self-rendered ad is put into.
package com.windmill.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

public class WMNativeAdContainer extends FrameLayout {
    public WMNativeAdContainer(Context context) {
        super(context);
    }
}
