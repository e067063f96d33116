// Stand-in for the WindMill (Sigmob) ad SDK (com.windmill.sdk): lays out a self-rendered ad's data in a view.
package com.windmill.sdk.natives;

import android.content.Context;
import android.view.View;

public interface WMNativeAdRender<T extends WMNativeAdData> {
    View createView(Context context, int interactionType);

    void renderAdView(View view, T adData);
}
