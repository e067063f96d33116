// Stand-in for the DCloud uni-MP SDK (io.dcloud), the host of the mini-programs, which no registry serves:
// the view shown while a mini-program starts.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid, String extra1, String extra2);

    void onCloseSplash(ViewGroup rootView);
}
