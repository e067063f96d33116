/*
 * Presents an Octopus NativeAd as a WindMill express feed ad whose content goes into a
 * RelativeLayout created during loadAd. On load, the adapter reports the bid price when the
 * bidding type is 1. It then binds the response to that layout with a listener for clicks,
 * exposures, close and render failure. Next it builds one WMNativeAdData whose getExpressAdView
 * returns the layout, and reports load success. The wrapper sets the interaction and dislike
 * fields, and the bind listener reads them, so clicks and exposures that arrive earlier reach only
 * the adapter callbacks.
 */
package com.lanmevik.media.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.octopus.ad.NativeAd;
import com.octopus.ad.NativeAdListener;
import com.octopus.ad.NativeAdResponse;
import com.octopus.ad.internal.nativead.NativeAdEventListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.models.BidPrice;
import com.windmill.sdk.natives.WMImage;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//信息流
public class OctpusAdsFlowAdapter extends WMCustomNativeAdapter {
    /**
     * Filled from localExtra in loadAd, defaulting to 340 wide and 0 high.
     */
    private float viewWidth;
    private float viewHeight;

    private NativeAd mNativeAd;
    /**
     * Holds at most one wrapper, cleared and refilled in onAdLoaded. isReady and the event
     * callbacks check whether it is empty.
     */
    private List<WMNativeAdData> wmNativeAdDataList = new ArrayList<>();

    /**
     * Assigned by the wrapper's setInteractionListener, which accepts null. The bind listener and
     * render read it with null checks.
     */
    private WMNativeAdData.NativeAdInteractionListener mNativeAdInteractionListener;
    private WMNativeAdData.DislikeInteractionCallback mDislikeInteractionCallback;
    /**
     * Container handed to response.bindView and returned as the express view. It is shared by the
     * bind listener, render and getExpressAdView.
     */
    RelativeLayout relativeLayout;
    /**
     * Reads placementId and the optional non-zero ad_key_width and ad_key_height, and any parsing
     * or cast error restores the 340 by 0 defaults. The outer catch takes Throwable, so both
     * errors and exceptions from building the layout or the NativeAd become a load failure.
     */
    @Override
    public void loadAd(final Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            String slotId = (String) serverExtra.get("placementId");
            viewWidth = 340;
            viewHeight = 0;
            if (localExtra != null) {
                try {
                    Object width = localExtra.get("ad_key_width");
                    if (width != null && ((int)width != 0)) {
                        viewWidth = Float.parseFloat(String.valueOf(width));
                    }

                    Object height = localExtra.get("ad_key_height");
                    if (height != null && ((int)height != 0)) {
                        viewHeight = Float.parseFloat(String.valueOf(height));
                    }
                } catch (Exception e) {
                    viewWidth = 340;
                    viewHeight = 0;
                }
            }
            // The context is cast to Activity here, so a non-Activity context throws, and the
            // outer catch reports it through callLoadFail.
            relativeLayout = new RelativeLayout((Activity) context);
            (mNativeAd = new NativeAd(context, slotId, new NativeAdListener() {
                // The response is bound to the layout before the wrapper exists. Then the list is
                // cleared, one new wrapper is added, and load success is reported. When the
                // bidding type is 1, the bid price is reported first.
                @Override
                public void onAdLoaded(NativeAdResponse response) {
                    if (getBiddingType() == 1){
                        // The SDK price is converted to its string form by concatenation.
                        callLoadBiddingSuccess(new BidPrice(response.getPrice()+""));
                    }
                    response.bindView(relativeLayout, new NativeAdEventListener() {
                        @Override
                        public void onAdClick() {
                            if (mNativeAdInteractionListener != null) {
                                mNativeAdInteractionListener.onADClicked(getAdInFo());
                            }
                            // The adapter is notified only once the list holds the wrapper, using
                            // element 0.
                            if (!wmNativeAdDataList.isEmpty()){
                                callNativeAdClick(wmNativeAdDataList.get(0));
                            }

                        }

                        @Override
                        public void onADExposed() {
                            if (mNativeAdInteractionListener != null) {
                                mNativeAdInteractionListener.onADExposed(getAdInFo());
                            }
                            if (!wmNativeAdDataList.isEmpty()) {
                                callNativeAdShow(wmNativeAdDataList.get(0));
                            }

                        }

                        // In this adapter a render failure is reported as a load failure, not a
                        // show error, with the SDK code and a fixed message.
                        @Override
                        public void onAdRenderFailed(int errorCode) {
                            WMAdapterError error = new WMAdapterError(errorCode,"Octpus Flow Error");
                            callLoadFail(error);
                        }

                        // Closing is reported to the media as a dislike selection with position 0,
                        // an empty reason and true, but only if a callback was registered.
                        @Override
                        public void onAdClose() {
                            if (mDislikeInteractionCallback!=null){
                                mDislikeInteractionCallback.onSelected(0,"",true);
                            }
                        }
                    });
                    // Clearing first keeps the list at one entry when onAdLoaded runs again.
                    wmNativeAdDataList.clear();
                    WMNativeAdData wmNativeAdData = new WMNativeAdData() {
                        @Override
                        public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wmNativeAdRender) {

                        }

                        @Override
                        public String getTitle() {
                            return "";
                        }

                        @Override
                        public String getDesc() {
                            return "";
                        }

                        @Override
                        public Bitmap getAdLogo() {
                            return null;
                        }

                        @Override
                        public View getAdChoice() {
                            return null;
                        }

                        @Override
                        public String getIconUrl() {
                            return "";
                        }

                        @Override
                        public void bindImageViews(Context context, List<ImageView> imageViewList, int width) {

                        }

                        @Override
                        public List<String> getImageUrlList() {
                            return null;
                        }

                        @Override
                        public List<WMImage> getImageList() {
                            return null;
                        }

                        @Override
                        public void bindMediaView(Context context, ViewGroup mediaView) {

                        }

                        @Override
                        public void bindViewForInteraction(Context context, View clickView, List<View> creatives, List<View> clickViewList, View createView) {

                        }

                        @Override
                        public int getInteractionType() {
                            return 0;
                        }

                        // Stores whatever is passed, including null, which stops forwarding to the
                        // media listener.
                        @Override
                        public void setInteractionListener(NativeAdInteractionListener nativeAdInteractionListener) {
                            mNativeAdInteractionListener = nativeAdInteractionListener;
                        }

                        // Reported as an express ad; the displayed view comes from
                        // getExpressAdView, while content getters such as getTitle return empty
                        // values.
                        @Override
                        public boolean isExpressAd() {
                            return true;
                        }

                        @Override
                        public boolean isNativeDrawAd() {
                            return false;
                        }

                        // Returns the same layout that bindView filled.
                        @Override
                        public View getExpressAdView() {
                            if (relativeLayout != null) {
                                return relativeLayout;
                            }
                            return null;
                        }

                        @Override
                        public void render() {
                            // Tags the layout and reports a render success with width and height 0.
                            // The show is reported from the exposure callback.
                            if (relativeLayout != null) {
                                relativeLayout.setTag("nativeAd");
                                if (mNativeAdInteractionListener != null) {
                                    mNativeAdInteractionListener.onADRenderSuccess(getAdInFo(),relativeLayout,0,0);

                                }

                            }
                        }

                        @Override
                        public void setMediaListener(NativeADMediaListener nativeADMediaListener) {

                        }

                        @Override
                        public void setDownloadListener(AppDownloadListener appDownloadListener) {

                        }

                        // 0 is the pattern type reported for this express wrapper.
                        @Override
                        public int getAdPatternType() {
                            return 0;
                        }

                        @Override
                        public String getCTAText() {
                            return "";
                        }

                        @Override
                        public void setDislikeInteractionCallback(Activity activtiy, DislikeInteractionCallback dislikeInteractionCallback) {
                            // Stores the callback as given, so a null argument clears an earlier
                            // one.
                            mDislikeInteractionCallback = dislikeInteractionCallback;
                        }

                        @Override
                        public void startVideo() {

                        }

                        @Override
                        public void stopVideo() {

                        }

                        @Override
                        public void pauseVideo() {

                        }

                        @Override
                        public void resumeVideo() {

                        }

                        // Destroying this wrapper destroys the shared NativeAd, after which
                        // bidding notices still go to that same instance.
                        @Override
                        public void destroy() {
                            if (mNativeAd!=null){
                                mNativeAd.destroy();
                            }
                        }

                        // The network id comes from the adapter's channel id.
                        @Override
                        public int getNetworkId() {
                            return getChannelId();
                        }
                    };
                    wmNativeAdDataList.add(wmNativeAdData);
                    callLoadSuccess(wmNativeAdDataList);
                }

                @Override
                public void onAdFailed(int errorCode) {

                }
            })).openAdInNativeBrowser(true);

            // Starts the request after the listener and the browser setting are attached.
            mNativeAd.loadAd();

        }catch (Throwable e) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),e.getMessage()));
        }
    }

    @Override
    public boolean isReady() {
        // True only once a response has been loaded into the data list.
        return mNativeAd != null && !wmNativeAdDataList.isEmpty();
    }

    @Override
    public void destroyAd() {

    }

    /**
     * Does nothing before loadAd has created mNativeAd. secondPrice must parse as an integer, such
     * as "120"; otherwise parseInt throws NumberFormatException. A loss notice adds two fixed
     * reason arguments.
     */
    @Override
    public void notifyBiddingResult(boolean win, String secondPrice) {
        if (mNativeAd!=null){
            if (win){
                mNativeAd.sendWinNotice(Integer.parseInt(secondPrice));
            }else {
                mNativeAd.sendLossNotice(Integer.parseInt(secondPrice),"1002","OTHER");
            }
        }
    }

    /**
     * Returns the live field, which is refilled on each load.
     */
    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        return wmNativeAdDataList;
    }
}
