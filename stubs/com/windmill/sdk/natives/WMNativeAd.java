// Stand-in for the WindMill (Sigmob) ad SDK (com.windmill.sdk), which no registry serves: native ads of a placement.
// It serves no ad: every load ends, on the main looper, with an error saying so.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {

    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    /** The code of "no ad to serve". */
    public static final int ERROR_NO_AD = 600100;

    private final WMNativeAdRequest request;

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.request = request;
    }

    public void loadAd(final NativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new WindMillError(ERROR_NO_AD, "no ad"), request.getPlacementId()));
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return new ArrayList<>();
    }

    public void destroy() {
    }
}
