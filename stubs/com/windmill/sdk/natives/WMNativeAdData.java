// Stand-in for the WindMill (Sigmob) ad SDK (com.windmill.sdk): one loaded native ad. This stand-in serves no ad, so
// no instance is ever handed out; the type exists for the code that would use one.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.view.View;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

/**
 * Declares a loaded native ad as abstract operations (render, connect to a container through a
 * render, set listeners, destroy) plus four callback interfaces for exposure and clicks, video
 * playback, app downloads and dislike choices.
 */
public abstract class WMNativeAdData {

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    public interface NativeADMediaListener {
        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(WindMillError error);

        void onVideoLoad();
    }

    public interface AppDownloadListener {
        void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFinished(long totalBytes, String fileName, String appName);

        void onInstalled(String fileName, String appName);

        void onIdle();
    }

    public abstract boolean isExpressAd();

    public abstract int getAdPatternType();

    public abstract int getInteractionType();

    public abstract void setInteractionListener(NativeAdInteractionListener listener);

    public abstract void setMediaListener(NativeADMediaListener listener);

    public abstract void setDownloadListener(AppDownloadListener listener);

    public abstract void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    public abstract void render();

    public abstract void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render);

    public abstract void destroy();
}
