package com.lanmevik.media.listener;

import android.view.View;

/**
 * What happens to a requested feed ad.
 */
public interface PandaFlowListener {
    void onAdRenderSuccess();

    void onAdExposed();

    /** The ad view to put into the list. */
    void onAdLoaded(View view);

    void onAdError(String s);

    void onAdClicked();

    void onAdClose();
}
